package com.bradario.dungeon.androidapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL. libGDX's Android backend asks EGL whether OpenGL ES 2.0 is there before
 * it builds its view; this host answers yes. Nothing is drawn in these tests: the GL thread never
 * gets a surface.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
