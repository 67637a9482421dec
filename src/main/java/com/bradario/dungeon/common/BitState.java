/*
 * Stores a set of flags as bits in one byte, giving room for eight flags. Other `BitState` values
 * act as masks to add, remove, test or combine with XOR. Tests come in three kinds: any shared bit
 * (`has`/`in`), exact equality (`only`/`notEqual`), or any match among several masks
 * (`hasOneOrMore`).
 */
package com.bradario.dungeon.common;

public class BitState {

    /**
     * Signed byte: when bit 7 is set the value is negative, but the bitwise tests still compare
     * the raw bits correctly.
     */
    public byte category;

    public BitState(int bitState) {
        // The cast keeps only the low 8 bits, so 0x105 becomes 5.
        this.category = (byte) bitState;
    }
    public BitState(BitState bitState) {
        this.category = (byte) bitState.category;
    }

    /**
     * Has the same effect as ORing the mask in; the check only skips a write when nothing changes.
     * For example, 5 add 2 gives 7.
     */
    public void add(BitState state) {

        // Содержит ли категория запрашиваемое состояние?
        if ((category | state.category) != category) {
            // Запрашиваемая категория не содержит в себе этого состояния- добавляем целиковое состояние
            category = (byte) (category | state.category);
        }
    }

    /**
     * True as soon as any argument shares a bit with this state; with no arguments it returns
     * false.
     */
    public boolean hasOneOrMore(BitState... state) {
        for (BitState state1 : state) {
            if (this.has(state1))
                return true;
        }
        return false;
    }

    /**
     * Tests for any overlap, not full containment. With category 5, `has(6)` is true because bit 4
     * is shared.
     */
    public boolean has(BitState state) {
        return in(state);
    }

    public void set(BitState state) {
        category = state.category;
    }

    /**
     * Because the masks are combined with XOR, duplicates cancel out. `setAll(A, A)` gives 0, and
     * `setAll(1, 3)` gives 2, not 3.
     */
    public void setAll(BitState... state) {
        category = 0;
        xorAll(state);
    }

    public void xorAll(BitState... states) {
        for (BitState state : states) {
            category = (byte) (category ^ state.category);
        }
    }

    public boolean in(BitState state) {
        return ((state.category & category) != 0);
    }


    /**
     * True only when both bytes are identical; this is the opposite of `notEqual`.
     */
    public boolean only(BitState state) {
        return ((category ^ state.category) == 0);
    }

    public boolean notEqual(BitState state) {
        return category != state.category;
    }

    public void reset() {
        category = 0;
    }

    /**
     * Clears every bit of the mask that is present. For example, 7 remove 6 leaves 1.
     */
    public void remove(BitState state) {

        // Содержит ли категория запрашиваемое состояние?
        if ((category & state.category) != 0) {
            // Запрашиваемая категория содержит в себе этого состояние- убираем состояние
            category = (byte) (category & ~state.category);
        }
    }
}
