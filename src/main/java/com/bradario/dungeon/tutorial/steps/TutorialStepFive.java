/*
 * Tutorial step five points a blinking hand at the mine screen's gym button and replaces that
 * button's listeners. A click then only removes the hand and swaps this step for step six. It also
 * hides the hero upgrade dialog's side cards; step six hides them again after its refresh.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepFive extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");


    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepSix());
    }


    @Override
    public void onStart() {
        // Makes the gym button and label usable and the home ones not.
        ui.showGymLabels();

        // The hand goes on the world stage and is placed at the button's centre, top edge first.
        GameRenderer.instance.worldStage.addActor(handImage);
        Actor btn = ui.getGymButton();
        handImage.setPosition(btn.getX(Align.center), btn.getY(Align.center), Align.top);
        // Touches pass through the hand to the gym button underneath.
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

        // Any handlers the gym button already had are dropped, so a click does only what this step
        // adds.
        btn.clearListeners();
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This step has no onRemove override, so the hand is removed here before moving on.
                handImage.remove();
                advanceStep();
            }
        });


        ui.heroUpgradeScreen.view.leftCard.setVisible(false);
        ui.heroUpgradeScreen.view.rightCard.setVisible(false);

    }
}
