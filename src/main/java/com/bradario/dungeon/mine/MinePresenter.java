/*
 * Connects a mining panel to the player's Miner and handles buying the next mine level. The
 * constructor builds and centers the panel, then attaches the upgrade click handler. A click
 * checks energy through the GameProfile singleton and worker contracts through the HUD callback,
 * and only when both suffice does it spend them, raise the level and redraw. refreshView reads
 * every label from the Miner and Translator, so it has to run after each Miner change for the
 * panel to match.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.events.EventSink;

/**
 * связывает панель шахты с её моделью и обрабатывает покупку улучшения
 */
public class MinePresenter {
    /**
     * Public so the owning screen can add the panel to its own actor tree.
     */
    public MiningPanel view;
    private Miner mine;
    private GameProfile playerData;

    public MinePresenter(Miner mine, GameProfile playerData) {
        view = new MiningPanel();
        this.mine = mine;
        this.playerData = playerData;

        view.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        bindListeners();
    }

    /**
     * Each call adds one more click listener to the same button and then refills the labels.
     */
    public void bindListeners() {
        view.upgradeButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionCallback action = GameHud.getCallback();
                boolean canSpendMoney = GameProfile.getInstance().hasEnergy(mine.getCost());
                boolean canSpendWorkers = GameHud.getCallback().hasAtLeast(ResourceKeys.workerContractKey, mine.getContractCost());
                // Both checks run before anything is spent, so a refused purchase leaves energy
                // and contracts untouched.
                if (canSpendMoney && canSpendWorkers) {
                    playerData.spendEnergy(mine.getCost());
                    action.consume(ResourceKeys.workerContractKey, mine.getContractCost());
                    // Costs are read before upgradeLevel, so the player pays the current level's
                    // prices, and the refresh that follows shows the next level's prices.
                    mine.upgradeLevel();
                    refreshView();
                    EventSink.notifyUpgrade();
                } else {
                    // The message joins the missing items. Coins alone gives only the coin text.
                    // Contracts alone gives only the contract text. Both give the coin text, ". ",
                    // then the contract text.
                    String msg = "";
                    if (!canSpendMoney) msg = Translator.translate("no_coins");
                    msg += (!canSpendMoney && !canSpendWorkers) ? ". " : "";
                    msg += canSpendWorkers ? "" : Translator.translate("no_contracts");
                    GameHud.getInstance().getMessageWindow().show(msg);
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                }
            }

        });
        // Fills the labels right away, so the panel is correct before the first click.
        refreshView();
    }

    /**
     * Shows the panel and redraws it, so it reflects Miner changes made while it was hidden.
     */
    public void reset() {
        view.show();
        refreshView();
    }

    public void refreshView() {
        view.titleLabel.setText(Translator.translate("mine") + " (" + Translator.translate("level") + " " + mine.getLevel() + ")");
        view.incomeLabel.setText(mine.getCoins() + "/" + Translator.translate("hour"));
        // Workers against the fixed cap: if getWorkers returns 3 and MAX_WORKERS is 10, this reads
        // "3/10" plus the translated worker word.
        view.counterLabel.setText(mine.getWorkers() + "/" + GameConfig.MAX_WORKERS + " " + Translator.translate("mine_workers"));
        view.stickman.setValue(mine.getWorkerCount());

        // At max level the price backdrop is hidden and the button is disabled and relabelled, but
        // both price labels are still written.
        boolean maxLevel = mine.isMaxLevel();
        view.amountLabel.setText("" + mine.getCost());
        view.costLabel.setText("" + mine.getContractCost());

        view.quadBackground.setVisible(!maxLevel);
        view.upgradeButton.setEnabledState(!maxLevel);
        view.upgradeButton.setText(Translator.translate(maxLevel ? "max" : "upgrade"));
    }

}
