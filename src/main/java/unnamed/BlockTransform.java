package unnamed;

/**
 * One step over a CipherState held by the implementation. The byte arrays are the block in and
 * out; the bitslice kernels work on the state's words instead.
 */
interface BlockTransform {
    void processBlock(byte[] src, byte[] dst);
}
