/*
 * DarkButton that behaves as a toggle. setActive records the flag and swaps the background region
 * between the pick texture and the original simple texture. Each of the three constructors
 * forwards to the matching DarkButton constructor and stores both texture names. The button starts
 * inactive, but its background is not switched until setActive is first called.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;

public class CheckBoxButton extends DarkButton {
    private boolean isAvtive;

    /**
     * active holds the simple texture name, not a flag; the on/off flag is isAvtive.
     */
    private String pick, active;

    public CheckBoxButton(String simple, String pick, Label.LabelStyle textStyle, String textL) {
        super(simple, textStyle, textL);
        this.pick = pick;
        this.active = simple;
    }

    public boolean isAvtive() {
        return isAvtive;
    }

    public void setActive(boolean active) {
        isAvtive = active;
        // true shows the pick texture; false restores the simple one saved at construction.
        this.background.setTextureRegion(active?pick:this.active);
    }

    public CheckBoxButton(String simple, String pick, Label.LabelStyle textStyle, String textL, int bottom, int up, int left, int right, float x, float y) {
        super(simple, textStyle, textL, bottom, up, left, right, x, y);
        this.pick = pick;
        this.active = simple;
    }

    public CheckBoxButton(String simple, String pick, Label.LabelStyle textStyle, String textL, Frame ninePatchParameter) {
        super(simple, textStyle, textL, ninePatchParameter);
        this.pick = pick;
        this.active = simple;
    }

}
