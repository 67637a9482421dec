/*
 * Builds the in-game HUD. It publishes itself as the static instance, creates the buttons, panels,
 * skill bar and windows, and positions them relative to the world size and to each other. It adds
 * them so that later ones draw above earlier ones. A profile listener and an inventory listener
 * feed energy and crystal counts into the shop tabs; detach removes both and resets the booster,
 * offer, shop and ad state. Movable buttons are paired by index with stored layout entries, and
 * setWinVisible toggles the gameplay widgets while reapplying that layout.
 */
package com.bradario.dungeon.ui.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.CoinCounter;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OfferTimer;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.ads.DoubleRewardAdListener;
import com.bradario.dungeon.ads.ResurrectAdListener;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.controls.ChooseControlWindow;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.controls.ResultDialog;
import com.bradario.dungeon.controls.SkillPointsLabel;
import com.bradario.dungeon.controls.StatusBars;
import com.bradario.dungeon.gifts.GiftManager;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.mission.MissionsController;
import com.bradario.dungeon.p.shop.OfferController;
import com.bradario.dungeon.setup.HandlingSetupWindow;
import com.bradario.dungeon.setup.HudLayout;
import com.bradario.dungeon.setup.ImageStats;
import com.bradario.dungeon.setup.LayoutStorage;
import com.bradario.dungeon.setup.SettingsWindow;
import com.bradario.dungeon.shop.ShopTabs;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

public class GameHud extends BaseGroup {
    /**
     * Shared edge inset; most widgets sit margin or margin + 20 from the screen edges.
     */
    private static float margin = 20;
    /**
     * Set by the constructor, so it refers to the most recently built HUD.
     */
    public static GameHud instance;
    public SkillPointsLabel skillPointsLabel = new SkillPointsLabel(true);
    public CoinCounter coinCounter = new CoinCounter();
    public TextureImage reloadButton = new TextureImage("reload");
    public TextureImage delayerButton = new TextureImage("delayer_button");
    public AmmoPanel weaponPanel = new AmmoPanel();
    public StatusBars statusBars = new StatusBars();
    public TextureImage backpackButton = new TextureImage("backpack_btn");
    public ActiveSkillsView skillsView = new ActiveSkillsView();
    public TextureImage optionsButton = new TextureImage("options_btn");
    public Label messageLabel = new Label("", GameStyles.largeOutlineStyle);
    public Label mobCountLabel = new Label("1", GameStyles.outlineStyle);
    public ResultDialog resultDialog = new ResultDialog();
    public SettingsWindow settingsWindow = new SettingsWindow(false);
    public ChooseControlWindow chooseControlWindow = new ChooseControlWindow();
    public GamepadView gamepadView = new GamepadView();
    public HandlingSetupWindow handlingSetupWindow = new HandlingSetupWindow();
    public LanguageWindow languageWindow = new LanguageWindow();
    public MissionsController missionsController = new MissionsController();
    private ShopTabs shopTabs = new ShopTabs();
    private GameProfile profile = GameProfile.getInstance();

    public OfferController offerController = new OfferController();
    private GameProfile.Listener profileListener = new GameProfile.Listener() {
        @Override
        public void onEvent(String eventName) {
            // Any profile event switches the shop to its resources tab.
            shopTabs.showResourcesTab();
        }

        @Override
        public void onEnergyChanged(long value) {
            shopTabs.setBitcoins(value);
        }
    };
    private ActionCallback.InventoryListener inventoryListener = new ActionCallback.InventoryListener() {
        @Override
        public void onCountChanged(String id, long value) {
            // Only inventory ids containing the hash key update the crystal count; all other items
            // are ignored.
            if (id.contains(ResourceKeys.hashKey)) {
                shopTabs.setCrystals(value);
            }
        }
    };
    /**
     * Filled by registerButtons in the same order as HudLayout.nonPadElements, which
     * updateButtonState relies on.
     */
    private Array<Actor> buttons = new Array<>();
    public BoosterManager boosterManager = new BoosterManager();
    public GiftManager giftManager = new GiftManager();

    public GameHud() {
        GameHud.instance = this;

        // Every position below is computed from this size, the stage's world size.
        setSize(GameStage.worldWidth, GameStage.worldHeight);

        //layout
        ScreenRouter.inMenu = false;
        boosterManager.init();
        // Anchored corners: the backpack sits at top-left, 40 from the left and 20 from the top;
        // options sits at top-right.
        backpackButton.setPosition(margin + 20, getHeight() - 20, Align.topLeft);
        optionsButton.setPosition(getWidth() - margin, getHeight() - 20, Align.topRight);
        reloadButton.setPosition(getWidth() - margin, getHeight() / 2, Align.right);
        // Positions chained off other widgets, like this one just above the reload button, must
        // come after those widgets are placed, because each reads its neighbor's current
        // coordinates.
        delayerButton.setPosition(reloadButton.getX(Align.center), reloadButton.getY(Align.top) + 10, Align.bottom);
        delayerButton.setVisible(false);
        // Placed 20 below the options button's bottom edge, at the backpack's x.
        coinCounter.setPosition(margin + 20, optionsButton.getY() - 20, Align.topLeft);
        // The skill bar is centered on the bottom edge; its slots are placed later by applyLayout
        // inside updateButtonState.
        skillsView.setPosition(getWidth() / 2, margin, Align.bottom);
        weaponPanel.setPosition(backpackButton.getX(Align.right) + 20, getHeight() - margin, Align.topLeft);
        statusBars.setPosition(optionsButton.getX() - 20, getHeight() - margin, Align.topRight);
        statusBars.waveLabel.setVisible(false);
        messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        messageLabel.setAlignment(Align.center);
        messageLabel.setVisible(false);
        mobCountLabel.setPosition(getWidth() - 10 - margin, optionsButton.getY(), Align.topRight);
        mobCountLabel.setAlignment(Align.topRight);
        settingsWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        resultDialog.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        chooseControlWindow.hide();

        handlingSetupWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        languageWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        addActor(skillsView);
        // Built with reset false, so the slots start out castable.
        skillsView.refresh(false);

        shopTabs.getView().setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        giftManager.window.setPosition(GameStage.centerX,GameStage.centerY,Align.center);

        // The right edge sits 10 left of the status bars with the tops aligned;
        // boosterManager.init has already run above.
        boosterManager.boostersButton.setPosition(statusBars.getX(Align.left) - 10, statusBars.getY(Align.top), Align.topRight);


        offerController.window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        offerController.start();

        offerController.pauseGameWhileShown();
        // Anchored to the weapon panel's top-right corner.
        offerController.offerButton.setPosition(weaponPanel.getX(Align.right),weaponPanel.getY(Align.top),Align.topLeft);

        new ResurrectAdListener(this.resultDialog);
        new DoubleRewardAdListener(this.resultDialog);

        // In scene2d, add order sets draw order: later children draw on top and receive input
        // first, so the windows and the shop are added after the HUD widgets.
        addActor(statusBars);
        addActor(offerController.offerButton);
        addActor(gamepadView);
        addActor(resultDialog);
        addActor(skillsView);
        addActor(reloadButton);
        addActor(delayerButton);
        addActor(coinCounter);
        addActor(weaponPanel);
        addActor(messageLabel);
        addActor(mobCountLabel);
        addActor(missionsController.window);
        addActor(backpackButton);
        addActor(optionsButton);
        addActor(boosterManager.boostersButton);
        addActor(skillPointsLabel);

        addActor(settingsWindow);
        addActor(chooseControlWindow);
        addActor(handlingSetupWindow);


        // BOOSTERS
        boosterManager.addTo(this);

        //gifts
        addActor(giftManager.window);
        addActor(com.bradario.dungeon.hud.GameHud.getInstance());
        //offer
        addActor(offerController.window);

        addActor(shopTabs.getView());
        addActor(com.bradario.dungeon.hud.GameHud.getInstance().getMessageWindow());


        // listen to profile changes
        profile.addListener(profileListener);

        // listen to inventory count changes
        com.bradario.dungeon.hud.GameHud.getCallback().addChangeListener(inventoryListener);


        boosterManager.boostersButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boosterManager.openWindow();
            }
        });

        registerButtons();
        // Must follow registerButtons, which fills the list this walks.
        updateButtonState();
        shopTabs.ensureInitialized();

        // offer timer
        OfferTimer timer = OfferTimer.getInstance();
        timer.attach(this);
        timer.setAds(offerController, shopTabs);

        AdListenerRegistry.offerResurrect();
    }

    /**
     * The order here must match HudLayout.nonPadElements index by index: backpack, options,
     * reload, delayer, coins, weapon panel, status bars, boosters.
     */
    private void registerButtons() {
        buttons.add(backpackButton);
        buttons.add(optionsButton);
        buttons.add(reloadButton);
        buttons.add(delayerButton);
        buttons.add(coinCounter);
        buttons.add(weaponPanel);
        buttons.add(statusBars);
        buttons.add(boosterManager.boostersButton);
    }

    /**
     * Undoes the constructor's registrations with the profile, the inventory callback and the
     * offer timer. It also clears the booster, offer, shop and ad listener state.
     */
    public void detach() {
        profile.removeListener(profileListener);
        com.bradario.dungeon.hud.GameHud.getCallback().removeChangeListener(inventoryListener);
        boosterManager.flush();
        OfferTimer.getInstance().detach();
        offerController.clearWindow();
        shopTabs.reset();
        AdListenerRegistry.clearListeners();

    }

    /**
     * Shows or hides the gameplay widgets together; the mob counter appears only when the stats
     * display is on.
     */
    public void setWinVisible(boolean isVisible) {
        GameUtils.log("SUKA SetWinWindowState");
        statusBars.setVisible(isVisible);
        gamepadView.setVisible(isVisible);
        skillsView.setVisible(isVisible);
        reloadButton.setVisible(isVisible);
        coinCounter.setVisible(isVisible);
        weaponPanel.setVisible(isVisible);
        messageLabel.setVisible(isVisible);
        mobCountLabel.setVisible(isVisible && GameRenderer.showStats);
        backpackButton.setVisible(isVisible);
        optionsButton.setVisible(isVisible);
        skillPointsLabel.setVisible(isVisible);
        boosterManager.boostersButton.setVisible(isVisible);

        // Restores the default backpack position, then the stored layout if there is one; the pad
        // follows the backpack.
        backpackButton.setPosition(margin + 20, getHeight() - 20, Align.topLeft);
        updateButtonState();
    }

    public void refreshMenu() {
        boosterManager.flush();
    }

    public void updateButtonState() {
        // Loops over the eight registered buttons, so HudLayout.nonPadElements needs at least
        // eight entries. A button whose stats are disabled keeps its current position.
        for (int i = 0; i < buttons.size; i++) {
            ImageStats stats = LayoutStorage.loadImageStats(HudLayout.nonPadElements.get(i));
            if (stats.isEnabled()) {
                stats.applyTo(buttons.get(i));
            }
        }
        skillsView.applyLayout();
        // Runs after the stored layout has moved the backpack, so the skill points label stays
        // centered on the backpack's top edge.
        skillPointsLabel.setPosition(backpackButton.getX(Align.center), backpackButton.getY(Align.top), Align.top);
    }

    public void setMobCount(int value) {

        // The text is refreshed only while stats are shown; otherwise the count goes stale until
        // they are shown again.
        if (GameRenderer.showStats) {
            mobCountLabel.setText("mobs: " + value);
        }
        mobCountLabel.setVisible(GameRenderer.showStats);
    }

    public void showMessage(String text, float duration) {
        // A new message is dropped while one is still on screen rather than replacing it.
        if (messageLabel.isVisible()) {
            return;
        }
        messageLabel.setText(text);
        // The label shows at once, stays for duration seconds, then hides, which lets showMessage
        // accept the next text.
        messageLabel.addAction(Actions.sequence(Actions.visible(true), Actions.delay(duration), Actions.visible(false)));
    }
}
