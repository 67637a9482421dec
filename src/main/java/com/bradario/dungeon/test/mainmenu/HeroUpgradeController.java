/*
 * Connects the hero upgrade window to the Hero model and to GameManager coins. Buttons buy one or
 * five levels of damage or body upgrades for coins, and two donate offers grant upgrades or hero
 * levels through a real-money purchase. The constructor centers the window, reads the donate sizes
 * from remote config and wires the coin buttons. Every change ends in update(), which redraws both
 * upgrade widgets and rebuilds the donate offers from the current model. As an IAlarm it reports
 * whether any single-level upgrade is affordable and not maxed, and each coin purchase attempt is
 * reported to analytics, whether it succeeded or not.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IAlarm;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.RemoteConfigDefaults;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroUpgrade;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.translation.Tr;

import java.text.MessageFormat;

public class HeroUpgradeController implements IAlarm {
    public UpgradeHeroWindow window;
    private Hero heroModel;
    private GameManager gameManager;

    /**
     * Largest number of levels one donate offer grants; fetchRemote replaces these initial values
     * before they are used.
     */
    private int donateGymDelta = 100;
    private int donateLvlDelta = 100;

    public HeroUpgradeController(Hero heroModel, GameManager gameManager) {
        this.window = new UpgradeHeroWindow();
        this.heroModel = heroModel;
        this.gameManager = gameManager;
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        fetchRemote();
        join();
    }

    /**
     * Получаем параметры с удаленного сервера.
     */
    private void fetchRemote() {
        IRemoteConfig remoteConfig = ActionResolver.getRemoteConfig();
        // Defaults are set first so the deltas stay defined when no remote config is available;
        // remote long values are narrowed to int.
        donateGymDelta = (int) RemoteConfigDefaults.gym_donate_delta_level_value;
        donateLvlDelta = (int) RemoteConfigDefaults.lvl_donate_delta_level_value;

        if (remoteConfig != null) {
            donateGymDelta = (int) remoteConfig.getLong(RemoteConfigDefaults.gym_donate_delta_level);
            donateLvlDelta = (int) remoteConfig.getLong(RemoteConfigDefaults.lvl_donate_delta_level);
        }
    }

    private void join() {
        window.damage.priceBtn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeDamage(HeroUpgrade.ONE_LEVEL_DELTA);
            }
        });
        window.body.priceBtn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeBody(HeroUpgrade.ONE_LEVEL_DELTA);
            }
        });

        window.damage.priceFiveBtn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeDamage(HeroUpgrade.FIVE_LEVEL_DELTA);
            }
        });
        window.body.priceFiveBtn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeBody(HeroUpgrade.FIVE_LEVEL_DELTA);
            }
        });

        // Initial draw, so labels and prices match the model before the window is first shown.
        update();
    }

    /**
     * A failed coin purchase closes the upgrade window before showing the no-coins message and
     * playing the sound.
     */
    private void onCantBuy() {
        window.hide();
        CommonUI.getInstance().getMessage().show(Tr.get("no_coins"));
        SoundManager.ins().playSound(AssetPath.CANT_BUY);
    }

    private void updateUpgradeWidget(UpgradeHeroWindow.UpgradeWidget upgradeWidget, int level, int price1, long price5,
                                     boolean is1Max, boolean is5Max) {
        upgradeWidget.level.setText(Tr.get("level") + ' ' + level);
        upgradeWidget.price.setText(price1 + "");
        upgradeWidget.priceFive.setText("(+5) " + price5);

        // At the single-level maximum, both buttons switch to a max label and stop taking touches.
        // The single-level button is not checked for affordability here, so an unaffordable click
        // reaches onCantBuy.
        if (is1Max) {
            upgradeWidget.priceIcon.setVisible(false);
            upgradeWidget.price.setText(Tr.get("max"));
            upgradeWidget.priceBtn.setTouchable(Touchable.disabled);

            upgradeWidget.priceFiveIcon.setVisible(false);
            upgradeWidget.priceFive.setText(Tr.get("max"));
            upgradeWidget.priceFiveBtn.setTouchable(Touchable.disabled);
        }

        // The five-level button is dimmed and disabled when the player lacks price5 coins or five
        // more levels would pass the limit. For example, a hero one level below the top can still
        // buy one level but not five.
        boolean canUpgrade5 = gameManager.hasCoins(price5) && !is5Max;
        upgradeWidget.priceFive.setColor(canUpgrade5 ? DarkColors.enabledColor : DarkColors.disabledColor);
        upgradeWidget.priceFiveBtn.setEnabled(canUpgrade5);
        upgradeWidget.priceFiveIcon.setEnabled(canUpgrade5, Touchable.disabled);
    }

    /**
     * The listener captures the deltas computed by the latest update, so a purchase grants what
     * the offer text showed at that time.
     */
    private void setGymDonateButtonListener(int bodyDelta, int damageDelta) {
        window.donateGym.addButtonListener(new ClickListener() {

            private void donate(int bodyDelta, int damageDelta) {
                heroModel.upgradeBodyUpgrade(bodyDelta);
                heroModel.upgradeDamageUpgrade(damageDelta);
                update();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Upgrades are applied only in the purchase callback, after RealShopLogic reports
                // the purchase; the product id matches the one used for the price label.
                RealShopLogic.executePurchase("gym_purchase0", () -> donate(bodyDelta, damageDelta));
            }
        });
    }

    private void setLvlDonateButtonListener(int levelDelta) {
        window.donateLvl.addButtonListener(new ClickListener() {
            private void donate(int levelDelta) {
                heroModel.addLevel(levelDelta);
                update();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                RealShopLogic.executePurchase("lvl_purchase0", () -> donate(levelDelta));
            }
        });
    }

    private void updateDonateGymButton() {
        // Each delta is clamped to the room left below Balance.HERO_UPGRADE_MAX, e.g. a delta of
        // 100 with 30 levels left gives 30. At the maximum the delta is 0, and that part of the
        // text is left out.
        int donateBodyDelta = Math.min(donateGymDelta, Balance.HERO_UPGRADE_MAX - heroModel.getLevelBodyUpgrade());
        int donateDamageDelta = Math.min(donateGymDelta, Balance.HERO_UPGRADE_MAX - heroModel.getLevelDamageUpgrade());

        boolean bodyVisible = donateBodyDelta > 0;
        boolean damageVisible = donateDamageDelta > 0;

        // The offer is hidden only when both upgrades are at their maximum.
        boolean showWidget = bodyVisible || damageVisible;

        String text = "";
        if (bodyVisible)
            text += MessageFormat.format(Tr.get(Strings.donate_gym_body), donateBodyDelta);
        if (damageVisible)
            text += MessageFormat.format(Tr.get(Strings.donate_gym_damage), donateDamageDelta);

        window.donateGym.setVisible(showWidget);
        window.donateGym.setText(text);
        window.donateGym.setButtonText(ActionResolver.getPrice("gym_purchase0"));
        setGymDonateButtonListener(donateBodyDelta, donateDamageDelta);
    }

    private void updateDonateLvlButton() {
        // The same clamp is applied against the hero level limit; at the limit deltaLvl is 0 and
        // the offer is hidden, though its text is still set.
        int deltaLvl = Math.min(donateLvlDelta, Balance.HERO_LEVEL_MAX_LEVEL - heroModel.getLevel());
        String text = "";
        text += MessageFormat.format(Tr.get(Strings.donate_hero_level), deltaLvl);

        boolean levelUp = deltaLvl > 0;
        window.donateLvl.setVisible(levelUp);
        window.donateLvl.setText(text);
        window.donateLvl.setButtonText(ActionResolver.getPrice("lvl_purchase0"));
        setLvlDonateButtonListener(deltaLvl);
    }

    /**
     * Проверка на то, что пора показать алярм про прокачку.
     */
    @Override
    public boolean needAlarm() {
        long coins = GameManager.getInstance().getCoins();
        boolean showAlarm = false;
        // Each term is true when the next single level costs no more than the current coins and
        // would not pass the limit; either one triggers the alarm.
        showAlarm |= ((heroModel.calcPriceDamageUpgrade(HeroUpgrade.ONE_LEVEL_DELTA) <= coins &&
                !heroModel.isHeroDamageUpgradeMax(HeroUpgrade.ONE_LEVEL_DELTA)));
        showAlarm |= ((heroModel.calcPriceBodyUpgrade(HeroUpgrade.ONE_LEVEL_DELTA) <= coins &&
                !heroModel.isHeroBodyUpgradeMax(HeroUpgrade.ONE_LEVEL_DELTA)));
        return showAlarm;
    }

    public void show() {
        window.show();
        update();
    }

    /**
     * Rebuilds everything derived from the model and the coin balance, so it must run after any
     * change to either.
     */
    public void update() {
        updateUpgradeWidget(window.damage, heroModel.getLevelDamageUpgrade(),
                heroModel.calcPriceDamageUpgrade(HeroUpgrade.ONE_LEVEL_DELTA),
                heroModel.calcPriceDamageUpgrade(HeroUpgrade.FIVE_LEVEL_DELTA),
                heroModel.isHeroDamageUpgradeMax(HeroUpgrade.ONE_LEVEL_DELTA), heroModel.isHeroDamageUpgradeMax(HeroUpgrade.FIVE_LEVEL_DELTA));
        updateUpgradeWidget(window.body, heroModel.getLevelBodyUpgrade(),
                heroModel.calcPriceBodyUpgrade(HeroUpgrade.ONE_LEVEL_DELTA),
                heroModel.calcPriceBodyUpgrade(HeroUpgrade.FIVE_LEVEL_DELTA),
                heroModel.isHeroBodyUpgradeMax(HeroUpgrade.ONE_LEVEL_DELTA), heroModel.isHeroBodyUpgradeMax(HeroUpgrade.FIVE_LEVEL_DELTA));
        updateDonateGymButton();
        updateDonateLvlButton();
    }

    public void upgradeBody(int levelDelta) {
        // The model is upgraded before coins are deducted; both happen only after hasCoins
        // confirms the cost.
        long cost = heroModel.calcPriceBodyUpgrade(levelDelta);
        boolean bought = gameManager.hasCoins(cost);

        if (bought) {
            heroModel.upgradeBodyUpgrade(levelDelta);
            gameManager.buy(cost);
            update();
        } else {
            onCantBuy();
        }

        // Analytics gets the level reached, or on failure the level the purchase would have
        // reached, e.g. level 7 plus 5 not bought reports 12.
        int level = heroModel.getLevelBodyUpgrade();
        if (!bought) level += levelDelta;
        Analytic.ins.GymUpgrade("body", level, levelDelta, bought);
    }

    /**
     * Mirrors upgradeBody for the damage upgrade, including the analytics level rule for failed
     * purchases.
     */
    public void upgradeDamage(int levelDelta) {
        final long cost = heroModel.calcPriceDamageUpgrade(levelDelta);
        boolean bought = gameManager.hasCoins(cost);

        if (bought) {
            heroModel.upgradeDamageUpgrade(levelDelta);
            gameManager.buy(cost);
            update();
        } else {
            onCantBuy();
        }

        int level = heroModel.getLevelDamageUpgrade();
        if (!bought) level += levelDelta;
        Analytic.ins.GymUpgrade("damage", level, levelDelta, bought);
    }

}
