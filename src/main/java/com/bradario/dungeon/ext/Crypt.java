/*
 * Obscures ints and strings reversibly: strings are Base64-encoded and then every char is shifted
 * up by 3, and ints are XORed with key. intToEncStr and encStrToInt chain both steps, so
 * encStrToInt(intToEncStr(n)) returns n. The decrypt methods undo the encrypt steps in reverse
 * order.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.CharArray;

public class Crypt {
    static int key = 9;

    public static int decryptInt(int valInt) {
        return valInt ^ key;
    }

    public static String decryptStr(String data) {
        //Convert to char array
        CharArray cArray = new CharArray(data.toCharArray());
        for (int i = 0; i < cArray.size; i++) {
            // Casting -3 to char gives 65533, and char addition wraps modulo 65536, so this
            // subtracts 3.
            cArray.incr(i, (char) -3);
        }
        data = String.valueOf(cArray.toArray());
        return Base64Coder.decodeString(data);
    }

    public static int encStrToInt(String data) {
        return decryptInt(toInt(decryptStr(data)));
    }

    public static int encryptInt(int valInt) {
        return valInt ^ key;
    }

    public static String encryptStr(String data) {
        data = Base64Coder.encodeString(data);
        //Convert to char array
        CharArray cArray = new CharArray(data.toCharArray());
        for (int i = 0; i < cArray.size; i++) {
            cArray.incr(i, (char) 3);
        }
        return String.valueOf(cArray.toArray());
    }

    public static String intToEncStr(int valInt) {
        return encryptStr(toStr(encryptInt(valInt)));
    }

    private static int toInt(String data) {
        // Throws NumberFormatException if the decoded text is not a decimal int.
        return Integer.valueOf(data);
    }

    private static String toStr(int dataInt) {
        return String.valueOf(dataInt);
    }
}
