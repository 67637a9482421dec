/*
 * Drives the hero upgrade dialog: coin-paid HP and damage upgrades in two stat rows, plus two paid
 * cards that grant stat upgrades or hero levels. The constructor centres the view, reads the card
 * sizes from remote config, binds the four upgrade buttons and draws everything once. Each upgrade
 * or completed purchase changes the hero. refreshAll then redraws both rows from the hero and
 * wallet and recomputes and rebinds both cards, so the screen shows the state after the last
 * change. isAvailable lets callers ask whether a base-level upgrade can be bought.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.Availability;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.HeroUpgrade;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ProductIds;

import com.talmetec.Bundle;

import java.text.MessageFormat;

public class HeroUpgradeScreen implements Availability {
    public UpgradeDialog view = new UpgradeDialog();
    private Hero hero;
    private GameProfile wallet;
    /**
     * Levels offered by the left card; 100 unless remote config supplies a value.
     */
    private int gymDelta = 100;
    /**
     * Levels offered by the right card, with the same default.
     */
    private int levelDelta = 100;

    public HeroUpgradeScreen(Hero hero, GameProfile wallet) {
        this.hero = hero;
        this.wallet = wallet;

        view.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        loadDonateDeltas();
        bindClicks();
    }

    private void loadDonateDeltas() {
        ValueSource profile = PlatformServices.getRemoteConfig();
        // The defaults are reassigned first, so a missing remote config leaves 100 for both;
        // remote longs are narrowed to int.
        gymDelta = 100;
        levelDelta = 100;
        if (profile != null) {
            gymDelta = (int) profile.getLong("gym_donate_delta_level");
            levelDelta = (int) profile.getLong("lvl_donate_delta_level");
        }
    }

    private void bindClicks() {
        // First buttons buy HeroUpgrade.BASE_LEVEL levels and second buttons
        // HeroUpgrade.DEFAULT_STEP; each row calls its own upgrade method.
        view.damagePanel.firstUpgradeButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeDamage(HeroUpgrade.BASE_LEVEL);
            }
        });

        view.bodyPanel.firstUpgradeButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeBody(HeroUpgrade.BASE_LEVEL);
            }
        });

        view.damagePanel.secondUpgradeButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeDamage(HeroUpgrade.DEFAULT_STEP);
            }
        });

        view.bodyPanel.secondUpgradeButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                upgradeBody(HeroUpgrade.DEFAULT_STEP);
            }
        });
        // First draw, which also sets up both card listeners through the donate refreshes.
        refreshAll();
    }

    private void trackUpgrade(String name,int value){
        Bundle ev = Bundle.get();
        ev.putInt("level", value);
        PlatformServices.sendEvent(name, ev);
    }

    private void showNoCoins() {
        // The dialog is hidden before the message window shows the no-coins text and the refusal
        // sound plays.
        view.hide();

        GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("no_coins"));
        AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
    }
    private void bindGymDonate(final int bodiedLvl, final int damageLvl) {
        view.leftCard.setBuyListener(new ClickListener() {
            // Runs only from the purchase callback. It applies the offered levels to both stats,
            // then calls refreshAll, which rebinds this card with recalculated amounts.
            private void applyDonate(int bodiedLvl, int damageLvl) {
                hero.upgradeHp(bodiedLvl);
                hero.upgradeDamage(damageLvl);
                PlatformServices.logEvent("gym_donate_received");
                refreshAll();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlatformServices.logEvent("gym_donate_click");
                // The level counts are those fixed when the card was last refreshed, not
                // recomputed when the purchase completes.
                PurchaseManager.restoreWithCallback("gym_purchase0", () -> applyDonate(bodiedLvl, damageLvl));
            }
        });
    }

    private void bindLevelDonate(final int uplevel) {
        view.rightCard.setBuyListener(new ClickListener() {
            private void applyDonate(int uplevel) {
                hero.gainLevels(uplevel);
                PlatformServices.logEvent("lvl_donate_received");
                refreshAll();
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlatformServices.logEvent("lvl_donate_click");
                PurchaseManager.restoreWithCallback("lvl_purchase0", () -> applyDonate(uplevel));
            }
        });
    }

    private void refreshGymDonate() {
        String s = "";
        // Offer up to gymDelta levels, capped by what is left below GameConfig.heroUpgradeMax. For
        // example, heroUpgradeMax 1000 and HP level 950 with gymDelta 100 gives 50.
        final int bodiedLvl = Math.min(gymDelta, GameConfig.heroUpgradeMax - hero.getHpUpgradeLevel());
        final int damageLvl = Math.min(gymDelta, GameConfig.heroUpgradeMax - hero.getDamageUpgradeLevel());
        // A stat with no room left gives 0 or less, and its line is left out; the card hides only
        // when neither stat has room.
        boolean showBodyUpgrade = bodiedLvl > 0;
        boolean showDamageUpgrade = damageLvl > 0;
        boolean isShowButton = showBodyUpgrade || showDamageUpgrade;
        if (showBodyUpgrade) {
            s += MessageFormat.format(Translator.translate(ProductIds.donateGymBody), bodiedLvl);
        }
        if (showDamageUpgrade) {
            s += MessageFormat.format(Translator.translate(ProductIds.donateGymDamage), damageLvl);
        }
        view.leftCard.setVisible(isShowButton);
        view.leftCard.setText(s);
        view.leftCard.setButtonText(PlatformServices.getPrice("gym_purchase0"));
        bindGymDonate(bodiedLvl, damageLvl);
    }

    private void refreshLevelDonate() {
        // For example, maxLevel 100, hero level 30 and levelDelta 100 give 70. The text is
        // formatted even when the result is 0 and the card is hidden.
        final int uplevel = Math.min(levelDelta, GameConfig.maxLevel - hero.getLevel());
        final String s = MessageFormat.format(Translator.translate(ProductIds.donateHeroLevel), uplevel);
        boolean showLevelUpgrade = uplevel > 0;
        view.rightCard.setVisible(showLevelUpgrade);
        view.rightCard.setText(s);
        view.rightCard.setButtonText(PlatformServices.getPrice("lvl_purchase0"));
        bindLevelDonate(uplevel);
    }

    /**
     * Both cost labels are written first and then replaced with "max" when baseCanUp is true.
     */
    private void updateRow(UpgradeDialog.StatPanel row, int currentLevel, int price, long secondPrice, boolean baseCanUp, boolean secondCanUp) {
        row.levelLabel.setText(Translator.translate("level") + " " + currentLevel);
        row.firstCostLabel.setText("" + price);
        row.secondCostLabel.setText("(+5) " + secondPrice);

        //Display "max"
        if (baseCanUp) {
            row.firstCoinIcon.setVisible(false);
            row.firstCostLabel.setText(Translator.translate("max"));
            // Touchable.disabled keeps the button from receiving touches, so a row showing max
            // takes no clicks.
            row.firstUpgradeButton.setTouchable(Touchable.disabled);

            row.secondCoinIcon.setVisible(false);
            row.secondCostLabel.setText(Translator.translate("max"));
            row.secondUpgradeButton.setTouchable(Touchable.disabled);
        }
        // The second button is enabled only when the wallet covers secondPrice and secondCanUp is
        // false; otherwise its label and icon are drawn faded.
        boolean showSecond = wallet.hasEnergy(secondPrice) && !secondCanUp;
        row.secondCostLabel.setColor(showSecond ? Colors.WHITE : Colors.FADED);
        row.secondUpgradeButton.setInteractive(showSecond);
        row.secondCoinIcon.setColor(showSecond ? Colors.WHITE : Colors.FADED);


    }

    @Override
    public boolean isAvailable() {
        // Reads coins from the GameProfile singleton rather than from the wallet field.
        long coins = GameProfile.getInstance().getEnergy();
        // needBody pairs the damage cost with the damage limit, and needDamage pairs the HP cost
        // with the HP limit; either one being true is enough.
        boolean needBody = hero.getTotalUpgradeCostDamage(HeroUpgrade.BASE_LEVEL) <= coins && !hero.exceedsDamageUpgradeLimit(HeroUpgrade.BASE_LEVEL);
        boolean needDamage = hero.getTotalUpgradeCost(HeroUpgrade.BASE_LEVEL) <= coins && !hero.exceedsHpUpgradeLimit(HeroUpgrade.BASE_LEVEL);

        return needDamage || needBody;
    }

    public void reset() {
        // Shows the dialog and redraws it from the current hero and wallet state.
        view.show();
        refreshAll();
    }

    public void refreshAll() {
        updateRow(view.bodyPanel,
                hero.getHpUpgradeLevel(),
                hero.getTotalUpgradeCost(HeroUpgrade.BASE_LEVEL),
                hero.getTotalUpgradeCost(HeroUpgrade.DEFAULT_STEP),
                hero.exceedsHpUpgradeLimit(HeroUpgrade.BASE_LEVEL),
                hero.exceedsHpUpgradeLimit(HeroUpgrade.DEFAULT_STEP)
        );

        updateRow(view.damagePanel,
                hero.getDamageUpgradeLevel(),
                hero.getTotalUpgradeCostDamage(HeroUpgrade.BASE_LEVEL),
                hero.getTotalUpgradeCostDamage(HeroUpgrade.DEFAULT_STEP),
                hero.exceedsDamageUpgradeLimit(HeroUpgrade.BASE_LEVEL),
                hero.exceedsDamageUpgradeLimit(HeroUpgrade.DEFAULT_STEP)
        );
        refreshGymDonate();
        refreshLevelDonate();
    }

    public void upgradeBody(int uplevel) {
        // The price is read while the hero is still at the old level. The hero is then upgraded,
        // the coins spent and the screen redrawn, and the new level is sent in the event.
        int price = hero.getTotalUpgradeCost(uplevel);
        if (wallet.hasEnergy(price)) {
            hero.upgradeHp(uplevel);
            wallet.spendEnergy(price);
            refreshAll();
            trackUpgrade("upgrade_hero_body", hero.getHpUpgradeLevel());
        } else {
            showNoCoins();
        }
    }

    public void upgradeDamage(int uplevel) {
        // Follows the same order as upgradeBody, using the damage cost, the damage level and the
        // damage event name.
        int price = hero.getTotalUpgradeCostDamage(uplevel);
        if (wallet.hasEnergy(price)) {
            hero.upgradeDamage(uplevel);
            wallet.spendEnergy(price);
            refreshAll();
            trackUpgrade("upgrade_hero_damage", hero.getDamageUpgradeLevel());

        } else {
            showNoCoins();
        }
    }
}
