/*
 * Reversible text encoding: encodeShifted Base64-encodes a string and then raises every character
 * code by 3, and decodeShifted lowers each code by 3 before Base64-decoding. Text must be decoded
 * by the same pair of methods that encoded it.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.CharArray;

public class Base64ShiftCoder {

    public static String decodeShifted(String s) {
        CharArray array = new CharArray(s.toCharArray());
        for (int i = 0; i < array.size; i++) {
            // Undoes the encoding shift, for example turning 'D' (68) back into 'A' (65).
            array.incr(i, (char) -3);
        }
        return Base64Coder.decodeString(String.valueOf(array.toArray()));
    }

    public static String encodeShifted(String s) {
        char[] chars = Base64Coder.encodeString(s).toCharArray();
        CharArray array = new CharArray(chars);
        for (int i = 0; i < array.size; i++) {
            array.incr(i, (char) 3);
        }
        return String.valueOf(array.toArray());
    }
}
