/*
 * Applies one fixed network of bitwise AND, AND-NOT, OR, XOR and NOT operations to the numbered
 * words of a shared CipherState, overwriting them in place. BitsliceRound keeps the CipherState
 * handed to its constructor, and processBlock, its only method, works solely on that object.
 * Because these operators act on every bit position independently, bit i of each word written here
 * depends only on bit i of the words read, so every bit lane runs the same Boolean function side
 * by side. The code is straight-line, with no branches or loops, and many fields double as scratch
 * between meaningful uses, so statement order is the data flow: moving a line can make later lines
 * read a different value.
 */
package unnamed;

/**
 * Holds a single CipherState reference and no other state, so two instances built on the same
 * CipherState act on the same words.
 */
final class BitsliceRound implements BlockTransform {

	/**
	 * Never reassigned after construction; every read and write in processBlock goes through this
	 * one reference, so the updates are visible to any other code holding the same CipherState
	 * object.
	 */
	private CipherState state;

	/**
	 * Stores the reference as given, with no copy and no check; a null argument is accepted here
	 * and only surfaces as a NullPointerException on the first field access in processBlock.
	 */
	BitsliceRound(CipherState cipherState) {
		this.state = cipherState;
	}

	// Updates the shared bitsliced state words in place; the byte arrays are not read here.
	@Override
	public final void processBlock(byte[] plainText, byte[] cipherText) {
		// Folds three words into slice91 in one chain: slice28 ^ ((slice95 ^ slice91) &
		// ~slice121). Example for one bit: slice95=1, slice91=0, slice121=0, slice28=1 gives 1,
		// kept by the AND-NOT because slice121 is 0, then 0 after the final XOR. slice28 must
		// still hold its incoming value here because it is overwritten a few lines below.
		state.slice91 = state.slice95 ^ state.slice91;
		state.slice91 = state.slice91 & ~state.slice121;
		state.slice91 = state.slice28 ^ state.slice91;
		// slice66 becomes slice177 ^ (slice123 & ~(slice91 ^ slice66)), and the next line XORs it
		// into slice46; from then on slice46, together with slice164 and slice38, is the source of
		// most of the products that follow.
		state.slice66 = state.slice91 ^ state.slice66;
		state.slice66 = state.slice123 & ~state.slice66;
		state.slice66 = state.slice177 ^ state.slice66;
		state.slice46 = state.slice66 ^ state.slice46;
		// slice66 is reused as slice46 & ~slice164; its old value was consumed by the XOR just
		// above, so overwriting it only now is what lets that XOR see the right value.
		state.slice66 = state.slice46 & ~state.slice164;
		state.slice177 = state.slice38 & state.slice66;
		state.slice123 = state.slice38 & ~state.slice46;
		state.slice91 = state.slice38 & state.slice46;
		// slice28 is overwritten with slice46 & slice164 only after the opening chain has read its
		// incoming value. slice95 on the next line then simplifies: slice164 & ~(slice46 &
		// slice164) equals slice164 & ~slice46, e.g. bits slice46=1, slice164=1 give 0 and
		// slice46=0, slice164=1 give 1.
		state.slice28 = state.slice46 & state.slice164;
		state.slice95 = state.slice164 & ~state.slice28;
		state.slice131 = state.slice28 ^ state.slice131;
		state.slice91 = state.slice28 ^ state.slice91;
		// slice33 captures slice76 & slice91 before the following OR widens slice91 in place; with
		// the two lines swapped, slice76 & (slice91 | slice76) would make slice33 a plain copy of
		// slice76.
		state.slice33 = state.slice76 & state.slice91;
		state.slice91 = state.slice91 | state.slice76;
		state.slice185 = state.slice38 & state.slice28;
		state.slice185 = state.slice46 ^ state.slice185;
		state.slice185 = state.slice185 | state.slice76;
		state.slice173 = state.slice28 ^ state.slice173;
		state.slice74 = state.slice76 & state.slice173;
		state.slice74 = state.slice131 ^ state.slice74;
		state.slice85 = state.slice173 | state.slice76;
		state.slice85 = state.slice131 ^ state.slice85;
		// slice58 is built from slice173 as set a few lines earlier (slice28 ^ slice173), so it
		// has to be finished before slice173 is reassigned to slice46 | slice164 below; its final
		// AND-NOT clears every bit where slice30 is set.
		state.slice58 = state.slice46 ^ state.slice58;
		state.slice58 = state.slice76 & state.slice58;
		state.slice58 = state.slice173 ^ state.slice58;
		state.slice58 = state.slice58 & ~state.slice30;
		state.slice173 = state.slice46 | state.slice164;
		state.slice131 = state.slice38 & ~state.slice173;
		state.slice131 = state.slice164 ^ state.slice131;
		state.slice131 = state.slice76 & state.slice131;
		state.slice187 = state.slice38 & state.slice173;
		state.slice187 = state.slice95 ^ state.slice187;
		state.slice94 = state.slice76 | state.slice187;
		state.slice94 = state.slice119 ^ state.slice94;
		state.slice131 = state.slice187 ^ state.slice131;
		state.slice131 = state.slice131 & ~state.slice30;
		// The product slice38 & slice173 is formed again because slice187 has been overwritten
		// since. slice173 then becomes (slice46 | slice164) & ~slice164, which reduces to slice46
		// & ~slice164: bits 1,0 give 1 and bits 1,1 give 0.
		state.slice187 = state.slice38 & state.slice173;
		state.slice173 = state.slice173 & ~state.slice164;
		state.slice187 = state.slice173 ^ state.slice187;
		state.slice187 = state.slice76 | state.slice187;
		state.slice119 = state.slice38 & ~state.slice173;
		state.slice119 = state.slice66 ^ state.slice119;
		state.slice119 = state.slice119 & ~state.slice76;
		// slice99 holds slice164 & ~slice46; it is XORed into slice6 here and read again when
		// slice123 and, much later, slice173 are rebuilt, so it keeps this value until then.
		state.slice99 = state.slice164 & ~state.slice46;
		state.slice6 = state.slice99 ^ state.slice6;
		state.slice73 = state.slice6 & ~state.slice76;
		state.slice73 = state.slice123 ^ state.slice73;
		state.slice73 = state.slice30 | state.slice73;
		state.slice73 = state.slice94 ^ state.slice73;
		state.slice94 = state.slice6 & ~state.slice76;
		state.slice94 = state.slice46 ^ state.slice94;
		state.slice94 = state.slice30 | state.slice94;
		state.slice123 = state.slice38 & state.slice99;
		state.slice123 = state.slice173 ^ state.slice123;
		state.slice119 = state.slice123 ^ state.slice119;
		state.slice119 = state.slice30 | state.slice119;
		// slice173 is reset to slice46 ^ slice164, and the next lines chain slice177 and slice185
		// into slice58 through it; the products with slice38 formed below, up to the point where
		// slice173 is rebuilt, all read this XOR value.
		state.slice173 = state.slice46 ^ state.slice164;
		state.slice177 = state.slice173 ^ state.slice177;
		state.slice185 = state.slice177 ^ state.slice185;
		state.slice58 = state.slice185 ^ state.slice58;
		state.slice185 = state.slice38 & ~state.slice173;
		state.slice185 = state.slice95 ^ state.slice185;
		state.slice187 = state.slice185 ^ state.slice187;
		state.slice119 = state.slice187 ^ state.slice119;
		state.slice187 = state.slice38 & ~state.slice173;
		state.slice187 = state.slice66 ^ state.slice187;
		state.slice187 = state.slice76 & state.slice187;
		state.slice187 = state.slice6 ^ state.slice187;
		state.slice187 = state.slice187 & ~state.slice30;
		state.slice187 = state.slice74 ^ state.slice187;
		// slice54 acts as a mask: wherever its bit is 0 the result is 0, and wherever it is 1 the
		// result is the complement of the word built above. This slice187 stays untouched until it
		// is combined with the slice131 path further on.
		state.slice187 = state.slice54 & ~state.slice187;
		state.slice74 = state.slice38 & state.slice173;
		state.slice74 = state.slice66 ^ state.slice74;
		state.slice74 = state.slice74 & ~state.slice76;
		state.slice74 = state.slice28 ^ state.slice74;
		state.slice74 = state.slice74 & ~state.slice30;
		// The word combined with slice85 is masked by slice54, XORed with slice119 and folded into
		// slice129; the new slice129 is the selector read by the next block of updates.
		state.slice74 = state.slice85 ^ state.slice74;
		state.slice74 = state.slice74 & state.slice54;
		state.slice74 = state.slice119 ^ state.slice74;
		state.slice129 = state.slice74 ^ state.slice129;
		// The AND forms of this pattern compute base ^ (slice129 & target), so wherever slice129
		// is 0 the result equals the base word. slice52 is read as a base here before it is reused
		// for slice129 & slice126 on the next line.
		state.slice143 = state.slice143 & state.slice129;
		state.slice143 = state.slice52 ^ state.slice143;
		state.slice52 = state.slice129 & state.slice126;
		state.slice52 = state.slice90 ^ state.slice52;
		state.slice49 = state.slice129 & state.slice49;
		state.slice49 = state.slice8 ^ state.slice49;
		// slice161 gates the selected value: where its bit is 0 the term drops out and slice49
		// reduces to the new slice60 XOR slice38.
		state.slice49 = state.slice161 & state.slice49;
		state.slice60 = state.slice129 | state.slice60;
		state.slice60 = state.slice126 ^ state.slice60;
		state.slice49 = state.slice60 ^ state.slice49;
		state.slice49 = state.slice49 ^ state.slice38;
		// Several products of the updated slice49 and slice64 are stored in separate fields for
		// reuse. slice60 is overwritten only now, after its old value fed slice49, and slice126 =
		// slice64 & ~slice60 works out to slice64 & ~slice49, the same word stored in slice85 a
		// few lines later.
		state.slice60 = state.slice49 & state.slice64;
		state.slice126 = state.slice64 & ~state.slice60;
		state.slice8 = state.slice49 & ~state.slice64;
		state.slice90 = state.slice14 & state.slice49;
		state.slice74 = state.slice49 ^ state.slice64;
		state.slice119 = state.slice64 | state.slice49;
		state.slice85 = state.slice64 & ~state.slice49;
		// slice128 follows the same select-then-gate pattern with slice129 and slice161, and the
		// result is XORed into slice24; slice24 then keeps that value through most of the method
		// and is read by many products.
		state.slice128 = state.slice129 & ~state.slice128;
		state.slice128 = state.slice3 ^ state.slice128;
		state.slice128 = state.slice161 & ~state.slice128;
		state.slice128 = state.slice143 ^ state.slice128;
		state.slice24 = state.slice128 ^ state.slice24;
		// (slice24 | slice86) ^ slice86 equals slice24 & ~slice86: bits 1,0 give 1 ^ 0 = 1 and
		// bits 1,1 give 1 ^ 1 = 0. The AND-NOT with slice44 then clears it wherever slice44 is
		// set.
		state.slice128 = state.slice24 | state.slice86;
		state.slice128 = state.slice86 ^ state.slice128;
		state.slice128 = state.slice128 & ~state.slice44;
		state.slice143 = ~state.slice24;
		state.slice3 = state.slice86 & ~state.slice24;
		state.slice3 = state.slice44 | state.slice3;
		state.slice66 = state.slice86 ^ state.slice24;
		state.slice6 = state.slice66 & state.slice44;
		state.slice185 = state.slice24 | state.slice86;
		state.slice150 = state.slice150 & state.slice129;
		state.slice150 = state.slice168 ^ state.slice150;
		state.slice150 = state.slice161 & ~state.slice150;
		state.slice65 = state.slice129 & ~state.slice65;
		state.slice65 = state.slice17 ^ state.slice65;
		state.slice150 = state.slice65 ^ state.slice150;
		state.slice93 = state.slice150 ^ state.slice93;
		// slice150 and slice65 both take slice93 & ~slice122 once slice93 has absorbed the
		// selected value; their previous contents were consumed just above.
		state.slice150 = state.slice93 & ~state.slice122;
		state.slice65 = state.slice93 & ~state.slice122;
		state.slice146 = state.slice146 & state.slice129;
		state.slice146 = state.slice165 ^ state.slice146;
		state.slice146 = state.slice161 & ~state.slice146;
		state.slice146 = state.slice52 ^ state.slice146;
		// slice42 absorbs the selected value and its complement goes into slice52; slice52's
		// previous value was last read when slice146 was formed just above.
		state.slice42 = state.slice146 ^ state.slice42;
		state.slice146 = state.slice124 & ~state.slice42;
		state.slice52 = ~state.slice42;
		// This stretch rebuilds a word from slice38, slice173 and slice164, routes it through
		// slice131 and slice187, and XORs it into slice121. slice121 was read with its incoming
		// value at the top of the method; from here on it carries the updated value and is the
		// main selector for the next block.
		state.slice165 = state.slice38 & ~state.slice173;
		state.slice165 = state.slice164 ^ state.slice165;
		state.slice165 = state.slice165 | state.slice76;
		state.slice165 = state.slice123 ^ state.slice165;
		state.slice131 = state.slice165 ^ state.slice131;
		state.slice187 = state.slice131 ^ state.slice187;
		state.slice121 = state.slice187 ^ state.slice121;
		// With slice121 as selector, slice97 as gate and slice83 as an OR mask, slice179 ends up 1
		// in every bit where slice83 is set, whatever the other inputs.
		state.slice183 = state.slice183 & ~state.slice121;
		state.slice183 = state.slice179 ^ state.slice183;
		state.slice179 = state.slice121 | state.slice88;
		state.slice179 = state.slice125 ^ state.slice179;
		state.slice179 = state.slice97 & ~state.slice179;
		state.slice179 = state.slice0 ^ state.slice179;
		state.slice179 = state.slice179 | state.slice83;
		state.slice96 = state.slice96 & ~state.slice121;
		state.slice96 = state.slice138 ^ state.slice96;
		state.slice96 = state.slice97 & ~state.slice96;
		state.slice142 = state.slice121 & ~state.slice142;
		state.slice142 = state.slice163 ^ state.slice142;
		state.slice138 = state.slice88 & ~state.slice121;
		state.slice138 = state.slice163 ^ state.slice138;
		state.slice92 = state.slice121 | state.slice92;
		state.slice92 = state.slice180 ^ state.slice92;
		state.slice92 = state.slice97 & ~state.slice92;
		state.slice92 = state.slice142 ^ state.slice92;
		state.slice48 = state.slice121 | state.slice48;
		state.slice48 = state.slice43 ^ state.slice48;
		state.slice48 = state.slice48 & state.slice97;
		state.slice48 = state.slice138 ^ state.slice48;
		state.slice48 = state.slice48 | state.slice83;
		state.slice48 = state.slice92 ^ state.slice48;
		// slice132 absorbs slice48, and the lines below form its products with slice49, slice60,
		// slice64, slice119, slice8 and slice85 as set after slice49 was updated, with slice14 as
		// a further mask; slice92, slice138, slice43 and slice74 serve as scratch within this
		// stretch.
		state.slice132 = state.slice48 ^ state.slice132;
		state.slice48 = state.slice132 & ~state.slice49;
		state.slice48 = state.slice85 ^ state.slice48;
		state.slice48 = state.slice14 & state.slice48;
		state.slice92 = state.slice132 & ~state.slice49;
		state.slice92 = state.slice49 ^ state.slice92;
		state.slice48 = state.slice92 ^ state.slice48;
		state.slice138 = state.slice132 & state.slice60;
		state.slice138 = state.slice74 ^ state.slice138;
		state.slice90 = state.slice138 ^ state.slice90;
		state.slice43 = state.slice132 & ~state.slice60;
		state.slice142 = state.slice43 & ~state.slice14;
		state.slice142 = state.slice138 ^ state.slice142;
		state.slice43 = state.slice14 | state.slice43;
		state.slice43 = state.slice92 ^ state.slice43;
		state.slice92 = state.slice132 & ~state.slice119;
		state.slice92 = state.slice119 ^ state.slice92;
		state.slice92 = state.slice92 | state.slice14;
		state.slice138 = state.slice132 & state.slice119;
		state.slice138 = state.slice8 ^ state.slice138;
		state.slice180 = state.slice132 & state.slice49;
		state.slice180 = state.slice74 ^ state.slice180;
		// slice74 is reused only after its slice49 ^ slice64 value was consumed by slice138 and
		// slice180. (slice132 & ~slice64) ^ slice64 equals slice132 | slice64, e.g. bits 1,0 give
		// 1 ^ 0 = 1 and bits 1,1 give 0 ^ 1 = 1.
		state.slice74 = state.slice132 & ~state.slice64;
		state.slice74 = state.slice64 ^ state.slice74;
		state.slice163 = state.slice132 & ~state.slice64;
		state.slice163 = state.slice163 & ~state.slice14;
		state.slice163 = state.slice74 ^ state.slice163;
		// slice74 and slice60 both start as slice132 & slice60; slice60 is replaced last because
		// every earlier product in this stretch needs it as slice49 & slice64.
		state.slice74 = state.slice132 & state.slice60;
		state.slice0 = state.slice132 & state.slice85;
		state.slice0 = state.slice64 ^ state.slice0;
		state.slice125 = state.slice132 & ~state.slice60;
		state.slice125 = state.slice85 ^ state.slice125;
		state.slice187 = state.slice132 & state.slice8;
		state.slice131 = state.slice132 & state.slice64;
		state.slice131 = state.slice8 ^ state.slice131;
		state.slice131 = state.slice131 & ~state.slice14;
		state.slice131 = state.slice180 ^ state.slice131;
		// slice180 is reused as the three-way XOR of slice49, slice132 and slice14 after its
		// earlier value was folded into slice131.
		state.slice180 = state.slice49 ^ state.slice132;
		state.slice180 = state.slice180 ^ state.slice14;
		state.slice126 = state.slice126 ^ state.slice132;
		state.slice126 = state.slice14 & ~state.slice126;
		state.slice126 = state.slice74 ^ state.slice126;
		state.slice119 = state.slice132 & ~state.slice119;
		state.slice119 = state.slice14 | state.slice119;
		state.slice119 = state.slice0 ^ state.slice119;
		state.slice60 = state.slice132 & state.slice60;
		state.slice60 = state.slice64 ^ state.slice60;
		state.slice60 = state.slice14 & state.slice60;
		state.slice60 = state.slice74 ^ state.slice60;
		// slice88 is XORed with slice121 and consumed by slice96 at once, then serves twice as
		// scratch; its last value is the complement of the updated slice164.
		state.slice88 = state.slice88 ^ state.slice121;
		state.slice96 = state.slice88 ^ state.slice96;
		state.slice88 = state.slice121 | state.slice181;
		state.slice88 = state.slice18 ^ state.slice88;
		state.slice141 = state.slice88 ^ state.slice141;
		state.slice141 = state.slice141 & ~state.slice83;
		state.slice88 = state.slice182 & ~state.slice121;
		state.slice88 = state.slice184 ^ state.slice88;
		state.slice164 = state.slice88 ^ state.slice164;
		state.slice88 = ~state.slice164;
		state.slice18 = state.slice87 & state.slice121;
		state.slice18 = state.slice57 ^ state.slice18;
		// slice34 absorbs a slice121-selected word, then the next lines store its products with
		// slice124: slice18 is slice34 & ~slice124, slice0 is slice124 & ~slice34, slice8 both,
		// slice123 exactly one, slice95 either. slice165 and slice177 simplify: slice124 & ~slice8
		// equals slice0, and slice95 & ~slice124 equals slice18.
		state.slice34 = state.slice18 ^ state.slice34;
		state.slice18 = state.slice34 & ~state.slice124;
		state.slice0 = state.slice124 & ~state.slice34;
		state.slice8 = state.slice34 & state.slice124;
		state.slice165 = state.slice124 & ~state.slice8;
		state.slice123 = state.slice34 ^ state.slice124;
		state.slice17 = state.slice123 & state.slice42;
		state.slice168 = ~state.slice34;
		state.slice95 = state.slice34 | state.slice124;
		state.slice177 = state.slice95 & ~state.slice124;
		state.slice157 = state.slice121 | state.slice157;
		state.slice157 = state.slice114 ^ state.slice157;
		state.slice157 = state.slice157 & state.slice97;
		state.slice182 = state.slice121 & ~state.slice182;
		state.slice182 = state.slice184 ^ state.slice182;
		// slice108 absorbs the slice121-selected word; slice182 and slice184 are reused for its
		// products with slice122 and with the complement of slice93, and slice184 keeps its value
		// until it is combined with slice46 in the final group.
		state.slice108 = state.slice182 ^ state.slice108;
		state.slice182 = state.slice108 & state.slice122;
		state.slice184 = state.slice108 & ~state.slice93;
		state.slice166 = state.slice121 | state.slice166;
		state.slice166 = state.slice162 ^ state.slice166;
		state.slice144 = state.slice166 ^ state.slice144;
		state.slice141 = state.slice144 ^ state.slice141;
		state.slice20 = state.slice141 ^ state.slice20;
		// slice135 absorbs a word built from slice183 and slice96 as updated earlier in this
		// block; slice19 then takes slice135 & slice24 and keeps it until the slice149 network
		// reads it further down.
		state.slice19 = state.slice19 & state.slice121;
		state.slice19 = state.slice181 ^ state.slice19;
		state.slice19 = state.slice97 & ~state.slice19;
		state.slice19 = state.slice183 ^ state.slice19;
		state.slice19 = state.slice19 & ~state.slice83;
		state.slice19 = state.slice96 ^ state.slice19;
		state.slice135 = state.slice19 ^ state.slice135;
		state.slice19 = state.slice135 & state.slice24;
		state.slice162 = state.slice162 & ~state.slice121;
		state.slice162 = state.slice70 ^ state.slice162;
		state.slice157 = state.slice162 ^ state.slice157;
		state.slice179 = state.slice157 ^ state.slice179;
		// slice46 is read here with the value it received at the top of the method; it is
		// reassigned a few lines later, so this XOR has to stay above that point.
		state.slice179 = state.slice179 ^ state.slice46;
		// slice157 and slice162 record slice179 | slice44 and slice179 & slice44, and both keep
		// these values until slice54 has been updated.
		state.slice157 = state.slice179 | state.slice44;
		state.slice162 = state.slice179 & state.slice44;
		state.slice70 = ~state.slice179;
		state.slice87 = state.slice121 | state.slice87;
		state.slice87 = state.slice57 ^ state.slice87;
		state.slice149 = state.slice87 ^ state.slice149;
		state.slice87 = ~state.slice149;
		// slice173 is rebuilt from (slice38 & slice173) ^ slice99, which is why slice99 had to
		// keep its earlier value; slice46 is then replaced by (slice38 & ~slice46) ^ slice28, with
		// slice28 still holding slice46 & slice164 from the top.
		state.slice173 = state.slice38 & state.slice173;
		state.slice173 = state.slice99 ^ state.slice173;
		state.slice173 = state.slice76 & state.slice173;
		state.slice46 = state.slice38 & ~state.slice46;
		state.slice46 = state.slice28 ^ state.slice46;
		state.slice173 = state.slice46 ^ state.slice173;
		state.slice173 = state.slice30 | state.slice173;
		state.slice33 = state.slice46 ^ state.slice33;
		state.slice173 = state.slice33 ^ state.slice173;
		// slice54 masks the complement of the combined word before it is XORed with slice58 and
		// folded into slice9; slice9 then drives the next group together with slice89, slice112,
		// slice115, slice134 and slice63.
		state.slice173 = state.slice54 & ~state.slice173;
		state.slice173 = state.slice58 ^ state.slice173;
		state.slice9 = state.slice173 ^ state.slice9;
		state.slice173 = state.slice9 | state.slice89;
		state.slice58 = state.slice115 | state.slice173;
		state.slice58 = state.slice9 ^ state.slice58;
		state.slice33 = state.slice173 & state.slice112;
		state.slice173 = state.slice112 & ~state.slice173;
		state.slice173 = state.slice58 ^ state.slice173;
		// slice28 simplifies here: slice89 & ~(slice89 & ~slice9) equals slice89 & slice9, e.g.
		// slice89=1, slice9=0 gives 1 & ~1 = 0. Later slice28 becomes slice89 | slice38, which
		// likewise reduces to slice89 | slice9 since slice38 is slice9 & ~slice89.
		state.slice58 = state.slice89 & ~state.slice9;
		state.slice28 = state.slice89 & ~state.slice58;
		state.slice133 = state.slice58 ^ state.slice133;
		state.slice133 = state.slice133 & ~state.slice112;
		state.slice133 = state.slice158 ^ state.slice133;
		state.slice118 = state.slice58 ^ state.slice118;
		state.slice38 = state.slice9 & ~state.slice89;
		state.slice76 = state.slice112 & ~state.slice38;
		state.slice76 = state.slice118 ^ state.slice76;
		// slice35 absorbs this word and is next read when slice36 is built for slice12.
		state.slice35 = state.slice76 ^ state.slice35;
		state.slice153 = state.slice38 ^ state.slice153;
		state.slice153 = state.slice112 & ~state.slice153;
		state.slice153 = state.slice28 ^ state.slice153;
		state.slice153 = state.slice134 & ~state.slice153;
		state.slice28 = state.slice89 | state.slice38;
		state.slice76 = state.slice9 ^ state.slice89;
		state.slice118 = state.slice76 & ~state.slice115;
		state.slice118 = state.slice76 ^ state.slice118;
		state.slice118 = state.slice118 & state.slice112;
		state.slice118 = state.slice158 ^ state.slice118;
		state.slice118 = state.slice134 & ~state.slice118;
		state.slice118 = state.slice173 ^ state.slice118;
		// slice63 as an OR mask forces slice118 to 1 where it is set; the same slice63 later
		// enters slice8 by OR, slice58 by AND and slice36 by AND-NOT, so the three paths treat it
		// differently.
		state.slice118 = state.slice63 | state.slice118;
		state.slice109 = state.slice76 ^ state.slice109;
		state.slice173 = state.slice109 & ~state.slice112;
		state.slice173 = state.slice109 ^ state.slice173;
		state.slice158 = state.slice109 & state.slice112;
		state.slice109 = state.slice112 & ~state.slice109;
		state.slice109 = state.slice58 ^ state.slice109;
		state.slice58 = state.slice115 | state.slice76;
		state.slice58 = state.slice38 ^ state.slice58;
		state.slice58 = state.slice112 & ~state.slice58;
		state.slice38 = state.slice76 ^ state.slice115;
		state.slice33 = state.slice38 ^ state.slice33;
		state.slice153 = state.slice33 ^ state.slice153;
		state.slice118 = state.slice153 ^ state.slice118;
		// slice26 absorbs the combined slice9 network; the next block uses slice26 as the selector
		// against slice124, slice34, slice135 and the product words formed from them.
		state.slice26 = state.slice118 ^ state.slice26;
		// slice118 keeps slice135 & ~slice26 and slice57 keeps slice26 ^ slice135; both are next
		// read in the slice2 network.
		state.slice118 = state.slice135 & ~state.slice26;
		state.slice33 = state.slice26 & state.slice95;
		state.slice38 = state.slice26 & state.slice18;
		state.slice38 = state.slice177 ^ state.slice38;
		state.slice99 = state.slice26 & state.slice34;
		state.slice99 = state.slice123 ^ state.slice99;
		state.slice99 = state.slice99 & state.slice42;
		state.slice57 = state.slice26 ^ state.slice135;
		state.slice96 = state.slice26 & state.slice124;
		state.slice96 = state.slice34 ^ state.slice96;
		state.slice183 = state.slice96 & ~state.slice42;
		state.slice181 = state.slice26 & ~state.slice34;
		state.slice181 = state.slice18 ^ state.slice181;
		state.slice181 = state.slice181 & ~state.slice42;
		state.slice177 = state.slice26 & ~state.slice177;
		state.slice177 = state.slice0 ^ state.slice177;
		state.slice177 = state.slice177 & ~state.slice42;
		state.slice18 = state.slice26 & ~state.slice8;
		state.slice18 = state.slice95 ^ state.slice18;
		state.slice141 = state.slice26 & state.slice124;
		state.slice183 = state.slice141 ^ state.slice183;
		state.slice141 = state.slice26 & ~state.slice165;
		state.slice141 = state.slice123 ^ state.slice141;
		state.slice144 = state.slice42 | state.slice141;
		state.slice166 = state.slice26 & ~state.slice34;
		state.slice166 = state.slice124 ^ state.slice166;
		state.slice114 = state.slice42 | state.slice166;
		state.slice166 = state.slice42 | state.slice166;
		state.slice0 = state.slice26 & state.slice0;
		state.slice0 = state.slice42 | state.slice0;
		// Products of slice26 and slice135 are stored for the slice2 network: slice71 = slice135 &
		// ~slice175 reduces to slice135 & ~slice26, slice101 = slice127 & ~slice135 reduces to
		// slice26 & ~slice135 (the word also put in slice139), and slice147 and slice154 both
		// start as slice105 & slice139.
		state.slice175 = state.slice26 & state.slice135;
		state.slice71 = state.slice135 & ~state.slice175;
		state.slice104 = state.slice105 & state.slice175;
		state.slice127 = state.slice26 | state.slice135;
		state.slice101 = state.slice127 & ~state.slice135;
		state.slice139 = state.slice26 & ~state.slice135;
		state.slice147 = state.slice105 & state.slice139;
		state.slice154 = state.slice105 & state.slice139;
		state.slice156 = state.slice26 & ~state.slice165;
		state.slice156 = state.slice95 ^ state.slice156;
		state.slice0 = state.slice156 ^ state.slice0;
		state.slice144 = state.slice156 ^ state.slice144;
		state.slice156 = state.slice26 & ~state.slice95;
		state.slice156 = state.slice95 ^ state.slice156;
		state.slice156 = state.slice42 | state.slice156;
		state.slice156 = state.slice33 ^ state.slice156;
		state.slice33 = state.slice26 & ~state.slice165;
		state.slice72 = state.slice42 | state.slice33;
		state.slice72 = state.slice141 ^ state.slice72;
		state.slice114 = state.slice33 ^ state.slice114;
		state.slice33 = state.slice26 & ~state.slice123;
		state.slice141 = state.slice33 & ~state.slice42;
		state.slice141 = state.slice18 ^ state.slice141;
		state.slice17 = state.slice33 ^ state.slice17;
		state.slice33 = state.slice26 & ~state.slice124;
		state.slice33 = state.slice124 ^ state.slice33;
		state.slice33 = state.slice33 & ~state.slice42;
		state.slice33 = state.slice96 ^ state.slice33;
		state.slice96 = state.slice26 & ~state.slice34;
		state.slice96 = state.slice123 ^ state.slice96;
		state.slice166 = state.slice96 ^ state.slice166;
		// slice42 is overwritten only after its last use as a mask in this block; later reads of
		// slice42 see (slice96 & ~slice42) ^ slice38.
		state.slice42 = state.slice96 & ~state.slice42;
		state.slice42 = state.slice38 ^ state.slice42;
		state.slice177 = state.slice96 ^ state.slice177;
		state.slice95 = state.slice26 & state.slice95;
		state.slice95 = state.slice8 ^ state.slice95;
		state.slice146 = state.slice95 ^ state.slice146;
		// slice95 is reused for slice9 & ~slice115 after its last value was folded into slice146,
		// and slice8 is reassigned just after the step that read it.
		state.slice95 = state.slice9 & ~state.slice115;
		state.slice8 = state.slice95 & state.slice112;
		state.slice8 = state.slice134 & state.slice8;
		state.slice8 = state.slice173 ^ state.slice8;
		state.slice8 = state.slice63 | state.slice8;
		state.slice173 = state.slice9 & state.slice89;
		state.slice36 = state.slice173 ^ state.slice36;
		state.slice36 = state.slice36 & state.slice112;
		state.slice173 = state.slice9 & ~state.slice115;
		state.slice173 = state.slice76 ^ state.slice173;
		state.slice58 = state.slice173 ^ state.slice58;
		state.slice58 = state.slice134 & ~state.slice58;
		state.slice58 = state.slice109 ^ state.slice58;
		state.slice58 = state.slice63 & state.slice58;
		state.slice58 = state.slice153 ^ state.slice58;
		// slice30 absorbs the slice9 network; it was read as a mask throughout the first block
		// with its incoming value, so each of those reads must stay above this line.
		state.slice30 = state.slice58 ^ state.slice30;
		// Products of slice30 and slice44 follow: slice96 = slice30 & ~slice76 reduces to slice30
		// & slice44, and slice173 = (slice30 | slice109) & ~slice179 reduces to (slice30 |
		// slice44) & ~slice179, since slice109 is slice44 & ~slice30.
		state.slice58 = state.slice44 ^ state.slice30;
		state.slice153 = state.slice44 & state.slice30;
		state.slice109 = state.slice44 & ~state.slice30;
		state.slice173 = state.slice30 | state.slice109;
		state.slice173 = state.slice173 & ~state.slice179;
		state.slice76 = state.slice30 & ~state.slice44;
		state.slice96 = state.slice30 & ~state.slice76;
		state.slice38 = state.slice96 & ~state.slice179;
		state.slice123 = state.slice179 | state.slice96;
		state.slice18 = state.slice44 | state.slice30;
		state.slice111 = ~state.slice30;
		state.slice69 = state.slice115 | state.slice9;
		state.slice69 = state.slice28 ^ state.slice69;
		state.slice28 = state.slice112 | state.slice69;
		state.slice28 = state.slice95 ^ state.slice28;
		state.slice28 = state.slice134 & state.slice28;
		state.slice28 = state.slice133 ^ state.slice28;
		state.slice8 = state.slice28 ^ state.slice8;
		// slice40 absorbs the slice8 path and its complement goes into slice8; slice40 then serves
		// as an OR or AND-NOT mask for the slice149, slice169, slice62 and slice103 words.
		state.slice40 = state.slice8 ^ state.slice40;
		state.slice8 = ~state.slice40;
		state.slice36 = state.slice69 ^ state.slice36;
		state.slice36 = state.slice134 & state.slice36;
		state.slice158 = state.slice69 ^ state.slice158;
		state.slice36 = state.slice158 ^ state.slice36;
		state.slice36 = state.slice36 & ~state.slice63;
		state.slice36 = state.slice35 ^ state.slice36;
		// slice12 absorbs slice36 and the next lines pair it with slice20; slice28 = slice69 |
		// slice20 reduces to slice12 | slice20.
		state.slice12 = state.slice36 ^ state.slice12;
		state.slice36 = state.slice20 & ~state.slice12;
		state.slice35 = state.slice36 & ~state.slice122;
		state.slice158 = state.slice12 ^ state.slice20;
		state.slice69 = state.slice12 & ~state.slice20;
		state.slice28 = state.slice69 | state.slice20;
		state.slice133 = ~state.slice12;
		state.slice95 = state.slice20 & state.slice12;
		// slice91 combines slice46 as replaced in the slice38 step with slice91 as widened at the
		// top; the sum feeds slice61, whose updated value selects many of the remaining updates.
		state.slice91 = state.slice46 ^ state.slice91;
		state.slice94 = state.slice91 ^ state.slice94;
		state.slice94 = state.slice54 & state.slice94;
		state.slice94 = state.slice73 ^ state.slice94;
		state.slice61 = state.slice94 ^ state.slice61;
		// Within this group slice61 selects, slice15 and slice31 act as OR or AND-NOT masks and
		// slice23 gates by AND; slice136, slice39, slice1, slice155, slice171, slice186 and
		// slice100 are read here before their reassignment below, so these products see their
		// incoming values.
		state.slice94 = state.slice61 & ~state.slice100;
		state.slice94 = state.slice136 ^ state.slice94;
		state.slice73 = state.slice61 & ~state.slice39;
		state.slice73 = state.slice1 ^ state.slice73;
		state.slice73 = state.slice73 & ~state.slice15;
		state.slice73 = state.slice81 ^ state.slice73;
		state.slice91 = state.slice61 & ~state.slice39;
		state.slice91 = state.slice39 ^ state.slice91;
		state.slice91 = state.slice31 | state.slice91;
		state.slice46 = state.slice61 & state.slice136;
		state.slice46 = state.slice39 ^ state.slice46;
		state.slice98 = state.slice61 & state.slice171;
		state.slice98 = state.slice155 ^ state.slice98;
		state.slice113 = state.slice98 ^ state.slice113;
		state.slice98 = state.slice61 & ~state.slice136;
		state.slice98 = state.slice1 ^ state.slice98;
		state.slice68 = state.slice61 & state.slice171;
		state.slice91 = state.slice68 ^ state.slice91;
		state.slice91 = state.slice23 & state.slice91;
		state.slice68 = state.slice61 & ~state.slice186;
		state.slice68 = state.slice15 | state.slice68;
		state.slice68 = state.slice46 ^ state.slice68;
		state.slice46 = state.slice61 & ~state.slice100;
		state.slice46 = state.slice155 ^ state.slice46;
		state.slice13 = state.slice61 & state.slice171;
		state.slice13 = state.slice100 ^ state.slice13;
		state.slice13 = state.slice31 | state.slice13;
		state.slice151 = state.slice61 & ~state.slice151;
		state.slice151 = state.slice130 ^ state.slice151;
		// slice159 absorbs the slice61-selected word; the lines below pair it with slice86,
		// slice24 and slice44 to fill slice6, slice128, slice79, slice152, slice59, slice16,
		// slice137, slice3, slice151, slice80 and slice185, which the slice32 step reads.
		state.slice159 = state.slice151 ^ state.slice159;
		state.slice151 = state.slice159 & state.slice86;
		state.slice151 = state.slice151 & ~state.slice24;
		state.slice151 = state.slice86 ^ state.slice151;
		state.slice6 = state.slice151 ^ state.slice6;
		state.slice130 = state.slice86 & ~state.slice159;
		state.slice130 = state.slice130 & ~state.slice24;
		state.slice130 = state.slice86 ^ state.slice130;
		// slice137 is slice159 & ~slice86, and (slice137 & ~slice24) ^ slice137 equals slice137 &
		// slice24: with slice137=1, slice24=1 it gives 0 ^ 1 = 1, with slice24=0 it gives 1 ^ 1 =
		// 0.
		state.slice137 = state.slice159 & ~state.slice86;
		state.slice116 = state.slice137 & ~state.slice24;
		state.slice116 = state.slice137 ^ state.slice116;
		state.slice128 = state.slice116 ^ state.slice128;
		state.slice116 = state.slice24 | state.slice137;
		state.slice116 = state.slice86 ^ state.slice116;
		state.slice137 = state.slice24 | state.slice137;
		state.slice79 = state.slice159 | state.slice86;
		state.slice79 = state.slice79 ^ state.slice24;
		state.slice79 = state.slice79 & state.slice44;
		state.slice106 = state.slice159 & ~state.slice24;
		state.slice106 = state.slice86 ^ state.slice106;
		state.slice152 = state.slice44 | state.slice106;
		state.slice152 = state.slice151 ^ state.slice152;
		state.slice151 = state.slice106 & ~state.slice44;
		state.slice151 = state.slice86 ^ state.slice151;
		state.slice79 = state.slice106 ^ state.slice79;
		state.slice106 = ~state.slice159;
		state.slice80 = state.slice159 ^ state.slice86;
		state.slice185 = state.slice80 ^ state.slice185;
		state.slice59 = state.slice44 | state.slice185;
		state.slice59 = state.slice137 ^ state.slice59;
		state.slice185 = state.slice185 & ~state.slice44;
		state.slice137 = state.slice24 | state.slice80;
		state.slice137 = state.slice159 ^ state.slice137;
		state.slice16 = state.slice44 | state.slice137;
		state.slice16 = state.slice86 ^ state.slice16;
		state.slice137 = state.slice44 | state.slice137;
		state.slice137 = state.slice116 ^ state.slice137;
		state.slice116 = state.slice24 | state.slice80;
		state.slice116 = state.slice86 ^ state.slice116;
		// slice86 is overwritten with (slice116 & ~slice44) ^ slice116, which equals slice116 &
		// slice44, only after every earlier read of slice86 as a pair operand in this group.
		state.slice86 = state.slice116 & ~state.slice44;
		state.slice86 = state.slice116 ^ state.slice86;
		state.slice116 = state.slice80 ^ state.slice24;
		state.slice3 = state.slice116 ^ state.slice3;
		state.slice116 = state.slice80 & ~state.slice24;
		state.slice116 = state.slice159 ^ state.slice116;
		state.slice185 = state.slice116 ^ state.slice185;
		state.slice80 = state.slice80 & state.slice44;
		state.slice80 = state.slice66 ^ state.slice80;
		state.slice159 = state.slice159 & ~state.slice44;
		state.slice159 = state.slice130 ^ state.slice159;
		state.slice148 = state.slice61 & ~state.slice148;
		state.slice148 = state.slice172 ^ state.slice148;
		// slice2 absorbs a slice61-selected word; the long stretch below pairs it with slice135,
		// slice24, slice127 and slice149, gates with slice105, slice10, slice40 and slice34,
		// updates slice45, slice56, slice147 and slice134, and prepares slice149, slice169,
		// slice103, slice62, slice189 and slice101 for the slice32 step.
		state.slice2 = state.slice148 ^ state.slice2;
		state.slice148 = state.slice105 & state.slice2;
		state.slice148 = state.slice57 ^ state.slice148;
		state.slice172 = state.slice135 & state.slice2;
		state.slice101 = state.slice2 | state.slice101;
		state.slice101 = state.slice118 ^ state.slice101;
		state.slice130 = state.slice2 & ~state.slice24;
		state.slice66 = state.slice130 ^ state.slice135;
		state.slice116 = state.slice135 & state.slice130;
		state.slice116 = state.slice130 ^ state.slice116;
		state.slice116 = state.slice116 & state.slice149;
		state.slice130 = state.slice127 & ~state.slice2;
		state.slice130 = state.slice139 ^ state.slice130;
		state.slice75 = state.slice2 | state.slice71;
		state.slice75 = state.slice10 & ~state.slice75;
		state.slice175 = state.slice175 ^ state.slice2;
		state.slice104 = state.slice175 ^ state.slice104;
		state.slice104 = state.slice10 & ~state.slice104;
		state.slice104 = state.slice148 ^ state.slice104;
		state.slice148 = state.slice2 | state.slice127;
		state.slice148 = state.slice127 ^ state.slice148;
		state.slice147 = state.slice148 ^ state.slice147;
		state.slice147 = state.slice10 & state.slice147;
		// slice175 is reused for slice2 | slice24 and read by several products before being
		// trimmed to slice2 & ~slice24 by the AND-NOT with slice24.
		state.slice175 = state.slice2 | state.slice24;
		state.slice169 = state.slice135 & ~state.slice175;
		state.slice169 = state.slice175 ^ state.slice169;
		state.slice169 = state.slice149 | state.slice169;
		state.slice116 = state.slice175 ^ state.slice116;
		state.slice120 = state.slice135 & state.slice175;
		state.slice103 = state.slice149 | state.slice175;
		state.slice25 = state.slice135 & state.slice175;
		state.slice25 = state.slice24 ^ state.slice25;
		state.slice169 = state.slice25 ^ state.slice169;
		state.slice169 = state.slice169 & ~state.slice40;
		state.slice175 = state.slice175 & ~state.slice24;
		state.slice25 = state.slice118 & ~state.slice2;
		state.slice25 = state.slice57 ^ state.slice25;
		state.slice145 = state.slice105 & ~state.slice25;
		state.slice77 = state.slice105 & state.slice25;
		state.slice107 = ~state.slice2;
		state.slice188 = state.slice2 | state.slice127;
		state.slice188 = state.slice71 ^ state.slice188;
		state.slice188 = state.slice105 & state.slice188;
		state.slice188 = state.slice101 ^ state.slice188;
		state.slice101 = state.slice2 | state.slice135;
		state.slice101 = state.slice127 ^ state.slice101;
		state.slice170 = state.slice105 & ~state.slice101;
		state.slice62 = state.slice24 & ~state.slice2;
		state.slice189 = state.slice135 & state.slice62;
		state.slice189 = state.slice189 & ~state.slice149;
		state.slice190 = state.slice149 | state.slice62;
		state.slice190 = state.slice66 ^ state.slice190;
		state.slice66 = state.slice135 & state.slice62;
		state.slice62 = state.slice62 & state.slice149;
		state.slice191 = state.slice139 & ~state.slice2;
		state.slice191 = state.slice10 & ~state.slice191;
		// slice192 holds slice2 ^ slice24 and slice194 holds slice24 ^ (slice135 & ~slice192);
		// both are read again when slice149 is rebuilt at the end of this stretch.
		state.slice192 = state.slice2 ^ state.slice24;
		state.slice193 = state.slice192 & ~state.slice149;
		state.slice194 = state.slice135 & ~state.slice192;
		state.slice194 = state.slice24 ^ state.slice194;
		state.slice62 = state.slice194 ^ state.slice62;
		state.slice62 = state.slice40 | state.slice62;
		state.slice62 = state.slice116 ^ state.slice62;
		state.slice66 = state.slice192 ^ state.slice66;
		state.slice193 = state.slice66 ^ state.slice193;
		state.slice193 = state.slice193 & ~state.slice40;
		state.slice66 = state.slice127 & ~state.slice2;
		state.slice66 = state.slice57 ^ state.slice66;
		state.slice66 = state.slice105 & state.slice66;
		state.slice66 = state.slice25 ^ state.slice66;
		state.slice75 = state.slice66 ^ state.slice75;
		state.slice75 = state.slice34 | state.slice75;
		state.slice57 = state.slice57 & ~state.slice2;
		state.slice77 = state.slice57 ^ state.slice77;
		state.slice71 = state.slice2 | state.slice71;
		state.slice71 = state.slice135 ^ state.slice71;
		state.slice66 = state.slice71 | state.slice105;
		state.slice66 = state.slice25 ^ state.slice66;
		state.slice191 = state.slice66 ^ state.slice191;
		state.slice75 = state.slice191 ^ state.slice75;
		state.slice45 = state.slice75 ^ state.slice45;
		state.slice145 = state.slice71 ^ state.slice145;
		state.slice127 = state.slice127 & ~state.slice2;
		state.slice127 = state.slice135 ^ state.slice127;
		state.slice170 = state.slice127 ^ state.slice170;
		state.slice127 = state.slice127 & ~state.slice105;
		state.slice127 = state.slice101 ^ state.slice127;
		state.slice147 = state.slice127 ^ state.slice147;
		state.slice147 = state.slice34 | state.slice147;
		state.slice127 = state.slice2 & state.slice24;
		state.slice101 = state.slice149 | state.slice127;
		state.slice101 = state.slice19 ^ state.slice101;
		state.slice101 = state.slice40 | state.slice101;
		state.slice120 = state.slice127 ^ state.slice120;
		state.slice19 = state.slice135 & state.slice127;
		state.slice71 = state.slice40 | state.slice19;
		state.slice101 = state.slice19 ^ state.slice101;
		state.slice19 = state.slice135 & ~state.slice127;
		state.slice19 = state.slice2 ^ state.slice19;
		state.slice19 = state.slice19 & ~state.slice149;
		state.slice19 = state.slice120 ^ state.slice19;
		state.slice120 = state.slice135 & ~state.slice127;
		state.slice120 = state.slice149 | state.slice120;
		state.slice120 = state.slice192 ^ state.slice120;
		state.slice71 = state.slice120 ^ state.slice71;
		state.slice172 = state.slice127 ^ state.slice172;
		state.slice120 = state.slice135 & ~state.slice127;
		state.slice120 = state.slice24 ^ state.slice120;
		state.slice189 = state.slice120 ^ state.slice189;
		state.slice189 = state.slice189 & ~state.slice40;
		state.slice189 = state.slice190 ^ state.slice189;
		// With slice127 = slice2 & slice24, slice24 & ~slice127 reduces to slice24 & ~slice2;
		// slice127 is then reused for the masked word that later joins slice145 and slice169.
		state.slice127 = state.slice24 & ~state.slice127;
		state.slice127 = state.slice135 & ~state.slice127;
		state.slice127 = state.slice175 ^ state.slice127;
		state.slice127 = state.slice149 & ~state.slice127;
		state.slice175 = state.slice135 & state.slice2;
		state.slice175 = state.slice2 ^ state.slice175;
		state.slice175 = state.slice175 & ~state.slice149;
		state.slice175 = state.slice172 ^ state.slice175;
		state.slice172 = state.slice135 & ~state.slice2;
		state.slice172 = state.slice135 ^ state.slice172;
		// slice24 becomes scratch only after its final read as a pair operand, so every earlier
		// product still sees the value it received when slice128 was folded into it.
		state.slice24 = state.slice172 & ~state.slice105;
		state.slice24 = state.slice148 ^ state.slice24;
		state.slice24 = state.slice10 & ~state.slice24;
		state.slice24 = state.slice188 ^ state.slice24;
		state.slice147 = state.slice24 ^ state.slice147;
		state.slice147 = state.slice147 ^ state.slice39;
		state.slice172 = state.slice105 & state.slice172;
		state.slice172 = state.slice130 ^ state.slice172;
		state.slice172 = state.slice10 & state.slice172;
		state.slice172 = state.slice170 ^ state.slice172;
		state.slice172 = state.slice172 & ~state.slice34;
		state.slice172 = state.slice104 ^ state.slice172;
		// The sum is XORed into slice56 and then complemented, so each bit ends as 1 exactly where
		// the two inputs agree: 1 and 1 give 0, inverted to 1.
		state.slice56 = state.slice172 ^ state.slice56;
		state.slice56 = ~state.slice56;
		state.slice118 = state.slice118 & ~state.slice2;
		state.slice118 = state.slice26 ^ state.slice118;
		state.slice154 = state.slice118 ^ state.slice154;
		state.slice154 = state.slice10 & ~state.slice154;
		state.slice154 = state.slice145 ^ state.slice154;
		state.slice145 = state.slice135 & state.slice2;
		state.slice145 = state.slice192 ^ state.slice145;
		state.slice127 = state.slice145 ^ state.slice127;
		state.slice169 = state.slice127 ^ state.slice169;
		state.slice103 = state.slice145 ^ state.slice103;
		state.slice103 = state.slice103 & ~state.slice40;
		state.slice103 = state.slice175 ^ state.slice103;
		// slice149 is rebuilt last in this stretch because it served as a mask in many earlier
		// lines; the new slice149 is read when slice193 is combined with slice32.
		state.slice149 = state.slice145 & ~state.slice149;
		state.slice149 = state.slice194 ^ state.slice149;
		state.slice149 = state.slice40 | state.slice149;
		state.slice149 = state.slice19 ^ state.slice149;
		// slice2 becomes scratch once its selected value has been consumed; the resulting word is
		// XORed into slice134, and slice2 is reused once more below.
		state.slice2 = state.slice139 ^ state.slice2;
		state.slice2 = state.slice105 & ~state.slice2;
		state.slice2 = state.slice57 ^ state.slice2;
		state.slice2 = state.slice10 & state.slice2;
		state.slice2 = state.slice77 ^ state.slice2;
		state.slice2 = state.slice34 | state.slice2;
		state.slice2 = state.slice154 ^ state.slice2;
		state.slice134 = state.slice2 ^ state.slice134;
		// slice136 is trimmed by slice61 here and read again near the end, when slice186 is
		// rebuilt from slice171.
		state.slice136 = state.slice61 & ~state.slice136;
		state.slice81 = state.slice61 & ~state.slice81;
		state.slice81 = state.slice7 ^ state.slice81;
		state.slice81 = state.slice31 | state.slice81;
		state.slice81 = state.slice98 ^ state.slice81;
		state.slice81 = state.slice23 & ~state.slice81;
		state.slice98 = state.slice61 & ~state.slice7;
		state.slice2 = state.slice98 & ~state.slice15;
		state.slice2 = state.slice61 ^ state.slice2;
		state.slice13 = state.slice2 ^ state.slice13;
		state.slice13 = state.slice23 & ~state.slice13;
		state.slice98 = state.slice15 | state.slice98;
		state.slice1 = state.slice61 & state.slice1;
		state.slice1 = state.slice39 ^ state.slice1;
		state.slice1 = state.slice1 & state.slice15;
		state.slice39 = state.slice61 & ~state.slice155;
		state.slice39 = state.slice7 ^ state.slice39;
		state.slice39 = state.slice15 | state.slice39;
		state.slice39 = state.slice94 ^ state.slice39;
		state.slice39 = state.slice31 | state.slice39;
		state.slice39 = state.slice68 ^ state.slice39;
		state.slice81 = state.slice39 ^ state.slice81;
		// slice50 absorbs the slice39 and slice81 path and its complement goes into slice81;
		// slice50 then acts as an OR or AND-NOT mask in the slice4 group.
		state.slice50 = state.slice81 ^ state.slice50;
		state.slice81 = ~state.slice50;
		state.slice155 = state.slice155 ^ state.slice61;
		state.slice98 = state.slice155 ^ state.slice98;
		state.slice110 = state.slice61 & ~state.slice110;
		state.slice110 = state.slice78 ^ state.slice110;
		// slice22 absorbs slice110 and then selects against the slice132-derived words formed
		// earlier (slice187, slice90, slice48, slice125, slice85, slice163, slice74, slice138),
		// with slice30 as a gate, to update slice55, slice29, slice112 and slice51.
		state.slice22 = state.slice110 ^ state.slice22;
		state.slice187 = state.slice22 & ~state.slice187;
		state.slice187 = state.slice142 ^ state.slice187;
		state.slice90 = state.slice22 & ~state.slice90;
		state.slice90 = state.slice92 ^ state.slice90;
		state.slice90 = state.slice30 & state.slice90;
		state.slice48 = state.slice22 & state.slice48;
		state.slice48 = state.slice126 ^ state.slice48;
		state.slice90 = state.slice48 ^ state.slice90;
		state.slice55 = state.slice90 ^ state.slice55;
		state.slice55 = ~state.slice55;
		state.slice125 = state.slice22 & state.slice125;
		state.slice125 = state.slice119 ^ state.slice125;
		state.slice85 = state.slice22 & state.slice85;
		state.slice85 = state.slice43 ^ state.slice85;
		state.slice85 = state.slice30 & ~state.slice85;
		state.slice85 = state.slice187 ^ state.slice85;
		state.slice29 = state.slice85 ^ state.slice29;
		state.slice163 = state.slice22 & ~state.slice163;
		state.slice163 = state.slice180 ^ state.slice163;
		state.slice74 = state.slice22 & ~state.slice74;
		state.slice74 = state.slice60 ^ state.slice74;
		state.slice74 = state.slice74 & state.slice30;
		state.slice74 = state.slice163 ^ state.slice74;
		state.slice112 = state.slice74 ^ state.slice112;
		state.slice138 = state.slice22 & state.slice138;
		state.slice138 = state.slice131 ^ state.slice138;
		state.slice138 = state.slice30 & ~state.slice138;
		state.slice138 = state.slice125 ^ state.slice138;
		state.slice51 = state.slice138 ^ state.slice51;
		state.slice51 = ~state.slice51;
		state.slice102 = state.slice61 & state.slice102;
		state.slice102 = state.slice27 ^ state.slice102;
		// slice4 absorbs slice102; with slice50 as a mask it selects among the slice26 products
		// formed earlier to update slice7, slice161, slice47 and slice21, complementing slice7 and
		// slice161 after their XOR.
		state.slice4 = state.slice102 ^ state.slice4;
		state.slice156 = state.slice4 & ~state.slice156;
		state.slice156 = state.slice72 ^ state.slice156;
		state.slice17 = state.slice4 & state.slice17;
		state.slice17 = state.slice42 ^ state.slice17;
		state.slice17 = state.slice50 | state.slice17;
		state.slice114 = state.slice4 & ~state.slice114;
		state.slice114 = state.slice146 ^ state.slice114;
		state.slice114 = state.slice114 & ~state.slice50;
		state.slice144 = state.slice4 & ~state.slice144;
		state.slice144 = state.slice177 ^ state.slice144;
		state.slice17 = state.slice144 ^ state.slice17;
		state.slice7 = state.slice17 ^ state.slice7;
		state.slice7 = ~state.slice7;
		state.slice99 = state.slice4 & ~state.slice99;
		state.slice99 = state.slice33 ^ state.slice99;
		state.slice141 = state.slice4 & state.slice141;
		state.slice141 = state.slice165 ^ state.slice141;
		state.slice141 = state.slice50 | state.slice141;
		state.slice141 = state.slice156 ^ state.slice141;
		state.slice161 = state.slice141 ^ state.slice161;
		state.slice161 = ~state.slice161;
		state.slice181 = state.slice4 & ~state.slice181;
		state.slice181 = state.slice0 ^ state.slice181;
		state.slice114 = state.slice181 ^ state.slice114;
		state.slice47 = state.slice114 ^ state.slice47;
		state.slice183 = state.slice4 & state.slice183;
		state.slice183 = state.slice166 ^ state.slice183;
		state.slice183 = state.slice50 | state.slice183;
		state.slice183 = state.slice99 ^ state.slice183;
		state.slice21 = state.slice183 ^ state.slice21;
		// slice183 is reused for (slice61 & ~slice100) ^ slice100, which equals slice61 |
		// slice100; bits 1,1 give 0 ^ 1 = 1.
		state.slice183 = state.slice61 & ~state.slice100;
		state.slice183 = state.slice100 ^ state.slice183;
		state.slice176 = state.slice183 ^ state.slice176;
		state.slice176 = state.slice176 & ~state.slice31;
		state.slice176 = state.slice73 ^ state.slice176;
		state.slice176 = state.slice23 & ~state.slice176;
		state.slice1 = state.slice183 ^ state.slice1;
		state.slice1 = state.slice31 | state.slice1;
		state.slice1 = state.slice113 ^ state.slice1;
		state.slice176 = state.slice1 ^ state.slice176;
		// slice54 absorbs slice176 after serving as a mask with its incoming value in the first
		// two blocks. The lines below pair the new slice54 with slice44, slice18, slice30,
		// slice76, slice58, slice109 and slice153 and mask with slice179, slice164 and slice49 to
		// update slice157, slice9, slice121 and slice129.
		state.slice54 = state.slice176 ^ state.slice54;
		state.slice176 = state.slice44 ^ state.slice54;
		state.slice1 = state.slice54 | state.slice18;
		state.slice1 = state.slice58 ^ state.slice1;
		state.slice1 = state.slice179 | state.slice1;
		state.slice113 = state.slice54 | state.slice30;
		state.slice113 = state.slice58 ^ state.slice113;
		state.slice38 = state.slice113 ^ state.slice38;
		state.slice113 = state.slice76 & ~state.slice54;
		state.slice173 = state.slice113 ^ state.slice173;
		state.slice173 = state.slice164 | state.slice173;
		state.slice73 = state.slice54 | state.slice76;
		state.slice73 = state.slice30 ^ state.slice73;
		// slice100 is reused for slice58 & ~slice54 only after its last read in the slice183 step
		// above.
		state.slice100 = state.slice58 & ~state.slice54;
		state.slice18 = state.slice54 | state.slice18;
		state.slice18 = state.slice44 ^ state.slice18;
		state.slice99 = state.slice179 | state.slice18;
		state.slice157 = state.slice18 ^ state.slice157;
		state.slice157 = state.slice164 | state.slice157;
		state.slice50 = state.slice153 & ~state.slice54;
		state.slice50 = state.slice50 & ~state.slice179;
		state.slice50 = state.slice164 | state.slice50;
		state.slice166 = state.slice54 | state.slice30;
		state.slice166 = state.slice96 ^ state.slice166;
		state.slice96 = state.slice76 & ~state.slice54;
		state.slice96 = state.slice76 ^ state.slice96;
		state.slice96 = state.slice179 | state.slice96;
		state.slice114 = state.slice30 & ~state.slice54;
		state.slice96 = state.slice114 ^ state.slice96;
		state.slice114 = state.slice54 | state.slice30;
		state.slice114 = state.slice30 ^ state.slice114;
		state.slice114 = state.slice114 & ~state.slice179;
		state.slice114 = state.slice100 ^ state.slice114;
		state.slice100 = state.slice109 & ~state.slice54;
		state.slice100 = state.slice109 ^ state.slice100;
		state.slice181 = state.slice179 | state.slice100;
		state.slice181 = state.slice176 ^ state.slice181;
		state.slice176 = state.slice44 & ~state.slice54;
		state.slice176 = state.slice30 ^ state.slice176;
		state.slice1 = state.slice176 ^ state.slice1;
		state.slice50 = state.slice1 ^ state.slice50;
		state.slice176 = state.slice179 & state.slice176;
		state.slice176 = state.slice113 ^ state.slice176;
		state.slice157 = state.slice176 ^ state.slice157;
		state.slice157 = state.slice157 & ~state.slice49;
		// slice44 is overwritten only after its last read as a pair operand with slice54; its
		// final value in this method is ~slice54.
		state.slice44 = state.slice54 | state.slice44;
		state.slice44 = state.slice76 ^ state.slice44;
		state.slice99 = state.slice44 ^ state.slice99;
		state.slice44 = state.slice54 | state.slice76;
		state.slice44 = state.slice44 & ~state.slice179;
		state.slice44 = state.slice18 ^ state.slice44;
		state.slice44 = state.slice164 | state.slice44;
		state.slice44 = state.slice114 ^ state.slice44;
		state.slice157 = state.slice44 ^ state.slice157;
		// slice61 still holds the value from the slice94 XOR, since it is not reassigned until the
		// slice140 group; the sum is then complemented.
		state.slice157 = state.slice157 ^ state.slice61;
		state.slice157 = ~state.slice157;
		state.slice44 = ~state.slice54;
		state.slice114 = state.slice76 & ~state.slice54;
		state.slice114 = state.slice153 ^ state.slice114;
		state.slice153 = state.slice179 | state.slice114;
		state.slice153 = state.slice100 ^ state.slice153;
		state.slice153 = state.slice153 & ~state.slice164;
		state.slice153 = state.slice38 ^ state.slice153;
		state.slice114 = state.slice114 & ~state.slice179;
		state.slice114 = state.slice166 ^ state.slice114;
		state.slice114 = state.slice114 & ~state.slice164;
		state.slice114 = state.slice181 ^ state.slice114;
		state.slice181 = state.slice109 & ~state.slice54;
		state.slice181 = state.slice58 ^ state.slice181;
		state.slice162 = state.slice181 ^ state.slice162;
		state.slice162 = state.slice164 | state.slice162;
		state.slice162 = state.slice96 ^ state.slice162;
		state.slice162 = state.slice49 | state.slice162;
		state.slice162 = state.slice153 ^ state.slice162;
		state.slice9 = state.slice162 ^ state.slice9;
		// slice179 is reassigned only here, after its many reads as a mask; the right-hand side
		// reads its old value before the store.
		state.slice179 = state.slice181 & ~state.slice179;
		state.slice179 = state.slice73 ^ state.slice179;
		state.slice173 = state.slice179 ^ state.slice173;
		state.slice173 = state.slice173 & ~state.slice49;
		state.slice173 = state.slice114 ^ state.slice173;
		state.slice121 = state.slice173 ^ state.slice121;
		state.slice76 = state.slice54 | state.slice76;
		state.slice76 = state.slice109 ^ state.slice76;
		state.slice123 = state.slice76 ^ state.slice123;
		state.slice123 = state.slice123 & ~state.slice164;
		state.slice123 = state.slice99 ^ state.slice123;
		state.slice123 = state.slice49 | state.slice123;
		state.slice123 = state.slice50 ^ state.slice123;
		// slice129 takes the complemented XOR, so it ends as 1 where slice123 and its prior value
		// agree; that prior value was the selector for the slice49 and slice128 steps.
		state.slice129 = state.slice123 ^ state.slice129;
		state.slice129 = ~state.slice129;
		state.slice183 = state.slice15 | state.slice183;
		state.slice183 = state.slice183 & ~state.slice31;
		state.slice183 = state.slice98 ^ state.slice183;
		state.slice13 = state.slice183 ^ state.slice13;
		// slice32 absorbs slice13 and then selects among the slice159 and slice2 products prepared
		// earlier, with slice164 as mask, to update slice37, slice89, slice83, slice137, slice41,
		// slice67, slice84 and slice101.
		state.slice32 = state.slice13 ^ state.slice32;
		state.slice193 = state.slice32 | state.slice193;
		state.slice193 = state.slice149 ^ state.slice193;
		state.slice37 = state.slice193 ^ state.slice37;
		state.slice137 = state.slice32 & ~state.slice137;
		state.slice137 = state.slice6 ^ state.slice137;
		state.slice137 = state.slice164 & ~state.slice137;
		state.slice152 = state.slice32 & state.slice152;
		state.slice152 = state.slice79 ^ state.slice152;
		state.slice152 = state.slice152 & ~state.slice164;
		state.slice159 = state.slice32 & state.slice159;
		state.slice159 = state.slice164 | state.slice159;
		state.slice103 = state.slice103 | state.slice32;
		state.slice103 = state.slice169 ^ state.slice103;
		state.slice89 = state.slice103 ^ state.slice89;
		state.slice86 = state.slice32 & ~state.slice86;
		state.slice86 = state.slice3 ^ state.slice86;
		state.slice152 = state.slice86 ^ state.slice152;
		state.slice83 = state.slice152 ^ state.slice83;
		state.slice83 = ~state.slice83;
		state.slice137 = state.slice86 ^ state.slice137;
		state.slice137 = state.slice137 ^ state.slice31;
		state.slice137 = ~state.slice137;
		state.slice59 = state.slice32 & state.slice59;
		state.slice59 = state.slice185 ^ state.slice59;
		state.slice159 = state.slice59 ^ state.slice159;
		state.slice41 = state.slice159 ^ state.slice41;
		state.slice62 = state.slice62 & ~state.slice32;
		state.slice62 = state.slice189 ^ state.slice62;
		state.slice67 = state.slice62 ^ state.slice67;
		state.slice16 = state.slice32 & ~state.slice16;
		state.slice16 = state.slice128 ^ state.slice16;
		// slice164 is reassigned after its last read as a mask in this group; its new value feeds
		// slice84 before slice164 is reused again.
		state.slice164 = state.slice16 & ~state.slice164;
		state.slice151 = state.slice32 & ~state.slice151;
		state.slice151 = state.slice80 ^ state.slice151;
		state.slice164 = state.slice151 ^ state.slice164;
		state.slice84 = state.slice164 ^ state.slice84;
		state.slice101 = state.slice101 & ~state.slice32;
		state.slice101 = state.slice71 ^ state.slice101;
		state.slice101 = state.slice101 ^ state.slice15;
		state.slice101 = ~state.slice101;
		// slice171 and slice186 are rebuilt from slice61 with slice15 and slice31 as masks;
		// slice31 is overwritten by slice186 & ~slice31, reading its old value, before the sum
		// reaches slice140 through slice91.
		state.slice171 = state.slice61 & state.slice171;
		state.slice171 = state.slice186 ^ state.slice171;
		state.slice186 = state.slice171 & ~state.slice15;
		state.slice186 = state.slice136 ^ state.slice186;
		state.slice31 = state.slice186 & ~state.slice31;
		state.slice171 = state.slice15 | state.slice171;
		state.slice171 = state.slice46 ^ state.slice171;
		state.slice31 = state.slice171 ^ state.slice31;
		state.slice91 = state.slice31 ^ state.slice91;
		// slice140 absorbs slice91; the final group pairs it with slice108, slice93, slice122,
		// slice20, slice12 and slice158, gating by slice4 and slice124, to update slice11 and
		// slice97.
		state.slice140 = state.slice91 ^ state.slice140;
		state.slice91 = state.slice108 & ~state.slice140;
		state.slice95 = state.slice95 & ~state.slice140;
		state.slice95 = state.slice20 ^ state.slice95;
		state.slice95 = state.slice95 & state.slice122;
		state.slice31 = state.slice93 & state.slice140;
		state.slice171 = state.slice31 & ~state.slice122;
		state.slice171 = state.slice108 & state.slice171;
		state.slice171 = state.slice132 & ~state.slice171;
		state.slice46 = state.slice28 & ~state.slice140;
		state.slice46 = state.slice20 ^ state.slice46;
		// slice15 and slice186 are reused for slice122 | slice140 and its AND-NOT with slice108;
		// slice186 is consumed by slice184 before it is rebuilt from slice140 | slice158.
		state.slice15 = state.slice122 | state.slice140;
		state.slice186 = state.slice15 & ~state.slice108;
		state.slice15 = state.slice15 | state.slice108;
		state.slice136 = state.slice20 & ~state.slice140;
		state.slice136 = state.slice69 ^ state.slice136;
		state.slice136 = state.slice122 & ~state.slice136;
		state.slice61 = state.slice12 & ~state.slice140;
		state.slice61 = state.slice20 ^ state.slice61;
		state.slice61 = state.slice122 | state.slice61;
		state.slice61 = state.slice158 ^ state.slice61;
		state.slice61 = state.slice4 & ~state.slice61;
		state.slice71 = state.slice140 | state.slice20;
		state.slice71 = state.slice158 ^ state.slice71;
		state.slice164 = state.slice71 & ~state.slice122;
		state.slice164 = state.slice46 ^ state.slice164;
		state.slice95 = state.slice71 ^ state.slice95;
		state.slice61 = state.slice95 ^ state.slice61;
		state.slice95 = state.slice93 & ~state.slice140;
		state.slice71 = state.slice95 & ~state.slice122;
		state.slice71 = state.slice31 ^ state.slice71;
		state.slice91 = state.slice71 ^ state.slice91;
		state.slice71 = state.slice108 & state.slice95;
		state.slice46 = state.slice95 & ~state.slice122;
		state.slice184 = state.slice46 ^ state.slice184;
		state.slice184 = state.slice132 & state.slice184;
		state.slice184 = state.slice186 ^ state.slice184;
		state.slice184 = state.slice184 & ~state.slice64;
		state.slice95 = state.slice95 ^ state.slice122;
		state.slice95 = state.slice95 ^ state.slice108;
		state.slice186 = state.slice140 | state.slice158;
		state.slice186 = state.slice20 ^ state.slice186;
		state.slice46 = state.slice140 | state.slice20;
		state.slice46 = state.slice36 ^ state.slice46;
		state.slice46 = state.slice46 & ~state.slice122;
		state.slice151 = state.slice140 | state.slice12;
		state.slice151 = state.slice20 ^ state.slice151;
		state.slice151 = state.slice122 & ~state.slice151;
		state.slice151 = state.slice158 ^ state.slice151;
		state.slice151 = state.slice4 & state.slice151;
		state.slice80 = state.slice140 & ~state.slice122;
		state.slice80 = state.slice31 ^ state.slice80;
		state.slice36 = state.slice36 & ~state.slice140;
		state.slice36 = state.slice122 | state.slice36;
		state.slice36 = state.slice186 ^ state.slice36;
		state.slice151 = state.slice36 ^ state.slice151;
		state.slice158 = state.slice140 | state.slice158;
		state.slice158 = state.slice12 ^ state.slice158;
		state.slice46 = state.slice158 ^ state.slice46;
		state.slice46 = state.slice4 & state.slice46;
		state.slice46 = state.slice164 ^ state.slice46;
		// The final slice46 meets slice124 two ways: the AND feeds slice11 and the OR feeds
		// slice97, each after XOR with slice61.
		state.slice164 = state.slice46 & state.slice124;
		state.slice164 = state.slice61 ^ state.slice164;
		state.slice11 = state.slice164 ^ state.slice11;
		state.slice46 = state.slice124 | state.slice46;
		state.slice46 = state.slice61 ^ state.slice46;
		state.slice97 = state.slice46 ^ state.slice97;
		// slice136 is built from the slice158 formed above before slice158 is replaced by slice122
		// | slice140, so these lines must keep their order; slice46 ends as the complement of
		// slice140.
		state.slice136 = state.slice158 ^ state.slice136;
		state.slice136 = state.slice4 & ~state.slice136;
		state.slice158 = state.slice122 | state.slice140;
		state.slice46 = ~state.slice140;
	}
}
