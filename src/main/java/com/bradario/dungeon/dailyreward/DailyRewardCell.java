/*
 * Draws one day of the daily reward grid as a scene2d group: a grade-coloured background, a day
 * title above it, a table of reward entries filled by RewardUtils, and a "get" label at the
 * bottom. The controller binds data with update and then drives the state: select shows a pulsing
 * gold frame, received lays a green overlay and check icon over the whole cell, and halfReceived
 * covers only the left half. The reward field stays null until update is first called.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dailyreward.reward.RewardUtils;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.localization2.Translator;

import java.util.HashMap;

public class DailyRewardCell extends BaseGroup {

    /**
     * Maps a grade letter to a background texture; a grade other than B, A, S or R has no entry.
     */
    private static HashMap<String, String> colorToFrame = new HashMap<>();
    public TextureImage allow = new TextureImage("allow");
    public Table table = new Table();
    private DailyReward reward;
    private final TouchableLabel dayLabel = new TouchableLabel("День 1", GameStyles.outlineStyle);
    private TextureImage back;
    public final TouchableLabel getLabel = new TouchableLabel(Translator.translate("get"), GameStyles.outlineStyle);
    private final TextureImage frame;
    private final TextureImage frame_filled;

    static {
        colorToFrame.put("B", "ps_skill_back");
        colorToFrame.put("A", "frame_yellow");
        colorToFrame.put("S", "frame_violet");
        colorToFrame.put("R", "frame_red");
    }

    public DailyRewardCell(DailyReward reward, float width) {
        // The cell is 320 tall; the background takes all but the top 45, where the day label sits.
        super(width, 320);
        back = new TextureImage(colorToFrame.get(reward.getGrade()), 20, 20, 20, 20,
                getWidth(), getHeight() - 45);
        // 10 larger than the background and centred on it, so the gold outline shows 5 on every
        // side.
        frame = new TextureImage("frame_white", 20, 20, 20, 20, back.getWidth() + 10, back.getHeight() + 10);
        frame_filled = new TextureImage("frame_white_filled", 20, 20, 20, 20, back.getWidth(), back.getHeight());

        back.setPosition(getWidth() / 2, 0, Align.bottom);
        frame.setPosition(back.getX(1), back.getY(1), 1);
        frame_filled.setPosition(back.getX(1), back.getY(1), 1);

        table.align(1);
        table.setSize(back.getWidth() - 10, back.getHeight() - getLabel.getHeight() - 20);

        dayLabel.setAlignment(1);
        dayLabel.setPosition(getWidth() / 2, back.getY(2), 4);

        getLabel.setPosition(getWidth() / 2, 10, 4);
        // Align 4 (bottom) places the reward table directly above the top edge of the "get" label.
        table.setPosition(getLabel.getX(1), getLabel.getY(2), 4);

        // In libGDX Align, 16 is right, 4 is bottom and 20 is bottom-right, so the icon's
        // bottom-right corner sits 10 inside the background's bottom-right corner.
        allow.setPosition(back.getX(16) - 10, back.getY(4) + 10, 20);

        addActor(dayLabel);
        addActor(back);
        addActor(table);

        // Children added later are drawn on top, so the frames, icon and label cover the reward
        // table.
        addActor(frame);
        addActor(frame_filled);
        addActor(allow);
        addActor(getLabel);

        frame.setTouchable(Touchable.disabled);
        frame.setVisible(false);
        frame.setColor(Color.GOLD);

        frame_filled.setTouchable(Touchable.disabled);
        frame_filled.setVisible(false);
        frame_filled.setColor(Color.GREEN);
        allow.setVisible(false);
    }

    private void fullFrame() {
        frame_filled.setSize(back.getWidth(), back.getHeight());
        frame_filled.setPosition(back.getX(1), back.getY(1), 1);
        allow.setPosition(frame_filled.getX(16) - 10, frame_filled.getY(4) + 10, 20);
        frame_filled.setVisible(true);
    }

    private void halfFrame() {
        // Half width, anchored at the background's bottom-left corner, so only the left half is
        // tinted; fullFrame later restores the full size.
        frame_filled.setSize(back.getWidth() / 2, back.getHeight());
        frame_filled.setPosition(back.getX(), back.getY());
        allow.setPosition(frame_filled.getX(16) - 10, frame_filled.getY(4) + 10, 20);
        allow.setVisible(true);
        frame_filled.setVisible(true);
    }

    public void addClickListener(ClickListener listener) {
        // Earlier listeners are cleared so each cell keeps a single click handler, even when it is
        // rebound after a video reward.
        clearListeners();
        addListener(listener);
    }

    public DailyReward getReward() {
        return reward;
    }

    public void halfReceived() {
        halfFrame();
    }

    public void received() {
        // Removing the listeners makes a received cell ignore clicks; the pulse action is cleared
        // before the frame is hidden so it stops running.
        clearListeners();
        getLabel.setVisible(false);
        allow.setVisible(true);
        frame.clearActions();
        frame.setVisible(false);
        fullFrame();
    }

    public void select(boolean selected) {
        frame.setVisible(selected);
        setEnabledState(selected);
        getLabel.setVisible(selected);
        if (selected) {
            // Fades out and back in over 0.25 s each, a 0.5 s blink that repeats until
            // select(false) or received clears it.
            frame.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(.25f), Actions.fadeIn(.25f))));
        } else
            frame.clearActions();

    }

    public void update(DailyReward reward) {
        this.reward = reward;
        String title = reward.hasExtraTitle() ? reward.getExtraTitle() : Translator.translate("day") + " " + reward.getDay();
        dayLabel.setText(title);
        // Cleared first so repeated updates, such as after a scale change, do not stack old reward
        // entries.
        table.clear();
        RewardUtils.fill(reward, table);
    }

}
