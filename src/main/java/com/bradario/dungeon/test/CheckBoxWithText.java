/*
 * Accept-style checkbox row. A background cell spans the whole group, a square box sits on the
 * left, and a check mark is centred on that box. To its right is a wrapping, centred label whose
 * text is replaced by the constructor argument. Callers attach a listener to the box through
 * addCheckListener. Inside it they call updateState, which flips the stored state and shows or
 * hides the mark to match. Taps on the label or the mark do not change anything.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class CheckBoxWithText extends BaseGroup {

    /**
     * Field initializers run after the superclass constructor returns, so these sizes read
     * whatever width and height BaseGroup's constructor has set. The box is height minus 20; for a
     * height of 80 it is 60 by 60.
     */
    private TextureImage back = UiBuilder.CreateRewardCell(getWidth(),getHeight()),
            checkBoxBack = UiBuilder.CreateRewardCell(getHeight()-20,getHeight()-20),
            checkMark = new TextureImage("allow");


    private TouchableLabel label = UiBuilder.LabelOutline25(Translator.translate("privacy_policy_accept"));

    private boolean state = false;

    public CheckBoxWithText(float width, float height , String text) {
        super(width, height);
        checkMark.fitInside(checkBoxBack.getWidth(), checkBoxBack.getHeight());
        // x = 10 together with the 20-pixel shrink leaves a 10-pixel margin on the left, top and
        // bottom of the box.
        checkBoxBack.setPosition(10, getCenterY(), Align.left);
        checkMark.setPosition(checkBoxBack.getX(Align.center), checkBoxBack.getY(Align.center),Align.center);
        label.setAlignment(Align.center);
        label.setWidth(getWidth() - getHeight());
        label.setWrap(true);
        // With width 400 and height 80, the box centre is at x 40, so the label is 320 wide and
        // centred at x 240.
        label.setPosition(getWidth()/2 + checkBoxBack.getX(Align.center), getCenterY(), Align.center);
        label.setText(text);
        addActor(back);
        addActor(checkBoxBack);
        addActor(checkMark);
        addActor(label);
        checkMark.setVisible(false);
        // The mark ignores touches, so taps on it reach the box listener underneath.
        checkMark.setTouchable(Touchable.disabled);

    }

    public boolean addCheckListener(EventListener c){
        return checkBoxBack.addListener(c);
    }

    public boolean getState() {
        return state;
    }

    public boolean updateState(){
        // Assignment inside the call flips state first, then uses the new value for visibility.
        checkMark.setVisible(state = !state);
        return state;
    }
}
