/*
 * Seventh tutorial step: it lets the player close the hero upgrade window. onStart brings back the
 * close button, hides every buy control, and puts a hand over close. A one-shot listener on close
 * stops and removes the hand, hides the window, and then hands over to TutorialStep8Behavior. No
 * message is shown during this step.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.mainmenu.UpgradeHeroWindow;

public class TutorialStep7Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep7Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep8Behavior tutorialStep8Behavior = new TutorialStep8Behavior();
        go.addBehavior(tutorialStep8Behavior);
    }

    @Override
    public void onStart() {
        final UpgradeHeroWindow heroWindow = menu.heroUpgradeController.window;
        heroWindow.close.show();
        // Hiding both rows' buy controls leaves close as the one control to use.
        heroWindow.line.hide();

        heroWindow.body.priceBtn.hide();
        heroWindow.body.price.setVisible(false);
        heroWindow.body.priceIcon.hide();

        heroWindow.damage.priceBtn.hide();
        heroWindow.damage.price.setVisible(false);
        heroWindow.damage.priceIcon.hide();

        // The close button's listeners are not cleared, so this handler is added alongside
        // whatever close already does.
        heroWindow.close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The handler removes itself so that closing the window again later does not run
                // nextStep a second time.
                heroWindow.close.removeListener(this);
                // Actions are cleared before the hand is removed, so the action added by
                // addMigAction stops with it.
                hand.clearActions();
                hand.remove();
                heroWindow.hide();
                nextStep();
            }
        });
        heroWindow.close.getParent().addActor(hand);
        hand.setPosition(heroWindow.close.getX(Align.center),
                heroWindow.close.getY(Align.center), Align.top);
        // The donate offers are hidden again because the refresh in step 6 may have shown them.
        heroWindow.donateGym.setVisible(false);
        heroWindow.donateLvl.setVisible(false);
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, 0.5f);
        // This step has no message of its own, so this call makes sure none stays on screen.
        TutorialUtils.HideMessage();
        Analytic.ins.TutorialStep(7);
    }
}
