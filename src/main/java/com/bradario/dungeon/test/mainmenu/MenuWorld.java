/*
 * Builds the main menu scene and lays it out: a background, the home and mine foreground images,
 * four clickable buildings with caption images, a mine upgrade button, a walking hero with a ball,
 * and the physics ground and borders. The instance initializer fills DungeonBuilder.borderRect
 * from the two foreground widths before any later step reads DungeonBuilder's left and right X.
 * create must run once on a stage before the other methods, since it adds the actors and builds
 * the hero and mine. addListeners routes clicks to a MainMenuView, and the hide and show methods
 * change which buildings take input.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.CloudsBehaviour;
import com.bradario.dungeon.dungeon.behaviors.MiningBeh;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.Physics;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.translation.Tr;

public class MenuWorld {
    /**
     * Shared vertical offset added to each building's base Y: with -30 the portal's bottom lands
     * at -30 + 260 = 230, the gym's at 250, the home's at 210 and the shop's at 240.
     */
    private static float HOUSE_PAD_Y = -30;

    public Image back = new Image(Assets.getRegion("main_menu_back"));
    public DarkImage homeFront = new DarkImage("main_menu");
    public DarkImage mineFront = new DarkImage("mine_with_bg");
    public DarkGroup workersLayer = new DarkGroup();
    public SpineSkeletonActor mineActor;
    public DarkButton mineBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("upgrade"));
    public Polygon groundPolygon;

    public DarkImage portal = new DarkImage("dungeon");
    public DarkImage portalText = new DarkImage("dungeon_text_" + lang());
    public DarkImage gym = new DarkImage("gym");
    public DarkImage gymText = new DarkImage("gym_text_" + lang());
    public DarkImage home = new DarkImage("home");
    public DarkImage homeText = new DarkImage("home_text_" + lang());
    public DarkImage shop = new DarkImage("shop");
    public DarkImage shopText = new DarkImage("shop_text_" + lang());
    public GameObject heroGO;

    private CloudsBehaviour cloudsBehaviour = new CloudsBehaviour();

    {
        back.setName("back");

        // The home image's bottom-left sits at the origin, and the mine image's bottom-right sits
        // at x = 1, so the mine extends into negative X, to the left of the home.
        homeFront.setPosition(0, 0, Align.bottomLeft);
        mineFront.setPosition(1, 0, Align.bottomRight);

        // The border spans both foregrounds: with a mine 800 wide and a home 1500 wide, x runs
        // from -800 to -800 + 2300 = 1500, and the height is 2000.
        DungeonBuilder.borderRect.set(-mineFront.getWidth(), 0, homeFront.getWidth() + mineFront.getWidth(), 2000f);
    }

    private void createBuildings() {
        // Each building's bottom-right corner is placed relative to 100 in from the right border:
        // the portal at that point, then the gym 350, the home 650 and the shop 1040 further left.
        float buildingsOffsetX = DungeonBuilder.getRightX() - 100;
        portal.setPosition(buildingsOffsetX, HOUSE_PAD_Y + 260, Align.bottomRight);
        gym.setPosition(buildingsOffsetX - 350, HOUSE_PAD_Y + 280, Align.bottomRight);
        home.setPosition(buildingsOffsetX - 650, HOUSE_PAD_Y + 240, Align.bottomRight);
        shop.setPosition(buildingsOffsetX - 1040, HOUSE_PAD_Y + 270, Align.bottomRight);

        // Captions take no touches, so only the building images react to clicks.
        portalText.setTouchable(Touchable.disabled);
        // Each caption is centred on its building with its bottom on the building's top edge.
        portalText.setPosition(portal.getX(Align.center), portal.getY(Align.top), Align.bottom);
        gymText.setTouchable(Touchable.disabled);
        gymText.setPosition(gym.getX(Align.center), gym.getY(Align.top), Align.bottom);
        homeText.setTouchable(Touchable.disabled);
        homeText.setPosition(home.getX(Align.center), home.getY(Align.top), Align.bottom);
        shopText.setTouchable(Touchable.disabled);
        // The shop caption is anchored by its top, 20 below the shop's top and 10 to the right, so
        // it overlaps the shop image instead of sitting above it.
        shopText.setPosition(shop.getX(Align.center) + 10, shop.getY(Align.top) - 20, Align.top);
    }

    private void createGroundAndBorders() {
        PolygonShape shape = new PolygonShape();
        // Box2D setAsBox takes half extents, so the ground is 1000 by 16 in the shape's units,
        // centred at half the stage width.
        shape.setAsBox(500, 8.f);
        GameObject ground = GOFactory.createGround(shape);
        ground.setWorldPosition(DarkStage.halfW, 0);
        // The ground polygon is a separate world-space rectangle. It is not read back from the
        // physics shape.
        groundPolygon = createGroundPolygon();

        // Half-thickness of each border box. The side walls are 4 by 1000 and the top wall is 1000
        // by 4.
        float thickness = 2;
        // right border
        PolygonShape polygonShape = new PolygonShape();
        polygonShape.setAsBox(thickness, 500);
        ground = GOFactory.createBorder("borderRight", polygonShape);
        ground.setWorldPosition(DungeonBuilder.getRightX(), 0);

        // left border
        polygonShape = new PolygonShape();
        polygonShape.setAsBox(thickness, 500);
        ground = GOFactory.createBorder("borderLeft", polygonShape);
        ground.setWorldPosition(DungeonBuilder.getLeftX(), 0);

        // top border
        polygonShape = new PolygonShape();
        polygonShape.setAsBox(500, thickness);
        ground = GOFactory.createBorder("borderTop", polygonShape);
        ground.setWorldPosition(0, DarkStage.h);

    }

    private Polygon createGroundPolygon() {
        // The height is the ground box's half-height of 8 converted by BOX_TO_WORLD, so the
        // polygon covers the band from y = 0 up to that height, between the left and right
        // borders.
        float h = 8 * Physics.BOX_TO_WORLD;
        float[] v = new float[]{DungeonBuilder.getLeftX(), 0, DungeonBuilder.getLeftX(), h,
                DungeonBuilder.getRightX(), h,
                DungeonBuilder.getRightX(), 0,};
        return new Polygon(v);
    }

    /**
     * Reads the buildings' positions, so it must run after createBuildings, as create arranges.
     */
    private void createHero() {
        heroGO = GOFactory.createMenuHero();
        //only enable simple walk and idle beh
        SimpleHeroBehavior hero = heroGO.getBehavior(SimpleHeroBehavior.class);
        BodyBehavior bodyBeh = heroGO.getBehavior(BodyBehavior.class);
        RagdollBehavior ragdoll = heroGO.getBehavior(RagdollBehavior.class);
        HeroWeaponController weaponBeh = heroGO.getBehavior(HeroWeaponController.class);

        // The menu hero only walks and idles: the weapon controller is switched off and the health
        // bar is taken off its parent.
        weaponBeh.setActive(false);
        hero.healthBar.remove();

        // x = halfW - (w - homeWidth). For example, with w = 1280 and a home 1500 wide, x = 640 -
        // (-220) = 860. y is 30% of the stage height.
        bodyBeh.setWorldPosition(DarkStage.halfW - (DarkStage.w - homeFront.getWidth()), DarkStage.h * 0.3f);
        ragdoll.getActor().playAnimation("idle", true);

        // The camera follow is bounded by the same left and right X as the borders.
        heroGO.addBehavior(new CameraFollow(DungeonBuilder.getLeftX(), DungeonBuilder.getRightX()));

        // The hero's two waypoints share y = 180. The mine point is 500 right of the mine image's
        // left edge, and the home point is at the home building's bottom-centre x.
        Vector2 mine = new Vector2(mineFront.getX() + 500, 180);
        Vector2 home = new Vector2(this.home.getX(Align.bottom), 180);

        heroGO.addBehavior(new MenuMiningBeh(mine, home, workersLayer));
        heroGO.addBehavior(new MiningBeh());

        // The same CloudsBehaviour instance whose holder create puts on the stage is attached to
        // the hero.
        heroGO.addBehavior(cloudsBehaviour);
    }

    private void createMenuBall() {
        GOFactory.createMenuBall(heroGO);
        // Resets BallBehavior's summon count once the menu ball has been created.
        BallBehavior.resetSummonCount();
    }

    private String lang() {
        return GameManager.getInstance().getLang();
    }

    private void createMine() {
        GameObject go = GOFactory.createMineView();
        SkeletonBehavior skeletonBeh = go.getBehavior(SkeletonBehavior.class);
        mineActor = skeletonBeh.getActor();

        // Centre x is leftX + 70 + half the width, so the mine's left edge sits 70 in from the
        // left border, and its bottom sits at y = 210.
        skeletonBeh.go.position.set(DungeonBuilder.getLeftX() + 70 + skeletonBeh.go.size.x / 2, 210 + skeletonBeh.go.size.y / 2);

        // The mine actor lives in workersLayer and is pushed to the back, so actors added to that
        // layer later draw in front of it.
        workersLayer.addActor(mineActor);
        mineActor.toBack();

        // The upgrade button's bottom-centre sits on the mine view's top-centre.
        mineBtn.setPosition(skeletonBeh.go.position.x, skeletonBeh.go.position.y + skeletonBeh.go.size.y / 2, Align.bottom);
    }

    public void addListeners(final MainMenuView mainMenu) {
        portal.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainMenu.mapView.show();
                Analytic.ins.PortalOpen();
            }
        });

        shop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A new ShopView is built on every click and takes the old view's place in the
                // draw order before the old one is removed. mainMenu.shopView must therefore
                // already hold an actor before the first click.
                Actor oldView = mainMenu.shopView;
                mainMenu.shopView = new ShopView("mainShop");
                mainMenu.addActor(mainMenu.shopView);
                mainMenu.swapActor(oldView, mainMenu.shopView);
                oldView.remove();
                mainMenu.shopView.show();
                Analytic.ins.ShopOpen();
            }
        });

        mineBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainMenu.menuMineController.show();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
                Analytic.ins.MenuMineOpen();
            }
        });

        home.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CommonUI.getInstance().getHeroUI().show();
                Analytic.ins.HomeOpen("menu");
            }
        });


        gym.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainMenu.heroUpgradeController.show();
                Analytic.ins.GymOpen();
            }
        });


    }

    /**
     * The addActor order sets the draw order from back to front: background, clouds, foregrounds,
     * buildings with their captions, mine button, then workersLayer on top.
     */
    public void create(DarkStage mainMenu) {
        mainMenu.addActor(back);
        mainMenu.addActor(cloudsBehaviour.getHolder());
        mainMenu.addActor(homeFront);
        mainMenu.addActor(mineFront);
        mainMenu.addActor(portal);
        mainMenu.addActor(portalText);
        mainMenu.addActor(gym);
        mainMenu.addActor(gymText);
        mainMenu.addActor(home);
        mainMenu.addActor(homeText);
        mainMenu.addActor(shop);
        mainMenu.addActor(shopText);

        mainMenu.addActor(mineBtn);
        mainMenu.addActor(workersLayer);

        // createBuildings runs before createHero because the hero's home waypoint reads the home
        // building's position. createMine sets mineActor, which hideWorld uses.
        createBuildings();

        createHero();

        createMenuBall();

        createMine();
        createGroundAndBorders();
    }

    public DarkImage getGym() {
        return gym;
    }

    public DarkImage getHome() {
        return home;
    }

    public DarkImage getPortal() {
        return portal;
    }

    public DarkImage getShop() {
        return shop;
    }

    /**
     * Disables every building except home, together with its caption, and greys out the mine. It
     * needs create to have run first so that mineActor is set.
     */
    public void hideWorld() {
        shop.setEnabled(false);
        shopText.setEnabled(false);
        gym.setEnabled(false);
        gymText.setEnabled(false);
        portal.setEnabled(false);
        portalText.setEnabled(false);

        mineBtn.setEnabled(false);
        mineActor.setTouchable(Touchable.disabled);
        mineActor.setColor(DarkColors.disabledColor);
    }

    /**
     * Moves input from home to the gym and leaves the shop, portal and mine unchanged.
     */
    public void showGymHideHome() {
        home.setEnabled(false);
        homeText.setEnabled(false);
        gym.setEnabled(true);
        gymText.setEnabled(true);
    }

    /**
     * Moves input from the gym to the portal.
     */
    public void showPortalHideGym() {
        gym.setEnabled(false);
        gymText.setEnabled(false);
        portal.setEnabled(true);
        portalText.setEnabled(true);
    }
}
