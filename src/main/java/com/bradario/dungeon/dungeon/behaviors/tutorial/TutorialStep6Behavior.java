/*
 * Sixth tutorial step: it keeps the hero upgrade window open and moves the tutorial from the body
 * upgrade to the damage upgrade. onStart hides the body buy controls, shows the damage ones,
 * replaces the damage button's listeners and puts a hand over that button. A click plays the coin
 * image, raises damage by one level, refreshes the hero controller, clears the hand and message,
 * and then hands over to TutorialStep7Behavior.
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
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.mainmenu.UpgradeHeroWindow;
import com.bradario.dungeon.test.model.HeroUpgrade;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep6Behavior extends Behavior {
    private MainMenuView menu;
    private DarkImage hand;

    public TutorialStep6Behavior() {
        this.menu = MainMenuView.instance;
        this.hand = new DarkImage("hand");
    }

    private void nextStep() {
        go.removeBehavior(this);
        TutorialStep7Behavior tutorialStep7Behavior = new TutorialStep7Behavior();
        go.addBehavior(tutorialStep7Behavior);
    }

    @Override
    public void onStart() {
        final UpgradeHeroWindow heroWindow  = menu.heroUpgradeController.window;
        heroWindow.show();

        heroWindow.close.hide();
        heroWindow.line.hide();

        // Step 5 hid the damage buy controls and left the body ones visible. This swaps them, so
        // the damage button is now the one to press.
        heroWindow.body.priceBtn.hide();
        heroWindow.body.price.setVisible(false);
        heroWindow.body.priceIcon.hide();

        heroWindow.damage.priceBtn.show();
        heroWindow.damage.price.setVisible(true);
        heroWindow.damage.priceIcon.show();
        // The damage row and its button lose their existing listeners, so only the tutorial
        // handler below responds.
        heroWindow.damage.clearListeners();
        heroWindow.damage.price.setText(Tr.get("upgrade"));
        heroWindow.damage.priceBtn.clearListeners();
        heroWindow.damage.priceBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MainMenuView.SendCoinImageFromAToB(menu.getStage(), menu.coinsWidget,
                        heroWindow.damage.priceBtn);
                GameManager.getInstance().getHero().upgradeDamageUpgrade(HeroUpgrade.ONE_LEVEL_DELTA);
                // Unlike step 5, this handler refreshes only the hero controller. The donate
                // offers are hidden again when step 7 starts.
                menu.heroUpgradeController.update();
                hand.remove();
                TutorialUtils.HideMessage();
                nextStep();
            }
        });
        // The hand shares the button's parent, so the button's parent-space centre is also valid
        // as the hand's position.
        heroWindow.damage.priceBtn.getParent().addActor(hand);
        hand.setPosition(heroWindow.damage.priceBtn.getX(Align.center),
                heroWindow.damage.priceBtn.getY(Align.center), Align.top);
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, 0.5f);
        Analytic.ins.TutorialStep(6);
        TutorialUtils.ShowMessage(Tr.get(TutorialUtils.step6Message));
    }
}
