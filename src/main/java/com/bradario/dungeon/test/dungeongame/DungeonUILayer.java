/*
 * Builds the in-dungeon HUD as one full-stage group: the instance initializer creates the buttons,
 * windows and controllers, sets default positions, adds them in draw order and registers listeners
 * on `GameManager` and the inventory controller. Saved positions from `PositionSaver` then
 * override the defaults for the actors in `movingActors`. `dispose` removes both listeners and
 * disposes the controllers, so it has to be called when the layer goes away. Other code reaches
 * the latest layer through the static `instance`.
 */
package com.bradario.dungeon.test.dungeongame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.CoinsWidget;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.boosters.BoostersController;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.donate.DonateShopController;
import com.bradario.dungeon.test.missions.MissionsController;
import com.bradario.dungeon.test.monetisation.ResurrectVideoLoader;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.monetisation.X2ButtonVideoLoader;
import com.bradario.dungeon.test.newinventory.BuyDialogWindow;
import com.bradario.dungeon.test.offers.SmartOfferController;
import com.bradario.dungeon.test.settings.HandlingSetupWindow;
import com.bradario.dungeon.test.settings.ImageStats;
import com.bradario.dungeon.test.settings.PositionSaver;
import com.bradario.dungeon.test.settings.SettingsWindow;
import com.bradario.dungeon.test.settings.UiImagesTags;
import com.bradario.dungeon.test.translation.LangSelectWindow;
import com.bradario.dungeon.test.ui.ChooseControlWindow;
import com.bradario.dungeon.test.ui.GamepadView;
import com.bradario.dungeon.test.ui.PsPointsLabel;
import com.bradario.dungeon.test.ui.StatsView;
import com.bradario.dungeon.test.ui.WaveEndWindow;

public class DungeonUILayer extends DarkGroup {
    private static float PAD = 20;

    public PsPointsLabel psPointsLabel = new PsPointsLabel(true);

    public CoinsWidget coinsWidget = new CoinsWidget();

    public DarkImage reloadBtn = new DarkImage("reload");
    public DarkImage timeButton = new DarkImage("delayer_button");

    public WeaponView weaponView = new WeaponView();
    public StatsView statsView = new StatsView();
    public DarkImage bagBtn = new DarkImage("backpack_btn");
    public ActiveSkillsView activeSkillsView = new ActiveSkillsView();
    public DarkImage pauseBtn = new DarkImage("options_btn");
    public Label gameStatus = new Label("", LabelStyles.showcard_gothicoutline50);
    public Label mobs = new Label("1", LabelStyles.showcard_gothicoutline25);

    public WaveEndWindow waveEndWindow = new WaveEndWindow();
    public SettingsWindow settingsWindow = new SettingsWindow(false);
    public ChooseControlWindow chooseControlWindow = new ChooseControlWindow();
    public GamepadView gamepadView = new GamepadView();
    public HandlingSetupWindow handlingSetupWindow = new HandlingSetupWindow();
    public LangSelectWindow langSelectWindow = new LangSelectWindow();

    public MissionsController missionsController = new MissionsController();


    private DonateShopController donateShopController = new DonateShopController();
    private GameManager gameManager = GameManager.getInstance();

    public SmartOfferController offerController = new SmartOfferController();

    /**
     * Sends coin changes to the donate shop, and on a failed purchase opens its currency view.
     */
    private GameManager.Listener gameManListener = new GameManager.Listener() {
        @Override
        public void onCoinsChange(long value) {
            donateShopController.setCoins(value);
        }

        @Override
        public void onBuyFailure(String error) {
            donateShopController.showCurrency();
        }
    };
    /**
     * Only material changes whose sender contains `EMaterial.HASH` reach the donate shop; every
     * other material is ignored.
     */
    private InventoryController.Listener inventoryListener = new InventoryController.Listener() {
        @Override
        public void onMaterialChange(String sender, long changeValue) {
            if (sender.contains(EMaterial.HASH)) {
                donateShopController.setHashes(changeValue);
            }
        }
    };
    /**
     * The order here is the index into `UiImagesTags.uiTags`, so the position of each entry
     * decides which saved position that actor gets.
     */
    private Array<Actor> movingActors = new Array<Actor>();

    public BoostersController boostersController = new BoostersController();
    /**
     * Set to the most recently built layer by the initializer.
     */
    public static DungeonUILayer instance;
    public BuyDialogWindow x2Dialog = new BuyDialogWindow();
    public ResurrectVideoLoader resurrectVideoLoader;
    public X2ButtonVideoLoader x2ButtonVideoLoader;

    {

        // Set first, before any of the controllers and windows below are created.
        instance = this;

        setSize(DarkStage.w, DarkStage.h);
        SceneManager.isMenu = false;
        boostersController.create();

        // With `PAD` at 20 the bag sits at (40, height - 20) from the top-left; several later
        // positions are measured from it.
        bagBtn.setPosition(PAD + 20, getHeight() - 20f, Align.topLeft);
        pauseBtn.setPosition(getWidth() - PAD, getHeight() - 20, Align.topRight);
        reloadBtn.setPosition(getWidth() - PAD, getHeight() / 2, Align.right);

        // Placed 10 units above the reload button, which is why the reload button is positioned
        // first; it starts hidden.
        timeButton.setPosition(reloadBtn.getX(Align.center), reloadBtn.getY(Align.top) + 10, Align.bottom);
        timeButton.setVisible(false);

        // `pauseBtn.getY()` is the pause button's bottom edge, so this anchors the widget 20 units
        // below it.
        coinsWidget.setPosition(PAD + 20, pauseBtn.getY() - 20, Align.topLeft);
        activeSkillsView.setPosition(getWidth() / 2, PAD, Align.bottom);
        // Measured from the bag button's right edge, so the bag must be placed before this line.
        weaponView.setPosition(bagBtn.getX(Align.right) + 20, getHeight() - PAD, Align.topLeft);
        statsView.setPosition(pauseBtn.getX() - 20, getHeight() - PAD, Align.topRight);
        statsView.waveStatus.setVisible(false);

        gameStatus.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        gameStatus.setAlignment(Align.center);
        gameStatus.setVisible(false);


        mobs.setPosition(getWidth() - 10 - PAD, pauseBtn.getY(), Align.topRight);
        mobs.setAlignment(Align.topRight);

        settingsWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        waveEndWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        chooseControlWindow.hide();

        handlingSetupWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        langSelectWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        addActor(activeSkillsView);
        // The skill buttons are built without cooldowns, so every skill can be used as soon as the
        // layer appears.
        activeSkillsView.create(false);

        donateShopController.getWindow().setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        x2Dialog.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        // Depends on `statsView` having been placed above; the boosters button sits just to its
        // left, top-aligned.
        boostersController.btn.setPosition(statsView.getX(Align.left) - 10, statsView.getY(Align.top), Align.topRight);

        offerController.window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        offerController.init();
        offerController.inDungeon();
        // Anchored to the weapon view's top-right corner, which was set earlier.
        offerController.button.setPosition(weaponView.getX(Align.right), weaponView.getY(Align.top), Align.topLeft);

        // Both loaders take `waveEndWindow`, which already exists as a field at this point.
        resurrectVideoLoader = new ResurrectVideoLoader(waveEndWindow);
        x2ButtonVideoLoader = new X2ButtonVideoLoader(waveEndWindow);
        offerController.AddButtonClick("dungeon");
        // The order of `addActor` calls is the draw order: later actors are drawn over earlier
        // ones, so the windows, `CommonUI` parts and dialogs at the end cover the HUD buttons.
        addActor(statsView);
        addActor(offerController.button);
        addActor(gamepadView);
        addActor(waveEndWindow);
        // Adding `activeSkillsView` again moves it to this spot in the child order, because
        // scene2d's `addActor` first takes an actor out of the group it is already in.
        addActor(activeSkillsView);
        addActor(reloadBtn);
        addActor(timeButton);
        addActor(coinsWidget);
        addActor(weaponView);

        addActor(gameStatus);
        addActor(mobs);

        addActor(missionsController.window);

        addActor(bagBtn);
        addActor(pauseBtn);
        addActor(boostersController.btn);

        addActor(psPointsLabel);
        addActor(settingsWindow);

        addActor(chooseControlWindow);
        addActor(handlingSetupWindow);

        boostersController.setParent(this);
        addActor(CommonUI.getInstance());
        addActor(offerController.window);
        addActor(donateShopController.getWindow());
        addActor(x2Dialog);


        // The common message is added last, so it draws above every dialog.
        addActor(CommonUI.getInstance().getMessage());

        gameManager.addListener(gameManListener);

        CommonUI.getInventoryController().addListener(inventoryListener);

        // Tapping the boosters button opens the boosters controller.
        boostersController.btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                boostersController.show();
            }
        });
        // `initArray` has to run before `setElementsPositions`, which walks `movingActors` to
        // apply saved positions.
        initArray();
        setElementsPositions();

        donateShopController.init();
        VideoManager.loadVideo();
    }

    private void initArray() {
        movingActors.add(bagBtn);
        movingActors.add(pauseBtn);
        movingActors.add(reloadBtn);
        movingActors.add(timeButton);
        movingActors.add(coinsWidget);
        movingActors.add(weaponView);
        movingActors.add(statsView);
        movingActors.add(boostersController.btn);
    }


    /**
     * Undoes the listener registrations from the initializer and disposes the controllers and
     * video manager.
     */
    public void dispose() {
        gameManager.removeListener(gameManListener);
        CommonUI.getInventoryController().removeListener(inventoryListener);
        boostersController.dispose();
        offerController.dispose();
        donateShopController.dispose();
        missionsController.dispose();
        VideoManager.dispose();
    }

    /**
     * Shows or hides the whole HUD together. `gameStatus` is only ever hidden here, never shown,
     * because `showStatus` controls when it appears. The mob counter stays hidden unless
     * `Engine.debugInfo` is also on.
     */
    public void enableUI(boolean visible) {
        DarkUtils.log("SUKA SetWinWindowState");
        statsView.setVisible(visible);
        gamepadView.setVisible(visible);
        activeSkillsView.setVisible(visible);

        reloadBtn.setVisible(visible);
        coinsWidget.setVisible(visible);
        weaponView.setVisible(visible);

        if (!visible) gameStatus.setVisible(false);
        mobs.setVisible(visible && Engine.debugInfo);

        bagBtn.setVisible(visible);
        pauseBtn.setVisible(visible);
        psPointsLabel.setVisible(visible);

        boostersController.btn.setVisible(visible);

        // Puts the bag button back at its default spot unless a saved position exists, and keeps
        // the points label on the bag button.
        bagBtn.setPosition(PAD + 20, getHeight() - 20f, Align.topLeft);
        // The bag's tag is found by its index in `movingActors` (compared by identity), so the
        // lookup stays right as long as that list and `uiTags` keep the same order.
        ImageStats bagStats = PositionSaver.loadPosition(UiImagesTags.uiTags.get(movingActors.indexOf(bagBtn, true)));
        if (bagStats.isValid()) {
            bagStats.setTo(bagBtn);
        }
        psPointsLabel.setPosition(bagBtn.getX(Align.center), bagBtn.getY(Align.top), Align.top);
    }

    /**
     * Pausing only disposes the boosters controller; the other controllers stay as they are.
     */
    public void onPause() {
        boostersController.dispose();
    }

    /**
     * Actor `i` takes the position saved under `uiTags.get(i)`; actors with no valid saved
     * position keep their default spots. After that, the skill buttons load their own saved
     * positions, and the points label is moved back onto the bag button's top edge.
     */
    public void setElementsPositions() {
        for (int i = 0; i < movingActors.size; i++) {
            Actor btn = movingActors.get(i);
            ImageStats stats = PositionSaver.loadPosition(UiImagesTags.uiTags.get(i));
            if (stats.isValid()) {
                stats.setTo(btn);
            }
        }

        activeSkillsView.updateViews();
        psPointsLabel.setPosition(bagBtn.getX(Align.center), bagBtn.getY(Align.top), Align.top);
    }


    /**
     * The text only changes in debug mode, so the "1" set at construction stays until debug info
     * is turned on.
     */
    public void setMobs(int leftMobs) {
        if (Engine.debugInfo) mobs.setText("mobs: " + leftMobs);
        mobs.setVisible(Engine.debugInfo);
    }

    /**
     * A call made while a status is already showing is dropped rather than queued. Otherwise the
     * label is shown, kept for `delay` seconds and hidden, e.g. a delay of 2 shows it for 2
     * seconds.
     */
    public void showStatus(String status, float delay) {
        if (!gameStatus.isVisible()) {
            gameStatus.setText(status);
            gameStatus.addAction(Actions.sequence(Actions.visible(true), Actions.delay(delay), Actions.visible(false)));
        }
    }

}
