/*
 * Wraps an upgrade-style button from MineScreen with a blinking dot and a number drawn over it,
 * and sizes the group to the button. setCount shows and animates the badge for positive counts and
 * hides it otherwise.
 */
package com.bradario.dungeon.mission;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class AlarmButton extends BaseGroup {
    public TextureImage alarmDot = new TextureImage("alarm_dot");
    public Label counter = new Label("vers", GameStyles.outlineStyle);
    public BaseGroup button;

    public AlarmButton(String icon, String text) {
        button = MineScreen.createUpgradeButton(icon, text);
        sizeToActor(button);

        addActor(button);
        addActor(alarmDot);
        addActor(counter);

        // Dot and counter ignore touches, so taps on them reach the button beneath.
        alarmDot.setTouchable(Touchable.disabled);
        // Centres the dot a quarter of its own size from the group's bottom-left corner, and the
        // counter follows it.
        alarmDot.setPosition(alarmDot.getWidth() / 4, alarmDot.getHeight() / 4, Align.center);
        counter.setTouchable(Touchable.disabled);
        counter.setAlignment(Align.center);
        counter.setPosition(alarmDot.getX(Align.center), alarmDot.getY(Align.center), Align.center);
        setCount(0);
    }

    public void layoutDot() {
        // Moves the dot so its left edge sits at three quarters of its own width, then recentres
        // the counter on it.
        alarmDot.setPosition(alarmDot.getWidth()-alarmDot.getWidth()/4, alarmDot.getHeight()/4, Align.left);

        counter.setPosition(alarmDot.getX(Align.center),
                alarmDot.getY(Align.center),
                Align.center);
    }

    // Shows the notifier
    public void setCount(int count) {
        // Zero and negative counts hide the badge. The text is still updated, so a hidden counter
        // holds the last value.
        boolean visible = count > 0;

        if(visible) {
            GameUtils.blinkForever(alarmDot, 1f);
            GameUtils.blinkForever(counter, 1f);
        } else {
            // clearActions removes every action on these actors, not only the blink.
            alarmDot.clearActions();
            counter.clearActions();
        }
        alarmDot.setVisible(visible);
        counter.setVisible(visible);
        counter.setText("" + count);
    }
}
