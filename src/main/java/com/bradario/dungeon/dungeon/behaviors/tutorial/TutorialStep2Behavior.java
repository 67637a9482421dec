/*
 * Tutorial step that opens the upgrade window for the equipped weapon and has the player upgrade
 * it MAX_UPGRADE_COUNT (5) times. The window's close button is hidden, sell and equip are removed,
 * and a hand points at the upgrade button, whose handler comes from upgradeListener. Each click
 * checks the window's upgrade state and the player's coins and hashes. When both suffice it pays
 * and plays the upgrade animation; the animation's callback applies the upgrade, refreshes the
 * views and counts it, and the fifth completed upgrade moves to TutorialStep3Behavior. When a
 * resource is short it shows a message and plays the can't-buy sound.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.inventory.EquipmentCell;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.heroui.UpgradeThingWindow;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep2Behavior extends Behavior {
    private static int MAX_UPGRADE_COUNT = 5;
    private EquipmentCell weaponSlot;
    private DarkImage hand = new DarkImage("hand");
    private BaseViewNew base;
    private int currentUpgradeCount = 0;
    private MainMenuView menu = MainMenuView.instance;

    private void nextStep() {
        go.removeBehavior(this);
        go.addBehavior(new TutorialStep3Behavior());
    }

    public void onDetach() {
        hand.remove();
    }

    public void onStart() {
        base = (BaseViewNew) CommonUI.getInstance().getHeroUI().getView(HeroUI.BASE);
        weaponSlot = base.equipmentController.view.equipWeapon;
        // Built before the window opens because showFromEquipment takes it as the upgrade handler.
        ClickListener upgrade = upgradeListener(weaponSlot);
        //open window;
        base.thingWindow.showFromEquipment(weaponSlot.getThingModel(), upgrade, null, null, Tr.get("unequip"));
        //setup buttons
        UpgradeThingWindow uw = base.thingWindow;
        uw.close.hide();
        uw.sellBtn.remove();
        uw.equipBtn.remove();
        uw.upgradeBtn.getParent().addActor(hand);
        hand.setPosition(uw.upgradeBtn.getX(Align.center), uw.upgradeBtn.getY(Align.center), Align.top);
        //init
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, .5f);
        //tutorial
        Analytic.ins.TutorialStep(2);
        TutorialUtils.ShowMessage(Tr.get("step2Message"));
    }

    public ClickListener upgradeListener(final EquipmentCell cell) {
        // Captured once when the listener is created; every click works on this model.
        final ThingModel thingModel = cell.thingModel;
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Prices are read on each click, so they match the model's state at that moment.
                int needHashes = thingModel.getUpgradeHashPrice();
                GameManager gameMan = GameManager.getInstance();
                InventoryController inv = CommonUI.getInventoryController();
                boolean hasCoins = gameMan.hasCoins(thingModel.getUpgradePrice());
                boolean hasHashes = inv.hasMaterialCount(EMaterial.HASH, needHashes);

                final UpgradeThingWindow thingWindow = base.thingWindow;


                // The window checks first using the price, hash and chance labels; if it refuses,
                // nothing is paid and no message is shown here.
                if (!thingWindow.checkCanUpgradeState(
                        thingModel.getUpgradePriceLabel(),
                        thingModel.getUpgradeHashPriceLabel(),
                        thingModel.getUpgradeChanceLabel()
                )) {

                    return;
                }

                if (hasCoins && hasHashes) {

                    //upgrade
                    gameMan.buy(thingModel.getUpgradePrice());
                    // Payment happens before the animation, while the upgrade itself is applied
                    // later in the callback.
                    inv.useMaterial(EMaterial.HASH, needHashes);
                    //update
                    thingWindow.startUpgrading(new Runnable() {
                        @Override
                        public void run() {
                            thingModel.upgradeGod();
                            thingWindow.resetView();
                            cell.updateCell();
                            base.updateView();
                            thingWindow.endUpgrading(true);
                            // Counted in the callback, so the step advances after the fifth
                            // animation completes, not the fifth click; the == test fires once, at
                            // exactly five.
                            currentUpgradeCount++;
                            if (currentUpgradeCount == MAX_UPGRADE_COUNT) {
                                TutorialUtils.HideMessage();
                                nextStep();
                            }
                        }
                    });


                    // A coin image travels from the menu coin widget to the upgrade button, and
                    // both coin widgets, hidden by earlier steps, are shown again.
                    MainMenuView.SendCoinImageFromAToB(menu.getStage(), menu.coinsWidget, base.thingWindow.upgradeBtn);

                    MainMenuView.instance.coinsWidget.setVisible(true);
                    CommonUI.getInstance().getHeroUI().coinsWidget.setVisible(true);


                } else {
                    // With both resources short the text is the coin message, ". ", then the hash
                    // message; the separator is appended only after a non-empty coin message.
                    String messages = "";
                    if (!hasCoins)
                        messages += Tr.get("no_coins");
                    messages += messages.isEmpty() ? "" : ". ";

                    if (!hasHashes)
                        messages += Tr.get("no_hashes");


                    CommonUI.getInstance().getMessage().show(messages);
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                }
            }
        };
    }
}
