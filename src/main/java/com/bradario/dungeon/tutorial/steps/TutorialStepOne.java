/*
 * Tutorial step one strips the mine screen down to its home button. It hides the menu, sign,
 * options, donate, mission, chest and offer controls and the coin counter. A blinking hand points
 * at the home button, whose listeners are replaced so a click swaps this step for step two.
 * onRemove takes the hand away.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AlarmBadges;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepOne extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");


    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepTwo());
    }

    private void hideOtherUi() {
        ui.hideMenu();

        ui.signImage.hide();
        ui.signText.hide();
        ui.optionsButton.hide();
        ui.donateButton.hide();
        ui.missionsController.missionButton.hide();

        ui.giftManager.chestButton.hide();

        ui.getOfferController().offerButton.hide();
        // The offer button's alarm badge is removed as well as the button being hidden.
        AlarmBadges.removeBadge(ui.getOfferController().offerButton);
    }

    @Override
    public void onRemove() {
        // The only place the hand is removed here, since the click handler just advances.
        handImage.remove();
    }

    @Override
    public void onStart() {
        hideOtherUi();

        // The hand sits on the world stage at the home button's centre, top edge first, and is
        // made untouchable so clicks reach the button.
        GameRenderer.instance.worldStage.addActor(handImage);
        Actor btn = ui.getHomeButton();
        handImage.setPosition(btn.getX(Align.center), btn.getY(Align.center), Align.top);
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

        // Clearing first leaves the advance listener as the button's only handler.
        btn.clearListeners();
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                advanceStep();
            }
        });

        ui.coinCounter.setVisible(false);
        // Resets the setup window's layout after the UI above was hidden.
        ui.handlingSetupWindow.resetLayout();

    }
}
