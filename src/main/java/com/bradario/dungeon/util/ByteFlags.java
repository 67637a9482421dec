/*
 * Holds one mutable byte of bit flags, with overlap and equality tests and in-place clear, copy
 * and conditional XOR.
 */
package com.bradario.dungeon.util;

public class ByteFlags {
	public byte value;

    /**
     * The cast keeps only the low 8 bits, so 256 becomes 0.
     */
    public ByteFlags(int value) {
        this.value = (byte) value;
    }

    /**
     * The XOR is applied only when the signed result exceeds the current value: 1^2=3 is kept,
     * while 3^2=1 is skipped.
     */
    public void xorWith(ByteFlags another) {
        if (((value ^ another.value) > value)) value ^= another.value;
    }

    public boolean intersects(ByteFlags another) {
        return overlaps(another);
    }

    public boolean overlaps(ByteFlags another) {
        return (value & another.value) != 0;
    }

    public boolean differs(ByteFlags another) {
        return value != another.value;
    }

    public boolean sameAs(ByteFlags another) {
        return ((value ^ another.value) == 0);
    }

    public void clear() {
        this.value = 0;
    }

    public void copyFrom(ByteFlags bf) {
        this.value = bf.value;
    }
}
