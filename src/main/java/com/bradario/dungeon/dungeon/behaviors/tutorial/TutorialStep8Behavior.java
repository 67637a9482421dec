/*
 * Eighth tutorial step: it works like step 4 but for the portal. onStart switches the menu so the
 * portal shows instead of the gym, and puts a hand on the game stage at the portal's centre. It
 * then replaces the portal's listeners with one that hides the message, removes the hand and hands
 * over to TutorialStep9Behavior.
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

public class TutorialStep8Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep8Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep9Behavior tutorialStep9Behavior = new TutorialStep9Behavior();
        go.addBehavior(tutorialStep9Behavior);
    }

    @Override
    public void onStart() {
        menu.showPortalHideGym();
        // The hand goes on the game stage root, while its position comes from the portal's getX
        // and getY.
        Engine.instance.gameStage.addActor(hand);
        Actor h = menu.getPortal();
        hand.setPosition(h.getX(Align.center),
                h.getY(Align.center), Align.top);
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, 0.5f);
        // The portal's existing listeners are dropped, so the click runs only the tutorial
        // handler.
        h.clearListeners();
        h.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                TutorialUtils.HideMessage();
                hand.remove();
                nextStep();
            }
        });
        Analytic.ins.TutorialStep(8);
        TutorialUtils.ShowMessage(Tr.get(TutorialUtils.step8Message));
    }

}
