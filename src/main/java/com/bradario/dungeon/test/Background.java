/*
 * A TextureImage named TAG, so other code can look it up by that name.
 */
package com.bradario.dungeon.test;

import com.bradario.dungeon.ui.TextureImage;

public class Background extends TextureImage {

    public static final String TAG = "back";

    public Background(String s) {
        super(s);
        setName(TAG);
    }
}
