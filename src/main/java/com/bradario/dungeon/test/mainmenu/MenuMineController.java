/*
 * Drives the mine upgrade window from a mine model. An upgrade click checks both coins and worker
 * contracts. When both suffice it spends them, upgrades the model and refreshes the window;
 * otherwise it shows a combined message and plays a refusal sound. Every click is reported to
 * analytics with its outcome and the resulting level.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.mine.MineModel;
import com.bradario.dungeon.test.translation.Tr;

public class MenuMineController {

    public MineWindow window;
    private GameManager gameManager;
    private MineModel model;

    /**
     * The window is centered before join runs, and join fills its labels through update, so it is
     * ready to show right away.
     */
    public MenuMineController(MineModel model, GameManager gameMan) {
        window = new MineWindow();
        this.model = model;
        this.gameManager = gameMan;
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        join();
    }

    /**
     * Adds a new click listener each time it is called, so calling it more than once charges one
     * click repeatedly.
     */
    public void join() {
        window.upgradeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                InventoryController inventory = CommonUI.getInventoryController();
                boolean success;
                String error;
                // Prices are read from the model on every click, so they always match the current
                // upgrade level.
                boolean enoughCoins = GameManager.getInstance().hasCoins(model.getUpgradePriceCoins());
                boolean enoughContracts = CommonUI.getInventoryController().hasMaterialCount(EMaterial.WORKER_CONTRACT, model.getUpgradePriceContracts());
                if (enoughCoins && enoughContracts) {
                    success = true;
                    error = "";
                    // Coins and contracts are spent before model.upgrade, so the charge uses the
                    // old level's prices. update then shows the next level's prices.
                    gameManager.buy(model.getUpgradePriceCoins());
                    inventory.useMaterial(EMaterial.WORKER_CONTRACT, model.getUpgradePriceContracts());
                    model.upgrade();
                    update();
                } else {
                    error = "";
                    success = false;
                    error += !enoughCoins ? Tr.get("no_coins") : "";
                    // The separator is added only when both messages are present. Missing both
                    // gives "no_coins. no_contracts"; missing only contracts gives just the
                    // contracts text.
                    error += (!enoughCoins && !enoughContracts) ? ". " : "";
                    error += !enoughContracts ? Tr.get("no_contracts") : "";
                    CommonUI.getInstance().getMessage().show(error);
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                }

                // On success the reported level is the one after the upgrade; on failure it is
                // unchanged.
                Analytic.ins.UpgradeMenuMine(success ? "finish" : "fail", model.getUpgradeLevel());
            }
        });
        update();
    }

    public void show() {
        window.show();
        update();
    }

    /**
     * Rebuilds every label from the model, so it can be called at any time after a change, such as
     * from show.
     */
    public void update() {
        window.mineLevelLabel.setText(Tr.get("mine") + " (" + Tr.get("level") + " " + model.getUpgradeLevel() + ")");
        window.coinsPerHourLabel.setText(model.calcCoinsPerHour() + "/" + Tr.get("hour"));
        window.catCount.setText(model.allWorkersCount() + "/" + Balance.MINE_WORKERS_MAX + " " + Tr.get("mine_workers"));
        window.coinWorker.setCount(model.getCoinsWorkers());

        // At the maximum level the price table is hidden and the button is disabled and relabeled,
        // so no further upgrade click can happen.
        boolean max = model.isMax();
        window.requiredCoinLabel.setText(model.getUpgradePriceCoins() + "");
        window.requiredContractsLabel.setText(model.getUpgradePriceContracts() + "");
        window.requiredTable.setVisible(!max);

        window.upgradeBtn.setEnabled(!max);
        window.upgradeBtn.setText(Tr.get(max ? "max" : "upgrade"));
    }
}
