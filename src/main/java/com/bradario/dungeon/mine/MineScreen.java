/*
 * Builds the main menu. It loads the world map, takes a background atlas from the next map point,
 * creates the mine, hero-upgrade, leaderboard, shop and settings windows, places them in stage
 * units and adds them to this group in drawing order. The newest instance is kept in a static
 * field. The constructor also registers listeners on the profile, the HUD inventory callback,
 * OfferTimer, the badge manager and the skill menu's close button. release undoes those
 * registrations and unloads the point atlas, so it has to be called before the screen is dropped.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.enemy.ai.PlayerChaseState;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.leaderboard.LeaderboardController;
import com.bradario.dungeon.leaderboard.LeaderboardPanel;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.map.ZoneScreen;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.misc.AlarmBadgeManager;
import com.bradario.dungeon.misc.CoinCounter;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OfferTimer;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.ads.CoinRewardAdListener;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.controls.ChooseControlWindow;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.controls.StatusBars;
import com.bradario.dungeon.gifts.GiftManager;
import com.bradario.dungeon.offlinemining.OfflineMiningWindow;
import com.bradario.dungeon.mission.MissionsController;
import com.bradario.dungeon.p.shop.OfferController;
import com.bradario.dungeon.misc.rate.RateTrigger;
import com.bradario.dungeon.setup.HandlingSetupWindow;
import com.bradario.dungeon.setup.SettingsWindow;
import com.bradario.dungeon.shop.ShopTabs;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.tutorial.steps.TutorialStepOne;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.ConsumeTouchListener;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;
import com.bradario.dungeon.events.EventSink;

/**
 * создаёт сцену главного меню и макет Сцены2D.
 */
public class MineScreen extends BaseGroup {

    /**
     * Tiled map for the zone view, loaded in the constructor.
     */
    private static String mapPath = "map/map.tmx";

    /**
     * Set to the newest screen in the constructor and not cleared anywhere in this class.
     */
    public static MineScreen instance;
    public CoinCounter coinCounter = new CoinCounter();
    public ShopWindow mainShopPanel = new ShopWindow("mainShop");
    /**
     * Resumes the renderer when the HUD skill menu's close button is clicked. It is added in the
     * constructor and removed by identity in release, so this same object has to be kept.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            GameRenderer.instance.resume();
        }
    };
    public GameProfile gameModel = GameProfile.getInstance();
    public Miner mineStorage = GameProfile.getInstance().getMiner();
    public Hero hero = GameProfile.getInstance().getHero();
    public StatusBars statusBars = new StatusBars();
    public TextureImage signImage = new TextureImage("sign");
    /**
     * Built during field initialization; getLanguage reads only the profile singleton, so it
     * already works before the constructor body runs.
     */
    public TextureImage signText = new TextureImage("sign_text_" + getLanguage());
    public GamepadView gamepadView = new GamepadView();
    public SettingsWindow settingsWindow = new SettingsWindow(true);
    /**
     * The factory is static, so it can be called from a field initializer.
     */
    public BaseGroup optionsButton = createUpgradeButton("menu_options", Translator.translate("options"));
    public ChooseControlWindow chooseControlWindow = new ChooseControlWindow();
    public LanguageWindow languageWindow = new LanguageWindow();
    /**
     * Replaced in the constructor by the shop panel's money row before anything positions or reads
     * it.
     */
    public BaseGroup donateButton = new BaseGroup();
    public HandlingSetupWindow handlingSetupWindow = new HandlingSetupWindow();
    public Label versionLabel = new Label("vers", GameStyles.outlineStyle);
    public MissionsController missionsController = new MissionsController();
    public OfflineMiningWindow offlineMiningWindow = new OfflineMiningWindow();
    public GiftManager giftManager = new GiftManager();
    private OfferController offerController = new OfferController();
    /**
     * Routes profile events to the shop tabs: any event opens the resources tab, and each energy
     * change is passed to setBitcoins.
     */
    private GameProfile.Listener dataListener = new GameProfile.Listener() {
        @Override
        public void onEvent(String event) {
            shopTabs.showResourcesTab();
        }

        @Override
        public void onEnergyChanged(long newEnergy) {
            shopTabs.setBitcoins(newEnergy);
        }
    };
    /**
     * Uses contains, not equals, so every inventory id that has hashKey as a substring updates the
     * crystal count; other ids are ignored.
     */
    private ActionCallback.InventoryListener eventListener = new ActionCallback.InventoryListener() {
        @Override
        public void onCountChanged(String worldId, long total) {
            if (worldId.contains(ResourceKeys.hashKey)) shopTabs.setCrystals(total);
        }
    };
    private GameObject menuObject;
    private LeaderboardController leaderboardController = new LeaderboardController(true);
    private BoosterManager boosterManager = new BoosterManager();
    private CoinRewardAdListener coinRewardAdListener = new CoinRewardAdListener();
    /**
     * Set only when a next map point exists; release unloads whatever path it holds.
     */
    private String atlasPath = "";
    private AlarmBadgeManager badgeManager = new AlarmBadgeManager();
    private ShopTabs shopTabs = new ShopTabs();
    public ZoneScreen mapView;
    private MainMenuScene mainMenuScene;
    public HeroUpgradeScreen heroUpgradeScreen;
    public MinePresenter minePresenter;
    public MenuPresenter menuPresenter;
    public LeaderboardPanel leaderboardPanel;

    public MineScreen() {
        donateButton = mainShopPanel.createMoneyRow();
        // Published early, so code run later in this constructor can already reach this screen
        // through instance.
        instance = this;

        ScreenRouter.inMenu = true;
        GameStage worldStage = GameRenderer.instance.worldStage;
        GameHud.getInstance().getSkillMenu().closeButton.addListener(clickListener);
        menuObject = GameObject.create(GameIds.mainMenuName);
        mapView = new ZoneScreen(Assets.load(mapPath, TiledMap.class));
        mainMenuScene = new MainMenuScene();
        PointModel point = mapView.getNextPoint();
        // With no next point, no atlas is loaded, and the background MainMenuScene created is the
        // one made untouchable below.
        if (point != null) {
            atlasPath = LevelMap.atlasPathFor(point.getTmxFile());
            // Loads the point's atlas so that its "back" region can be looked up on the next line.
            Assets.load(atlasPath, TextureAtlas.class);
            Image img = new Image(Assets.findRegion("back"));
            img.setName("back");
            mainMenuScene.background = img;
        }
        mainMenuScene.background.setTouchable(Touchable.disabled);
        heroUpgradeScreen = new HeroUpgradeScreen(hero, gameModel);
        minePresenter = new MinePresenter(mineStorage, gameModel);
        menuPresenter = new MenuPresenter(mapView);
        leaderboardPanel = new LeaderboardPanel(leaderboardController, menuPresenter);
        //устанавливаем позиции элементов верхнего уровня
        statusBars.setPosition(GameStage.worldWidth, GameStage.worldHeight - 10, Align.topRight);
        coinCounter.setPosition(10, GameStage.worldHeight - 10, Align.topLeft);
        // A top-aligned setPosition leaves getY at the actor's bottom edge, so the options
        // button's top sits 30 units below the bottom of the status bars, and the shop button sits
        // 10 below the options button.
        optionsButton.setPosition(10, statusBars.getY() - 30, Align.topLeft);
        donateButton.setPosition(10, optionsButton.getY() - 10, Align.topLeft);
        // The right column stacks the same way: missions 30 below the status bars, then chest and
        // boosters each 10 below the one above.
        missionsController.missionButton.setPosition(GameStage.worldWidth - 10, statusBars.getY() - 30, Align.topRight);
        giftManager.chestButton.setPosition(GameStage.worldWidth - 10, missionsController.missionButton.getY() - 10, Align.topRight);

        signImage.setPosition(700, 110, Align.bottom);
        signText.setTouchable(Touchable.disabled);
        // The text is centered 5 units right of the sign's center, with its top 15 below the
        // sign's top, and it ignores touches so clicks reach the sign.
        signText.setPosition(signImage.getX(Align.center) + 5, signImage.getY(Align.top) - 15, Align.top);
        settingsWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        chooseControlWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        languageWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        shopTabs.getView().setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        handlingSetupWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        offlineMiningWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        versionLabel.setAlignment(Align.bottomRight);
        versionLabel.setPosition(GameStage.worldWidth - 20, 0, Align.bottomRight);
        String version = PlatformServices.getPackageVersion();
        versionLabel.setText(version);
        giftManager.window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        mainMenuScene.addToGroup(worldStage);

        boosterManager.init();
        // Continues the right column below the chest button; like the reward panel, it is hidden
        // on the first run.
        boosterManager.boostersButton.setPosition(GameStage.worldWidth - 10, giftManager.chestButton.getY() - 10, Align.topRight);
        boosterManager.boostersButton.setVisible(!DungeonGame.instance.isFirstRun());
        coinRewardAdListener.rewardPanel.setPosition(GameStage.centerX, 10, Align.bottom);
        coinRewardAdListener.rewardPopup.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        addActor(coinRewardAdListener.rewardPanel);
        // The reward panel is hidden on the first run.
        coinRewardAdListener.rewardPanel.setVisible(!DungeonGame.instance.isFirstRun());

        offerController.window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        offerController.start();
        // Puts the actor's top-right corner on the status bars' top-left, just left of them.
        offerController.offerButton.setPosition(statusBars.getX(Align.left), statusBars.getY(Align.top), Align.topRight);
        shopTabs.ensureInitialized();
        // Attached here and detached in release; tryShowAd is called only after the offer
        // controller and shop tabs have been set on the timer.
        OfferTimer.getInstance().attach(this);
        OfferTimer.getInstance().setAds(offerController, shopTabs);
        OfferTimer.getInstance().tryShowAd();

        // Badges are tied to the gym and shop buttons, paired with the screens they open; dispose
        // in release removes them.
        badgeManager.addEntry(new AlarmBadgeManager.AlarmEntry(getGymButton(), heroUpgradeScreen));
        badgeManager.addEntry(new AlarmBadgeManager.AlarmEntry(getShopButton(), mainShopPanel));
        badgeManager.register();

        // Goes on the menu stage, not into this group, and is disabled further down while the menu
        // is shown.
        GameRenderer.instance.menuStage.addActor(gamepadView);
        addActor(offerController.offerButton);


        // Later children draw on top of earlier ones and are hit-tested first, so buttons come
        // first, then windows, and the HUD, shop tabs and message window come last.
        addActor(coinCounter);
        addActor(optionsButton);
        addActor(donateButton);
        addActor(missionsController.missionButton);
        addActor(giftManager.chestButton);
        addActor(boosterManager.boostersButton);
        addActor(statusBars);
        addActor(minePresenter.view);
        addActor(mainShopPanel);
        addActor(leaderboardPanel.getPanel());
        addActor(heroUpgradeScreen.view);
        addActor(settingsWindow);
        addActor(chooseControlWindow);
        addActor(handlingSetupWindow);
        addActor(languageWindow);
        addActor(offlineMiningWindow);
        addActor(mapView);
        addActor(giftManager.window);
        addActor(versionLabel);
        addActor(missionsController.window);
        addActor(coinRewardAdListener.rewardPopup);
        addActor(offerController.window);
        boosterManager.addTo(this);
        addActor(GameHud.getInstance());
        addActor(shopTabs.getView());
        addActor(GameHud.instance.getMessageWindow());//приклеиваем в конце
        mainMenuScene.addListeners(this);

        optionsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsWindow.show();
                EventSink.openMenu();
            }
        });
        donateButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                shopTabs.showSkinTab();
            }
        });
        signImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlayerChaseState.spawn();
            }
        });
        addListener(new ConsumeTouchListener());
        // The sign and its text live on the world stage, whose camera is centered right after.
        worldStage.addActor(signImage);
        worldStage.addActor(signText);
        /*перемещение камеры к центру сцены*/
        GameRenderer.instance.worldStage.getCamera().position.set(GameStage.centerX, GameStage.centerY, 0);
        GameRenderer.instance.resume();
        // Both need menuObject, which is created earlier in this constructor.
        addRateTrigger();
        checkTutorial();
        gamepadView.disable();
        // Both listeners are removed in release using these same field objects.
        gameModel.addListener(dataListener);
        GameHud.getCallback().addChangeListener(eventListener);
        handlingSetupWindow.saveMissingDefaults();
        AdListenerRegistry.offerResurrect();
    }

    /**
     * Builds a 140-wide icon button. The background image is 140 by 80, half the 160 starting
     * height; the icon is centered on the image's top edge, and the title sits 5 units above the
     * image's bottom. The group is then resized to the image height plus 45, for example 140 by
     * 125, so the part of the icon above the image stays within its bounds.
     */
    public static BaseGroup createUpgradeButton(String iconKey, String name) {
        BaseGroup button = new BaseGroup(140, 160);

        Actor btn = new TextureImage("upgrade_btn", 5, 5, 5, 5, button.getWidth(), button.getHeight() / 2);
        Actor icon = new TextureImage(iconKey);
        icon.setOrigin(Align.center);
        icon.setName("icon");
        TouchableLabel title = new TouchableLabel(name, GameStyles.smallOutlineStyle);
        title.setAlignment(Align.center);
        button.addActor(btn);
        button.addActor(icon);
        button.addActor(title);

        btn.setPosition(button.getWidth() / 2, 0, Align.bottom);
        icon.setPosition(btn.getWidth() / 2, btn.getHeight(), Align.center);
        title.setPosition(btn.getX(Align.center), btn.getY() + 5, Align.bottom);
        button.setSize(btn.getWidth(), btn.getHeight() + 45);
        return button;
    }

    /**
     * Flies a coin image from start's local origin to end's local origin over 0.25 seconds, then
     * removes it. Each point is converted to stage coordinates, so start and end may sit in
     * different groups. The coin's bottom-left corner lands on the target.
     */
    public static void showCoinFlight(Stage stage, Actor start, Actor end) {
        TextureImage mail = new TextureImage("bitcoin");
        //  Координаты цели
        Vector2 target = end.localToStageCoordinates(new Vector2(0, 0));
        Action moveToEnd = Actions.moveTo(target.x, target.y, 0.25f);

        mail.addAction(Actions.sequence(moveToEnd, Actions.removeActor()));
        stage.addActor(mail);
        Vector2 realPosition = start.localToStageCoordinates(new Vector2(0, 0));
        // Setting the position after addAction still counts, because moveTo captures its starting
        // point on the first act, not when it is created.
        mail.setPositionVector(realPosition);
    }

    private void checkTutorial() {
        // TutorialStepOne is attached only on the first run.
        if (DungeonGame.instance.isFirstRun()) {
            menuObject.addBehavior(new TutorialStepOne());
        }
    }

    private void addRateTrigger() {
        menuObject.addBehavior(new RateTrigger(settingsWindow.smileDialog));
    }

    /**
     * Feeds the sign texture key, which is "sign_text_" followed by the language code.
     */
    private String getLanguage() {
        return GameProfile.getInstance().getLanguage();
    }

    /**
     * Undoes the constructor's registrations: the close-button listener, profile and inventory
     * listeners, badges and the OfferTimer attachment. It also flushes boosters, clears the offer
     * window, shop tabs and ad listeners, and unloads the point atlas.
     */
    public void release() {
        GameHud.getInstance().getSkillMenu().closeButton.removeListener(clickListener);
        gameModel.removeListener(dataListener);
        badgeManager.dispose();
        Assets.unload(atlasPath);
        GameHud.getCallback().removeChangeListener(eventListener);
        boosterManager.flush();
        OfferTimer.getInstance().detach();
        offerController.clearWindow();
        shopTabs.reset();
        AdListenerRegistry.clearListeners();
    }

    public Polygon getMapBounds() {
        return mainMenuScene.bounds;
    }

    public TextureImage getGymButton() {
        return mainMenuScene.getGymButton();
    }

    public TextureImage getHomeButton() {
        return mainMenuScene.getHomeButton();
    }

    public TextureImage getDungeonButton() {
        return mainMenuScene.getDungeonButton();
    }

    public TextureImage getShopButton() {
        return mainMenuScene.getShopButton();
    }

    public OfferController getOfferController() {
        return offerController;
    }

    public void hideMenu() {
        mainMenuScene.hideMenu();
    }

    public void onPause() {
        // Flushes boosters on pause, as release does.
        boosterManager.flush();
    }

    public void showGymLabels() {
        mainMenuScene.showGymLabels();
    }

    public void showDungeonLabels() {
        mainMenuScene.showDungeonLabels();
    }
}
