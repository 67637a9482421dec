/*
 * Point window for mine points. It adds an upgrade button, with its price, to the left of the
 * battle button. show() rebinds the upgrade action to the mine being shown. updateView shows the
 * mine's level, income and price, and rebuilds the power table for mines that are already
 * captured. Upgrading spends coins, raises the level, and refreshes both this window and the map.
 */
package com.bradario.dungeon.test.map;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.translation.Tr;

import java.text.MessageFormat;

public class MineWindow extends PointWindow {

    public Label giveCoinsLabel = new Label("1000", LabelStyles.showcard_gothicoutline25);
    public DarkImage giveCoinsIcon = new DarkImage("bitcoin");

    public DarkImage upgradeButton = new DarkImage("upgrade_btn");
    public DarkImage upgradePriceIcon = new DarkImage("bitcoin");
    public Label upgradePriceLabel = new Label("1234", LabelStyles.showcard_gothicoutline25);
    public Table upgradePriceTable;

    public MineWindow() {
        super(650, 400);
        upgradePriceTable = new Table();
        upgradePriceTable.setSize(upgradeButton.getWidth(), upgradeButton.getHeight());
        upgradePriceTable.addActor(upgradeButton);
        upgradePriceTable.add(upgradePriceIcon).pad(5);
        upgradePriceTable.add(upgradePriceLabel).pad(5);
        // The upgrade table is placed 25 px left of the battle button's left edge and vertically
        // centred on it.
        upgradePriceTable.setPosition(battleButton.getX(Align.left) - 25, battleButton.getY(Align.center),
                Align.right);

        // The icon and label ignore touches, so a click on them reaches the upgrade button drawn
        // behind.
        upgradePriceIcon.setTouchable(Touchable.disabled);
        upgradePriceLabel.setTouchable(Touchable.disabled);
        addActor(upgradePriceTable);
    }

    @Override
    public void show(final MapView mapView, PointModel model) {
        super.show(mapView, model);
        final MinePointModel minePoint = (MinePointModel) this.model;
        // Old listeners are cleared because this window is reused for every mine; otherwise one
        // click would upgrade every mine shown before.
        upgradeButton.clearListeners();
        //Upgrade the mine
        upgradeButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameManager gm = GameManager.getInstance();
                // The price is checked and paid before the level rises; updateView then shows the
                // next price. The analytics event is sent whether or not the purchase went
                // through, with the level after the attempt.
                if (gm.hasCoins(minePoint.calcUpgradePrice())) {
                    gm.buy(minePoint.calcUpgradePrice());
                    minePoint.upgrade();
                    MineWindow.this.updateView();
                    // Refreshing the map updates its header income label.
                    mapView.updateView();
                }
                //analytic
                Analytic.ins.MapPointUpgrade(minePoint.getId(),minePoint.wrapper.type,minePoint.wrapper.power,
                        minePoint.getLevel());

            }
        });
    }

    @Override
    public void updateView() {
        super.updateView();
        final MinePointModel minePoint = (MinePointModel) this.model;
        // The level, or the max text, appears in the title only for captured mines.
        String idText = minePoint.isCaptured() ? " (" + minePoint.getLevelString() + ")" : "";
        nameLabel.setText(Tr.get("mine_window_name") + idText);

        icon.set(minePoint.getType());
        descriptionLabel.setText(MessageFormat.format(Tr.get("mine_window_desc"),
                minePoint.calcGiveCoinsPerHour(),
                minePoint.getGiveTime()));
        giveCoinsLabel.setText(minePoint.calcGiveCoinsPerHour() + "");
        boolean isCaptured = minePoint.isCaptured();

        // For captured mines, the power table is rebuilt with an income row above the power row.
        // For other mines it stays as super.updateView left it.
        if (isCaptured) {
            powerTable.clear();
            powerTable.add(giveCoinsIcon).pad(5);
            powerTable.add(giveCoinsLabel).pad(5);
            powerTable.row();
            powerTable.add(powerIcon).pad(5);
            powerTable.add(powerLabel).pad(5);
        }
        upgradePriceLabel.setText(minePoint.calcUpgradePrice() + "");
        // The price table only appears for captured mines.
        upgradePriceTable.setVisible(isCaptured);
        // At max level, the button and coin icon are hidden, and the price text set just above is
        // replaced with MAX.
        if (minePoint.isMax()) {
            upgradeButton.setVisible(false);
            upgradePriceIcon.setVisible(false);
            upgradePriceLabel.setText("MAX");
        } else {
            upgradeButton.setVisible(true);
            upgradePriceIcon.setVisible(true);
        }
    }
}
