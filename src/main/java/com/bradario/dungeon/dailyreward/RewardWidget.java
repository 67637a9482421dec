/*
 * Builds the daily-reward panel: a titled background, a scroll pane over a table of reward cells,
 * a no-internet label, a loading gear, a close button and a reward upgrade window. Callers fill
 * the table with addCell and row, then switch between the loading and loaded states as a network
 * check runs. The upgrade window's get and video listeners are passed straight through to it.
 * Actors are added in paint order, so the upgrade window, added last, draws above everything else.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.misc.effects.GearActor;
import com.bradario.dungeon.localization2.Translator;

public class RewardWidget extends BaseGroup {
    /**
     * The tag text differs from the class name; it is kept as written.
     */
    public static String TAG = "LevelRewardView";
    /**
     * Built here but added as a child only by setDebugDay, so it stays off screen otherwise.
     */
    private final TouchableLabel note = new TouchableLabel(Translator.translate("daily_reward_tip"), GameStyles.outlineStyle);
    private final ScrollPane scrollPane;
    private final TouchableLabel noInternetLabel = new TouchableLabel(Translator.translate("no_internet"), GameStyles.outlineStyle);
    private final GearActor gear = new GearActor();
    protected TextureImage back;
    protected Label name;
    private Table table = new Table();
    /**
     * One upgrade window is reused for every reward shown through showRewardUpgardeWindow.
     */
    private RewardUpgradeWindow rewardUpgradeWindow = new RewardUpgradeWindow(750, 500);
    public TextureImage close = new TextureImage("close_btn");

    public RewardWidget(String name, float w, float h) {
        setSize(w, h);
        back = new TextureImage("gui_back", 20, 20, 20, 20, w, h);
        this.name = new Label(name, GameStyles.outlineStyle);
        this.name.setAlignment(Align.center);
        this.name.setPosition(back.getX(Align.center), back.getY(Align.top) - 10, Align.top);
        scrollPane = new ScrollPane(table);
        scrollPane.setOverscroll(false, false);
        scrollPane.setFlingTime(-1);
        scrollPane.setSmoothScrolling(false);
        // Insets the pane by 20 on each side and leaves 120 of height for the title and the bottom
        // note.
        scrollPane.setSize(getWidth() - 40, getHeight() - 120);
        scrollPane.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(back);
        addActor(this.name);
        addActor(scrollPane);
        addActor(noInternetLabel);
        addActor(gear);

        note.setPosition(getWidth() / 2f, 15f, Align.bottom);

        gear.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        noInternetLabel.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        close.setPosition(getWidth(), getHeight(), Align.topRight);
        table.align(Align.center);
        addActor(close);
        rewardUpgradeWindow.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(rewardUpgradeWindow);

    }

    /**
     * Running layout right after the add lets the pane measure the new cell, so a later scrollTo
     * can reach it.
     */
    public Cell<Actor> addCell(Actor actor) {
        Cell<Actor> cell = table.add(actor);
        scrollPane.layout();
        return cell;
    }

    public void addGetListener(ClickListener clickListener) {
        rewardUpgradeWindow.addGetListener(clickListener);
    }

    public void addVideoListener(ClickListener clickListener) {
        rewardUpgradeWindow.addVideoListener(clickListener);
    }

    public void dispose() {
        table.clear();
        table = null;
    }

    public void hideReward() {
        rewardUpgradeWindow.hide();
    }

    /**
     * After loading, a true login shows the reward list and a false one shows only the no-internet
     * label; the gear is hidden either way.
     */
    public void loaded(boolean login) {
        noInternetLabel.setVisible(!login);
        scrollPane.setVisible(login);
        gear.setVisible(false);
    }

    /**
     * While loading, only the gear may show, and only when login is true.
     */
    public void loading(boolean login) {
        noInternetLabel.setVisible(false);
        scrollPane.setVisible(false);
        gear.setVisible(login);
    }

    public void row() {
        table.row();
    }

    /**
     * An id past the end is clamped to the last cell: with 7 cells, id 10 scrolls to cell 6.
     */
    public void scrollTo(int id) {

        int clamp = Math.min(table.getCells().size - 1, id);
        Cell<Actor> cell = table.getCells().get(clamp);

        Actor actor = cell.getActor();
        // Asks for a pane-sized rectangle starting at the cell's bottom, so the pane brings that
        // region into view.
        scrollPane.scrollTo(actor.getX(Align.bottom)
                , actor.getY(Align.bottom), scrollPane.getWidth(), scrollPane.getHeight());
    }


    public void setDay(int currentDay) {
        this.name.setText(Translator.translate("daily_reward") + " " + Translator.translate("day") + " " + currentDay);
    }


    /**
     * The simulated-day note appears only when the overlay flag is on; otherwise the call does
     * nothing.
     */
    public void setDebugDay(int day) {
        if (GameRenderer.overlayEnabled) {
            addActor(note);
            note.setText("Simulated day " + day);
        }
    }


    public void setVideoButtonEnable(boolean s) {
        rewardUpgradeWindow.setVideoButtonEnable(s);
    }

    public void setVideoEndLoadState(boolean videoAvaliable) {
        rewardUpgradeWindow.setVideoEndLoadState(videoAvaliable);
    }

    public void setVideoLoadState() {
        rewardUpgradeWindow.setVideoLoadState();
    }

    public void showRewardUpgardeWindow(DailyReward reward) {
        rewardUpgradeWindow.show(reward);
    }
}
