/*
 * Joins the leaderboard window and the battle menu into one group with a shared backdrop quad and
 * a single close button. Each part is shown and stripped of its own children named "quad" and
 * "close_btn", then both are added side by side. The menu's map button is rewired to hide the
 * whole group. The group starts hidden, and reopen shows it again and refreshes both the
 * leaderboard state and the menu level.
 */
package com.bradario.dungeon.leaderboard;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.mine.BattleMenu;
import com.bradario.dungeon.mine.MenuPresenter;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class LeaderboardPanel {
    private static String quadKey = "quad";
    private static String closeKey = "close_btn";

    private BaseGroup panel = new BaseGroup();
    public TextureImage closeButton = new TextureImage("close_btn");

    private LeaderboardController controller;
    private MenuPresenter menuPresenter;

    public LeaderboardPanel(LeaderboardController controller, final MenuPresenter menuPresenter) {
        this.controller = controller;
        this.menuPresenter = menuPresenter;

        LeaderboardWindow window = controller.getWindow();
        BattleMenu bm = menuPresenter.getMenu();

        setupGroup(window);
        setupGroup(bm);

        // Width is the two parts' widths added together and height is the window's alone; the quad
        // is added before the parts so it is drawn beneath them.
        panel.setSize(window.getWidth() + bm.getWidth(), window.getHeight());
        GameUtils.addCenteredQuad(panel);

        panel.addActor(window);
        panel.addActor(bm);

        window.setPosition(0, 0);
        // The window sits at the left edge and the menu starts at half the combined width.
        bm.setPosition(panel.getWidth() / 2f , 0);
        panel.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        // The bottom-right corner is anchored 4 below the panel's top-right corner, so the button
        // mostly rises above the top edge.
        closeButton.setPosition(panel.getWidth(), panel.getHeight() - 4, Align.bottomRight);
        GameUtils.addClickToHide(closeButton, panel);
        panel.addActor(closeButton);

        Actor menuClose = menuPresenter.getMenu().mapButton;
        // The map button's earlier listeners are dropped. Clicking it now hides this panel before
        // calling menuPresenter.onClose.
        menuClose.clearListeners();
        menuClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hidePanel();
                menuPresenter.onClose();
            }
        });

        // The panel starts hidden; reopen is what shows it.
        hidePanel();
    }

    private void setupGroup(BaseGroup group) {
        group.show();
        GameUtils.removeActorByName(group, quadKey);
        GameUtils.removeActorByName(group, closeKey);
    }

    public BaseGroup getPanel() {
        return panel;
    }

    public void hidePanel() {
        panel.hide();
    }

    /**
     * Hides only the leaderboard window, leaving the panel group and the menu as they are.
     */
    public void closeLeaderboard() {
        controller.hideWindow();
    }

    public void reopen() {
        panel.show();
        controller.refreshState();
        menuPresenter.refreshLevel();
    }
}
