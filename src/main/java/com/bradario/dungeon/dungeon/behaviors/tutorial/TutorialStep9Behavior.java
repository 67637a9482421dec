/*
 * Ninth tutorial step: it opens the map and lets the player press only the "green_boss0" point.
 * onStart shows the map, disables every point, hides the map's close button, search and some
 * portal window controls, then re-enables the one point and puts a hand under it. The point's
 * one-shot listener opens its window, clears the hand and message, and hands over to
 * TutorialStep10Behavior.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.mainmenu.PortalWindow;
import com.bradario.dungeon.test.map.MapView;
import com.bradario.dungeon.test.map.PointView;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep9Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep9Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    /**
     * This turns off touch for every point on the map. onStart then turns it back on for the
     * single point the tutorial wants pressed.
     */
    private void disablePointViews(MapView mapView) {
        Array<PointView> pointViews = mapView.getPointViews();
        for (int i = 0; i < pointViews.size; i++) {
            pointViews.get(i).setTouchable(Touchable.disabled);
        }
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep10Behavior tutorialStep10Behavior = new TutorialStep10Behavior();
        go.addBehavior(tutorialStep10Behavior);
    }

    @Override
    public void onStart() {
        final PortalWindow window = menu.mapView.portalController.getWindow();
        menu.mapView.show();

        disablePointViews(menu.mapView);
        // Hiding close keeps the player on the map until the point is pressed.
        menu.mapView.closeBtn.hide();

        // The portal window's hell and normal buttons and its power display are hidden before the
        // click opens a window.
        window.hellButton.hide();
        window.normalButton.hide();
        window.powerIcon.setVisible(false);
        window.powerLabel.setVisible(false);

        final PointView pointView = menu.mapView.getPointView("green_boss0");
        pointView.setTouchable(Touchable.enabled);
        pointView.addActor(hand);
        // The hand is a child of the point view, so its coordinates are local. For a point 100
        // wide, the hand's top edge sits at (50, 0), which hangs the hand below the point's bottom
        // centre.
        hand.setPosition(pointView.getWidth() / 2, 0, Align.top);
        hand.setTouchable(Touchable.disabled);

        DarkUtils.addMigAction(hand, 0.5f);

        menu.mapView.focusToSelectedPoint(pointView);
        // Search is made untouchable as well, so it cannot be used during this step.
        menu.mapView.search.setTouchable(Touchable.disabled);

        // Old listeners are cleared, and the new listener removes itself on the first click, so
        // showPointWindow and nextStep run only once.
        pointView.clearListeners();
        pointView.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DarkUtils.log("Clicked show window");
                pointView.removeListener(this);
                menu.mapView.showPointWindow(pointView);
                TutorialUtils.HideMessage();
                hand.remove();
                nextStep();
            }
        });
        Analytic.ins.TutorialStep(9);
        TutorialUtils.ShowMessage(Tr.get(TutorialUtils.step9Message));
    }

}
