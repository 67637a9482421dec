/*
 * Tutorial step six opens the hero upgrade dialog with its close button hidden. Every upgrade
 * control is hidden except the body panel's first one, whose cost label reads the translated
 * "upgrade" text. A click plays a coin flight, upgrades hero HP at HeroUpgrade.BASE_LEVEL and
 * refreshes the views. It then removes the hand and swaps this step for step seven. The blinking
 * hand sits on that single button.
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

public class TutorialStepSix extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");

    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepSeven());
    }


    @Override
    public void onStart() {
        UpgradeDialog dialog = ui.heroUpgradeScreen.view;
        dialog.show();
        // Hidden so the dialog cannot be left before the upgrade; step eight shows the button
        // again.
        dialog.closeButton.hide();

        dialog.divider.hide();
        // Both damage slots are hidden so they cannot compete with the body upgrade; step seven
        // shows the first one again.
        dialog.damagePanel.firstUpgradeButton.hide();
        dialog.damagePanel.firstCostLabel.setVisible(false);
        dialog.damagePanel.firstCoinIcon.hide();
        dialog.damagePanel.secondUpgradeButton.hide();
        dialog.damagePanel.secondCostLabel.setVisible(false);
        dialog.damagePanel.secondCoinIcon.hide();

        // Of the body panel, only the second slot is hidden, leaving the first as the single live
        // control.
        dialog.bodyPanel.secondUpgradeButton.hide();
        dialog.bodyPanel.secondCostLabel.setVisible(false);
        dialog.bodyPanel.secondCoinIcon.hide();


        // Panel listeners are cleared together with the button's own, so a click anywhere on the
        // panel does nothing except through the new listener.
        dialog.bodyPanel.clearListeners();
        // A translated word replaces the cost text on the label.
        dialog.bodyPanel.firstCostLabel.setText(Translator.translate("upgrade"));
        dialog.bodyPanel.firstUpgradeButton.clearListeners();
        dialog.bodyPanel.firstUpgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The coin flight starts at the pressed button and ends at the coin counter.
                MineScreen.showCoinFlight(ui.getStage(), ui.coinCounter, dialog.bodyPanel.firstUpgradeButton);
                // No energy is spent in this handler before the HP upgrade.
                GameProfile.getInstance().getHero().upgradeHp(HeroUpgrade.BASE_LEVEL);
                // Refreshes the upgrade window and the presenter so both show the new level. The
                // window refresh shows the side cards again, so they are hidden as step five left
                // them.
                ui.heroUpgradeScreen.refreshAll();
                dialog.leftCard.setVisible(false);
                dialog.rightCard.setVisible(false);
                ui.minePresenter.refreshView();
                // Removed here since this step has no onRemove.
                handImage.remove();
                advanceStep();
            }
        });


        // The hand is added to the button's parent so both use one coordinate space.
        dialog.bodyPanel.firstUpgradeButton.getParent().addActor(handImage);
        handImage.setPosition(dialog.bodyPanel.firstUpgradeButton.getX(Align.center), dialog.bodyPanel.firstUpgradeButton.getY(Align.center), Align.top);

        // Untouchable, so the click reaches the button under it.
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }
}
