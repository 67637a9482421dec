/*
 * Builds the main menu scene as one group. The constructor loads the tiled map and picks a
 * background atlas from the next map point that still needs a battle. It then creates the menu
 * world and wires in the shop, missions, rewards, offers, boosters, alarm and settings windows.
 * Everything is positioned first, then added in an order that sets drawing depth, then registered
 * as listeners with GameManager and the inventory controller. dispose undoes those registrations,
 * removes the hero close-button listener and unloads the background atlas. The static instance
 * points at the most recently constructed view.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.App;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dailyreward.RewardsController;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.automove.MoveToMineBehavior;
import com.bradario.dungeon.dungeon.behaviors.tutorial.TutorialStep0Behavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.CatchTouchDownListener;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.AlarmController;
import com.bradario.dungeon.test.CoinsWidget;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.boosters.BoostersController;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.donate.DonateShopController;
import com.bradario.dungeon.test.gifts.GiftsController;
import com.bradario.dungeon.test.leaderboards.LeaderboardWindowController;
import com.bradario.dungeon.test.map.MapView;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.mine.MineModel;
import com.bradario.dungeon.test.missions.MissionsController;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.monetisation.VideoBitcoinsController;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.offers.SmartOfferController;
import com.bradario.dungeon.test.offlinemining.OfflineMiningWindow;
import com.bradario.dungeon.test.rating.RatingBehavior;
import com.bradario.dungeon.test.settings.HandlingSetupWindow;
import com.bradario.dungeon.test.settings.SettingsWindow;
import com.bradario.dungeon.test.translation.LangSelectWindow;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.ChooseControlWindow;
import com.bradario.dungeon.test.ui.GamepadView;
import com.bradario.dungeon.test.ui.StatsView;

public class MainMenuView extends DarkGroup {
    /**
     * The map is loaded synchronously in the constructor through Assets.loadNow, so this path must
     * exist before the menu is built.
     */
    private static String MAP_TMX = "map/map.tmx";
    /**
     * Set in the constructor, so it always refers to the last MainMenuView created, including one
     * that was already disposed.
     */
    public static MainMenuView instance;
    public CoinsWidget coinsWidget = new CoinsWidget();
    public ShopView shopView = new ShopView("mainShop");
    /**
     * Kept as a field rather than created inline, so dispose can remove the same listener instance
     * from the hero UI close button.
     */
    public ClickListener resumeEngineClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Engine.instance.resume();
        }
    };
    private String loadedBackName = "";
    public MapView mapView;
    public GameManager gameMan = GameManager.getInstance();
    public MineModel mineModel = GameManager.getInstance().getMineModel();
    public Hero heroModel = GameManager.getInstance().getHero();
    private MenuWorld menuWorld;
    public StatsView heroStatsView = new StatsView();
    public DarkImage sign = new DarkImage("sign");
    /**
     * Calls lang() during field initialization, so the sign text atlas region is chosen from the
     * language GameManager holds when the view is built. A later language change does not update
     * it.
     */
    public DarkImage signText = new DarkImage("sign_text_" + lang());
    public GamepadView gamepadView = new GamepadView();
    public SettingsWindow optionsWindow = new SettingsWindow(true);
    public DarkGroup optionsBtn = CreateButtonWithHolder("menu_options", Tr.get("options"));
    public ChooseControlWindow chooseControlWindow = new ChooseControlWindow();
    public LangSelectWindow langSelectWindow = new LangSelectWindow();
    public DarkGroup realShopButton = new DarkGroup();
    public HandlingSetupWindow handlingSetupWindow = new HandlingSetupWindow();
    public Label packageVersion = new Label("vers", LabelStyles.showcard_gothicoutline25);

    public MissionsController missionsController = new MissionsController();
    public OfflineMiningWindow offlineMiningWindow = new OfflineMiningWindow();
    public GiftsController giftsController = new GiftsController();
    public HeroUpgradeController heroUpgradeController;
    public MenuMineController menuMineController;
    private GameObject menuWorldGo;
    private SmartOfferController smartOfferController = new SmartOfferController();
    private RewardsController rewardsController = new RewardsController();

    /**
     * Forwards coin changes to the donate shop, and on a failed purchase switches it to its
     * currency view. It is a field so dispose can remove exactly this instance from GameManager.
     */
    private GameManager.Listener gameManListener = new GameManager.Listener() {
        @Override
        public void onCoinsChange(long count) {
            donateShopController.setCoins(count);
        }

        @Override
        public void onBuyFailure(String message) {
            donateShopController.showCurrency();
        }
    };

    /**
     * Matches with contains, not equals, so every material id holding the EMaterial.HASH text
     * updates the shop's hash count.
     */
    private InventoryController.Listener inventoryListener = new InventoryController.Listener() {
        @Override
        public void onMaterialChange(String id, long count) {
            if (id.contains(EMaterial.HASH)) {
                donateShopController.setHashes(count);
            }
        }
    };

    public MainMenuView() {
        // Create buttons.
        realShopButton = shopView.createButton();
        // Assigned early so that helpers constructed later in this constructor can already reach
        // the view through MainMenuView.instance.
        instance = this;
        SceneManager.isMenu = true;
        // The sign and sign text are added straight to this stage further down, not to the group,
        // so they live in world space rather than in the menu UI.
        DarkStage stage = Engine.instance.gameStage;


        //hero
        CommonUI.getInstance().getHeroUI().closeButton.addListener(resumeEngineClickListener);

        menuWorldGo = GameObject.create(GONames.MAIN_MENU);
        mapView = new MapView(Assets.loadNow(MAP_TMX, TiledMap.class));
        menuWorld = new MenuWorld();

        //background
        PointModel needMap = mapView.GetNextNeedToBattleMapPoint();
        if (needMap != null) {
            loadedBackName = DungeonBuilder.backAtlasNameOfTmx(needMap.getTmxFile());
            Assets.loadNow(loadedBackName, TextureAtlas.class);
            Image back = new Image(Assets.getRegion("back"));
            back.setName("back");
            menuWorld.back = back;
        }

        menuWorld.back.setTouchable(Touchable.disabled);

        heroUpgradeController = new HeroUpgradeController(heroModel, gameMan);
        menuMineController = new MenuMineController(mineModel, gameMan);

        giftsController.addGiftsToInventory();

        // These placements read each other's final Y, so their order matters. With
        // topRight/topLeft alignment, getY() returns the bottom edge. The options button's top
        // therefore sits 30 below the stats view, and the shop button's top sits 10 below the
        // options button.
        heroStatsView.setPosition(DarkStage.w, DarkStage.h - 10, Align.topRight);
        coinsWidget.setPosition(10, DarkStage.h - 10, Align.topLeft);
        optionsBtn.setPosition(10, heroStatsView.getY() - 30, Align.topLeft);
        realShopButton.setPosition(10, optionsBtn.getY() - 10, Align.topLeft);

        missionsController.button.setPosition(DarkStage.w - 10, heroStatsView.getY() - 30, Align.topRight);

        sign.setPosition(700, 110, Align.bottom);
        signText.setTouchable(Touchable.disabled);
        // Reads the sign's center and top, so it must follow the sign's setPosition. The text is
        // untouchable so clicks pass through to the sign underneath.
        signText.setPosition(sign.getX(Align.center) + 5, sign.getY(Align.top) - 15, Align.top);

        optionsWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        chooseControlWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        langSelectWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        donateShopController.getWindow().setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        handlingSetupWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        offlineMiningWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        //version
        packageVersion.setAlignment(Align.bottomRight);
        packageVersion.setPosition(DarkStage.w - 20, 0, Align.bottomRight);
        packageVersion.setText(ActionResolver.getPackageVersion());
        menuWorld.create(stage);
        boostersController.create();

        // video bitcoins
        videoBitcCon.btn.setPosition(DarkStage.halfW, 10, Align.bottom);
        videoBitcCon.buyDialogWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        addActor(videoBitcCon.btn);
        // The free-coins video button stays hidden while the tutorial can still be shown.
        videoBitcCon.btn.setVisible(!App.instance.CanShowTutorial());
        smartOfferController.window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        smartOfferController.init();
        // Aligning the button's top-right corner to the stats view's top-left places it directly
        // to the left of the stats view.
        smartOfferController.button.setPosition(heroStatsView.getX(Align.left), heroStatsView.getY(Align.top), Align.topRight);

        donateShopController.init();
        // Centered under the missions button with a 10-unit gap, reading that button's position
        // already set above.
        rewardsController.dailyButton.setPosition(missionsController.button.getX(Align.center), missionsController.button.getY(Align.bottom) - 10, Align.top);

        smartOfferController.AddButtonClick("menu");
        missionsController.AddButtonClick("menu");


        // Each alarm object pairs a world image (gym, shop) with the controller whose state it
        // reflects; all are registered before init.
        alarmController.addAlarmObject(new AlarmController.AlarmObject(getGym(), heroUpgradeController));
        alarmController.addAlarmObject(new AlarmController.AlarmObject(getShop(), shopView));
        alarmController.init();


        // Add
        Engine.instance.joystickStage.addActor(gamepadView);
        addActor(smartOfferController.button);
        addActor(coinsWidget);
        addActor(optionsBtn);
        addActor(rewardsController.dailyButton);
        addActor(realShopButton);
        addActor(missionsController.button);
        addActor(heroStatsView);
        addActor(menuMineController.window);
        addActor(shopView);
        rewardsController.create(this);
        addActor(heroUpgradeController.window);
        addActor(optionsWindow);
        addActor(chooseControlWindow);
        addActor(handlingSetupWindow);
        addActor(langSelectWindow);
        addActor(offlineMiningWindow);
        addActor(mapView);
        addActor(packageVersion);

        addActor(missionsController.window);
        addActor(videoBitcCon.buyDialogWindow);
        addActor(smartOfferController.window);

        boostersController.setParent(this);
        addActor(CommonUI.getInstance());
        addActor(donateShopController.getWindow());
        addActor(CommonUI.instance.getMessage());

        // The world listeners are attached only after all actors are added.
        menuWorld.addListeners(this);
        optionsBtn.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                optionsWindow.show();
                Analytic.ins.OptionsOpen("dungeon");
            }
        });


        realShopButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                donateShopController.show();
                Analytic.ins.DonateOpen();
            }
        });

        sign.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoveToMineBehavior.addToHero();
            }
        });

        addListener(new CatchTouchDownListener());

        // signText is added after sign so it draws on top of it.
        stage.addActor(sign);
        stage.addActor(signText);

        // Recenters the game camera on the middle of the stage, so the menu world shows from the
        // same view however the camera was left.
        Engine.instance.gameStage.getCamera().position.set(DarkStage.halfW, DarkStage.halfH, 0);
        Engine.instance.resume();

        // Both helpers attach behaviors to menuWorldGo, so they must run after it is created at
        // the top of the constructor.
        createRatingQueLogic();
        checkTutorial();
        gamepadView.dontShowShootTouchpad();
        // Registered last, after the donate shop has been initialized above, because these
        // listeners write into it. dispose removes both.
        gameMan.addListener(gameManListener);
        CommonUI.getInventoryController().addListener(inventoryListener);
        handlingSetupWindow.FixNullPositions();

        Analytic.ins.yandexUpdateUserAttribute(heroModel.getLevel(), gameMan.getCoins());
        rewardsController.request();
        VideoManager.loadVideo();
    }

    /**
     * Builds a 140x160 group with a background image of the full width and half the height, an
     * icon centered on the image's top edge, and a label 5 units above the image's bottom. The
     * group is then resized to the image width and the image height plus 45 so the icon above is
     * inside its bounds. If the image keeps the 140 by 80 size passed in, the group ends at 140 by
     * 125. The icon is named "icon" so callers can find it later.
     */
    public static DarkGroup CreateButtonWithHolder(String iconName, String label) {
        DarkGroup group = new DarkGroup(140, 160);
        DarkImage image = new DarkImage("upgrade_btn", 5, 5, 5, 5, group.getWidth(), group.getHeight() / 2f);
        DarkImage icon = new DarkImage(iconName);
        icon.setOrigin(Align.center);
        icon.setName("icon");
        DarkLabel texLabel = new DarkLabel(label, LabelStyles.showcard_gothicoutline20);
        texLabel.setAlignment(Align.center);

        group.addActor(image);
        group.addActor(icon);
        group.addActor(texLabel);

        image.setPosition(group.getWidth() / 2, 0, Align.bottom);
        icon.setPosition(image.getWidth() / 2, image.getHeight(), Align.center);
        texLabel.setPosition(image.getX(Align.center), image.getY() + 5, Align.bottom);

        group.setSize(image.getWidth(), image.getHeight() + 45);
        return group;
    }


    /**
     * Converts each actor's local origin, its bottom-left corner, to stage coordinates. A new coin
     * then glides from A's corner to B's corner over 0.25 seconds and removes itself. The start
     * position is set after the action is queued, which still works because actions only run when
     * the stage acts.
     */
    public static void SendCoinImageFromAToB(Stage stage, Actor A, Actor B) {
        DarkImage coin = new DarkImage("bitcoin");
        Vector2 end = new Vector2(0, 0);
        end = B.localToStageCoordinates(end);
        coin.addAction(Actions.sequence(Actions.moveTo(end.x, end.y, 0.25f), Actions.removeActor()));
        stage.addActor(coin);
        Vector2 start = new Vector2(0, 0);
        start = A.localToStageCoordinates(start);
        coin.setPosition(start);
    }

    private void checkTutorial() {
        if (App.instance.CanShowTutorial()) {
            menuWorldGo.addBehavior(new TutorialStep0Behavior());
        }
    }

    private void createRatingQueLogic() {
        menuWorldGo.addBehavior(new RatingBehavior(optionsWindow.ratingWindow));
    }

    private String lang() {
        return GameManager.getInstance().getLang();
    }

    /**
     * Reverses the constructor's registrations and unloads the background atlas loaded for the
     * next battle point. It must be called before the view is dropped, or GameManager and the
     * inventory controller keep calling into it.
     */
    public void dispose() {
        CommonUI.getInstance().getHeroUI().closeButton.removeListener(resumeEngineClickListener);
        gameMan.removeListener(gameManListener);
        alarmController.dispose();
        Assets.unloadNow(loadedBackName);
        CommonUI.getInventoryController().removeListener(inventoryListener);
        boostersController.dispose();

        smartOfferController.dispose();
        donateShopController.dispose();
        missionsController.dispose();
        rewardsController.dispose();
        VideoManager.dispose();
    }

    public DarkImage getDailyButton() {
        return rewardsController.dailyButton;
    }

    public Polygon getGround() {
        return menuWorld.groundPolygon;
    }

    public DarkImage getGym() {
        return menuWorld.getGym();
    }

    public DarkImage getHome() {
        return menuWorld.getHome();
    }

    public DarkImage getPortal() {
        return menuWorld.getPortal();
    }

    public DarkImage getShop() {
        return menuWorld.getShop();
    }

    public SmartOfferController getSmartOfferController() {
        return smartOfferController;
    }

    public void hideWorld() {
        menuWorld.hideWorld();
    }

    /**
     * Pausing disposes the boosters controller, the same call dispose makes.
     */
    public void onPause() {
        boostersController.dispose();
    }

    public void showGymHideHome() {
        menuWorld.showGymHideHome();
    }

    public void showPortalHideGym() {
        menuWorld.showPortalHideGym();
    }

    /**
     * These fields are declared last but still initialize before the constructor body runs,
     * because Java runs all field initializers in textual order first. The constructor and the
     * listener fields can therefore use them.
     */
    private LeaderboardWindowController leadearController = new LeaderboardWindowController(true);
    private BoostersController boostersController = new BoostersController();

    private VideoBitcoinsController videoBitcCon = new VideoBitcoinsController();
    private AlarmController alarmController = new AlarmController();
    private DonateShopController donateShopController = new DonateShopController();
}
