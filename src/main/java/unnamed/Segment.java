/*
 * Gives Segment one shared zero-length array, which is created lazily on the first call under
 * InternalNano's lazy-init lock.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/**
 * Record's repeated field 3. Its fields are kept as unknown fields.
 */
public final class Segment extends OpaqueMessage<Segment> {

    private static volatile Segment[] cachedEmptyArray;

    public static Segment[] emptyArray() {
        if (cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The check is repeated under the lock so that callers racing here create only one
                // array.
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new Segment[0];
                }
            }
        }
        return cachedEmptyArray;
    }
}
