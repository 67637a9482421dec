/*
 * Builds a libGDX scene2d debug panel of clickable labels and a slider. The labels flip static
 * Engine debug flags, set the engine time scale, or change game state through GameManager,
 * CommonUI, Database and the camera. Every child except the "debug_menu" label starts hidden;
 * clicking that label shows them with scene2d debug outlines and pauses the Engine, and clicking
 * it again hides them and resumes. addToStage builds the panel only when Engine.debugAll is set,
 * and act keeps it on top and lets Q toggle the whole panel.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.db.ShopDatabase;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.jsonwrappers.ShopWrapper;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.map.MinePointModel;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.mine.MineModel;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.saving.GamePrefs;

import java.util.Comparator;

public class EngineDebugButtons extends Table {

    /**
     * Sorts items by ascending requiredLevel; the difference goes through Math.signum so only -1,
     * 0 or 1 comes back, e.g. levels 3 and 7 give -4 and so -1, placing the level-3 item first.
     */
    private static Comparator<ThingWrapper> thingSort = new Comparator<ThingWrapper>() {
        @Override
        public int compare(ThingWrapper o1, ThingWrapper o2) {
            return (int) Math.signum(o1.requiredLevel - o2.requiredLevel);
        }
    };
    /**
     * Field initializers call the get*String helpers, so these four labels show the Engine flag
     * states as they are when the panel is constructed.
     */
    private Label fps = new Label(getFpsString(), LabelStyles.yellowFont30);
    private Label info = new Label(getInfoString(), LabelStyles.yellowFont30);
    private Label phys = new Label(getPhysString(), LabelStyles.yellowFont30);
    private Label shapes = new Label(getShapeString(), LabelStyles.yellowFont30);
    /**
     * The text of this label doubles as the panel state: "debug_menu" means the other children are
     * hidden, "hide" means they are shown.
     */
    private Label hider = new Label("debug_menu", LabelStyles.yellowFont30);
    private Label getBitcoins = new Label("1000B", LabelStyles.yellowFont30);
    private Label getExp = new Label("1000XP", LabelStyles.yellowFont30);
    private Label resetSaves = new Label("resetSaves", LabelStyles.yellowFont30);
    private Label completeMap = new Label("completeMap", LabelStyles.yellowFont30);
    private Label completeGym = new Label("completeGym", LabelStyles.yellowFont30);
    private Label addHashes = new Label("1000Hash", LabelStyles.yellowFont30);
    private Label addContracts = new Label("1000Contracts", LabelStyles.yellowFont30);
    private Label zoom = new Label("zoom", LabelStyles.yellowFont30);
    private Label shopAllItems = new Label("shopAllItems", LabelStyles.yellowFont30);
    private Label clearInventory = new Label("clearInventory", LabelStyles.yellowFont30);

    public EngineDebugButtons() {
        align(Align.bottomLeft);
        // childrenOnly makes the table itself ignore hits, so only its labels and slider take
        // touches and empty space in the table does not swallow input.
        setTouchable(Touchable.childrenOnly);
        Skin skin = Assets.getSkin(AssetPath.SKIN_COMIC);
        final Label timeScaleLabel = new Label("timeScale: 0", LabelStyles.yellowFont30);
        timeScaleLabel.setVisible(false);
        // Range 0.1 to 5 in steps of 0.1, starting at 1; the listener is added after setValue(1),
        // so the label keeps "timeScale: 0" until the slider is first moved.
        final Slider timeScaleSlider = new Slider(0.1f, 5f, .1f, false, skin);
        timeScaleSlider.setValue(1);
        timeScaleSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                timeScaleLabel.setText("timeScale:" + DarkUtils.formatFloat(timeScaleSlider.getValue()));
                // Each change copies the slider value straight into the running engine's
                // deltaTimeScale.
                Engine.instance.deltaTimeScale = timeScaleSlider.getValue();
            }
        });
        timeScaleSlider.setVisible(false);

        fps.setVisible(false);
        fps.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Flip the flag first, then rebuild the text so the label shows the new state.
                Engine.debugFPS = !Engine.debugFPS;
                fps.setText(getFpsString());
            }
        });

        info.setVisible(false);
        info.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.debugInfo = !Engine.debugInfo;
                info.setText(getInfoString());
                // Both debug dumps are printed on every click, whether the flag was just turned on
                // or off.
                MineModel.printDebugInfo();
                GameManager.getInstance().getMapModel().printDebugInfo();
            }
        });

        phys.setVisible(false);
        phys.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.debugPhysicRender = !Engine.debugPhysicRender;
                phys.setText(getPhysString());
            }
        });

        shapes.setVisible(false);
        shapes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.debugShapeRenderer = !Engine.debugShapeRenderer;
                shapes.setText(getShapeString());
            }
        });

        hider.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // isShow is true when the panel is currently closed; swapping the text makes the
                // next click do the opposite.
                boolean isShow = hider.getText().toString().equals("debug_menu");
                hider.setText(isShow ? "hide" : "debug_menu");

                // The hider label is skipped so it always stays visible and clickable; setDebug
                // draws scene2d layout outlines while the panel is open.
                for (Actor actor : getChildren()) {
                    if (actor == hider) {
                        continue;
                    }
                    actor.setVisible(isShow);
                    actor.setDebug(isShow);
                }
                // The engine stays paused for as long as the panel is open and resumes when it is
                // closed.
                if (isShow) {
                    Engine.instance.pause();
                } else {
                    Engine.instance.resume();
                }

            }
        });

        getBitcoins.setVisible(false);
        getBitcoins.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The amount passed is Balance.COINS_MAX, and addCoinsWithLimit receives it on
                // each click.
                GameManager.getInstance().addCoinsWithLimit(Balance.COINS_MAX);
            }
        });

        getExp.setVisible(false);
        getExp.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A fixed 99999 XP is added to the hero per click.
                GameManager.getInstance().getHero().addXp(99999L);
            }
        });

        resetSaves.setVisible(false);
        resetSaves.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Prefs, then the game manager, then the shared UI are reset before returning to
                // the menu.
                GamePrefs.getInstance();
                GamePrefs.reset();
                GameManager.reset();
                CommonUI.reset();
                SceneManager.showMenu();
            }
        });

        completeMap.setVisible(false);
        completeMap.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Map values come back untyped and are cast to PointModel. Every point is set
                // captured, so a second click keeps them captured. Mine points still gain
                // another 10 upgrades on every click.
                for (Object point : GameManager.getInstance().getMapModel().getPoints().values()) {
                    PointModel pointModel = (PointModel) point;
                    pointModel.setCaptured(true);
                    if (pointModel instanceof MinePointModel) {
                        for (int i = 0; i < 10; i++) {
                            ((MinePointModel) pointModel).upgrade();
                        }
                    }
                }

                // Returning to the menu follows the map changes above.
                SceneManager.showMenu();
            }
        });

        completeGym.setVisible(false);
        completeGym.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Hero hero = GameManager.getInstance().getHero();
                // The gap to the cap is used as the upgrade count, e.g. a cap of 10 with the hero
                // at level 4 upgrades by 6; a hero already at the cap gets 0.
                int bodyLvlUp = Balance.HERO_UPGRADE_MAX - hero.getLevelBodyUpgrade();
                hero.upgradeBodyUpgrade(bodyLvlUp);
                int damageLvlUp = Balance.HERO_UPGRADE_MAX - hero.getLevelDamageUpgrade();
                hero.upgradeDamageUpgrade(damageLvlUp);

                SceneManager.showMenu();
            }
        });

        addHashes.setVisible(false);
        addHashes.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Adds 1000 HASH material through the inventory controller, then returns to the
                // menu.
                CommonUI.getInventoryController().addMaterial(EMaterial.HASH, 1000);
                SceneManager.showMenu();
            }
        });

        addContracts.setVisible(false);
        addContracts.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                CommonUI.getInventoryController().addMaterial(EMaterial.WORKER_CONTRACT, 1000);
                SceneManager.showMenu();
            }
        });

        zoom.setVisible(false);
        zoom.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                CameraFollow cam = CameraFollow.getInstance();
                // Any zoom above 1.1 goes back to 1, anything else goes to 2, so a zoom of 1.05
                // still counts as near 1 and heads to 2.
                cam.zoomTo(cam.getZoom() > 1.1f ? 1f : 2f, .1f);
            }
        });

        shopAllItems.setVisible(false);
        shopAllItems.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                DarkUtils.log("add all items to shop");
                Array<ThingWrapper> all = new Array<>();
                // Gathers every ThingWrapper held in the Database, leaving out those whose type is
                // "material".
                for (Object obj : Database.getValues().values()) {
                    if (obj instanceof ThingWrapper) {
                        ThingWrapper wrapper = (ThingWrapper) obj;
                        if (wrapper.type.equals("material"))
                            continue;
                        all.add(wrapper);
                    }
                }

                // Sorting by required level makes the shop list the items from lowest to highest
                // level.
                all.sort(thingSort);

                ShopWrapper shop = Database.get(ShopWrapper.class, ShopDatabase.ID);

                // Clearing first means the shop ends up with exactly these ids in sorted order,
                // replacing whatever it listed before.
                shop.things.clear();
                for (ThingWrapper wrapper : all) {
                    shop.things.add(wrapper.getId());
                }
            }
        });

        clearInventory.setVisible(false);
        clearInventory.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                DarkUtils.log("clear inventory");
                // Empties the items held by the inventory controller.
                CommonUI.getInventoryController().clearItems();
            }
        });

        // Each row() closes a row, so most rows hold a left cell and a right cell; padLeft(10)
        // spaces some right-hand cells from their neighbour.
        add(getBitcoins).padBottom(30f).row();
        add(getExp).padBottom(30f);
        add(resetSaves).padBottom(30f).row();

        add(timeScaleLabel).padBottom(30f);
        add(completeMap).padLeft(10f).padBottom(30f).row();
        add(timeScaleSlider).minWidth(200).minHeight(50).padBottom(30f);
        add(completeGym).padLeft(10f).padBottom(30f).row();


        add(fps).padBottom(30f);
        add(addHashes).padLeft(10f).padBottom(30f).row();
        add(info).padBottom(30f);
        add(zoom).padBottom(30f).row();
        add(addContracts).padLeft(10f).padBottom(30f);
        add(shopAllItems).padBottom(30f).row();

        add(phys).padBottom(30f);
        add(clearInventory).padBottom(30f).row();
        add(shapes).padBottom(30f).row();
        // The hider label goes in the last row, on its own.
        add(hider);
    }

    /**
     * Nothing is added unless Engine.debugAll is set; the panel's bottom-left corner is placed at
     * x DarkStage.halfW, 10 units above the stage bottom.
     */
    public static void addToStage(Stage stage) {
        if (Engine.debugAll) {
            Actor debugTable = new EngineDebugButtons();
            stage.addActor(debugTable);
            debugTable.setPosition(DarkStage.halfW, 10, Align.bottomLeft);
        }
    }

    /**
     * Label texts for each flag; they are reread after every toggle so the label matches the flag.
     */
    private String getFpsString() {
        return Engine.debugFPS ? "fps_on" : "fps_off";
    }

    private String getInfoString() {
        return Engine.debugInfo ? "info_on" : "info_off";
    }

    private String getPhysString() {
        return Engine.debugPhysicRender ? "phys_on" : "phys_off";
    }

    private String getShapeString() {
        return Engine.debugShapeRenderer ? "shape_on" : "shape_off";
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Called every frame, so the panel stays drawn above actors added to the stage later.
        toFront();
        // Stage still calls act on hidden actors, so Q can show the panel again after hiding it;
        // this toggle works apart from the hider label's state.
        if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
            setVisible(!isVisible());
        }
    }
}
