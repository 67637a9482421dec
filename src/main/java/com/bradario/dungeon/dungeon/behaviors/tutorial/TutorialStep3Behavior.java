/*
 * Hero UI step that shows the upgrade window's close button, hides sell and upgrade, and points
 * the hand at close. The close button's listeners are replaced, so a click removes the hand, hides
 * the hero UI and swaps this behavior for TutorialStep4Behavior. The tutorial message is hidden at
 * start and no new one is shown.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.heroui.UpgradeThingWindow;
import com.bradario.dungeon.test.newinventory.BaseViewNew;

public class TutorialStep3Behavior extends Behavior {
    //tutorial
    private DarkImage hand = new DarkImage("hand");
    private BaseViewNew base;
    public void onDetach() {

    }

    public void onStart() {
        base = (BaseViewNew) CommonUI.getInstance().getHeroUI().getView(HeroUI.BASE);
        //tutorial settings
        UpgradeThingWindow uw = base.thingWindow;
        uw.close.show();
        uw.sellBtn.hide();
        uw.upgradeBtn.hide();
        // Earlier close listeners are dropped so that closing runs only this step's handler.
        uw.close.clearListeners();
        uw.close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The hand's actions are cleared and the hand is removed here, since onDetach does
                // nothing.
                hand.clearActions();
                hand.remove();
                CommonUI.getInstance().getHeroUI().hide();
                nextStep();
            }
        });
        uw.close.getParent().addActor(hand);
        hand.setPosition(uw.close.getX(Align.center), uw.close.getY(Align.center), Align.top);
        //init
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, .5f);
        TutorialUtils.HideMessage();
    }


    private void nextStep() {
        go.removeBehavior(this);
        go.addBehavior(new TutorialStep4Behavior());
    }
}
