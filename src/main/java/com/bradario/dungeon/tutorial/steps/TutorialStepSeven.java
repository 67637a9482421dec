/*
 * Tutorial step seven shows the hero upgrade dialog with its close button hidden. Only the damage
 * panel's first upgrade button is usable, and its cost label reads the translated "upgrade" text.
 * A click plays a coin flight and upgrades hero damage at HeroUpgrade.BASE_LEVEL. It then
 * refreshes the upgrade window, removes the hand and swaps this step for step eight.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.HeroUpgrade;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.mine.UpgradeDialog;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepSeven extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");

    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepEight());
    }


    @Override
    public void onStart() {
        UpgradeDialog dialog = ui.heroUpgradeScreen.view;
        dialog.show();
        // Hiding close keeps the player in the dialog until the upgrade is taken.
        dialog.closeButton.hide();

        dialog.divider.hide();

        // The body panel's first controls, used in step six, are hidden so the damage upgrade is
        // the only offer.
        dialog.bodyPanel.firstUpgradeButton.hide();
        dialog.bodyPanel.firstCostLabel.setVisible(false);
        dialog.bodyPanel.firstCoinIcon.hide();

        // The damage controls that step six hid are shown again.
        dialog.damagePanel.firstUpgradeButton.show();
        dialog.damagePanel.firstCostLabel.setVisible(true);
        dialog.damagePanel.firstCoinIcon.show();
        // Panel-level listeners are cleared as well as the button's own, so only the button's new
        // listener reacts.
        dialog.damagePanel.clearListeners();

        // The label shows a translated word in place of a cost.
        dialog.damagePanel.firstCostLabel.setText(Translator.translate("upgrade"));
        dialog.damagePanel.firstUpgradeButton.clearListeners();
        dialog.damagePanel.firstUpgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The coin flight runs from the upgrade button towards the mine screen's coin
                // counter.
                MineScreen.showCoinFlight(ui.getStage(), ui.coinCounter, dialog.damagePanel.firstUpgradeButton);
                // No energy is spent in this handler before the upgrade is applied.
                GameProfile.getInstance().getHero().upgradeDamage(HeroUpgrade.BASE_LEVEL);
                // Refreshes the upgrade window after the free upgrade. Step eight works with the
                // dialog's close button.
                ui.heroUpgradeScreen.refreshAll();
                // The hand is removed here because this step has no onRemove.
                handImage.remove();
                advanceStep();
            }
        });


        dialog.damagePanel.firstUpgradeButton.getParent().addActor(handImage);
        // The hand is placed in the button's parent at the button's centre, top edge first.
        handImage.setPosition(dialog.damagePanel.firstUpgradeButton.getX(Align.center), dialog.damagePanel.firstUpgradeButton.getY(Align.center), Align.top);

        // Untouchable, so the click reaches the upgrade button under it.
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }
}
