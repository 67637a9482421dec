/*
 * A full-screen overlay shown at the end of a wave, fight or dungeon point, offering continue,
 * restart, home, revive, loot chest and coin-doubling actions. The constructor builds and places
 * every child once, then hides the window. Init(data) must run before show(win), because show
 * reads the stored DungeonData. Init picks which mode-specific widgets (chests, next-wave and pay
 * buttons, hell timer, power label) are visible. show then sets the header and coin row, lays out
 * home and restart for the outcome, and restyles the home button. hide and show turn the dungeon
 * UI layer's input on and off.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.battle.PayWaveController;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.lootbox.LootboxController;
import com.bradario.dungeon.test.translation.Tr;

public class WaveEndWindow extends DarkGroup {
    /**
     * NinePatch parameters
     */
    private static NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, 220, 76);
    private static NinePatchParameter reviveParam = new NinePatchParameter(20, 20, 20, 20, 259, 227);
    public static NinePatchParameter nextWaveParam = new NinePatchParameter(20, 20, 20, 20, 259, 200);
    private static NinePatchParameter x2Param = new NinePatchParameter(20, 20, 20, 20, 270, 135);
    private static NinePatchParameter homeParam = new NinePatchParameter(20, 20, 20, 20, 259, 227);
    private static NinePatchParameter restartParam = new NinePatchParameter(20, 20, 20, 20, 259, 227);
    private static String quadName = "quad";
    private static String quadPauseName = "quad_pause";
    private static String closeBtnName = "close_btn";
    private DungeonData data;

    private NinePatchParameter winRewardParam = new NinePatchParameter(20, 20, 20, 20, DarkStage.w, 120);
    private Label.LabelStyle lblStyle = LabelStyles.showcard_gothicoutline25;

    public DarkButton winCoins = new DarkButton("gui_back", LabelStyles.showcard_gothicoutline50, "REWARD COINS: 999999", winRewardParam);

    private LabelWithIcon gotCoins = new LabelWithIcon(false);

    public DarkButton nextWave = new DarkButton("sell_btn", lblStyle, Tr.get("wave") + " +1", nextWaveParam);
    public DarkButton resurrect = new DarkButton("upgrade_btn", lblStyle, Tr.get("resurrect"), reviveParam);
    /**
     * Dims the whole stage behind the window's controls.
     */
    public DarkImage blackQuad = new DarkImage(quadPauseName, 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    public DarkImage adIcon = new DarkImage("ad_icon1");
    public DarkGroup home;
    public DarkGroup restart;
    public DarkButton hellTime;
    private LootboxController lootboxController;
    public PayWaveController payWaveController;
    public DarkButton coins2x;
    public DarkImage coins2x_adIcon;
    private LabelWithIcon battlePower;

    /**
     * Child add order sets draw order, so the dimming quad added first stays behind every control.
     */
    public WaveEndWindow() {
        super(DarkStage.w, DarkStage.h);

        home = new DarkGroup(homeParam.width, homeParam.height);
        restart = new DarkGroup(restartParam.width, restartParam.height);
        hellTime = new DarkButton("upgrade_btn", lblStyle, "Hell time: 00:33", winRewardParam);
        lootboxController = new LootboxController();
        payWaveController = new PayWaveController();

        coins2x = new DarkButton("upgrade_btn", lblStyle, "x2", x2Param);
        coins2x_adIcon = new DarkImage("ad_icon1");

        battlePower = new LabelWithIcon("power", true);

        /////////////////////////////////////
        // building tree
        TuneButton(home, "sell_btn", "home_btn1", homeParam);
        TuneButton(restart, "sell_btn", "restart_icon", restartParam);

        addActor(blackQuad);
        addActor(winCoins);
        addActor(gotCoins);
        addActor(hellTime);
        addActor(home);
        addActor(restart);
        addActor(resurrect);
        addActor(lootboxController.openCommonChest);
        addActor(lootboxController.openEliteChest);
        addActor(nextWave);
        addActor(payWaveController.getWavePayBtn());
        addActor(coins2x);
        addActor(battlePower);

        /////////////////////////////////////
        //set up components
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        // With the quad touchable, touches on the dimmed area hit it instead of reaching actors
        // behind the window.
        blackQuad.setTouchable(Touchable.enabled);

        winCoins.setPosition(getWidth() / 2, getHeight() * 0.9f, Align.center);

        gotCoins.setPosition(getWidth() / 2 + 200, getHeight() * 0.9f, Align.center);
        gotCoins.align(Align.left);

        // The label sits in the left quarter and the ad icon in the right quarter; the icon
        // ignores touches so clicks on it still reach the button.
        coins2x.label.setPosition(coins2x.getWidth() / 4, coins2x.getHeight() / 2, Align.center);
        coins2x.addActor(coins2x_adIcon);
        coins2x_adIcon.setPosition(coins2x.getWidth() * 0.75f, coins2x.getHeight() / 2, Align.center);
        coins2x_adIcon.setTouchable(Touchable.disabled);

        // winCoins.getY() is its bottom edge, so the timer's top edge hangs 10 px below the
        // header.
        hellTime.setPosition(getWidth() / 2, winCoins.getY() - 10, Align.top);

        resurrect.setPosition(getWidth() * 0.75f, getHeight() / 2, Align.center);
        home.setPosition(getWidth() * 0.175f * 2, getHeight() / 2, Align.center);

        // Restart's right edge sits 20 px left of home's left edge, so home must be placed first.
        restart.setPosition(home.getX(Align.left) - 20, getHeight() / 2, Align.right);

        // Both chest buttons sit 10 px above the bottom, 10 px either side of the centre line,
        // with a 20 px gap between them.
        lootboxController.openCommonChest.setPosition(getWidth() / 2 - 10f, 10, Align.bottomRight);
        lootboxController.openEliteChest.setPosition(getWidth() / 2 + 10f, 10, Align.bottomLeft);

        // Next-wave goes 125 px above the revive button's row and the pay button 125 px below it,
        // all in the column at 75% width.
        nextWave.setPosition(getWidth() * 0.75f, getHeight() / 2 + 125, Align.center);
        payWaveController.getWavePayBtn().setPosition(getWidth() * 0.75f, getHeight() / 2 - 125, Align.center);

        // These windows are centred in stage coordinates because Init attaches them to the dungeon
        // UI layer, not to this group.
        lootboxController.commonLootboxWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        lootboxController.eliteLootboxWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        winCoins.label.setColor(Color.YELLOW);
        // Uses winCoins' final position, so it must come after winCoins is placed; the label's
        // left edge is 20 px inside the header's left edge.
        battlePower.setPosition(winCoins.getX() + 20, winCoins.getY(Align.center), Align.left);

        /////////////////////////////////////////////
        // Additional method calls
        TuneReviveButton();

        // hide() checks DungeonUILayer.instance for null, so the window can be built before that
        // layer exists.
        hide();
    }

    /**
     * Hides only the mode-specific widgets; Init then turns back on the ones that fit the current
     * data.
     */
    private void Reset() {
        lootboxController.openCommonChest.setVisible(false);
        lootboxController.openEliteChest.setVisible(false);
        nextWave.setVisible(false);
        payWaveController.getWavePayBtn().setVisible(false);
        hellTime.setVisible(false);
        battlePower.setVisible(false);
    }

    public void Init(DungeonData data) {
        this.data = data;
        Reset();
        // A boss point gets the two loot chests; the chest pool is cleared before refilling with
        // the keys of dropChances, so ids from an earlier Init do not remain.
        if (data.isPoint()) {
            if (data.isBoss()) {
                lootboxController.create();
                lootboxController.locationId = data.pointId;
                lootboxController.thingIds.clear();
                for (String id : data.dropChances.keys()) {
                    lootboxController.thingIds.add(id);
                }
                lootboxController.openCommonChest.setVisible(true);
                lootboxController.openEliteChest.setVisible(true);

                Group ui = DungeonUILayer.instance;
                ui.addActor(lootboxController.commonLootboxWindow);
                ui.addActor(lootboxController.eliteLootboxWindow);
            }
        } else if (data.isBattle()) {
            nextWave.setVisible(true);
            payWaveController.getWavePayBtn().setVisible(true);
            battlePower.setVisible(true);
            // Shows the current wave number from GameManager as plain text.
            battlePower.setText(GameManager.getInstance().getCurrentWave() + "");
        } else if (data.isHell()) {
            hellTime.setVisible(true);
        }
    }

    /**
     * The caller passes the already formatted time; the translated "HELL_TIME" text is put in
     * front of it.
     */
    public void SetHellTimer(String str) {
        hellTime.setText(Tr.get("HELL_TIME") + str);
    }

    /**
     * Adds a nine-patch background sized by patch and a centred icon, named "back" and "icon". The
     * icon is centred from the group's current size, so the group must already have its final
     * size.
     */
    public void TuneButton(DarkGroup group, String back, String icon, NinePatchParameter patch) {
        DarkImage background = new DarkImage(back, patch);
        DarkImage i = new DarkImage(icon);

        background.setName("back");
        i.setName("icon");

        group.addActor(background);
        group.addActor(i);

        i.setPosition(group.getWidth() / 2, group.getHeight() / 2, Align.center);
    }

    public void TuneReviveButton() {
        resurrect.addActor(adIcon);
        resurrect.label.setPosition(resurrect.getWidth() / 2, resurrect.getHeight() / 4, Align.center);
        // The icon is centred halfway between the label's top and the button's top, then lowered
        // 10 px; a label top of 70 on a 200 px tall button gives (70 + 200) / 2 - 10 = 125.
        adIcon.setPosition(resurrect.getWidth() / 2, (resurrect.label.getY(Align.top) + resurrect.getHeight()) / 2 - 10, Align.center);
    }

    /**
     * Sets the text to "+" plus the picked coins, then places the x2 button 100 px right of
     * gotCoins' current right edge, vertically centred on it.
     */
    public void UpdateCoins() {
        gotCoins.setText("+" + GameManager.getInstance().pickedCoins);
        coins2x.setPosition(gotCoins.getX(Align.right) + 100, gotCoins.getY(Align.center), Align.left);
    }


    /**
     * Once neither the x2 button nor revive is visible, home is rebuilt on the "upgrade_btn"
     * background; clearChildren removes the old back and icon so the new ones do not stack on
     * them.
     */
    public void UpdateHomeColor() {
        if (!coins2x.isVisible() && !resurrect.isVisible()) {
            home.clearChildren();
            TuneButton(home, "upgrade_btn", "home_btn1", homeParam);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (DungeonUILayer.instance != null) {
            DungeonUILayer.instance.enableUI(true);
            DungeonUILayer.instance.gameStatus.setVisible(false);
        }
    }

    /**
     * Needs data from an earlier Init. Home and restart go back to their default spots first, so
     * the outcome branches below always start from the same layout rather than from the last show.
     */
    public void show(boolean win) {
        this.show();

        if (DungeonUILayer.instance != null)
            DungeonUILayer.instance.enableUI(false);

        String header = Tr.get(win ? "victory" : "defeat");
        winCoins.setText(header);

        if (data.isBattle()) {
            payWaveController.update(win);
        }

        gotCoins.setVisible(win);
        coins2x.setVisible(win);
        UpdateCoins();

        home.setPosition(getWidth() * 0.175f * 2, getHeight() / 2, Align.center);
        restart.setPosition(home.getX(Align.left) - 20, getHeight() / 2, Align.right);

        // A loss with no revive offered, or a win on a boss point, puts restart and home as a
        // centred pair 270 px apart.
        if((!win && !resurrect.isVisible()) || (win && data.isPoint() && data.isBoss())) {
            home.setPosition(getWidth()/2 + 135, getHeight() / 2, Align.center);
            restart.setPosition(getWidth()/2 - 135, getHeight() / 2, Align.center);
        }

        // A win on a non-boss point leaves only home, centred, with restart hidden.
        if (win && data.isPoint() && !data.isBoss()) {
            home.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            restart.setVisible(false);
        }

        if (data.isBoss()) {
            DungeonUILayer ui = DungeonUILayer.instance;
            ui.bagBtn.setVisible(true);
            ui.bagBtn.setPosition(DarkStage.w - 20, 20, Align.bottomRight);
        }

        // Runs last because it reads the x2 visibility set above, which is false on a loss.
        UpdateHomeColor();
    }
}
