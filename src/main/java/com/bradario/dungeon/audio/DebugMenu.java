/*
 * Builds an on-screen developer panel as a scene2d table of clickable labels and a slider. Every
 * control except the toggle label starts hidden, and clicking that label shows or hides the rest
 * while pausing or resuming the renderer. The controls write straight into static GameRenderer
 * flags, the shared GameProfile, the HUD callback and the data registry. attachTo adds the panel
 * to a stage only when GameRenderer.overlayEnabled is set. act keeps the panel above other actors
 * and lets the Q key hide the whole table.
 */
package com.bradario.dungeon.audio;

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
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.localization.ShopLoader;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.data.ThingsWrapper;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

import java.util.Comparator;

public class DebugMenu extends Table {
    /**
     * Orders things by requiredLevel ascending, reducing the difference to -1, 0 or 1. For levels
     * 3 and 7 the difference -4 gives signum -1, so the level-3 item sorts first.
     */
    private static Comparator<ThingWrapper> ITEM_MASS_ORDER = new Comparator<ThingWrapper>() {
        @Override
        public int compare(ThingWrapper l1, ThingWrapper l2) {
            return (int) Math.signum(l1.requiredLevel - l2.requiredLevel);
        }
    };
    /**
     * The label texts are read from the current GameRenderer flags. GameStyles.highlightStyle is
     * read while fields initialize, so GameStyles.load must have run before a DebugMenu is built.
     */
    private Label fpsLabel = new Label(fpsText(), GameStyles.highlightStyle);
    private Label infoLabel = new Label(infoText(), GameStyles.highlightStyle);
    private Label physLabel = new Label(physText(), GameStyles.highlightStyle);
    private Label shapeLabel = new Label(shapeText(), GameStyles.highlightStyle);
    private Label debugToggleLabel = new Label("debug_menu", GameStyles.highlightStyle);
    private Label addMoneyLabel = new Label("1000B", GameStyles.highlightStyle);
    private Label addXpLabel = new Label("1000XP", GameStyles.highlightStyle);
    private Label resetSavesLabel = new Label("resetSaves", GameStyles.highlightStyle);
    private Label completeMapLabel = new Label("completeMap", GameStyles.highlightStyle);
    private Label completeGymLabel = new Label("completeGym", GameStyles.highlightStyle);
    private Label addHashLabel = new Label("1000Hash", GameStyles.highlightStyle);
    private Label addContractsLabel = new Label("1000Contracts", GameStyles.highlightStyle);
    private Label zoomLabel = new Label("zoom", GameStyles.highlightStyle);
    private Label shopAllItemsLabel = new Label("shopAllItems", GameStyles.highlightStyle);
    private Label clearInventoryLabel = new Label("clearInventory", GameStyles.highlightStyle);

    public DebugMenu() {
        align(Align.bottomLeft);
        // With childrenOnly the table itself takes no touches, so clicks on its empty area pass
        // through to actors beneath while the controls stay clickable.
        setTouchable(Touchable.childrenOnly);
        final Skin skin = Assets.getSkin(AssetPaths.comicUiSkinPath);

        final Label timeScaleLabel = new Label("timeScale: 0", GameStyles.highlightStyle);
        timeScaleLabel.setVisible(false);

        // The range is 0.1 to 5 in steps of 0.1, so the time scale can be slowed or sped up but
        // never set to zero.
        final Slider timeScaleSlider = new Slider(0.1f, 5f, 0.1f, false, skin);
        // This value is set before the listener is added, so it fires no change event and writes
        // neither the label nor GameRenderer.timeScale.
        timeScaleSlider.setValue(1);
        timeScaleSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Each move writes the slider value both to the label, with one decimal, and to
                // the renderer's timeScale.
                timeScaleLabel.setText("timeScale:" + GameUtils.formatOneDecimal(timeScaleSlider.getValue()));
                GameRenderer.instance.timeScale = timeScaleSlider.getValue();
            }
        });
        timeScaleSlider.setVisible(false);

        fpsLabel.setVisible(false);
        fpsLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each click flips the static flag and then rereads it for the label text, so the
                // label matches the flag's new state.
                GameRenderer.showFps = !GameRenderer.showFps;
                fpsLabel.setText(fpsText());
            }
        });

        infoLabel.setVisible(false);
        infoLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameRenderer.showStats = !GameRenderer.showStats;
                infoLabel.setText(infoText());

                // Besides toggling stats, this prints revenue and logs the map revenue on every
                // click.
                Miner.printRevenue();
                GameProfile.getInstance().getMap().logRevenue();
            }
        });

        physLabel.setVisible(false);
        physLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameRenderer.showDebug = !GameRenderer.showDebug;
                physLabel.setText(physText());
            }
        });

        shapeLabel.setVisible(false);
        shapeLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameRenderer.showShapes = !GameRenderer.showShapes;
                shapeLabel.setText(shapeText());
            }
        });

        debugToggleLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The label text doubles as the state: "debug_menu" means the panel is currently
                // hidden, so this click shows it and the text becomes "hide".
                boolean showingMenu = debugToggleLabel.getText().toString().equals("debug_menu");
                debugToggleLabel.setText(showingMenu ? "hide" : "debug_menu");
                // Every other child, including the slider and the time-scale label, follows the
                // same visibility. setDebug also draws scene2d debug outlines around them while
                // they are shown.
                for (Actor actor : getChildren()) {
                    if (actor == debugToggleLabel) continue;
                    actor.setVisible(showingMenu);
                    actor.setDebug(showingMenu);
                }
                // The game stays paused while the panel is open and resumes when the panel is
                // hidden again.
                if(showingMenu){
                    GameRenderer.instance.pause();
                }else{
                    GameRenderer.instance.resume();
                }
            }
        });

        addMoneyLabel.setVisible(false);
        addMoneyLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Adds GameConfig.energyCap of energy to the current profile on each click.
                GameProfile.getInstance().addEnergy(GameConfig.energyCap);
            }
        });

        addXpLabel.setVisible(false);
        addXpLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Adds 99999 XP to the profile's hero on each click.
                GameProfile.getInstance().getHero().addXp(99999L);
            }
        });

        resetSavesLabel.setVisible(false);
        resetSavesLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The menu is opened only after the stored save, the profile and the HUD have all
                // been reset.
                GamePrefs.getInstance();
                GamePrefs.clearSave();
                GameProfile.reset();
                GameHud.reset();
                ScreenRouter.showMenu();
            }
        });

        completeMapLabel.setVisible(false);
        completeMapLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                for (PointModel pointModel : GameProfile.getInstance().getMap().getPoints().values()) {
                    // Every point is set captured, so a second click keeps them captured. Mine
                    // points gain 10 more upgrades on each click.
                    pointModel.setCaptured(true);

                    if (pointModel instanceof MinePoint) {
                        for (int i = 0; i < 10; i++) {
                            ((MinePoint) pointModel).upgrade();
                        }
                    }
                }

                // The menu is reloaded once, after every point has been changed.
                ScreenRouter.showMenu();
            }
        });

        completeGymLabel.setVisible(false);
        completeGymLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Hero hero = GameProfile.getInstance().getHero();
                // Each stat is upgraded by its gap to the cap. With heroUpgradeMax 10 and an HP
                // level of 3, upgradeHp receives 7; a stat already at the cap passes 0.
                hero.upgradeHp(GameConfig.heroUpgradeMax - hero.getHpUpgradeLevel());
                hero.upgradeDamage(GameConfig.heroUpgradeMax - hero.getDamageUpgradeLevel());
                ScreenRouter.showMenu();
            }
        });

        addHashLabel.setVisible(false);
        addHashLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // After adding, the menu is reloaded.
                GameHud.getCallback().addItems(ResourceKeys.hashKey, 1000);
                ScreenRouter.showMenu();
            }
        });

        addContractsLabel.setVisible(false);
        addContractsLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Like the hash control, this adds 1000 worker contracts through the HUD callback
                // and then reloads the menu.
                GameHud.getCallback().addItems(ResourceKeys.workerContractKey, 1000);
                ScreenRouter.showMenu();
            }
        });

        zoomLabel.setVisible(false);
        zoomLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CameraFollower cameraFollower = CameraFollower.getInstance();
                // Toggles between zoom 1 and 2. The 1.1 threshold lets a zoom slightly above 1,
                // such as 1.05, still count as near 1, so it goes to 2.
                float zoomTarget = cameraFollower.getZoom() > 1.1f ? 1f : 2f;
                cameraFollower.setZoomTarget(zoomTarget, 0.1f);
            }
        });

        shopAllItemsLabel.setVisible(false);
        shopAllItemsLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameUtils.log("add all items to shop");
                Array<ThingWrapper> things = new Array<ThingWrapper>();
                // Scans every registry entry and keeps each ThingWrapper whose type is not
                // "material"; entries of any other kind are skipped.
                for (Object wrapper : DataRegistry.getData().values()) {
                    if (wrapper instanceof ThingWrapper) {
                        ThingWrapper thingWrapper = (ThingWrapper) wrapper;
                        if(thingWrapper.type.equals("material")){
                            continue;
                        }
                        things.add(thingWrapper);
                    }
                }
                // sort items by required level
                things.sort(ITEM_MASS_ORDER);

                // replace default shop
                ThingsWrapper shopData = DataRegistry.getAs(ThingsWrapper.class, ShopLoader.shopId);
                // The registered shop's id list is emptied and refilled in sorted order, so the
                // shop lists every non-material thing, lowest required level first.
                shopData.things.clear();
                for (ThingWrapper thing : things) {
                    shopData.things.add(thing.getId());
                }
            }
        });

        clearInventoryLabel.setVisible(false);
        clearInventoryLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameUtils.log("clear inventory");
                // Empties the inventory through the HUD callback.
                GameHud.getCallback().clearItems();
            }
        });

        // Each row() call ends a row. Most rows pair a left-column control with a right-column
        // one, and the toggle label sits alone in the last row, at the table's bottom-left.
        add(addMoneyLabel).padBottom(30.0f).row();
        add(addXpLabel).padBottom(30.0f);
        add(resetSavesLabel).padBottom(30.0f).row();

        add(timeScaleLabel).padBottom(30.0f);
        add(completeMapLabel).padLeft(10.0f).padBottom(30.0f).row();

        add(timeScaleSlider).minWidth(200).minHeight(50).padBottom(30.0f);
        add(completeGymLabel).padLeft(10.0f).padBottom(30.0f).row();

        add(fpsLabel).padBottom(30.0f);
        add(addHashLabel).padLeft(10.0f).padBottom(30.0f).row();

        add(infoLabel).padBottom(30.0f);
        add(zoomLabel).padBottom(30.0f).row();

        add(addContractsLabel).padLeft(10.0f).padBottom(30.0f);
        add(shopAllItemsLabel).padBottom(30.0f).row();

        add(physLabel).padBottom(30.0f);
        add(clearInventoryLabel).padBottom(30.0f).row();

        add(shapeLabel).padBottom(30.0f).row();

        add(debugToggleLabel);
    }

    public static void attachTo(Stage stage) {
        // When the overlay flag is off, no panel is created, so the debug controls never exist on
        // the stage.
        if (GameRenderer.overlayEnabled) {
            Actor debugLayer = new DebugMenu();
            stage.addActor(debugLayer);
            // Places the panel's bottom-left corner at the stage's horizontal centre, 10 units
            // above the bottom.
            debugLayer.setPosition(GameStage.centerX, 10.0f, Align.bottomLeft);
        }
    }

    /**
     * The four text helpers map each renderer flag to an on/off label string. They are used both
     * when the fields are set up and after each toggle.
     */
    private String fpsText() {
        return GameRenderer.showFps ? "fps_on" : "fps_off";
    }

    private String infoText() {
        return GameRenderer.showStats ? "info_on" : "info_off";
    }

    private String physText() {
        return GameRenderer.showDebug ? "phys_on" : "phys_off";
    }

    private String shapeText() {
        return GameRenderer.showShapes ? "shape_on" : "shape_off";
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Calling toFront every frame keeps the panel drawn and hit-tested above actors added to
        // the stage after it.
        this.toFront();
        // change visibility
        if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
            // Q hides or shows the whole table, independent of the per-control visibility set by
            // the toggle label. isKeyJustPressed fires once per press, so holding Q does not keep
            // toggling it.
            setVisible(!isVisible());
        }
    }
}
