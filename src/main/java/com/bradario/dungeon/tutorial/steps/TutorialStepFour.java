/*
 * Tutorial step four leaves the weapon popup with only its close button, hiding the sell and
 * upgrade buttons, and points a blinking hand at it. The close button's listeners are replaced so
 * a click hides the skill menu and advances to step five. onRemove resets the HUD through
 * GameHud.reset.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.p.skillui.UpgradeWindow;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepFour extends Effect {


    private InventoryScreen inventoryScreen;
    private TextureImage handImage = new TextureImage("hand");


    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepFive());
    }

    @Override
    public void onRemove() {
        GameHud.reset();
    }

    @Override
    public void onStart() {
        // Assumes the TAB_BASE panel is an InventoryScreen; the cast fails otherwise.
        inventoryScreen = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        final UpgradeWindow popup = inventoryScreen.popup;
        // Step three hid the close button while upgrades were pending; it is the only way on from
        // here.
        popup.closeButton.show();
        popup.sellButton.hide();
        popup.upgradeButton.hide();
        // Drops the popup's own close handling so the click goes only to this step's listener.
        popup.closeButton.clearListeners();
        popup.closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The skill menu is hidden before advancing, because step five works on the mine
                // screen's gym button.
                GameHud.getInstance().getSkillMenu().hide();
                advanceStep();
            }
        });


        popup.closeButton.getParent().addActor(handImage);
        handImage.setPosition(popup.closeButton.getX(Align.center), popup.closeButton.getY(Align.center), Align.top);

        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

    }


}
