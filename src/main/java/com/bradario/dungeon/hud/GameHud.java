/*
 * Lazily builds one shared HUD group holding the skill menu, timed message window, buy dialog and
 * video reward dialog, and keeps a static action callback beside it. reset discards the instance
 * and builds a new one, so every child is created anew; LanguageWindow calls it after a language
 * change.
 */
package com.bradario.dungeon.hud;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ads2.VideoRewardDialog;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.inventory.BuyDialog;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;

public class GameHud extends BaseGroup {
    /**
     * Public and writable; getInstance builds a new HUD only while this is null.
     */
    public static GameHud instance = null;
    private static ActionCallback callback;
    private SkillMenu skillMenu = new SkillMenu(GameProfile.getInstance());
    private TimedMessageWindow messageWindow = new TimedMessageWindow();

    /**
     * All field initializers, including buyDialog and videoRewardDialog declared below, run before this
     * body, so they are non-null here.
     */
    public GameHud() {
        addActor(skillMenu);
        addActor(messageWindow);
        addActor(buyDialog);
        addActor(videoRewardDialog);

        buyDialog.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
    }

    private BuyDialog buyDialog = new BuyDialog();
    private VideoRewardDialog videoRewardDialog  = new VideoRewardDialog();

    public static GameHud getInstance() {
        if (instance == null) {
            instance = new GameHud();
        }
        return instance;
    }

    public static ActionCallback getCallback() {
        return callback;
    }

    public static void setCallback(ActionCallback actionCallback) {
        callback = actionCallback;
    }

    /**
     * The replacement is built at once, not on the next getInstance call, so the constructor and
     * every child initializer run here.
     */
    public static void reset() {
        instance=null;
        getInstance();
    }

    public BuyDialog getBuyDialog() {
        return buyDialog;
    }

    public SkillMenu getSkillMenu() {
        return skillMenu;
    }

    public TimedMessageWindow getMessageWindow() {
        return messageWindow;
    }
}
