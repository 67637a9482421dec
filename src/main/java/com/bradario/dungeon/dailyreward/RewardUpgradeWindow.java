/*
 * A popup shown when a day cell is clicked, offering to claim the reward as it is or to watch a
 * video to double it. show fills the content table and chooses the buttons. If every reward in the
 * day already reports isDouble, it shows one green entry and only the get button. Otherwise it
 * shows the current entry in white, a "triangle" image and a green preview at scale 2, plus the
 * video button. The controller binds the button listeners before each opening and sets the video
 * button's enabled state and text around ad loading.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dailyreward.reward.RewardUtils;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.test.uihelper.GameWindow;
import com.bradario.dungeon.test.uihelper.UiBuilder;
import com.bradario.dungeon.test.uihelper.VideoBtn;

public class RewardUpgradeWindow extends GameWindow {
    private Table content;
    private Table btnHolder;
    private DarkButton getButton;
    private VideoBtn increaseButton;
    public final TouchableLabel title;

    public RewardUpgradeWindow(float width, float height) {
        super(width, height);

        content = new Table();
        btnHolder = new Table();
        getButton = UiBuilder.GreenButton(Translator.translate("get"));
        increaseButton = UiBuilder.VideoBtn(Translator.translate("increase"), 200, 90);
        title = UiBuilder.LabelOutline25(Translator.translate("increase_reward"));
        title.setAlignment(Align.center);
        // libGDX Align.top puts the title's top edge 20 below the top of the window.
        title.setPosition(getCenterX(), getHeight() - 20, Align.top);

        content.align(Align.center);
        content.setPosition(getCenterX(), getCenterY() + 20, Align.center);

        addActor(content);
        btnHolder.add(getButton).padRight(100);
        btnHolder.add(increaseButton);
        btnHolder.setPosition(getCenterX(), 70, Align.bottom);

        close.setVisible(false);
        addActor(btnHolder);
        addActor(title);
        // Starts hidden; it appears only through show(DailyReward).
        hide();
    }

    private void prepearButtons(boolean single) {
        // Cleared and refilled so the video button is present only when doubling is still offered.
        btnHolder.clear();
        if(single)
            btnHolder.add(getButton);
        else {
            btnHolder.add(getButton).padRight(100);
            btnHolder.add(increaseButton);
        }
    }

    public void addGetListener(ClickListener listener) {
        // Previous listeners are removed because the controller rebinds them on every opening;
        // without this, one click would fire for several rewards.
        getButton.clearListeners();
        getButton.addListener(listener);
    }

    public void addRewardCell(DailyReward reward, Color color) {
        Table table = new Table();
        table.setWidth(300);
        table.align(Align.center);
        content.add(RewardUtils.fill(reward, table, color, 1));
        content.pack();
        // Recentred after pack because each added entry changes the size of the content.
        content.setPosition(getCenterX(), getCenterY(), Align.center);
    }

    public void addVideoListener(ClickListener listener) {
        increaseButton.clearListeners();
        increaseButton.addListener(listener);
    }

    public void setVideoButtonEnable(boolean b) {
        increaseButton.setEnabledState(b);
    }

    public void setVideoEndLoadState(boolean success) {
        increaseButton.setEnabledState(success);
        // A failed load leaves the button disabled and shows "no_video"; a successful one
        // re-enables it.
        increaseButton.setText(Translator.translate(success ? "increase" : "no_video"), success);
    }

    public void setVideoLoadState() {
        increaseButton.setEnabledState(false);
        increaseButton.setText(Translator.translate("loading"), false);
    }

    public void show(DailyReward reward) {
        content.clear();
        boolean isDouble = reward.isDouble();

        title.setText(Translator.translate(isDouble ? "reward" : "increase_reward"));
        addRewardCell(reward, isDouble ? Color.GREEN : Color.WHITE);
        if (!reward.isDouble()) {
            TextureImage triangle = new TextureImage("triangle");
            content.add(triangle).padRight(25).padLeft(25);
            // The same reward object is claimed later through the get button, so its scale returns
            // to 1 right after the doubled preview is built.
            reward.setScale(2);
            addRewardCell(reward, Color.GREEN);
            reward.setScale(1);
        }
        prepearButtons(isDouble);
        show();
    }
}
