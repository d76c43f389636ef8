/*
 * Applies a fixed, straight-line boolean network to the words of one shared CipherState and
 * updates them in place. The kernel keeps only a reference to that state, given at construction.
 * transform ignores both byte arrays and works directly on state fields, so callers see the result
 * through the state object. Every step is a single AND, OR, XOR, AND-NOT or NOT, so each bit
 * position of the words is computed independently of every other position. Fields act both as
 * inputs and as scratch, and many are overwritten after their last read, so the order of the
 * assignments is part of the result.
 */
package unnamed;

/**
 * Implements BlockTransform without touching the block bytes; any data the network consumes or
 * produces travels through the words of the CipherState held below rather than through the arrays.
 */
final class BitsliceKernel implements BlockTransform {
	/**
	 * The cipher state whose bitsliced words this kernel updates.
	 */
	private CipherState state;

	/**
	 * Constructs the bitslice kernel for the given cipher state.
	 */
	BitsliceKernel(final CipherState state) {
		// Stores the reference, not a copy, so writes made by transform appear in the caller's
		// CipherState and in anything else holding it. No null check is made; a null state fails
		// with NullPointerException at the first field read in transform.
		this.state = state;
	}

	/**
	 * Runs the fixed boolean network over the state words; the byte arrays are not used.
	 */
	@Override
	public final void processBlock(final byte[] input, final byte[] output) {
		// The byte arrays are never read or written, so null arrays pass, and nothing here guards
		// concurrent calls on the same state. a &~ b parses as a & (~b) because unary ~ binds
		// tighter than &. Below, the entry value of a field means the value it held when transform
		// began. This group builds w1 = ((w00 & w01) ^ w02 | w04) & ~w05; with bits w00=1, w01=1,
		// w02=0, w04=0 the value before the last step is 1, and it stays 1 when w05=0 but becomes
		// 0 when w05=1.
		state.w1 = state.w00 & state.w01;
		state.w1 = state.w02 ^ state.w1;
		state.w1 = state.w1 | state.w04;
		state.w1 = state.w1 &~ state.w05;
		// w06 becomes w08 ^ (w00 & ~w07), is folded into w09, and w09 is then folded into w1. In
		// one lane with w00=1, w07=0, w08=1, w09=0, w06 goes to 1 and then to 0, w09 stays 0, and
		// w1 is unchanged.
		state.w06 = state.w00 &~ state.w07;
		state.w06 = state.w08 ^ state.w06;
		state.w09 = state.w06 ^ state.w09;
		state.w1 = state.w09 ^ state.w1;
		// w10 reads its own entry value as the mask before overwriting it; the result feeds w12
		// and, through it, w13 by XOR.
		state.w10 = state.w00 &~ state.w10;
		state.w10 = state.w11 ^ state.w10;
		state.w12 = state.w10 ^ state.w12;
		state.w13 = state.w12 ^ state.w13;
		// w00 & ~w07 is computed again because w06, which first held it, has since had w08 XORed
		// into it.
		state.w12 = state.w00 &~ state.w07;
		state.w12 = state.w01 ^ state.w12;
		state.w14 = state.w12 ^ state.w14;
		state.w15 = state.w14 ^ state.w15;
		// Each line here XORs the previous result into a field's existing value, so w16 and w17
		// keep what they held on entry, mixed with the new term.
		state.w14 = state.w00 &~ state.w08;
		state.w16 = state.w14 ^ state.w16;
		state.w17 = state.w16 ^ state.w17;
		// w02 is overwritten here, after its entry value was already consumed by the w1 group;
		// moving this line earlier would change w1.
		state.w02 = state.w00 & state.w02;
		state.w02 = state.w18 ^ state.w02;
		state.w19 = state.w02 ^ state.w19;
		state.w02 = state.w04 & state.w02;
		state.w02 = state.w20 ^ state.w02;
		// Folds w00 into w21's entry value and keeps only the lanes where w04 is set and that sum
		// is clear, so w21 = w04 & ~(w21 ^ w00) before w22 and w05 are mixed in.
		state.w21 = state.w21 ^ state.w00;
		state.w21 = state.w04 &~ state.w21;
		state.w21 = state.w22 ^ state.w21;
		state.w21 = state.w05 | state.w21;
		state.w21 = state.w19 ^ state.w21;
		// The entry value of w24 is consumed here; w24 is reassigned to w27 & w28 a few lines
		// below, so this read must stay ahead of that write. w23, w25, w26 and w27 then form an
		// XOR chain.
		state.w23 = state.w24 ^ state.w23;
		state.w25 = state.w23 ^ state.w25;
		state.w26 = state.w25 ^ state.w26;
		state.w27 = state.w26 ^ state.w27;
		// w23 = (w28 | w27) & ~w28, which reduces to w27 & ~w28 because clearing the w28 lanes
		// removes everything w28 contributed.
		state.w26 = state.w28 | state.w27;
		state.w25 = state.w29 | state.w26;
		state.w23 = state.w26 &~ state.w28;
		state.w26 = state.w26 &~ state.w29;
		state.w26 = state.w27 ^ state.w26;
		state.w24 = state.w27 & state.w28;
		// w29 | w24 is computed twice, into w19 and later into w23, because the XOR on the next
		// line consumes the first copy.
		state.w19 = state.w29 | state.w24;
		state.w19 = state.w23 ^ state.w19;
		state.w30 = state.w19 ^ state.w30;
		// The pair reduces to w29 & ~w24: XORing w24 with w29 | w24 clears every lane where w24 is
		// set. With w24=1 and w29=1 the result is 0; with w24=0 and w29=1 it is 1.
		state.w23 = state.w29 | state.w24;
		state.w23 = state.w24 ^ state.w23;
		state.w22 = state.w24 &~ state.w29;
		state.w20 = state.w29 | state.w24;
		state.w20 = state.w31 & state.w20;
		// w24 ^ (w24 & ~w29) equals w24 & w29, because the XOR cancels exactly the lanes where w29
		// is clear; the next line then clears those lanes from w31.
		state.w18 = state.w24 &~ state.w29;
		state.w18 = state.w24 ^ state.w18;
		state.w18 = state.w31 &~ state.w18;
		// From here w24 holds w32 & ~w27. The entry value of w32 is read several times below, and
		// each read relies on coming before w32 is reassigned much later.
		state.w24 = state.w32 &~ state.w27;
		state.w33 = state.w24 ^ state.w33;
		state.w33 = state.w34 | state.w33;
		// w35 & ~w24 is evaluated three times because each copy is changed in place before the
		// next is needed. w35 is never assigned in this method, so every read sees its entry
		// value.
		state.w16 = state.w35 &~ state.w24;
		state.w16 = state.w24 ^ state.w16;
		state.w16 = state.w16 &~ state.w34;
		state.w14 = state.w35 &~ state.w24;
		state.w14 = state.w27 ^ state.w14;
		state.w33 = state.w14 ^ state.w33;
		state.w14 = state.w35 &~ state.w24;
		// w12 = w27 | w24 fans out into w01, w36 and w10 before it is narrowed by w35 and XORed
		// with w24.
		state.w12 = state.w27 | state.w24;
		state.w01 = state.w12 &~ state.w34;
		state.w36 = state.w12 ^ state.w36;
		state.w10 = state.w12 ^ state.w35;
		state.w12 = state.w35 & state.w12;
		state.w12 = state.w24 ^ state.w12;
		state.w11 = state.w12 &~ state.w34;
		state.w09 = state.w35 &~ state.w27;
		state.w06 = state.w34 | state.w09;
		state.w06 = state.w10 ^ state.w06;
		state.w06 = state.w37 | state.w06;
		// w10 is reused for w27 ^ w28 and drives masked terms for w38, w39, w25, w26 and w23; w31
		// and w40 are applied as AND or AND-NOT masks that zero lanes before each XOR.
		state.w10 = state.w27 ^ state.w28;
		state.w38 = state.w10 &~ state.w29;
		state.w38 = state.w27 ^ state.w38;
		state.w39 = state.w31 &~ state.w10;
		state.w39 = state.w26 ^ state.w39;
		state.w39 = state.w40 &~ state.w39;
		state.w25 = state.w10 ^ state.w25;
		state.w25 = state.w31 &~ state.w25;
		state.w25 = state.w38 ^ state.w25;
		// w38 is rebuilt from w10 & ~w29 because its earlier value was folded into w25 just above.
		state.w38 = state.w10 &~ state.w29;
		state.w38 = state.w28 ^ state.w38;
		state.w26 = state.w31 &~ state.w38;
		state.w26 = state.w27 ^ state.w26;
		state.w26 = state.w40 & state.w26;
		state.w26 = state.w30 ^ state.w26;
		state.w38 = state.w31 &~ state.w38;
		state.w38 = state.w23 ^ state.w38;
		state.w38 = state.w40 &~ state.w38;
		state.w23 = state.w31 &~ state.w10;
		state.w23 = state.w19 ^ state.w23;
		state.w23 = state.w40 & state.w23;
		state.w23 = state.w25 ^ state.w23;
		// w25 reads w23 before the AND with w34 on the next line narrows it.
		state.w25 = state.w34 | state.w23;
		state.w23 = state.w23 & state.w34;
		state.w22 = state.w10 ^ state.w22;
		state.w18 = state.w22 ^ state.w18;
		state.w39 = state.w18 ^ state.w39;
		state.w18 = state.w34 | state.w39;
		state.w18 = state.w26 ^ state.w18;
		// w41 takes in the new term, and w18 then takes w42 ^ w41 using the updated w41, so this
		// pair must stay in this order.
		state.w41 = state.w18 ^ state.w41;
		state.w18 = state.w42 ^ state.w41;
		state.w39 = state.w34 & state.w39;
		state.w39 = state.w26 ^ state.w39;
		state.w43 = state.w39 ^ state.w43;
		// w44 becomes (w43 & w44) ^ w45 and is folded into w46. After that, w44 and w45 are reused
		// as w43 ^ w47 and w47 & w43, which works only because their previous values were consumed
		// first.
		state.w44 = state.w43 & state.w44;
		state.w44 = state.w45 ^ state.w44;
		state.w46 = state.w44 ^ state.w46;
		state.w44 = state.w43 ^ state.w47;
		state.w45 = state.w47 & state.w43;
		// w48 and w50 use their own entry values as AND-NOT masks on w43 before being replaced.
		// w40 changes by XOR here, so later reads see the new word while the reads above saw the
		// entry value.
		state.w48 = state.w43 &~ state.w48;
		state.w48 = state.w49 ^ state.w48;
		state.w40 = state.w48 ^ state.w40;
		state.w48 = state.w47 &~ state.w43;
		state.w49 = state.w47 &~ state.w43;
		state.w50 = state.w43 &~ state.w50;
		state.w50 = state.w51 ^ state.w50;
		state.w52 = state.w50 ^ state.w52;
		state.w50 = state.w47 & state.w43;
		// w53 combines its own entry value with w51 and then XORs in w32, which has not been
		// reassigned yet, so the entry value of w32 is used.
		state.w53 = state.w53 &~ state.w43;
		state.w53 = state.w51 ^ state.w53;
		state.w53 = state.w53 ^ state.w32;
		state.w20 = state.w22 ^ state.w20;
		state.w38 = state.w20 ^ state.w38;
		state.w25 = state.w38 ^ state.w25;
		state.w54 = state.w25 ^ state.w54;
		// w15 and w13 are ANDed with w54 and w17 becomes w54 & ~w17; each then gains an XOR term
		// and is folded into w56, w57 or w59.
		state.w15 = state.w54 & state.w15;
		state.w15 = state.w55 ^ state.w15;
		state.w56 = state.w15 ^ state.w56;
		state.w13 = state.w54 & state.w13;
		state.w13 = state.w21 ^ state.w13;
		state.w57 = state.w13 ^ state.w57;
		state.w17 = state.w54 &~ state.w17;
		state.w17 = state.w58 ^ state.w17;
		state.w59 = state.w17 ^ state.w59;
		// All four fields get the same value, w59 & w52. They diverge later because each is XORed
		// with a different term: w17 with w99, w58 with w74, w13 with w14 and w21 with w91.
		state.w17 = state.w59 & state.w52;
		state.w58 = state.w59 & state.w52;
		state.w13 = state.w59 & state.w52;
		state.w21 = state.w59 & state.w52;
		state.w02 = state.w54 &~ state.w02;
		state.w02 = state.w1 ^ state.w02;
		// w28 changes here; the reads of w28 above used its entry value and the reads below use
		// this one.
		state.w28 = state.w02 ^ state.w28;
		state.w02 = state.w40 | state.w28;
		state.w23 = state.w38 ^ state.w23;
		state.w60 = state.w23 ^ state.w60;
		// w60 is the common operand of this block and w65 masks many of its results. Several
		// fields are read here with their entry values and reassigned further down (w64, w68, w69,
		// w75, w77, w79 and w81 among them), so the block must stay ahead of those writes.
		state.w61 = state.w61 & state.w60;
		state.w61 = state.w62 ^ state.w61;
		state.w63 = state.w63 & state.w60;
		state.w63 = state.w64 ^ state.w63;
		state.w63 = state.w63 &~ state.w65;
		state.w63 = state.w61 ^ state.w63;
		state.w61 = state.w60 &~ state.w66;
		state.w61 = state.w67 ^ state.w61;
		state.w61 = state.w61 | state.w65;
		state.w67 = state.w60 &~ state.w68;
		state.w67 = state.w69 ^ state.w67;
		state.w67 = state.w67 | state.w65;
		state.w70 = state.w60 &~ state.w70;
		state.w70 = state.w68 ^ state.w70;
		state.w70 = state.w65 & state.w70;
		state.w71 = state.w71 & state.w60;
		state.w71 = state.w72 ^ state.w71;
		// w62 is ORed with w60 and XORed with w66, then folded into both w61 and w70, so those
		// XORs must follow this line.
		state.w62 = state.w60 | state.w62;
		state.w62 = state.w66 ^ state.w62;
		state.w61 = state.w62 ^ state.w61;
		state.w70 = state.w62 ^ state.w70;
		state.w73 = state.w73 ^ state.w60;
		state.w67 = state.w73 ^ state.w67;
		state.w74 = state.w60 & state.w74;
		state.w74 = state.w64 ^ state.w74;
		state.w74 = state.w74 | state.w65;
		state.w74 = state.w71 ^ state.w74;
		state.w71 = state.w69 &~ state.w60;
		state.w71 = state.w65 | state.w71;
		state.w64 = state.w60 &~ state.w64;
		state.w64 = state.w75 ^ state.w64;
		state.w71 = state.w64 ^ state.w71;
		state.w64 = state.w60 &~ state.w76;
		state.w64 = state.w77 ^ state.w64;
		state.w64 = state.w64 &~ state.w65;
		state.w69 = state.w69 ^ state.w60;
		state.w64 = state.w69 ^ state.w64;
		state.w78 = state.w60 &~ state.w78;
		state.w78 = state.w79 ^ state.w78;
		state.w78 = state.w65 | state.w78;
		state.w80 = state.w60 & state.w80;
		state.w80 = state.w81 ^ state.w80;
		state.w78 = state.w80 ^ state.w78;
		// w80 and w81 start from the same value, w35 & ~w27. Only w81 is refined here; w80 is next
		// changed when w82 is XORed into it.
		state.w80 = state.w35 &~ state.w27;
		state.w81 = state.w35 &~ state.w27;
		state.w81 = state.w24 ^ state.w81;
		state.w81 = state.w81 &~ state.w34;
		// w79 = w32 | w27 serves as the mask for w69, w77 and w24 before it is replaced by w32 &
		// w27.
		state.w79 = state.w32 | state.w27;
		state.w69 = state.w35 &~ state.w79;
		state.w77 = state.w35 &~ state.w79;
		state.w77 = state.w24 ^ state.w77;
		state.w24 = state.w35 &~ state.w79;
		state.w24 = state.w79 ^ state.w24;
		state.w79 = state.w32 & state.w27;
		state.w75 = state.w27 &~ state.w32;
		state.w81 = state.w75 ^ state.w81;
		state.w81 = state.w37 | state.w81;
		state.w81 = state.w33 ^ state.w81;
		state.w33 = state.w35 &~ state.w75;
		state.w33 = state.w75 ^ state.w33;
		state.w33 = state.w34 &~ state.w33;
		state.w33 = state.w09 ^ state.w33;
		state.w33 = state.w37 | state.w33;
		// w09 = w27 & ~w75 equals w27 & w32, because w75 is w27 & ~w32. It feeds w73, w82 and w62.
		state.w09 = state.w27 &~ state.w75;
		state.w73 = state.w34 | state.w09;
		state.w82 = state.w09 ^ state.w82;
		state.w06 = state.w82 ^ state.w06;
		state.w82 = state.w35 & state.w75;
		state.w82 = state.w75 ^ state.w82;
		state.w62 = state.w82 & state.w34;
		state.w62 = state.w09 ^ state.w62;
		state.w62 = state.w37 | state.w62;
		state.w01 = state.w82 ^ state.w01;
		state.w01 = state.w37 | state.w01;
		state.w09 = state.w34 | state.w82;
		state.w09 = state.w12 ^ state.w09;
		state.w62 = state.w09 ^ state.w62;
		state.w73 = state.w82 ^ state.w73;
		state.w73 = state.w73 &~ state.w37;
		// w82 is overwritten with w32 ^ w27 after every use of its previous value. Partial results
		// are then folded into w73, masked with w83 and folded into w84.
		state.w82 = state.w32 ^ state.w27;
		state.w14 = state.w82 ^ state.w14;
		state.w14 = state.w14 &~ state.w34;
		state.w14 = state.w24 ^ state.w14;
		state.w73 = state.w14 ^ state.w73;
		state.w73 = state.w83 &~ state.w73;
		state.w73 = state.w62 ^ state.w73;
		state.w84 = state.w73 ^ state.w84;
		// w84 and w00 drive a new block masked by w54 and w85; w85 is used with its entry value
		// here and is not updated until much later.
		state.w73 = state.w00 & state.w84;
		state.w73 = state.w73 &~ state.w54;
		state.w73 = state.w85 | state.w73;
		state.w62 = state.w86 ^ state.w84;
		state.w14 = state.w00 & state.w62;
		state.w24 = state.w62 ^ state.w00;
		// w09 = w86 & ~w84 is read by the w12, w68, w38, w74 and w39 terms before it is
		// overwritten with w61 ^ w00.
		state.w09 = state.w86 &~ state.w84;
		state.w12 = state.w00 & state.w09;
		state.w12 = state.w86 ^ state.w12;
		state.w66 = state.w12 | state.w54;
		state.w66 = state.w86 ^ state.w66;
		state.w66 = state.w85 | state.w66;
		// w68 = w00 & w09 is read twice as an AND-NOT mask, for w23 and w38, before it is changed
		// in place; the in-place steps come after both reads.
		state.w68 = state.w00 & state.w09;
		state.w23 = state.w54 &~ state.w68;
		state.w23 = state.w86 ^ state.w23;
		state.w38 = state.w54 &~ state.w68;
		state.w38 = state.w62 ^ state.w38;
		state.w68 = state.w54 & state.w68;
		state.w68 = state.w00 ^ state.w68;
		state.w68 = state.w68 &~ state.w85;
		state.w68 = state.w38 ^ state.w68;
		state.w38 = state.w00 &~ state.w09;
		state.w38 = state.w84 ^ state.w38;
		// w1 becomes w84 ^ (w00 & ~w84), which equals w84 | w00 because the two terms share no
		// lanes; for w84=0 and w00=1 it gives 1.
		state.w1 = state.w00 &~ state.w84;
		state.w1 = state.w84 ^ state.w1;
		state.w15 = state.w1 &~ state.w54;
		state.w15 = state.w00 ^ state.w15;
		state.w15 = state.w85 | state.w15;
		state.w1 = state.w1 &~ state.w54;
		state.w67 = state.w84 &~ state.w67;
		state.w67 = state.w70 ^ state.w67;
		// w29 changes here; every earlier read used its entry value. The lines that follow take
		// AND, OR and both AND-NOT forms of w57 with the new w29.
		state.w29 = state.w67 ^ state.w29;
		state.w67 = state.w57 ^ state.w29;
		state.w70 = state.w57 & state.w29;
		state.w55 = state.w29 &~ state.w70;
		state.w25 = state.w29 &~ state.w57;
		state.w20 = state.w57 | state.w29;
		// (w57 | w29) & ~w29 reduces to w57 & ~w29, the same value stored into w51 on the next
		// line. The two fields then take separate paths: w22 through w100 and w55, and w51 through
		// w31.
		state.w22 = state.w20 &~ state.w29;
		state.w51 = state.w57 &~ state.w29;
		state.w74 = state.w84 &~ state.w74;
		state.w74 = state.w61 ^ state.w74;
		state.w87 = state.w74 ^ state.w87;
		// w74 becomes ((w84 & w86 & w00) ^ w09) & w54; the reassignment of w09 to w61 ^ w00 must
		// precede the XOR that later folds the new w09 in.
		state.w74 = state.w84 & state.w86;
		state.w74 = state.w00 & state.w74;
		state.w74 = state.w09 ^ state.w74;
		state.w74 = state.w54 & state.w74;
		state.w61 = state.w86 | state.w84;
		state.w39 = state.w00 &~ state.w61;
		state.w39 = state.w09 ^ state.w39;
		state.w39 = state.w39 &~ state.w54;
		state.w09 = state.w61 ^ state.w00;
		state.w74 = state.w09 ^ state.w74;
		state.w66 = state.w74 ^ state.w66;
		state.w14 = state.w61 ^ state.w14;
		state.w14 = state.w14 | state.w54;
		state.w14 = state.w12 ^ state.w14;
		state.w63 = state.w84 &~ state.w63;
		state.w63 = state.w78 ^ state.w63;
		state.w88 = state.w63 ^ state.w88;
		// w63 = w54 & ~(w00 & ~w84). For w54=1, w00=1 and w84=0 the inner term is 1 and w63 is 0;
		// with w84=1 it is 1.
		state.w63 = state.w00 &~ state.w84;
		state.w63 = state.w54 &~ state.w63;
		state.w78 = state.w00 & state.w84;
		state.w78 = state.w62 ^ state.w78;
		state.w78 = state.w78 | state.w54;
		state.w78 = state.w86 ^ state.w78;
		state.w78 = state.w78 &~ state.w85;
		state.w78 = state.w14 ^ state.w78;
		state.w78 = state.w65 &~ state.w78;
		state.w78 = state.w66 ^ state.w78;
		state.w89 = state.w78 ^ state.w89;
		state.w64 = state.w84 &~ state.w64;
		state.w64 = state.w71 ^ state.w64;
		state.w90 = state.w64 ^ state.w90;
		// w64 = w84 & ~w86 feeds w71 and w1; w71 = w84 & ~w64 reduces to w84 & w86.
		state.w64 = state.w84 &~ state.w86;
		state.w71 = state.w84 &~ state.w64;
		state.w71 = state.w54 &~ state.w71;
		state.w71 = state.w85 | state.w71;
		state.w71 = state.w23 ^ state.w71;
		state.w71 = state.w65 &~ state.w71;
		state.w1 = state.w64 ^ state.w1;
		state.w1 = state.w85 | state.w1;
		state.w1 = state.w39 ^ state.w1;
		state.w1 = state.w65 & state.w1;
		state.w1 = state.w68 ^ state.w1;
		// w91 takes in the new term and joins w52, w57, w59 and w87 as the operands of a long run
		// of masked combinations, where w17, w58, w13 and w21 receive their distinct XOR terms.
		state.w91 = state.w1 ^ state.w91;
		// Because w1 = w91 & w52, the later w59 & w1 equals the three-way AND w59 & w91 & w52.
		state.w1 = state.w91 & state.w52;
		state.w68 = state.w59 & state.w1;
		state.w68 = state.w91 ^ state.w68;
		state.w68 = state.w87 &~ state.w68;
		state.w39 = state.w59 & state.w1;
		state.w23 = state.w59 &~ state.w91;
		state.w23 = state.w52 ^ state.w23;
		state.w23 = state.w23 | state.w87;
		state.w78 = state.w91 & state.w57;
		state.w66 = state.w57 &~ state.w78;
		state.w21 = state.w91 ^ state.w21;
		state.w14 = state.w59 &~ state.w91;
		state.w62 = state.w91 &~ state.w57;
		// w74 = w52 ^ w91 is read by the w09, w26, w10, w19, w58, w30 and w95 terms and stays
		// unchanged until the w00 & w64 step overwrites it.
		state.w74 = state.w52 ^ state.w91;
		state.w09 = state.w59 &~ state.w74;
		state.w09 = state.w52 ^ state.w09;
		state.w09 = state.w87 & state.w09;
		state.w09 = state.w91 ^ state.w09;
		state.w26 = state.w59 &~ state.w74;
		state.w26 = state.w1 ^ state.w26;
		state.w26 = state.w26 &~ state.w87;
		// w10 and w19 both get w59 & w74. w19 is consumed by w94 and w30 before it is rebuilt,
		// while w10 is folded with w14.
		state.w10 = state.w59 & state.w74;
		state.w19 = state.w59 & state.w74;
		state.w58 = state.w74 ^ state.w58;
		state.w58 = state.w58 &~ state.w87;
		state.w30 = state.w59 &~ state.w74;
		state.w92 = state.w91 & state.w90;
		state.w93 = state.w52 | state.w91;
		state.w14 = state.w93 ^ state.w14;
		state.w94 = state.w14 | state.w87;
		state.w94 = state.w19 ^ state.w94;
		state.w68 = state.w14 ^ state.w68;
		state.w93 = state.w59 &~ state.w93;
		state.w93 = state.w1 ^ state.w93;
		state.w58 = state.w93 ^ state.w58;
		state.w93 = state.w87 & state.w93;
		state.w1 = state.w57 &~ state.w91;
		state.w14 = state.w52 &~ state.w91;
		state.w10 = state.w14 ^ state.w10;
		state.w23 = state.w10 ^ state.w23;
		state.w10 = state.w14 | state.w87;
		state.w95 = state.w59 &~ state.w14;
		state.w13 = state.w14 ^ state.w13;
		state.w96 = state.w13 &~ state.w87;
		state.w96 = state.w21 ^ state.w96;
		state.w13 = state.w13 &~ state.w87;
		state.w13 = state.w52 ^ state.w13;
		state.w14 = state.w14 | state.w91;
		state.w97 = state.w59 & state.w14;
		state.w97 = state.w97 &~ state.w87;
		state.w30 = state.w14 ^ state.w30;
		state.w30 = state.w87 & state.w30;
		state.w30 = state.w19 ^ state.w30;
		state.w19 = state.w59 & state.w14;
		state.w19 = state.w14 ^ state.w19;
		state.w19 = state.w19 &~ state.w87;
		state.w19 = state.w21 ^ state.w19;
		// w14 becomes (w91 | w57) & ~w57, which is w91 & ~w57, the same value given to w62
		// earlier.
		state.w21 = state.w91 | state.w57;
		state.w14 = state.w21 &~ state.w57;
		state.w98 = state.w90 | state.w14;
		state.w99 = state.w91 &~ state.w52;
		state.w39 = state.w99 ^ state.w39;
		state.w93 = state.w39 ^ state.w93;
		state.w39 = state.w39 &~ state.w87;
		state.w39 = state.w91 ^ state.w39;
		state.w95 = state.w99 ^ state.w95;
		state.w10 = state.w95 ^ state.w10;
		state.w95 = state.w59 & state.w99;
		state.w95 = state.w74 ^ state.w95;
		state.w97 = state.w95 ^ state.w97;
		state.w17 = state.w99 ^ state.w17;
		state.w95 = state.w17 &~ state.w87;
		state.w95 = state.w99 ^ state.w95;
		state.w17 = state.w17 &~ state.w87;
		state.w17 = state.w59 ^ state.w17;
		// w99 is reused for w91 ^ w57 after its last read as w91 & ~w52.
		state.w99 = state.w91 ^ state.w57;
		// w74 is overwritten here, which ends its use as w52 ^ w91. The w00, w54, w64 and w85
		// terms feed w63, which is XORed into w71, and the entry value of w35 follows.
		state.w74 = state.w00 & state.w64;
		state.w63 = state.w74 ^ state.w63;
		state.w63 = state.w63 &~ state.w85;
		state.w74 = state.w54 &~ state.w64;
		state.w74 = state.w24 ^ state.w74;
		state.w63 = state.w74 ^ state.w63;
		state.w71 = state.w63 ^ state.w71;
		state.w71 = state.w71 ^ state.w35;
		state.w64 = state.w00 &~ state.w64;
		state.w64 = state.w61 ^ state.w64;
		state.w61 = state.w54 &~ state.w64;
		state.w61 = state.w38 ^ state.w61;
		state.w15 = state.w61 ^ state.w15;
		state.w15 = state.w65 &~ state.w15;
		state.w64 = state.w54 & state.w64;
		state.w64 = state.w12 ^ state.w64;
		state.w73 = state.w64 ^ state.w73;
		state.w15 = state.w73 ^ state.w15;
		// w100 takes in the new term. w15 and w73 both become w57 & w100 and stay equal until the
		// w31 block changes them separately.
		state.w100 = state.w15 ^ state.w100;
		state.w15 = state.w57 & state.w100;
		state.w73 = state.w57 & state.w100;
		state.w22 = state.w100 &~ state.w22;
		// w69 and w80 each fold in the current w82 (w32 ^ w27), feeding w11 and w16; w16 is
		// overwritten just after, so its XOR into w33 must come first.
		state.w69 = state.w82 ^ state.w69;
		state.w11 = state.w69 ^ state.w11;
		state.w80 = state.w82 ^ state.w80;
		state.w16 = state.w80 ^ state.w16;
		state.w33 = state.w16 ^ state.w33;
		state.w16 = state.w35 &~ state.w82;
		state.w16 = state.w32 ^ state.w16;
		state.w16 = state.w16 &~ state.w37;
		state.w16 = state.w77 ^ state.w16;
		state.w16 = state.w83 &~ state.w16;
		state.w16 = state.w33 ^ state.w16;
		// w101 takes in the new term. The next pair reduces to w101 & ~w07: with w07=1 the lane is
		// 0 whatever w101 holds, and with w07=0 it equals w101.
		state.w101 = state.w16 ^ state.w101;
		state.w16 = state.w07 | state.w101;
		state.w16 = state.w16 &~ state.w07;
		// w33, w77, w32 and w80 all receive w102 | w16. From here w32 no longer holds its entry
		// value, so every read of the entry w32 must come earlier.
		state.w33 = state.w102 | state.w16;
		state.w33 = state.w07 ^ state.w33;
		state.w77 = state.w102 | state.w16;
		state.w32 = state.w102 | state.w16;
		state.w80 = state.w102 | state.w16;
		state.w69 = state.w07 &~ state.w101;
		state.w69 = state.w69 &~ state.w102;
		state.w69 = state.w16 ^ state.w69;
		state.w69 = state.w103 &~ state.w69;
		// w16 is reassigned several times, as w101 & w07, then w101 & ~w07, then mixes with w102,
		// w64 and w103; each form is consumed by w64, w12, w77 or w61 before the next write.
		state.w16 = state.w101 & state.w07;
		state.w64 = state.w07 &~ state.w16;
		state.w12 = state.w102 | state.w64;
		state.w12 = state.w16 ^ state.w12;
		state.w16 = state.w101 &~ state.w07;
		state.w77 = state.w16 ^ state.w77;
		state.w77 = state.w103 &~ state.w77;
		state.w61 = state.w16 &~ state.w102;
		state.w61 = state.w103 &~ state.w61;
		state.w16 = state.w16 &~ state.w102;
		state.w16 = state.w64 ^ state.w16;
		state.w77 = state.w16 ^ state.w77;
		state.w61 = state.w16 ^ state.w61;
		state.w16 = state.w103 & state.w101;
		// w64 = w101 ^ w07 is read by the w32 and w33 terms and in the w103 masking; w104 masks
		// the final w32, w38, w33 and w64 terms.
		state.w64 = state.w101 ^ state.w07;
		state.w32 = state.w64 ^ state.w32;
		state.w16 = state.w32 ^ state.w16;
		state.w32 = state.w103 & state.w64;
		state.w32 = state.w33 ^ state.w32;
		state.w32 = state.w32 & state.w104;
		state.w33 = state.w102 | state.w64;
		state.w33 = state.w101 ^ state.w33;
		state.w69 = state.w33 ^ state.w69;
		state.w32 = state.w69 ^ state.w32;
		// w69 keeps the lanes where w05 is set and w32 is clear, and w32 keeps the lanes where w32
		// is set and w05 is clear. w05 still holds its entry value here.
		state.w69 = state.w05 &~ state.w32;
		state.w32 = state.w32 &~ state.w05;
		state.w33 = state.w102 | state.w64;
		state.w33 = state.w07 ^ state.w33;
		state.w38 = state.w103 &~ state.w33;
		state.w38 = state.w80 ^ state.w38;
		state.w38 = state.w104 & state.w38;
		state.w38 = state.w77 ^ state.w38;
		state.w69 = state.w38 ^ state.w69;
		// w105 takes in the new term and then masks eight paired updates. For example, w95 becomes
		// its old value ^ w39 in lanes where w105=1, and just w39 where w105=0.
		state.w105 = state.w69 ^ state.w105;
		state.w95 = state.w105 & state.w95;
		state.w95 = state.w39 ^ state.w95;
		state.w68 = state.w105 & state.w68;
		state.w68 = state.w10 ^ state.w68;
		state.w96 = state.w105 &~ state.w96;
		state.w96 = state.w19 ^ state.w96;
		state.w13 = state.w105 &~ state.w13;
		state.w13 = state.w97 ^ state.w13;
		state.w26 = state.w105 &~ state.w26;
		state.w26 = state.w58 ^ state.w26;
		state.w94 = state.w105 & state.w94;
		state.w94 = state.w30 ^ state.w94;
		state.w93 = state.w105 &~ state.w93;
		state.w93 = state.w23 ^ state.w93;
		state.w17 = state.w105 & state.w17;
		state.w17 = state.w09 ^ state.w17;
		// The w38 read here comes before w38 is reassigned to w33 | w53.
		state.w32 = state.w38 ^ state.w32;
		state.w106 = state.w32 ^ state.w106;
		// w33 uses its own previous value, (w102 | w64) ^ w07, as the mask source before it is
		// rebuilt with w104.
		state.w33 = state.w103 &~ state.w33;
		state.w33 = state.w07 ^ state.w33;
		state.w33 = state.w104 &~ state.w33;
		state.w33 = state.w16 ^ state.w33;
		state.w64 = state.w103 & state.w64;
		state.w64 = state.w12 ^ state.w64;
		state.w64 = state.w104 & state.w64;
		state.w64 = state.w61 ^ state.w64;
		// w61 = (w05 & ~w64) ^ w33 is folded into w107, which with w46 gives the AND, AND-NOT and
		// XOR combinations that follow, masked by w89.
		state.w61 = state.w05 &~ state.w64;
		state.w61 = state.w33 ^ state.w61;
		state.w107 = state.w61 ^ state.w107;
		state.w61 = state.w107 &~ state.w46;
		state.w61 = state.w46 ^ state.w61;
		// w12 and w16 both start as w107 & w46. w16 then becomes w46 & ~w107 through the XOR with
		// w46, and w12 is later replaced by w107 & ~w46.
		state.w12 = state.w107 & state.w46;
		state.w16 = state.w107 & state.w46;
		state.w16 = state.w46 ^ state.w16;
		state.w32 = state.w16 &~ state.w89;
		state.w32 = state.w12 ^ state.w32;
		state.w16 = state.w16 &~ state.w89;
		state.w12 = state.w107 &~ state.w46;
		// w64 is masked by ~w05 and XORed with w33 and w83; w83 is never assigned in this method.
		// w64 and w53 then yield the combinations w33, w38, w09, w58, w97, w19 and w10.
		state.w64 = state.w64 &~ state.w05;
		state.w64 = state.w33 ^ state.w64;
		state.w64 = state.w64 ^ state.w83;
		state.w33 = state.w64 &~ state.w53;
		state.w38 = state.w33 | state.w53;
		state.w09 = state.w64 | state.w53;
		// w23 and w30 both get w88 | w09. w30 is XORed with w19 now, and w23 later takes in the
		// w133 & w58 term.
		state.w23 = state.w88 | state.w09;
		state.w30 = state.w88 | state.w09;
		state.w58 = state.w64 ^ state.w53;
		state.w97 = state.w53 & state.w64;
		state.w19 = state.w53 &~ state.w64;
		state.w30 = state.w19 ^ state.w30;
		state.w10 = state.w53 &~ state.w19;
		// w39 = (w35 & w82) ^ w79 is folded into w108, masked with w37 and w83, and XORed with w11
		// and w81 on its way into w109, which then masks the next block.
		state.w39 = state.w35 & state.w82;
		state.w39 = state.w79 ^ state.w39;
		state.w108 = state.w39 ^ state.w108;
		state.w108 = state.w108 &~ state.w37;
		state.w108 = state.w11 ^ state.w108;
		state.w108 = state.w83 & state.w108;
		state.w108 = state.w81 ^ state.w108;
		state.w109 = state.w108 ^ state.w109;
		// w108 = w110 ^ w109 is next read when it is XORed into w116. w110 is reassigned only much
		// later, so this read uses its entry value.
		state.w108 = state.w110 ^ state.w109;
		state.w81 = state.w102 | state.w109;
		state.w11 = state.w109 &~ state.w111;
		state.w11 = state.w112 ^ state.w11;
		state.w11 = state.w113 | state.w11;
		state.w39 = state.w114 &~ state.w109;
		state.w39 = state.w115 ^ state.w39;
		state.w39 = state.w113 | state.w39;
		// w116, w112, w120 and w128 use their own entry values as masks on w109 before being
		// overwritten; w113 and w47 are then ORed into the terms.
		state.w116 = state.w109 &~ state.w116;
		state.w116 = state.w117 ^ state.w116;
		state.w11 = state.w116 ^ state.w11;
		state.w116 = state.w109 & state.w118;
		state.w116 = state.w119 ^ state.w116;
		state.w116 = state.w113 | state.w116;
		state.w116 = state.w108 ^ state.w116;
		state.w112 = state.w109 &~ state.w112;
		state.w112 = state.w111 ^ state.w112;
		state.w112 = state.w113 | state.w112;
		state.w111 = state.w109 & state.w114;
		state.w111 = state.w114 ^ state.w111;
		state.w108 = state.w111 &~ state.w113;
		state.w108 = state.w111 ^ state.w108;
		state.w108 = state.w108 | state.w47;
		// w111 = w109 & ~w42 feeds w119, w117 and w79 together with w41 and w102. w115 is never
		// assigned, so each mask by it uses its entry value.
		state.w111 = state.w109 &~ state.w42;
		state.w119 = state.w41 & state.w111;
		state.w117 = state.w111 ^ state.w41;
		state.w117 = state.w117 & state.w102;
		state.w117 = state.w117 &~ state.w115;
		state.w79 = state.w111 & state.w102;
		state.w120 = state.w109 &~ state.w120;
		state.w120 = state.w121 ^ state.w120;
		state.w122 = state.w120 ^ state.w122;
		state.w108 = state.w122 ^ state.w108;
		// w123 takes in the new term. w108 is reused as w46 ^ w123 and read by w122, w120, w121
		// and w61 before its next reassignment.
		state.w123 = state.w108 ^ state.w123;
		state.w108 = state.w46 ^ state.w123;
		state.w122 = state.w108 ^ state.w107;
		state.w122 = state.w122 | state.w89;
		// w121 = w108 ^ (w107 & ~w108) reduces to w108 | w107, because the two terms share no
		// lanes; it is then ORed with w89.
		state.w120 = state.w107 &~ state.w108;
		state.w121 = state.w107 &~ state.w108;
		state.w121 = state.w108 ^ state.w121;
		state.w121 = state.w121 | state.w89;
		// w69 = w123 & ~w46 (1 for w123=1, w46=0) is the shared operand of the w12, w77, w80, w63,
		// w74 and w61 terms below.
		state.w69 = state.w123 &~ state.w46;
		state.w12 = state.w69 ^ state.w12;
		state.w12 = state.w89 & state.w12;
		state.w12 = state.w61 ^ state.w12;
		state.w77 = state.w123 &~ state.w69;
		state.w77 = state.w107 &~ state.w77;
		state.w77 = state.w69 ^ state.w77;
		state.w77 = state.w77 | state.w89;
		state.w80 = state.w107 & state.w69;
		state.w80 = state.w80 &~ state.w89;
		state.w63 = state.w69 &~ state.w89;
		state.w63 = state.w107 ^ state.w63;
		state.w74 = state.w69 ^ state.w107;
		state.w24 = state.w74 | state.w89;
		state.w24 = state.w61 ^ state.w24;
		state.w61 = state.w107 &~ state.w69;
		state.w61 = state.w108 ^ state.w61;
		// w108 must read w61 before the next line XORs w89 into it.
		state.w108 = state.w61 | state.w89;
		state.w61 = state.w61 ^ state.w89;
		// w124 = w46 & ~w123 mirrors w69, and w120 = w123 | w124 reduces to w123 | w46. Both feed
		// w125, w126, w127 and w74.
		state.w124 = state.w46 &~ state.w123;
		state.w120 = state.w124 ^ state.w120;
		state.w16 = state.w120 ^ state.w16;
		state.w120 = state.w123 | state.w124;
		state.w125 = state.w107 & state.w120;
		state.w125 = state.w124 ^ state.w125;
		state.w126 = state.w89 & state.w120;
		state.w126 = state.w74 ^ state.w126;
		state.w74 = state.w107 & state.w120;
		state.w74 = state.w69 ^ state.w74;
		state.w74 = state.w74 ^ state.w89;
		state.w127 = state.w107 & state.w120;
		state.w127 = state.w123 ^ state.w127;
		state.w127 = state.w127 | state.w89;
		state.w124 = state.w107 & state.w124;
		state.w124 = state.w69 ^ state.w124;
		state.w127 = state.w124 ^ state.w127;
		// w107 & w123 is produced twice into w124 because the XOR into w77 consumes the first copy
		// at once.
		state.w124 = state.w107 & state.w123;
		state.w77 = state.w124 ^ state.w77;
		state.w124 = state.w107 & state.w123;
		state.w69 = state.w46 & state.w123;
		state.w124 = state.w69 ^ state.w124;
		state.w121 = state.w124 ^ state.w121;
		state.w69 = state.w69 ^ state.w107;
		state.w108 = state.w69 ^ state.w108;
		state.w69 = state.w123 | state.w46;
		state.w69 = state.w107 &~ state.w69;
		state.w69 = state.w120 ^ state.w69;
		state.w69 = state.w69 &~ state.w89;
		state.w69 = state.w125 ^ state.w69;
		// w128 uses its entry value as a mask on w109 and then takes in the entry value of w129,
		// just before w129 is reset to w42 ^ w109.
		state.w128 = state.w109 &~ state.w128;
		state.w128 = state.w129 ^ state.w128;
		state.w128 = state.w128 &~ state.w113;
		state.w129 = state.w42 ^ state.w109;
		state.w79 = state.w129 ^ state.w79;
		state.w79 = state.w115 | state.w79;
		// w120 is reset to w42 & w109 and masks a family of w41 terms. w102, w103 and w115 still
		// hold their entry values here.
		state.w125 = state.w41 & state.w109;
		state.w120 = state.w42 & state.w109;
		state.w125 = state.w120 ^ state.w125;
		state.w125 = state.w102 | state.w125;
		state.w124 = state.w41 &~ state.w120;
		state.w124 = state.w120 ^ state.w124;
		state.w124 = state.w124 &~ state.w115;
		state.w130 = state.w41 &~ state.w120;
		state.w130 = state.w111 ^ state.w130;
		state.w130 = state.w130 &~ state.w102;
		state.w131 = state.w41 &~ state.w120;
		state.w131 = state.w109 ^ state.w131;
		state.w130 = state.w131 ^ state.w130;
		state.w117 = state.w130 ^ state.w117;
		state.w117 = state.w103 | state.w117;
		state.w130 = state.w41 & state.w120;
		state.w130 = state.w111 ^ state.w130;
		state.w130 = state.w130 &~ state.w102;
		state.w131 = state.w109 &~ state.w120;
		state.w131 = state.w41 &~ state.w131;
		state.w132 = state.w41 & state.w120;
		state.w132 = state.w102 | state.w132;
		state.w132 = state.w129 ^ state.w132;
		state.w124 = state.w132 ^ state.w124;
		state.w117 = state.w124 ^ state.w117;
		// w133 takes in the combined term and becomes the common AND mask. Most of the pairs that
		// follow AND w133 with a prepared value and XOR in a second one, so each result depends on
		// whether that lane of w133 is set.
		state.w133 = state.w117 ^ state.w133;
		state.w38 = state.w133 & state.w38;
		state.w38 = state.w19 ^ state.w38;
		state.w38 = state.w88 | state.w38;
		state.w117 = state.w133 &~ state.w19;
		state.w117 = state.w19 ^ state.w117;
		state.w124 = state.w88 | state.w117;
		state.w132 = state.w133 &~ state.w19;
		state.w129 = state.w133 & state.w19;
		state.w129 = state.w53 ^ state.w129;
		state.w77 = state.w133 & state.w77;
		state.w77 = state.w108 ^ state.w77;
		// w134 and w135 start equal at w88 | w108. w134 later takes in w97 and w135 takes in w129.
		state.w108 = state.w133 & state.w64;
		state.w108 = state.w58 ^ state.w108;
		state.w134 = state.w88 | state.w108;
		state.w135 = state.w88 | state.w108;
		state.w136 = state.w133 & state.w58;
		state.w23 = state.w136 ^ state.w23;
		state.w136 = state.w133 & state.w33;
		state.w137 = state.w133 & state.w64;
		state.w137 = state.w137 &~ state.w88;
		state.w137 = state.w129 ^ state.w137;
		state.w122 = state.w133 &~ state.w122;
		state.w122 = state.w63 ^ state.w122;
		state.w122 = state.w56 & state.w122;
		state.w33 = state.w33 ^ state.w133;
		state.w33 = state.w88 | state.w33;
		state.w33 = state.w117 ^ state.w33;
		state.w117 = state.w133 & state.w19;
		state.w117 = state.w19 ^ state.w117;
		state.w117 = state.w117 &~ state.w88;
		state.w63 = state.w88 &~ state.w133;
		// The w19 read here is w53 & ~w64 from the earlier block, not its entry value.
		state.w19 = state.w133 & state.w19;
		state.w19 = state.w64 ^ state.w19;
		state.w19 = state.w88 | state.w19;
		state.w129 = state.w133 &~ state.w64;
		state.w129 = state.w53 ^ state.w129;
		state.w138 = state.w129 & state.w88;
		state.w138 = state.w108 ^ state.w138;
		state.w135 = state.w129 ^ state.w135;
		state.w97 = state.w133 & state.w97;
		state.w97 = state.w09 ^ state.w97;
		state.w134 = state.w97 ^ state.w134;
		state.w97 = state.w133 &~ state.w53;
		state.w97 = state.w64 ^ state.w97;
		state.w19 = state.w97 ^ state.w19;
		state.w127 = state.w133 &~ state.w127;
		state.w127 = state.w69 ^ state.w127;
		state.w97 = state.w133 &~ state.w64;
		state.w97 = state.w09 ^ state.w97;
		state.w80 = state.w133 &~ state.w80;
		state.w80 = state.w61 ^ state.w80;
		state.w122 = state.w80 ^ state.w122;
		state.w118 = state.w122 ^ state.w118;
		state.w122 = state.w133 &~ state.w58;
		state.w122 = state.w10 ^ state.w122;
		state.w122 = state.w88 | state.w122;
		state.w122 = state.w97 ^ state.w122;
		state.w97 = state.w133 & state.w64;
		state.w97 = state.w64 ^ state.w97;
		state.w124 = state.w97 ^ state.w124;
		state.w74 = state.w74 | state.w133;
		state.w74 = state.w69 ^ state.w74;
		state.w121 = state.w133 &~ state.w121;
		state.w121 = state.w12 ^ state.w121;
		state.w121 = state.w121 & state.w56;
		state.w121 = state.w77 ^ state.w121;
		// w85 changes here; the masks above that used w85 saw its entry value.
		state.w85 = state.w121 ^ state.w85;
		state.w16 = state.w133 & state.w16;
		state.w16 = state.w32 ^ state.w16;
		state.w16 = state.w56 &~ state.w16;
		state.w16 = state.w127 ^ state.w16;
		// w16 takes in the entry value of w139, and w127 receives its complement, so in every lane
		// exactly one of the two is 1. w24, w05, w17 and w146 get the same treatment below, with
		// complements in w74, w13, w26 and w95.
		state.w16 = state.w16 ^ state.w139;
		state.w127 = ~state.w16;
		state.w24 = state.w133 &~ state.w24;
		state.w24 = state.w126 ^ state.w24;
		state.w24 = state.w56 &~ state.w24;
		state.w24 = state.w74 ^ state.w24;
		// This XOR uses the entry value of w102, which is not reassigned until later in the
		// method.
		state.w24 = state.w24 ^ state.w102;
		state.w74 = ~state.w24;
		state.w58 = state.w58 ^ state.w133;
		state.w38 = state.w58 ^ state.w38;
		// w140 uses its entry value under the w109 mask. The terms through w37 combine w109 with
		// w115, w47 and the entry value of w141.
		state.w140 = state.w109 & state.w140;
		state.w140 = state.w115 ^ state.w140;
		state.w112 = state.w140 ^ state.w112;
		state.w112 = state.w47 | state.w112;
		state.w140 = state.w41 & state.w109;
		state.w140 = state.w109 ^ state.w140;
		state.w140 = state.w140 &~ state.w102;
		state.w140 = state.w42 ^ state.w140;
		state.w140 = state.w115 | state.w140;
		state.w58 = state.w41 &~ state.w109;
		state.w58 = state.w58 &~ state.w102;
		state.w110 = state.w109 &~ state.w110;
		state.w110 = state.w141 ^ state.w110;
		state.w39 = state.w110 ^ state.w39;
		state.w112 = state.w39 ^ state.w112;
		// w37 changes here; earlier reads used its entry value. The w37 & ~w71 terms that follow
		// use the new value and the w71 that took in w35.
		state.w37 = state.w112 ^ state.w37;
		state.w112 = state.w37 &~ state.w71;
		state.w39 = state.w37 &~ state.w71;
		state.w142 = state.w109 &~ state.w142;
		state.w142 = state.w114 ^ state.w142;
		state.w142 = state.w142 &~ state.w113;
		state.w143 = state.w109 &~ state.w143;
		state.w143 = state.w144 ^ state.w143;
		state.w128 = state.w143 ^ state.w128;
		state.w128 = state.w128 &~ state.w47;
		state.w128 = state.w11 ^ state.w128;
		state.w145 = state.w128 ^ state.w145;
		state.w13 = state.w145 &~ state.w13;
		state.w13 = state.w93 ^ state.w13;
		// w05 changes only after all its uses as a mask, and w13 is reused to hold the complement.
		state.w05 = state.w13 ^ state.w05;
		state.w13 = ~state.w05;
		state.w17 = state.w145 & state.w17;
		state.w17 = state.w26 ^ state.w17;
		state.w17 = state.w17 ^ state.w115;
		state.w26 = ~state.w17;
		state.w95 = state.w145 &~ state.w95;
		state.w95 = state.w94 ^ state.w95;
		state.w146 = state.w95 ^ state.w146;
		state.w95 = ~state.w146;
		state.w96 = state.w145 & state.w96;
		state.w96 = state.w68 ^ state.w96;
		// w86 takes in the w145-selected term after every earlier read of its entry value. w96 is
		// then reused, first as w109 ^ w41 and next as w42 | w109.
		state.w86 = state.w96 ^ state.w86;
		state.w96 = state.w109 ^ state.w41;
		state.w125 = state.w96 ^ state.w125;
		state.w96 = state.w42 | state.w109;
		state.w68 = state.w41 &~ state.w96;
		state.w68 = state.w120 ^ state.w68;
		// w120 = w96 ^ (w41 & w96) reduces to w96 & ~w41 before it is ORed with w102.
		state.w120 = state.w41 & state.w96;
		state.w120 = state.w96 ^ state.w120;
		state.w120 = state.w102 | state.w120;
		state.w120 = state.w68 ^ state.w120;
		state.w119 = state.w96 ^ state.w119;
		state.w119 = state.w119 &~ state.w115;
		state.w119 = state.w120 ^ state.w119;
		state.w120 = state.w41 &~ state.w96;
		state.w120 = state.w42 ^ state.w120;
		state.w120 = state.w120 &~ state.w102;
		state.w120 = state.w18 ^ state.w120;
		state.w79 = state.w120 ^ state.w79;
		state.w120 = state.w41 &~ state.w96;
		state.w120 = state.w111 ^ state.w120;
		state.w120 = state.w120 & state.w102;
		state.w120 = state.w42 ^ state.w120;
		state.w140 = state.w120 ^ state.w140;
		state.w140 = state.w140 | state.w103;
		state.w140 = state.w119 ^ state.w140;
		// w27 changes here; the reads above used the value set when w26 was folded into it. From
		// here the new w27 is paired with w28, w37, w40 and w71.
		state.w27 = state.w140 ^ state.w27;
		state.w140 = state.w27 &~ state.w40;
		state.w119 = state.w27 &~ state.w71;
		state.w120 = state.w27 &~ state.w119;
		state.w120 = state.w37 &~ state.w120;
		state.w39 = state.w119 ^ state.w39;
		state.w111 = state.w119 ^ state.w37;
		state.w18 = state.w37 & state.w119;
		state.w68 = state.w37 & state.w119;
		state.w94 = state.w27 &~ state.w40;
		state.w94 = state.w28 ^ state.w94;
		state.w93 = state.w27 &~ state.w28;
		// w128 = w27 ^ w28 gives w40 | w128 into w11 and w144, and w128 & ~w40 into w143 and w114;
		// each copy is then changed on its own.
		state.w128 = state.w27 ^ state.w28;
		state.w11 = state.w40 | state.w128;
		state.w143 = state.w128 &~ state.w40;
		state.w144 = state.w40 | state.w128;
		state.w114 = state.w128 &~ state.w40;
		state.w110 = state.w37 & state.w27;
		state.w126 = state.w37 &~ state.w27;
		state.w32 = state.w40 | state.w27;
		state.w32 = state.w128 ^ state.w32;
		// w121 reads w28 | w27 before w128 is narrowed to w27 & ~w28, which feeds w77 and the
		// final w121.
		state.w128 = state.w28 | state.w27;
		state.w121 = state.w40 | state.w128;
		state.w128 = state.w128 &~ state.w28;
		state.w77 = state.w40 | state.w128;
		state.w121 = state.w128 ^ state.w121;
		state.w128 = state.w37 & state.w27;
		state.w12 = state.w37 &~ state.w27;
		state.w69 = state.w71 | state.w27;
		state.w97 = state.w69 ^ state.w37;
		state.w10 = state.w37 &~ state.w69;
		state.w10 = state.w71 ^ state.w10;
		state.w80 = state.w37 &~ state.w69;
		state.w112 = state.w69 ^ state.w112;
		state.w112 = state.w64 &~ state.w112;
		state.w69 = state.w37 &~ state.w27;
		state.w69 = state.w119 ^ state.w69;
		// w61 = w27 & w28, and w09 = w28 & ~w61 reduces to w28 & ~w27; w02 takes in w61 here.
		state.w61 = state.w27 & state.w28;
		state.w09 = state.w28 &~ state.w61;
		state.w11 = state.w09 ^ state.w11;
		state.w114 = state.w09 ^ state.w114;
		state.w129 = state.w40 | state.w09;
		state.w129 = state.w09 ^ state.w129;
		state.w02 = state.w61 ^ state.w02;
		// w61 is reused as w71 & ~w27 and XORed into w120, w128, w68 and w12, each of which must
		// already hold its earlier value.
		state.w61 = state.w71 &~ state.w27;
		state.w09 = state.w37 &~ state.w61;
		state.w120 = state.w61 ^ state.w120;
		state.w128 = state.w61 ^ state.w128;
		state.w68 = state.w61 ^ state.w68;
		state.w108 = state.w61 | state.w27;
		state.w18 = state.w108 ^ state.w18;
		state.w09 = state.w108 ^ state.w09;
		state.w09 = state.w64 & state.w09;
		state.w108 = state.w37 &~ state.w61;
		state.w108 = state.w61 ^ state.w108;
		state.w147 = state.w37 & state.w61;
		state.w147 = state.w119 ^ state.w147;
		state.w12 = state.w61 ^ state.w12;
		state.w148 = state.w61 ^ state.w37;
		state.w149 = state.w37 & state.w27;
		state.w149 = state.w71 ^ state.w149;
		// w150 = w71 ^ w27 feeds w151, w152 and w126, and is then reused as w28 & ~w27.
		state.w150 = state.w71 ^ state.w27;
		state.w151 = state.w37 & state.w150;
		state.w151 = state.w71 ^ state.w151;
		state.w152 = state.w150 ^ state.w37;
		state.w126 = state.w150 ^ state.w126;
		state.w150 = state.w28 &~ state.w27;
		state.w140 = state.w150 ^ state.w140;
		state.w153 = state.w27 ^ state.w40;
		// w96 = (w42 | w109) & ~w109 reduces to w42 & ~w109. w102 is rewritten from here, so the
		// entry value of w102 is gone after this line.
		state.w96 = state.w96 &~ state.w109;
		state.w102 = state.w102 | state.w96;
		state.w102 = state.w131 ^ state.w102;
		state.w102 = state.w102 &~ state.w115;
		state.w131 = state.w41 &~ state.w109;
		state.w131 = state.w109 ^ state.w131;
		state.w130 = state.w131 ^ state.w130;
		state.w102 = state.w130 ^ state.w102;
		state.w102 = state.w102 &~ state.w103;
		state.w102 = state.w79 ^ state.w102;
		// w154 takes in the result. w102, w131, w156 and w157 all start as w87 & ~w154, and w130
		// and w155 both hold w154 | w87.
		state.w154 = state.w102 ^ state.w154;
		state.w102 = state.w87 &~ state.w154;
		state.w79 = state.w87 ^ state.w154;
		state.w130 = state.w154 | state.w87;
		state.w131 = state.w87 &~ state.w154;
		state.w155 = state.w154 | state.w87;
		state.w156 = state.w87 &~ state.w154;
		state.w157 = state.w87 &~ state.w154;
		// w87 ^ (w87 & ~w154) reduces to w87 & w154, which is ANDed with w123 and then used to
		// clear lanes of w89.
		state.w157 = state.w87 ^ state.w157;
		state.w157 = state.w157 & state.w123;
		state.w157 = state.w89 &~ state.w157;
		state.w158 = state.w109 &~ state.w158;
		state.w158 = state.w141 ^ state.w158;
		state.w142 = state.w158 ^ state.w142;
		state.w142 = state.w142 | state.w47;
		state.w142 = state.w116 ^ state.w142;
		// w31 changes here; earlier masks by w31 used its entry value. The block that follows
		// combines the new w31 with w20, w29, w57, w51, w25, w67 and w100, and w106 applies the
		// final mask to several results.
		state.w31 = state.w142 ^ state.w31;
		state.w142 = state.w20 &~ state.w31;
		state.w142 = state.w29 ^ state.w142;
		state.w142 = state.w100 | state.w142;
		state.w116 = state.w51 &~ state.w31;
		// w51 ^ (w51 & ~w31) reduces to w51 & w31.
		state.w116 = state.w51 ^ state.w116;
		state.w158 = state.w116 &~ state.w100;
		state.w93 = state.w93 & state.w31;
		state.w93 = state.w129 ^ state.w93;
		state.w93 = state.w29 & state.w93;
		state.w141 = state.w31 | state.w20;
		state.w141 = state.w57 ^ state.w141;
		state.w141 = state.w100 &~ state.w141;
		state.w143 = state.w31 &~ state.w143;
		state.w143 = state.w121 ^ state.w143;
		state.w121 = state.w25 &~ state.w31;
		// w29 ^ (w31 | w29) reduces to w31 & ~w29; for w31=1 and w29=0 it gives 1.
		state.w159 = state.w31 | state.w29;
		state.w159 = state.w29 ^ state.w159;
		state.w158 = state.w159 ^ state.w158;
		state.w15 = state.w159 ^ state.w15;
		state.w15 = state.w106 &~ state.w15;
		state.w15 = state.w158 ^ state.w15;
		state.w159 = state.w159 &~ state.w100;
		state.w158 = state.w31 | state.w57;
		state.w160 = state.w100 &~ state.w158;
		state.w160 = state.w25 ^ state.w160;
		state.w160 = state.w106 & state.w160;
		state.w161 = state.w100 &~ state.w158;
		state.w161 = state.w121 ^ state.w161;
		state.w160 = state.w161 ^ state.w160;
		state.w158 = state.w100 &~ state.w158;
		state.w158 = state.w29 ^ state.w158;
		state.w158 = state.w106 &~ state.w158;
		// w55 still holds w29 & ~w70 from earlier, and this step ORs w31 into it.
		state.w55 = state.w31 | state.w55;
		state.w55 = state.w20 ^ state.w55;
		state.w22 = state.w55 ^ state.w22;
		state.w158 = state.w22 ^ state.w158;
		state.w22 = state.w67 ^ state.w31;
		state.w159 = state.w22 ^ state.w159;
		state.w11 = state.w11 &~ state.w31;
		state.w11 = state.w129 ^ state.w11;
		state.w11 = state.w29 &~ state.w11;
		state.w129 = state.w70 &~ state.w31;
		state.w129 = state.w51 ^ state.w129;
		state.w73 = state.w129 ^ state.w73;
		state.w73 = state.w106 & state.w73;
		state.w142 = state.w129 ^ state.w142;
		state.w70 = state.w70 &~ state.w31;
		state.w70 = state.w100 &~ state.w70;
		state.w70 = state.w22 ^ state.w70;
		state.w94 = state.w31 & state.w94;
		state.w94 = state.w153 ^ state.w94;
		state.w153 = state.w100 | state.w31;
		state.w73 = state.w153 ^ state.w73;
		state.w144 = state.w31 | state.w144;
		state.w144 = state.w150 ^ state.w144;
		state.w144 = state.w29 & state.w144;
		state.w144 = state.w94 ^ state.w144;
		state.w150 = state.w31 & state.w150;
		state.w150 = state.w77 ^ state.w150;
		state.w150 = state.w29 &~ state.w150;
		state.w150 = state.w143 ^ state.w150;
		state.w143 = state.w51 &~ state.w31;
		state.w143 = state.w67 ^ state.w143;
		state.w143 = state.w143 &~ state.w100;
		state.w143 = state.w116 ^ state.w143;
		state.w143 = state.w106 &~ state.w143;
		state.w140 = state.w31 & state.w140;
		state.w140 = state.w32 ^ state.w140;
		state.w11 = state.w140 ^ state.w11;
		state.w114 = state.w31 &~ state.w114;
		state.w114 = state.w02 ^ state.w114;
		state.w93 = state.w114 ^ state.w93;
		state.w114 = state.w20 &~ state.w31;
		state.w114 = state.w25 ^ state.w114;
		state.w114 = state.w114 &~ state.w100;
		state.w114 = state.w22 ^ state.w114;
		state.w143 = state.w114 ^ state.w143;
		state.w67 = state.w31 | state.w67;
		state.w67 = state.w20 ^ state.w67;
		state.w141 = state.w67 ^ state.w141;
		state.w141 = state.w106 &~ state.w141;
		state.w141 = state.w159 ^ state.w141;
		// w57 ^ (w57 & ~w31) reduces to w57 & w31, which is then masked by ~w100, XORed with w31
		// and masked by w106.
		state.w159 = state.w57 &~ state.w31;
		state.w159 = state.w57 ^ state.w159;
		state.w159 = state.w159 &~ state.w100;
		state.w159 = state.w31 ^ state.w159;
		state.w159 = state.w106 & state.w159;
		state.w159 = state.w142 ^ state.w159;
		// w51 is overwritten only here, after its reads for w116, w129 and w143; moving these
		// lines earlier would change those results.
		state.w51 = state.w51 &~ state.w31;
		state.w51 = state.w51 & state.w100;
		state.w51 = state.w106 &~ state.w51;
		state.w51 = state.w70 ^ state.w51;
		// w70 is reused as (w42 & ~w109) & w41, after the w31 block consumed its previous value.
		state.w70 = state.w42 &~ state.w109;
		state.w70 = state.w41 & state.w70;
		state.w81 = state.w70 ^ state.w81;
		state.w81 = state.w115 | state.w81;
		state.w81 = state.w96 ^ state.w81;
		state.w81 = state.w81 &~ state.w103;
		state.w58 = state.w70 ^ state.w58;
		state.w58 = state.w115 | state.w58;
		state.w58 = state.w125 ^ state.w58;
		// w162 takes in the combined term by XOR, so its result also depends on its entry value.
		state.w81 = state.w58 ^ state.w81;
		state.w162 = state.w81 ^ state.w162;
		// Nothing after this line in the method reads w82, so this write shows only in later reads
		// of the state. The w82 used here is w32 ^ w27 from the earlier block.
		state.w82 = state.w35 &~ state.w82;
	}
}
