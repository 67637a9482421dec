/*
 * Fourth tutorial step: it points an animated hand at the gym entry in the main menu and waits for
 * a click on it. onStart switches the menu so the gym is shown, takes over the gym's click, hides
 * the donate offers, reports the step and shows its message. The click hides the message, removes
 * the hand and calls nextStep, which detaches this behavior from go and attaches
 * TutorialStep5Behavior.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep4Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep4Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep5Behavior tutorialStep5Behavior = new TutorialStep5Behavior();
        go.addBehavior(tutorialStep5Behavior);
    }

    @Override
    public void onStart() {
        menu.showGymHideHome();
        Engine.instance.gameStage.addActor(hand);
        Actor h = menu.getGym();

        // Align.top puts the hand's top edge on the gym's centre, so the hand hangs just below the
        // point it indicates.
        hand.setPosition(h.getX(Align.center), h.getY(Align.center), Align.top);
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, 0.5f);
        // Clearing first means any listener the gym already had no longer fires, so the tutorial
        // handler is the one that reacts.
        h.clearListeners();
        h.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                TutorialUtils.HideMessage();
                hand.remove();
                nextStep();
            }
        });

        // The donate offers are hidden here so they are already out of sight when step 5 opens the
        // hero window.
        menu.heroUpgradeController.window.donateGym.setVisible(false);
        menu.heroUpgradeController.window.donateLvl.setVisible(false);
        Analytic.ins.TutorialStep(4);
        TutorialUtils.ShowMessage(Tr.get(TutorialUtils.step4Message));
    }
}
