/*
 * Tutorial step three binds the weapon popup's upgrade action to a listener created here and
 * points a blinking hand at the upgrade button. Each click checks energy against the item's next
 * cost and hashes against its current bonus. If both suffice they are spent, and an animation then
 * force-upgrades the item and counts one step. Otherwise a combined error message and a sound
 * play. After requiredCount finished upgrades the step advances to step four.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.InventorySlot;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.p.skillui.UpgradeWindow;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepThree extends Effect {


    private InventoryScreen inventoryScreen;
    private InventorySlot weaponItem;
    private TextureImage handImage = new TextureImage("hand");
    /**
     * Compared with == after each finished upgrade, so the advance fires exactly once, on the
     * fifth.
     */
    private static int requiredCount = 5;
    /**
     * Incremented only in the animation callback, so a purchase counts once its animation
     * completes, not when clicked.
     */
    private int upgradeCount = 0;
    private MineScreen ui = MineScreen.instance;

    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepFour());
    }


    /**
     * Builds the upgrade listener for one slot; its item model is captured once, when the listener
     * is created.
     */
    public ClickListener createUpgradeListener(final InventorySlot slot) {
        ThingModel thing = slot.getSlotModel().thingModel;
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The current bonus doubles as the hash price: for example, bonus 3 needs and
                // consumes 3 hashes.
                int level = thing.getBonus();
                GameProfile gp = GameProfile.getInstance();
                ActionCallback grid = GameHud.getCallback();

                boolean hasCoins = gp.hasEnergy(thing.getNextCost());
                // The hash cost is the item's upgrade hash price, as in the hero window.
                boolean hasHashes = grid.hasAtLeast(ResourceKeys.hashKey, level);

                final UpgradeWindow popup = inventoryScreen.popup;

                // If the popup declines to show the cost, the click ends here and nothing is
                // checked further or spent.
                if (!popup.tryShowCrystalCost(thing.getNextCostText(), thing.getBonusText(), thing.getChanceText()))
                    return;

                if (hasCoins && hasHashes) {
                    // Both resources are taken before the animation starts; the item only changes
                    // when the animation's callback runs.
                    gp.spendEnergy(thing.getNextCost());
                    grid.consume(ResourceKeys.hashKey, level);

                    popup.playUpgradeAnimation(new Runnable() {
                        @Override
                        public void run() {
                            // The item is upgraded before the popup, slot and screen are
                            // refreshed, so each of them shows the new level.
                            thing.forceUpgrade();
                            popup.refresh();
                            slot.refreshRecursive();
                            inventoryScreen.refreshRecursive();

                            popup.flash(true);

                            upgradeCount++;
                            if (upgradeCount == requiredCount) {
                                advanceStep();
                            }
                        }
                    });

                    MineScreen.showCoinFlight(ui.getStage(), ui.coinCounter, inventoryScreen.popup.upgradeButton);

                    // Turns the coin counters back on, those of the mine screen and the skill menu
                    // that steps one and two had hidden.
                    MineScreen.instance.coinCounter.setVisible(true);
                    GameHud.getInstance().getSkillMenu().coinCounter.setVisible(true);
                } else {
                    // The message joins both reasons with ". " only when both apply. Missing coins
                    // alone gives the "no_coins" text, and missing hashes alone gives the
                    // "no_hashes" text with no separator, since errorText is still empty at that
                    // point.
                    String errorText = "";
                    errorText += !hasCoins ? Translator.translate("no_coins") : "";
                    errorText += !errorText.isEmpty() ? ". " : "";
                    errorText += !hasHashes ? Translator.translate("no_hashes") : "";

                    GameHud.getInstance().getMessageWindow().show(errorText);
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                }
            }
        };
    }

    @Override
    public void onRemove() {
        // The hand is removed when the step is taken away, because the advance in the callback
        // does not remove it.
        handImage.remove();
    }

    @Override
    public void onStart() {
        inventoryScreen = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        // Takes the first item in the weapon slot; the slot must hold at least one InventorySlot.
        weaponItem = (InventorySlot) inventoryScreen.weaponSlot.getItems().first();
        // Only the upgrade action is this step's own; the use and purchase listeners come from the
        // inventory screen, and the label is the translated "unequip".
        inventoryScreen.popup.bindActions(weaponItem.getThingModel(), createUpgradeListener(weaponItem), inventoryScreen.createUseListener(weaponItem), inventoryScreen.createPurchaseListener(weaponItem), Translator.translate("unequip"));
        final UpgradeWindow popup = inventoryScreen.popup;
        // Close is only hidden so step four can show it again, while sell and equip are taken out
        // of their parent.
        popup.closeButton.hide();
        popup.sellButton.remove();
        popup.equipButton.remove();


        // The hand goes into the upgrade button's parent, centred on the button with its top edge,
        // and is untouchable so the click reaches the button.
        popup.upgradeButton.getParent().addActor(handImage);
        handImage.setPosition(popup.upgradeButton.getX(Align.center), popup.upgradeButton.getY(Align.center), Align.top);

        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }


}
