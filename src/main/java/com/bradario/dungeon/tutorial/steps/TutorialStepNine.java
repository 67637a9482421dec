/*
 * Tutorial step nine points a blinking hand at the mine screen's dungeon button and replaces that
 * button's listeners. A click then removes the hand and swaps this step for step ten.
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

public class TutorialStepNine extends Effect {
    private MineScreen ui = MineScreen.instance;
    private TextureImage handImage = new TextureImage("hand");


    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepTen());
    }


    @Override
    public void onStart() {
        // Makes the dungeon button and label usable and the gym ones that step five enabled not.
        ui.showDungeonLabels();

        // The hand is placed from the button's centre with its top edge there, and is made
        // untouchable so the button below gets the click.
        GameRenderer.instance.worldStage.addActor(handImage);
        Actor btn = ui.getDungeonButton();
        handImage.setPosition(btn.getX(Align.center), btn.getY(Align.center), Align.top);
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

        // Existing handlers are cleared, so the click only advances the tutorial.
        btn.clearListeners();
        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The hand is removed in the click handler because this step has no onRemove.
                handImage.remove();
                advanceStep();
            }
        });


    }
}
