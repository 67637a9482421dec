/*
 * Builds a menu button with a pulsing badge: a dot image in one corner with a count label centered
 * on it, both shown only when the count is positive. The label's position is derived from the
 * dot's center, so every move of the dot must be followed by re-centering the label, as
 * alarmDotRight does.
 */
package com.bradario.dungeon.test.missions;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.mainmenu.MainMenuView;

public class MissionButton extends DarkGroup {
    public DarkImage alarmImage = new DarkImage("alarm_dot");
    public Label completedCount = new Label("vers", LabelStyles.showcard_gothicoutline25);
    public DarkGroup button;

    public MissionButton(String imageName, String text) {
        button = MainMenuView.CreateButtonWithHolder(imageName, text);
        setSize(button);

        addActor(button);
        addActor(alarmImage);
        addActor(completedCount);

        // The badge pieces are not touchable, so clicks on them still reach the button underneath.
        alarmImage.setTouchable(Touchable.disabled);
        alarmImage.setPosition(alarmImage.getWidth() / 4, alarmImage.getHeight() / 4, Align.center);

        completedCount.setTouchable(Touchable.disabled);
        completedCount.setAlignment(Align.center);
        completedCount.setPosition(alarmImage.getX(Align.center), alarmImage.getY(Align.center), Align.center);

        // Starting with a count of zero leaves the badge hidden.
        setCompletedCount(0);
    }

    public void alarmDotRight() {
        // Moves the dot's left edge to three quarters of its own width from the group's origin,
        // then re-centers the label on the dot.
        alarmImage.setPosition(alarmImage.getWidth() - alarmImage.getWidth() / 4, alarmImage.getHeight() / 4, Align.left);
        completedCount.setPosition(alarmImage.getX(Align.center), alarmImage.getY(Align.center), Align.center);
    }

    public void setCompletedCount(int value) {
        boolean show = (value) > 0;
        // Clearing old actions first keeps repeated calls from stacking animations on the badge.
        alarmImage.clearActions();
        completedCount.clearActions();

        if (show) {
            DarkUtils.addMigAction(alarmImage, 1);
            DarkUtils.addMigAction(completedCount, 1);
        }

        alarmImage.setVisible(show);
        completedCount.setVisible(show);

        // The text is updated even when the badge is hidden, so it is already correct when the
        // count later becomes positive.
        completedCount.setText(value + "");
    }
}
