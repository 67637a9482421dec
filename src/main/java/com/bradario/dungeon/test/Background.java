package com.bradario.dungeon.test;

import com.bradario.dungeon.ext.DarkImage;

public class Background extends DarkImage {

    public static final String TAG = "back";

    public Background(String s) {
        super(s);
        // The fixed name lets other code look up the background by TAG.
        setName(TAG);
    }
}
