package com.bradario.dungeon.ext;

public class DarkIntCrypt {
    public String cryptVal;

    public DarkIntCrypt(int n) {
        set(n);
    }

    public void add(int n) {
        set(get() + n);
    }

    public int get() {
        // Only the encoded string is kept. Every get(), and so every add(), decodes it again.
        return Crypt.encStrToInt(cryptVal);
    }

    public void inc() {
        add(1);
    }

    public void set(int n) {
        cryptVal = Crypt.intToEncStr(n);
    }

    @Override
    public String toString() {
        return "{ enc: " + cryptVal + " dec: " + get() + " }";
    }
}
