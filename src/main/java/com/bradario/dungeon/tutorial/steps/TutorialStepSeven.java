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
 * Seventh step. The damage icon becomes the only control, and tapping it applies a free base-level
 * upgrade.
 */
public class TutorialStepSeven extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");

    private void advanceStep() {
        owner.attach(this);
        owner.start(new TutorialStepEight());
    }


    @Override
    public void onClear() {
        UpgradeDialog dialog = ui.mineMenu.upgradeDialog;
        dialog.show();
        dialog.closeButton.hide();

        dialog.divider.hide();

        // Hides the body-panel controls used in step six and shows the damage-panel parts that
        // step hid.
        dialog.bodyPanel.upgradeButton.hide();
        dialog.bodyPanel.upgradeLabel.setVisible(false);
        dialog.bodyPanel.costLabel.hide();

        dialog.damagePanel.damageIcon.show();
        dialog.damagePanel.damageLabel.setVisible(true);
        dialog.damagePanel.damageValue.show();
        // Panel listeners are cleared so taps on the panel itself do nothing.
        dialog.damagePanel.clearListeners();

        dialog.damagePanel.damageLabel.setText(Translator.translate("upgrade"));
        dialog.damagePanel.damageIcon.clearListeners();
        dialog.damagePanel.damageIcon.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MineScreen.showCoinFlight(ui.getStage(), ui.mineBackground, dialog.damagePanel.damageIcon);
                GameProfile.getInstance().getHero().applyUpgradeFree(HeroUpgrade.BASE_LEVEL);
                // Hides the mine menu before advancing. Step eight works with the dialog's close
                // button.
                ui.mineMenu.hide();
                handImage.remove();
                advanceStep();
            }
        });


        dialog.damagePanel.damageIcon.getParent().addActor(handImage);
        handImage.setPosition(dialog.damagePanel.damageIcon.getX(Align.center), dialog.damagePanel.damageIcon.getY(Align.center), Align.top);

        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }
}
