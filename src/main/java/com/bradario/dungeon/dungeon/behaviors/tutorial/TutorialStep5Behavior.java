/*
 * Fifth tutorial step: it opens the hero upgrade window, strips it down to the single-level body
 * upgrade button, and puts a hand over that button. The button's new listener plays a coin image
 * from the coins widget to the button, raises the body upgrade by one level, refreshes the
 * controllers, removes the hand and message, and then hands over to TutorialStep6Behavior. The
 * window stays open after this step, because step 6 keeps working in it.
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
import com.bradario.dungeon.test.Alarm;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.mainmenu.UpgradeHeroWindow;
import com.bradario.dungeon.test.model.HeroUpgrade;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep5Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep5Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep6Behavior tutorialStep6Behavior = new TutorialStep6Behavior();
        go.addBehavior(tutorialStep6Behavior);
    }

    @Override
    public void onStart() {
        Alarm.remove(menu.getGym());

        final UpgradeHeroWindow heroWindow = menu.heroUpgradeController.window;

        heroWindow.show();

        // Hiding close keeps the window open until this step is finished. The damage row's buy
        // controls and both rows' five-level controls are hidden, which leaves the single-level
        // body button as the one to press.
        heroWindow.close.hide();
        heroWindow.line.hide();

        heroWindow.damage.priceBtn.hide();
        heroWindow.damage.price.setVisible(false);
        heroWindow.damage.priceIcon.hide();
        heroWindow.damage.priceFiveBtn.hide();
        heroWindow.damage.priceFive.setVisible(false);
        heroWindow.damage.priceFiveIcon.hide();

        heroWindow.body.priceFiveBtn.hide();
        heroWindow.body.priceFive.setVisible(false);
        heroWindow.body.priceFiveIcon.hide();

        // Listeners are cleared on both the body row and its button, so earlier handlers do not
        // fire alongside the tutorial one.
        heroWindow.body.clearListeners();
        heroWindow.body.price.setText(Tr.get("upgrade"));
        heroWindow.body.priceBtn.clearListeners();
        heroWindow.body.priceBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MainMenuView.SendCoinImageFromAToB(menu.getStage(), menu.coinsWidget,
                        heroWindow.body.priceBtn);
                // The level is raised before the refresh calls below, so those calls read the new
                // value.
                GameManager.getInstance().getHero().upgradeBodyUpgrade(HeroUpgrade.ONE_LEVEL_DELTA);
                // Refreshes the hero and mine controllers after the upgrade. The hero refresh shows
                // the donate offers again, so they are hidden as step 4 left them.
                menu.heroUpgradeController.update();
                heroWindow.donateGym.setVisible(false);
                heroWindow.donateLvl.setVisible(false);
                menu.menuMineController.update();
                hand.remove();
                TutorialUtils.HideMessage();
                nextStep();
            }
        });
        // The hand is added to the button's own parent because getX and getY return parent
        // coordinates, which places the hand in the same space as the button.
        heroWindow.body.priceBtn.getParent().addActor(hand);
        hand.setPosition(heroWindow.body.priceBtn.getX(Align.center),
                heroWindow.body.priceBtn.getY(Align.center), Align.top);
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, 0.5f);
        Analytic.ins.TutorialStep(5);
        TutorialUtils.ShowMessage(Tr.get(TutorialUtils.step5Message));
    }
}
