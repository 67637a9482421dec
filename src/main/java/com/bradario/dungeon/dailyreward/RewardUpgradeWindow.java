package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dailyreward.reward.RewardUtils;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.uihelper.GameWindow;
import com.bradario.dungeon.test.uihelper.UiBuilder;
import com.bradario.dungeon.test.uihelper.VideoBtn;

/**
 * A popup for one day's reward, with a get button and a video button that doubles the reward.
 */
public class RewardUpgradeWindow extends GameWindow {
    private Table content;
    private Table btnHolder;
    private DarkButton getButton;
    private VideoBtn increaseButton;
    public final DarkLabel title;

    public RewardUpgradeWindow(float width, float height) {
        super(width, height);

        content = new Table();
        btnHolder = new Table();
        getButton = UiBuilder.GreenButton(Tr.get("get"));
        increaseButton = UiBuilder.VideoBtn(Tr.get("increase"), 200, 90);
        title = UiBuilder.LabelOutline25(Tr.get("increase_reward"));
        title.setAlignment(Align.center);
        title.setPosition(getCenterX(), getHeight() - 20, Align.top);

        content.align(Align.center);
        content.setPosition(getCenterX(), getCenterY() + 20, Align.center);

        addActor(content);
        btnHolder.add(getButton).padRight(100);
        btnHolder.add(increaseButton);
        btnHolder.setPosition(getCenterX(), 70, Align.bottom);

        // The close button is hidden, so the window is left only through its buttons.
        close.setVisible(false);
        addActor(btnHolder);
        addActor(title);
        // Starts hidden. show(reward) fills and opens it.
        hide();
    }

    private void prepearButtons(boolean single) {
        // The buttons are rebuilt on every show. An already doubled reward gets only the get
        // button.
        btnHolder.clear();
        if(single)
            btnHolder.add(getButton);
        else {
            btnHolder.add(getButton).padRight(100);
            btnHolder.add(increaseButton);
        }
    }

    public void addGetListener(ClickListener listener) {
        getButton.clearListeners();
        getButton.addListener(listener);
    }

    public void addRewardCell(DailyReward reward, Color color) {
        Table table = new Table();
        table.setWidth(300);
        table.align(Align.center);
        content.add(RewardUtils.fill(reward, table, color, 1));
        // The content is packed and re-centred because its size changes with each cell added.
        content.pack();
        content.setPosition(getCenterX(), getCenterY(), Align.center);
    }

    public void addVideoListener(ClickListener listener) {
        increaseButton.clearListeners();
        increaseButton.addListener(listener);
    }

    public void setVideoButtonEnable(boolean b) {
        increaseButton.setEnabled(b);
    }

    public void setVideoEndLoadState(boolean success) {
        increaseButton.setEnabled(success);
        // Shows "no_video" and disables the button when loading fails.
        increaseButton.setText(Tr.get(success ? "increase" : "no_video"), success);
    }

    public void setVideoLoadState() {
        increaseButton.setEnabled(false);
        increaseButton.setText(Tr.get("loading"), false);
    }

    public void show(DailyReward reward) {
        content.clear();
        boolean isDouble = reward.isDouble();

        // A doubled reward shows only its current amounts, in green, under a plain reward title.
        title.setText(Tr.get(isDouble ? "reward" : "increase_reward"));
        addRewardCell(reward, isDouble ? Color.GREEN : Color.WHITE);
        if (!reward.isDouble()) {
            DarkImage triangle = new DarkImage("triangle");
            content.add(triangle).padRight(25).padLeft(25);
            // The scale is set to 2 only to draw the doubled preview, then reset to 1 so the
            // reward itself is not changed.
            reward.setScale(2);
            addRewardCell(reward, Color.GREEN);
            reward.setScale(1);
        }
        prepearButtons(isDouble);
        show();
    }
}
