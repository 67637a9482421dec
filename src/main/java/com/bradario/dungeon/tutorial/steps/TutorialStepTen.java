/*
 * Tutorial step ten opens the dungeon panel and leaves only the battle menu's battle button
 * visible. A blinking hand is placed inside that button, and EventSink is notified of step 10. No
 * click listener or removal is set up here, so this step and its hand stay until something else
 * removes them.
 */
package com.bradario.dungeon.tutorial.steps;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.mine.BattleMenu;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepTen extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");


    @Override
    public void onStart() {
        BattleMenu menu = ui.menuPresenter.getMenu();
        // The dungeon panel is opened with its leaderboard half and its close button hidden, so
        // only the battle menu is left.
        ui.leaderboardPanel.reopen();
        ui.leaderboardPanel.closeLeaderboard();
        ui.leaderboardPanel.closeButton.hide();

        // The close, map, hell and online buttons are hidden so battle is the only choice.
        menu.closeButton.hide();
        menu.mapButton.hide();
        menu.hellButton.hide();
        menu.onlineButton.hide();


        // As a child of the battle button, the hand is positioned in the button's own space: half
        // its width and height is its centre.
        menu.battleButton.addActor(handImage);
        handImage.setPosition(menu.battleButton.getWidth() / 2f, menu.battleButton.getHeight() / 2f, Align.top);
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

        // Reported after the layout is in place.
        EventSink.onTutorialStep(10);
    }
}
