/*
 * Runs three timed boosters (time, coin, experience) and exposes their multipliers to the rest of
 * the game through static getters. create() must run first: it sets the static instance, loads
 * saved state through the keeper, builds the button, window and one widget per booster, and
 * registers with VideoManager for video load events. setParent() then attaches the window and a
 * bare Actor whose act() ticks every model each frame and saves. After each load, each save and
 * each time-booster start or end, the time factor is written to Engine.instance.deltaTimeScale.
 */
package com.bradario.dungeon.test.boosters;

import com.talmetec.Analytic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.monetisation.IVideoLoader;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;

public class BoostersController implements IVideoLoader {
    private static final String TIME_BOOSTER_ID = "time";
    private static final String COIN_BOOSTER_ID = "coin";
    private static final String EXP_BOOSTER_ID = "exp";
    private static final String CAN_SHOW_WINDOW_KEY = "booster_show_window";
    /**
     * Assigned only in create(); until then every static factor getter returns 1.
     */
    private static BoostersController instance;
    //need level for booster
    private static final int NEED_HERO_LEVEL =2;

    public DarkButton btn;
    public BoostersWindow window;

    private FlatKeeper keeper;
    private BoosterItemModel timeBooster = new BoosterItemModel(TIME_BOOSTER_ID,
            Tr.get("time_booster_name"), Tr.get("time_booster_desc"),
            "time_booster", "booster_time");
    private BoosterItemModel coinBooster = new BoosterItemModel(COIN_BOOSTER_ID,
            Tr.get("coin_booster_name"), Tr.get("coin_booster_desc"),
            "gold_booster_ic", "booster_coin");
    private BoosterItemModel expBooster = new BoosterItemModel(EXP_BOOSTER_ID,
            Tr.get("exp_booster_name"), Tr.get("exp_booster_desc"),
            "exp_booster_ic", "booster_exp");
    /**
     * Filled in create() in the order time, coin, exp; createUI() relies on index 0 being time, 1
     * coin and 2 exp when it places the button indicators.
     */
    private Array<BoosterItemModel> items = new Array<>();
    /**
     * Persisted under CAN_SHOW_WINDOW_KEY and defaults to true when nothing is saved.
     */
    private boolean canShowWindow = true;
    /**
     * Ticks only while attached to a stage through setParent(); it ignores its own delta and
     * update() reads Gdx.graphics instead.
     */
    private Actor updateActor = new Actor() {
        @Override
        public void act(float delta) {
            update();
        }
    };
    private Array<BoosterWidget> widgets = new Array<>();

    public BoostersController() {
    }

    /**
     * Returns the booster's factor while it is working and 1 otherwise, so callers can always
     * multiply by the result.
     */
    public static float getExpFactor() {
        return instance != null && instance.expBooster.working() ? instance.expBooster.factor : 1;
    }

    public static float getCoinFactor() {
        return instance != null && instance.coinBooster.working() ? instance.coinBooster.factor : 1;
    }

    public static float getTimeFactor() {
        return instance != null && instance.timeBooster.working() ? instance.timeBooster.factor : 1;
    }

    /**
     * Sets the enabled state of every widget's watch button at once; createUI() starts them
     * disabled and a watch click disables them all again.
     */
    private void EnableWatch(boolean b) {
        for (BoosterWidget w : widgets) {
            w.watch.setEnabled(b);
        }
    }

    /**
     * Clearing first keeps handlers from stacking when the default is restored after a one-shot
     * handler.
     */
    private void addDefaultMainOkListener() {
        window.mainOK.clearListeners();
        window.mainOK.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                defaultMainOkLogic();
            }
        });
    }

    /**
     * Keeps the engine's time scale equal to the time booster's factor, or 1 when it is not
     * working.
     */
    private void checkTimeBoosterUser() {
        Engine.instance.deltaTimeScale = getTimeFactor();
    }

    private void createUI() {
        btn = new DarkButton("upgrade_btn",
                LabelStyles.showcard_gothicoutline25, Tr.get("boosters"));
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show();
                Analytic.ins.BoosterOpen();
            }
        });

        window = new BoostersWindow();
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        for (BoosterItemModel model : items) {
            BoosterWidget wid = new BoosterWidget(model);
            wid.updateFromModel();
            // Shows maxTime divided by 60 and truncated, e.g. 1800 gives "30".
            wid.setDescriptionTime("" + (int) (model.maxTime / 60f));
            window.boostersTable.add(wid).pad(BoostersWindow.BOOSTER_TABLE_PAD);

            wid.buy.setText(ActionResolver.getPriceSave(model.getPurchaseId(), "price"));
            wid.buy.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The start event is logged as soon as the purchase is requested;
                    // purchaseBooster runs only as the runnable handed to executePurchase.
                    RealShopLogic.executePurchase(model.getPurchaseId(), () -> purchaseBooster(model, wid));
                    ActionResolver.logEvent(Strings.buy_booster_ + model.id + "_start");
                }

                // Applies the purchase to the model, refreshes its widget and saves at once so the
                // purchase is stored before the next frame's save.
                private void purchaseBooster(BoosterItemModel model, BoosterWidget wid) {
                    model.purchase();
                    wid.updateFromModel();
                    save();
                    ActionResolver.logEvent(Strings.buy_booster_ + model.id + "_complete");
                }
            });

            wid.watch.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    DarkUtils.log("SUKA boost click");
                    // All watch buttons, not only this widget's, are disabled while the reward
                    // video request is in progress.
                    BoostersController.this.EnableWatch(false);
                    ActionResolver.showVideoReward(new DarkVideoRewardRequest() {
                        @Override
                        public String getRewardId() {
                            return "booster";
                        }

                        @Override
                        protected void onReward() {
                            // A rewarded view calls reset() on the model and redraws the widget;
                            // the per-frame save stores it.
                            model.reset();
                            wid.updateFromModel();
                        }

                        @Override
                        protected void onUserCloseAd() {
                            DarkUtils.log("SUKA onUserCloseAd");
                            VideoManager.reloadVideo();
                        }
                    });
                }
            });
            widgets.add(wid);
            btn.addActor(wid.indicatorOnBtn);
        }

        // Places the indicators 30 px above the button centre with coin in the middle, time 50 px
        // left and exp 50 px right; this needs at least three widgets.
        widgets.get(1).indicatorOnBtn.setPosition(btn.getWidth() / 2f, btn.getHeight() / 2f + 30, Align.center);
        widgets.get(0).indicatorOnBtn.setPosition(btn.getWidth() / 2f - 50, btn.getHeight() / 2f + 30, Align.center);
        widgets.get(2).indicatorOnBtn.setPosition(btn.getWidth() / 2f + 50, btn.getHeight() / 2f + 30, Align.center);

        EnableWatch(false);


        window.boostersTable.setSize(700, 400);

        // The button reflects the loaded preference; a click only flips the flag, which is written
        // by the next save().
        window.updateShowQueButtonState(canShowWindow);
        window.showQueButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                canShowWindow = !canShowWindow;
                window.updateShowQueButtonState(canShowWindow);
            }
        });

        addDefaultMainOkListener();
    }

    /**
     * Besides closing the window, this cancels any pending video reward request.
     */
    private void defaultMainOkLogic() {
        window.hide();
        ActionResolver.cancelVideoRewardRequest();
    }

    /**
     * Runs every frame: advances each model by the frame delta, redraws each widget, then saves,
     * so stored state and the engine time scale are refreshed each frame.
     */
    private void update() {
        float delta = Gdx.graphics.getDeltaTime();
        for (int i = 0; i < items.size; i++) {
            items.get(i).update(delta);
        }

        for (int i = 0; i < widgets.size; i++) {
            widgets.get(i).updateFromModel();
        }
        save();
    }

    /**
     * The order matters: load() needs the keeper and the filled items, and createUI() needs the
     * items and the loaded canShowWindow flag.
     */
    public void create() {
        instance = this;
        keeper = GameManager.getInstance().getKeeper();

        items.addAll(timeBooster, coinBooster, expBooster);

        timeBooster.AddListener(new BoosterItemModel.Listener() {
            @Override
            public void OnStart() {
                Engine.instance.deltaTimeScale = getTimeFactor();
            }

            @Override
            public void OnEnd() {
                Engine.instance.deltaTimeScale = getTimeFactor();
            }
        });

        load();
        createUI();
        VideoManager.add(this);
    }

    public void dispose() {
        save();
    }

    @Override
    public String getId() {
        return "Boosters";
    }

    public Array<BoosterItemModel> getItems() {
        return items;
    }

    public void hide() {
        window.hide();
    }

    public boolean isCanShowWindow() {
        // Both the player's preference and a hero level of at least 2 are required, e.g. a level 1
        // hero gives false even with the flag on.
        boolean canReachLevel = GameManager.getInstance().getHero().getLevel()>=NEED_HERO_LEVEL;
        return canShowWindow && canReachLevel;
    }

    public void load() {
        for (BoosterItemModel bm : items) {
            bm.load(keeper);
        }
        canShowWindow = keeper.loadBool(CAN_SHOW_WINDOW_KEY, true);
        checkTimeBoosterUser();
    }

    @Override
    public void onVideoLoadEnd(boolean loaded) {
        for (BoosterWidget widget : widgets) {
            widget.loadingEnd(loaded);
        }
    }

    @Override
    public void onVideoLoadStart() {
        for (BoosterWidget widget : widgets) {
            widget.loadingStart();
        }
    }

    public void save() {
        for (BoosterItemModel bm : items) {
            bm.save(keeper);
        }
        keeper.saveBool(CAN_SHOW_WINDOW_KEY, canShowWindow);
        checkTimeBoosterUser();
    }

    /**
     * Replaces the OK handler for a single click: it runs the runnable if it is not null, closes
     * the window, then restores the default listener so later clicks skip the runnable.
     */
    public void setOKButtonOneShotRunnable(Runnable endRunnable) {
        window.mainOK.clearListeners();
        window.mainOK.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (endRunnable != null) endRunnable.run();
                defaultMainOkLogic();
                addDefaultMainOkListener();
            }
        });
    }

    /**
     * Requires create() to have built the window; adding updateActor is what starts the per-frame
     * updates.
     */
    public void setParent(Group middleUI) {
        middleUI.addActor(window);
        middleUI.addActor(updateActor);
    }

    public void show() {
        window.show();
    }
}
