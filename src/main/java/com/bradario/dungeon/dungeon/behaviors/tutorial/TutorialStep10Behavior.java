/*
 * Tutorial step that points the hand at the boss window's battle button after hiding the window's
 * close button and clearing its loot box buttons. The battle button's listeners are replaced. A
 * click ends the step by hiding the message, removing the hand and this behavior and calling
 * CommonUI.reset, then opens the dungeon. No further step is attached here.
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
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.map.BossWindow;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep10Behavior extends Behavior {
    private MainMenuView menu = MainMenuView.instance;

    //tutorial
    private DarkImage hand = new DarkImage("hand");

    private void nextStep() {
        // This class has no onDetach, so the hand is removed here directly.
        TutorialUtils.HideMessage();
        hand.remove();
        go.removeBehavior(this);
        CommonUI.reset();
    }

    public void onStart() {
        //tutorial
        final BossWindow window = ((BossWindow) menu.mapView.getPointWindow(EPointType.BOSS));
        //hide list
        window.closeButton.setVisible(false);
        window.clearLootBoxButtons();
        //setup ui
        window.addActor(hand);
        hand.setPosition(window.battleButton.getX(Align.center), window.battleButton.getY(Align.center), Align.top);
        //clear listeners
        window.battleButton.clearListeners();
        window.battleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // nextStep runs first, so the tutorial UI is gone before the dungeon opens.
                nextStep();
                window.openDungeon();
            }
        });
        //init
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, .5f);
        Analytic.ins.TutorialStep(10);

        TutorialUtils.ShowMessage(Tr.get("step10Message"));
    }
}
