/*
 * Assembles the mine-side main menu: a background, a cloud layer, a panel and a mine image, four
 * building images with caption images chosen by language, an upgrade button and a group that holds
 * the miner. The constructor creates the actors and sets the LevelMap bounds. addToGroup then adds
 * them to a GameStage in draw order and runs layout, hero setup, ball creation, miner placement
 * and the physics borders in that order, because later steps read positions set by earlier ones.
 * addListeners connects building clicks to panels on a MineScreen, and hideMenu and the show
 * methods switch which buildings respond.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.AudioBinding;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.CloudBackground;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.TextureImage;

public class MainMenuScene {
    /**
     * Added to every building's y, so the dungeon building at 260 ends up at 230.
     */
    private static float yOffset = -30;
    public GameObject world;
    /**
     * Floor outline built by createBorders; it stays null until addToGroup has run.
     */
    public Polygon bounds;
    /**
     * Assigned in placeMiner, so hideMenu can only run after addToGroup.
     */
    public SkeletonActor miner;
    public Image background;
    public TextureImage mainMenuPanel;
    public TextureImage mineBackground;
    public BaseGroup miningArea;
    public DarkButton upgradeButton;
    public TextureImage dungeonButton;
    public TextureImage dungeonLabel;
    public TextureImage gymButton;
    public TextureImage gymLabel;
    public TextureImage homeButton;
    public TextureImage homeLabel;
    public TextureImage shopButton;
    public TextureImage shopLabel;
    private CloudBackground clouds;
    public MainMenuScene() {
        background = new Image(Assets.findRegion( "main_menu_back"));
        mainMenuPanel = new TextureImage("main_menu");
        mineBackground = new TextureImage("mine_with_bg");
        miningArea = new BaseGroup();
        upgradeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("upgrade"));

        dungeonButton = new TextureImage("dungeon");
        // The caption region name ends in the profile's language code, so a region of that name
        // must exist for every language the profile can hold.
        dungeonLabel = new TextureImage("dungeon_text_" + getLocaleCode());
        gymButton = new TextureImage("gym");
        gymLabel = new TextureImage("gym_text_" + getLocaleCode());
        homeButton = new TextureImage("home");
        homeLabel = new TextureImage("home_text_" + getLocaleCode());
        shopButton = new TextureImage("shop");
        shopLabel = new TextureImage("shop_text_" + getLocaleCode());
        clouds = new CloudBackground();

        background.setName("back");
        mainMenuPanel.setPosition(0, 0, Align.bottomLeft);

        // the width should be taking to the left side
        mineBackground.setPosition(1, 0, Align.bottomRight);
        //set background right and left positions
        LevelMap.bounds.set(-mineBackground.getWidth(), 0, mainMenuPanel.getWidth() + mineBackground.getWidth(), 2000);
    }

    /**
     * Buildings are placed leftward from the right edge of LevelMap. For example, the shop's
     * bottom-right corner sits 1140 left of that edge at y 240. Each caption is then centred above
     * the top edge of its building.
     */
    private void layoutButtons() {
        dungeonButton.setPosition(LevelMap.getRight() - 100, yOffset + 260, Align.bottomRight);
        gymButton.setPosition(LevelMap.getRight() - 450, yOffset + 280, Align.bottomRight);
        homeButton.setPosition(LevelMap.getRight() - 750, yOffset + 240, Align.bottomRight);
        shopButton.setPosition(LevelMap.getRight() - 1140, yOffset + 270, Align.bottomRight);

        // Captions never take touches themselves; only the building images get listeners.
        dungeonLabel.setTouchable(Touchable.disabled);
        dungeonLabel.setPosition(dungeonButton.getX(Align.center), dungeonButton.getY(Align.top), Align.bottom);

        gymLabel.setTouchable(Touchable.disabled);
        gymLabel.setPosition(gymButton.getX(Align.center), gymButton.getY(Align.top), Align.bottom);

        homeLabel.setTouchable(Touchable.disabled);
        homeLabel.setPosition(homeButton.getX(Align.center), homeButton.getY(Align.top), Align.bottom);

        shopLabel.setTouchable(Touchable.disabled);
        // Unlike the other captions, the shop caption hangs down from 20 below the building's top
        // edge and is shifted 10 to the right.
        shopLabel.setPosition(shopButton.getX(Align.center) + 10, shopButton.getY(Align.top) - 20, Align.top);
    }

    /**
     * Box2D setAsBox takes half extents, so the floor is 1000 by 16 and each side wall is 4 by
     * 1000. The walls sit on the LevelMap edges, and the ceiling sits at the world height with x
     * 0.
     */
    private void createBorders() {
        //create floor
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(500, 8);
        EntityFactory.createGround(shape).setPosition(GameStage.centerX, 0);

        // Kept as a plain polygon beside the physics floor, spanning the same LevelMap
        // left-to-right range.
        bounds = createFloorPolygon();

        //create right border
        shape = new PolygonShape();
        shape.setAsBox(2, 500);
        EntityFactory.createStaticBody("borderRight", shape).setPosition(LevelMap.getRight(), 0);

        //create left border
        shape = new PolygonShape();
        shape.setAsBox(2, 500);
        EntityFactory.createStaticBody("borderLeft", shape).setPosition(LevelMap.getLeft(), 0);

        //create upper border
        shape = new PolygonShape();
        shape.setAsBox(500, 2);
        EntityFactory.createStaticBody("borderTop", shape).setPosition(0, GameStage.worldHeight);
    }

    private Polygon createFloorPolygon() {
        // The 8 units of height are scaled by pixelsPerMeter to give the polygon a pixel height.
        float thickness = 8 * PhysicsWorld.pixelsPerMeter;
        // The four rectangle corners run bottom-left, top-left, top-right, bottom-right.
        float[] vertices = new float[]{LevelMap.getLeft(), 0, LevelMap.getLeft(), thickness,
                LevelMap.getRight(), thickness,
                LevelMap.getRight(), 0};
        Polygon polygon = new Polygon(vertices);
        return polygon;
    }

    /**
     * Creates the menu hero and adjusts it for the menu: the aim is hidden, the health bar removed
     * and the idle animation looped. It then adds a camera follower limited to the LevelMap edges,
     * a WorkerSpawner, audio and the clouds as behaviours.
     */
    private void setupWorld() {
        //create hero
        world = EntityFactory.createMenuHero();


        // The results are used without null checks, so createMenuHero must supply all four
        // behaviours.
        PlayerBehavior player = world.getBehavior(PlayerBehavior.class);
        PhysicsBodyActor actor = world.getBehavior(PhysicsBodyActor.class);
        Skeleton skeleton = world.getBehavior(Skeleton.class);
        AimSystem aim = world.getBehavior(AimSystem.class);

        //customize
        aim.setVisible2(false);
        player.healthBar.remove();
        // The hero starts left of centre by the width the panel does not cover, at 30% of the
        // world height.
        actor.setPosition(GameStage.centerX - (GameStage.worldWidth - mainMenuPanel.getWidth()), GameStage.worldHeight * .3f);
        skeleton.getView().setAnimation("idle", true);

        //create camera controller
        world.addBehavior(new CameraFollower(LevelMap.getLeft(), LevelMap.getRight()));


        //create path behavior
        Vector2 startPoint = new Vector2(mineBackground.getX() + 500, 180);
        // Reads the home building's position, so it is valid only after layoutButtons has run.
        Vector2 endPoint = new Vector2(homeButton.getX(Align.bottom), 180);

        // The spawner receives the two points at height 180 and the miningArea group.
        WorkerSpawner pathBehavior = new WorkerSpawner(startPoint, endPoint, miningArea);
        world.addBehavior(pathBehavior);

        world.addBehavior(new AudioBinding());
        // The same clouds instance also supplies the stage that addToGroup puts into the
        // GameStage.
        world.addBehavior(clouds);
    }

    /**
     * Called only after setupWorld. The objects start on the first frame, once the screen has put
     * the gamepad and the ground in place.
     */
    private void releaseWorld() {
        EntityFactory.createMenuBall(world);
        GoodBoyBehaviour.resetCount();
    }

    /**
     * Creates the mine entity and puts its view into miningArea, behind the group's other
     * children. The upgrade button is then stood on the miner's top edge.
     */
    private void placeMiner() {
        GameObject miner = EntityFactory.createMenuMine();
        AnimatedView animatedView = miner.getBehavior(AnimatedView.class);
        this.miner = animatedView.getView();
        // Position is the entity's centre, so adding half the size puts its bottom-left corner at
        // (left edge + 70, 210).
        animatedView.owner.position.set(LevelMap.getLeft() + 70 + animatedView.owner.size.x / 2f, 210 + animatedView.owner.size.y / 2f);
        miningArea.addActor(this.miner);
        this.miner.toBack();

        // Bottom-centre alignment puts the button's bottom edge on the miner's top edge, centred
        // on its x.
        upgradeButton.setPosition(animatedView.owner.position.x, animatedView.owner.position.y + animatedView.owner.size.y / 2f, Align.bottom);
    }
    private String getLocaleCode(){
        return GameProfile.getInstance().getLanguage();
    }

    /**
     * Each call adds a fresh set of listeners, so calling it twice makes each click run its action
     * twice.
     */
    public void addListeners(final MineScreen screen) {
        dungeonButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                screen.leaderboardPanel.reopen();
            }
        });
        shopButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each click replaces the shop panel with a new ShopWindow. The new panel is added
                // at the end and then swapped into the old panel's child index, which keeps the
                // old draw order, before the old panel is removed.
                Actor tmp = screen.mainShopPanel;
                screen.mainShopPanel = new ShopWindow("mainShop");
                screen.addActor(screen.mainShopPanel);
                screen.swapActor(tmp, screen.mainShopPanel);
                tmp.remove();
                screen.mainShopPanel.show();
            }
        });
        upgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The sound plays after the reset.
                screen.minePresenter.reset();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });
        homeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameHud.getInstance().getSkillMenu().show();
            }
        });
        gymButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                screen.heroUpgradeScreen.reset();
            }
        });
    }

    /**
     * The order of addActor calls is the draw order: background first and miningArea last, so the
     * miner draws above the buildings. The setup calls after it depend on one another's positions,
     * as described at each call.
     */
    public void addToGroup(GameStage stage) {
        stage.addActor((background));
        // The clouds supply their own actor group, which draws between the background and the
        // panel.
        stage.addActor(clouds.getStage());
        stage.addActor((mainMenuPanel));
        stage.addActor((mineBackground));

        stage.addActor((dungeonButton));
        stage.addActor((dungeonLabel));

        stage.addActor((gymButton));
        stage.addActor((gymLabel));

        stage.addActor((homeButton));
        stage.addActor((homeLabel));

        stage.addActor((shopButton));
        stage.addActor((shopLabel));

        stage.addActor((upgradeButton));

        stage.addActor((miningArea));
        layoutButtons();
        setupWorld();
        releaseWorld();
        placeMiner();
        createBorders();
    }

    public TextureImage getGymButton() {
        return gymButton;
    }

    public TextureImage getHomeButton() {
        return homeButton;
    }

    public TextureImage getDungeonButton() {
        return dungeonButton;
    }

    public TextureImage getShopButton() {
        return shopButton;
    }

    /**
     * Disables shop, gym, dungeon and upgrade and fades the miner, but leaves home interactive.
     */
    public void hideMenu() {
        shopButton.setInteractive(false);
        shopLabel.setInteractive(false);
        gymButton.setInteractive(false);
        gymLabel.setInteractive(false);
        dungeonButton.setInteractive(false);
        dungeonLabel.setInteractive(false);
        upgradeButton.setEnabledState(false);
        miner.setTouchable(Touchable.disabled);
        miner.setColor(Colors.FADED);
    }

    /**
     * Moves interactivity from home to gym; the shop and upgrade states are left unchanged.
     */
    public void showGymLabels() {
        homeButton.setInteractive(false);
        homeLabel.setInteractive(false);
        gymButton.setInteractive(true);
        gymLabel.setInteractive(true);
    }

    /**
     * Moves interactivity from gym to dungeon, in the same way as showGymLabels.
     */
    public void showDungeonLabels() {
        gymButton.setInteractive(false);
        gymLabel.setInteractive(false);
        dungeonButton.setInteractive(true);
        dungeonLabel.setInteractive(true);
    }
}
