/*
 * Holds an int only in encoded form: XORed with KEY, turned into text and passed through
 * Base64ShiftCoder. Every get decodes and every set re-encodes, so add and inc each do a full
 * round trip.
 */
package com.bradario.dungeon.ext;

import com.bradario.dungeon.ui.Base64ShiftCoder;

public class DarkIntCrypt {
    private static final int KEY = 9;
    public String cryptVal;

    public DarkIntCrypt(int n) {
        set(n);
    }

    public void add(int n) {
        set(get() + n);
    }

    public int get() {
        return Integer.valueOf(Base64ShiftCoder.decodeShifted(cryptVal)) ^ KEY;
    }

    public void inc() {
        add(1);
    }

    public void set(int n) {
        cryptVal = Base64ShiftCoder.encodeShifted(String.valueOf(n ^ KEY));
    }

    @Override
    public String toString() {
        return "{ enc: " + cryptVal + " dec: " + get() + " }";
    }
}
