/*
 * Tutorial step eight shows the hero upgrade dialog with only its close button usable. It hides
 * the first upgrade controls of both panels and the side cards, and points a blinking hand at the
 * close button. A click hides the dialog and replaces this step with step nine.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.mine.UpgradeDialog;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepEight extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");


    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepNine());
    }


    @Override
    public void onStart() {
        UpgradeDialog dialog = ui.heroUpgradeScreen.view;
        // Brings back the close button that steps six and seven hid.
        dialog.closeButton.show();

        dialog.divider.hide();
        dialog.bodyPanel.firstUpgradeButton.hide();
        dialog.bodyPanel.firstCostLabel.setVisible(false);
        dialog.bodyPanel.firstCoinIcon.hide();

        // The damage controls that step seven showed are hidden again, so no further upgrade can
        // be bought here.
        dialog.damagePanel.firstUpgradeButton.hide();
        dialog.damagePanel.firstCostLabel.setVisible(false);
        dialog.damagePanel.firstCoinIcon.hide();

        // Unlike other steps, existing close-button listeners are kept and this one runs alongside
        // them. It removes itself and the hand, so a later close does not start step nine again.
        dialog.closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dialog.closeButton.removeListener(this);
                handImage.remove();
                dialog.hide();
                advanceStep();
            }
        });


        // The hand goes into the close button's parent so the button's getX/getY centre and the
        // hand's position share one coordinate space.
        dialog.closeButton.getParent().addActor(handImage);
        // Align.top puts the hand's top-centre on the button's centre, so the image hangs below
        // the button.
        handImage.setPosition(dialog.closeButton.getX(Align.center), dialog.closeButton.getY(Align.center), Align.top);


        dialog.leftCard.setVisible(false);
        dialog.rightCard.setVisible(false);
        // Without this the hand, which overlaps the button, could take the click meant for it.
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }
}
