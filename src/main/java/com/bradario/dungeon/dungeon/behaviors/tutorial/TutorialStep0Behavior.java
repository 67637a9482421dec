/*
 * First tutorial step on the main menu. onStart hides the world and most menu buttons, removes the
 * menu ball and alarm markers, and points a bobbing hand at the home button. The home button's
 * listeners are replaced, so its click only hides the tutorial message and swaps this behavior for
 * TutorialStep1Behavior on the same game object; onDetach then removes the hand. It also hides the
 * coin widget, calls resetAllUiAndSave on the handling setup window, shows the localized step
 * message and reports step 0 to analytics.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.Alarm;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep0Behavior extends Behavior {
    private MainMenuView menu = MainMenuView.instance;
    //tutorial
    private DarkImage hand = new DarkImage("hand");

    private void nextStep() {
        // Each step removes itself and attaches the next on the same game object, so clicks drive
        // a chain of behaviors.
        go.removeBehavior(this);
        go.addBehavior(new TutorialStep1Behavior());
    }

    private void prepareToStep() {
        menu.hideWorld();

        menu.sign.hide();
        menu.signText.hide();

        menu.optionsBtn.hide();
        menu.realShopButton.hide();

        menu.missionsController.button.hide();
        menu.getSmartOfferController().button.hide();
        menu.getDailyButton().hide();

        GameObject magicBall = GameObject.find(GONames.MENU_BALL);
        // The ball may not exist, so a missing object is simply skipped.
        if (magicBall != null) {
            magicBall.remove();
        }
        Alarm.remove(menu.getSmartOfferController().button);

        Alarm.remove(menu.getGym());
        Alarm.remove(menu.getDailyButton());
    }

    public void onDetach() {
        hand.remove();
    }

    public void onStart() {
        prepareToStep();
        Engine.instance.gameStage.addActor(hand);
        Actor home = menu.getHome();
        // Align.top puts the hand's top-centre point on the button's centre, so the hand hangs
        // below it.
        hand.setPosition(home.getX(Align.center), home.getY(Align.center), Align.top);
        //init
        hand.setTouchable(Touchable.disabled);
        // The hand was made untouchable just above, so clicks pass through to the button it
        // covers.
        DarkUtils.addMigAction(hand, .5f);
        //init home
        home.clearListeners();
        // Earlier home listeners were cleared on the line above, so this click only advances the
        // tutorial.
        home.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                TutorialUtils.HideMessage();
                nextStep();
                TutorialUtils.HideMessage();
            }
        });
        menu.coinsWidget.setVisible(false);

        menu.handlingSetupWindow.resetAllUiAndSave();
        //tutorial
        TutorialUtils.ShowMessage(Tr.get("step0Message"));
        Analytic.ins.TutorialStep(0);
    }
}
