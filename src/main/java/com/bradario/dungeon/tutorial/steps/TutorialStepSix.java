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

/**
 * Sixth step. The upgrade dialog shows only its upgrade button, and one tap applies a base-level
 * hero upgrade.
 */
public class TutorialStepSix extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");

    private void advanceStep() {
        owner.attach(this);
        owner.start(new TutorialStepSeven());
    }


    @Override
    public void onClear() {
        UpgradeDialog dialog = ui.mineMenu.upgradeDialog;
        dialog.show();
        dialog.closeButton.hide();

        dialog.divider.hide();
        dialog.damagePanel.damageIcon.hide();
        dialog.damagePanel.damageLabel.setVisible(false);
        dialog.damagePanel.damageValue.hide();
        dialog.damagePanel.damageBar.hide();
        dialog.damagePanel.damageBadge.setVisible(false);
        dialog.damagePanel.damageNote.hide();

        dialog.bodyPanel.hintA.hide();
        dialog.bodyPanel.hintB.setVisible(false);
        dialog.bodyPanel.hintC.hide();


        // Listeners on the body panel are cleared so only the upgrade button below responds.
        dialog.bodyPanel.clearListeners();
        dialog.bodyPanel.upgradeLabel.setText(Translator.translate("upgrade"));
        dialog.bodyPanel.upgradeButton.clearListeners();
        dialog.bodyPanel.upgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The coin flight starts from the button before the upgrade is applied.
                MineScreen.showCoinFlight(ui.getStage(), ui.mineBackground, dialog.bodyPanel.upgradeButton);
                // Uses applyUpgrade, while step seven uses applyUpgradeFree for the same upgrade.
                GameProfile.getInstance().getHero().applyUpgrade(HeroUpgrade.BASE_LEVEL);
                // Refreshes the presenter so the mine screen shows the new level.
                ui.minePresenter.refresh();
                handImage.remove();
                advanceStep();
            }
        });


        dialog.bodyPanel.upgradeButton.getParent().addActor(handImage);
        handImage.setPosition(dialog.bodyPanel.upgradeButton.getX(Align.center), dialog.bodyPanel.upgradeButton.getY(Align.center), Align.top);

        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }
}
