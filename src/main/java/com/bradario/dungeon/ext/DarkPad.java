/*
 * Touchpad with a dead zone of 10 whose knob offset is read as a unit direction vector. The dir
 * getters recompute it from the knob percents on each call. getAngleDeg does not, so it returns
 * the angle from the last getter call.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bradario.dungeon.audio.Assets;

public class DarkPad extends Touchpad {
    Vector2 dir = new Vector2(0, 0);

    public DarkPad() {
        super(10, new Touchpad.TouchpadStyle(new TextureRegionDrawable(Assets.findRegion("touchpadback")),
                new TextureRegionDrawable(Assets.findRegion("touchpadknob"))));
    }

    private void updateDir() {
        dir.set(getKnobPercentX(), getKnobPercentY());
        // With the knob centered, both percents are 0 and nor leaves the zero vector unchanged.
        dir.nor();
    }

    public float getAngleDeg() {
        return dir.angle();
    }

    public Vector2 getDir() {
        updateDir();
        return dir;
    }

    public float getDirX() {
        updateDir();
        return dir.x;
    }

    public float getDirY() {
        updateDir();
        return dir.y;
    }
}
