/*
 * Tutorial step inside the hero UI. It opens the UI with its tabs and close button hidden, hides
 * the equipment switch button, and makes the inventory and every equipment slot except the weapon
 * untouchable. The weapon slot's listeners are replaced, so a click hides the message and swaps
 * this behavior for TutorialStep2Behavior, which opens the upgrade window for that slot. A hand
 * points at the weapon slot, the coin widget is hidden, step 1 is logged and its message shown.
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
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.inventory.EquipmentCell;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.translation.Tr;

public class TutorialStep1Behavior extends Behavior {
    private EquipmentCell weaponSlot;
    private DarkImage hand = new DarkImage("hand");
    private BaseViewNew base;
    private MainMenuView menu = MainMenuView.instance;

    private void nextStep() {
        go.removeBehavior(this);
        go.addBehavior(new TutorialStep2Behavior());
    }

    public void onDetach() {
        hand.remove();
    }

    public void onStart() {
        HeroUI heroUI = CommonUI.getInstance().getHeroUI();
        heroUI.show();
        heroUI.baseTab.hide();
        heroUI.psTab.hide();
        heroUI.asTab.hide();
        heroUI.closeButton.hide();

        base = (BaseViewNew) heroUI.getView(HeroUI.BASE);
        base.equipmentController.view.switchButton.hide();
        Actor invGrp = base.invGrp;
        // The inventory is disabled so that only the weapon slot can be clicked.
        invGrp.setTouchable(Touchable.disabled);

        // childrenOnly makes the slot itself no hit target while its children still are; clicks on
        // them bubble up to the listener added below.
        base.equipmentController.view.equipWeapon.setTouchable(Touchable.childrenOnly);
        base.equipmentController.view.equipPet.setTouchable(Touchable.disabled);
        base.equipmentController.view.equipHelmet.setTouchable(Touchable.disabled);
        base.equipmentController.view.equipAmulet.setTouchable(Touchable.disabled);
        base.equipmentController.view.equipRingLeft.setTouchable(Touchable.disabled);
        base.equipmentController.view.equipRingRight.setTouchable(Touchable.disabled);
        base.equipmentController.view.equipBoots.setTouchable(Touchable.disabled);

        //tutorial settings

        weaponSlot = base.equipmentController.view.equipWeapon;
        weaponSlot.clearListeners();
        weaponSlot.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                TutorialUtils.HideMessage();
                nextStep();
            }
        });
        // Added to the slot's parent so the hand shares the slot's coordinate space when placed
        // below.
        weaponSlot.getParent().addActor(hand);
        hand.setPosition(weaponSlot.getX(Align.center), weaponSlot.getY(Align.center), Align.top);
        //init
        hand.setTouchable(Touchable.disabled);
        DarkUtils.addMigAction(hand, .5f);
        heroUI.coinsWidget.setVisible(false);

        Analytic.ins.TutorialStep(1);
        TutorialUtils.ShowMessage(Tr.get("step1Message"));
    }
}
