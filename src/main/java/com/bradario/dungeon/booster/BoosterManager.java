/*
 * Owns the time, coin and exp boosters, their persistence and their UI. init must run first: it
 * publishes the static instance read by the multiplier getters, loads saved state, builds the
 * toolbar button, the dialog and one card per booster, and registers for ad availability
 * callbacks. After addTo, an invisible ticker actor calls updateBoosters every frame, which counts
 * the boosters down, refreshes the cards, saves, and reapplies the time booster's factor as the
 * renderer's time scale. Purchases and rewarded videos activate boosters through the card buttons.
 */
package com.bradario.dungeon.booster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ads.AdCallback;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.events.EventSink;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ProductIds;

import java.util.HashMap;

public class BoosterManager implements AdCallback {
    private static BoosterManager instance;
    private KeeperStore prefs;
    //boosters
    private Booster timeBooster = new Booster("time",
            Translator.translate("time_booster_name"), Translator.translate("time_booster_desc"),
            "time_booster", "booster_time");
    private Booster coinBooster = new Booster("coin",
            Translator.translate("coin_booster_name"), Translator.translate("coin_booster_desc"),
            "gold_booster_ic", "booster_coin");
    private Booster expBooster = new Booster("exp",
            Translator.translate("exp_booster_name"), Translator.translate("exp_booster_desc"),
            "exp_booster_ic", "booster_exp");

    /**
     * Filled in init in the order time, coin, exp; buildWindow relies on exactly three entries in
     * that order.
     */
    private Array<Booster> boosters = new Array<>();
    //button && window
    public BoosterDialog window;
    public DarkButton boostersButton;

    //is want to show the window
    private boolean showWindow = true;
    //ticks the boosters every frame
    private Actor ticker = new Actor() {
        @Override
        public void act(float delta) {
            updateBoosters();
        }
    };


    private Array<BoosterCard> cards = new Array<>();

    /**
     * Applies to every card at once; refreshState recomputes each ad button from its booster and
     * video availability on the next tick.
     */
    private void setAdButtonsEnabled(boolean enabled) {
        for (BoosterCard card : cards) {
            card.adButton.setEnabledState(enabled);
        }
    }

    private void bindCloseButton() {
        //close window
        window.okButton.clearListeners();
        window.okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                closeWindow();
            }
        });
    }

    private void applyMultiplier() {
        // The scale is 1 while the time booster is inactive and otherwise its factor; for example,
        // factor 2 sets the scale to 2.
        GameRenderer.instance.timeScale = getTimeMultiplier();
    }

    private void buildWindow() {
        //create button
        boostersButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("boosters"));

        //show window on button click
        boostersButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show();
            }
        });


        window = new BoosterDialog();
        window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        // Runs after load, so each card sees the restored time and the remotely configured maxTime
        // and factor.
        for (Booster booster : boosters) {
            BoosterCard card = new BoosterCard(booster);
            card.refreshState();
            // The bonus is shown in whole minutes, truncated: maxTime 600 s gives "10", and 90 s
            // gives "1".
            card.setBonusText("" + (int)(booster.maxTime / 60));
            window.list.add(card).pad(10);

            // Falls back to the text "price" when the store has no price for this id.
            card.buyButton.setText(PlatformServices.getPriceOrDefault(booster.getShopId(), "price"));
            card.buyButton.addListener(new ClickListener() {
                // Saves right after granting, so the purchase is stored at once rather than only
                // on the next tick.
                private void onPurchased(Booster b, BoosterCard c) {
                    b.purchase();
                    c.refreshState();
                    BoosterManager.this.save();
                    PlatformServices.logEvent(ProductIds.buyBoosterPrefix + b.name + "_complete");
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The booster is granted only from the store callback; the start event is
                    // logged immediately and the completion event only on success.
                    PurchaseManager.restoreWithCallback(booster.getShopId(), () -> {
                        onPurchased(booster, card);
                    });
                    //log event
                    PlatformServices.logEvent(ProductIds.buyBoosterPrefix + booster.name + "_start");
                }
            });


            //ad listener
            card.adButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameUtils.log("SUKA boost click");
                    // Blocks taps on every card's ad button while the reward video is requested.
                    setAdButtonsEnabled(false);
                    PlatformServices.showVideoReward(new VideoRewardAd() {
                        @Override
                        protected void onReward() {
                            // A reward grants the ad duration maxTime and clears the purchase
                            // flag.
                            booster.activateByAd();
                            card.refreshState();
                            EventSink.send(booster.name);
                        }

                        @Override
                        protected void onCancel() {
                            GameUtils.log("SUKA onUserCloseAd");
                            AdListenerRegistry.retryOffer();
                        }
                    });
                }
            });


            cards.add(card);

            // Each card's small active icon sits on the toolbar button, so running boosters are
            // visible without opening the dialog.
            boostersButton.addActor(card.activeIcon);
        }

        // The indices follow the boosters order: time on the left, coin in the centre, exp on the
        // right, all 30 above the button centre.
        cards.get(1).activeIcon.setPosition(boostersButton.getWidth() / 2, boostersButton.getHeight() / 2 + 30, Align.center);
        cards.get(0).activeIcon.setPosition(boostersButton.getWidth() / 2 - 50, boostersButton.getHeight() / 2 + 30, Align.center);
        cards.get(2).activeIcon.setPosition(boostersButton.getWidth() / 2 + 50, boostersButton.getHeight() / 2 + 30, Align.center);
        //disable ad
        setAdButtonsEnabled(false);

        window.list.setSize(700, 400);
        // Syncs the yes button to the loaded flag before any toggle.
        window.setConfirmMode(showWindow);
        //change mode
        window.yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showWindow = !showWindow;
                window.setConfirmMode(showWindow);
            }
        });
        bindCloseButton();
    }

    private void closeWindow() {
        window.hide();
        // Closing the dialog also cancels the pending video reward request.
        PlatformServices.cancelVideoRewardRequest();
    }

    public static HashMap<String, Object> getBoosterDefaults() {
        // Default remote config values, keyed the way Booster.load reads them: a 10 s duration and
        // factor 2 for each booster.
        HashMap<String, Object> config = new HashMap<>();
        config.put(Booster.maxTimeKey("time"), 10f);
        config.put(Booster.maxTimeKey("coin"), 10f);
        config.put(Booster.maxTimeKey("exp"), 10f);
        config.put(Booster.factorKey("time"), 2f);
        config.put(Booster.factorKey("coin"), 2f);
        config.put(Booster.factorKey("exp"), 2f);
        return config;
    }

    public static float getCoinMultiplier() {
        // Returns 1 before init or while the coin booster is idle, otherwise its factor; for
        // example, 2 when it is active with factor 2. The exp and time getters work the same way.
        return (instance != null && instance.coinBooster.isActive()) ? instance.coinBooster.factor : 1;
    }

    public static float getExpMultiplier() {
        return (instance != null && instance.expBooster.isActive()) ? instance.expBooster.factor : 1;
    }

    public static float getTimeMultiplier() {
        return (instance != null && instance.timeBooster.isActive()) ? instance.timeBooster.factor : 1;
    }

    private void updateBoosters() {
        // Frame time in seconds, shared by all boosters on this tick.
        float delta = Gdx.graphics.getDeltaTime();
        for (Booster booster : boosters) {
            booster.advance(delta);
        }
        for (BoosterCard card : cards) {
            card.refreshState();
        }
        // Saving every frame also reapplies the time scale through applyMultiplier.
        save();
    }

    @Override
    public void showResult(boolean result) {
        // Ad availability from the registry is passed to every card; refreshState then enables ad
        // buttons only for idle boosters.
        for (BoosterCard card : cards) {
            card.setAdAvailable(result);
        }
    }

    @Override
    public void showLoading() {
        for (BoosterCard card : cards) {
            card.showLoading();
        }
    }

    public void init() {
        // Set first, so the multiplier getters and the time listener read this manager during
        // load.
        instance = this;
        prefs = GameProfile.getInstance().getPrefs();

        boosters.addAll(timeBooster, coinBooster, expBooster);

        // Only the time booster has a listener; it writes the renderer's time scale whenever that
        // booster starts or ends. Coin and exp effects are exposed only through the static
        // getters.
        timeBooster.setListener(new Booster.BoosterListener() {
            @Override
            public void onEnded() {
                GameRenderer.instance.timeScale = getTimeMultiplier();
            }

            @Override
            public void onStarted() {
                GameRenderer.instance.timeScale = getTimeMultiplier();
            }
        });

        // load must come before buildWindow so the cards are built from restored state.
        load();

        buildWindow();

        // Registered last, once cards exist for showResult and showLoading to update.
        AdListenerRegistry.register(this);
    }

    public void flush() {
        save();
    }

    public void load() {
        for (Booster booster : boosters) {
            booster.load(prefs);
        }
        showWindow = prefs.getBoolean("booster_show_window", true);
        applyMultiplier();
    }

    public void save() {
        for (Booster booster : boosters) {
            booster.save(prefs);
        }
        prefs.putBoolean("booster_show_window", showWindow);
        applyMultiplier();
    }

    public void addTo(Group g) {
        // Adds the dialog and the ticker; boosters count down only once the ticker is acting in a
        // stage.
        g.addActor(window);
        g.addActor(ticker);
    }

    public void openWindow() {
        window.show();
    }
}
