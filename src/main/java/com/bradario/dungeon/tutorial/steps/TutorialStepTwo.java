/*
 * Tutorial step two opens the skill menu on its base inventory panel and disables everything
 * except the item in the weapon slot. It hides the tabs, close, sort and swap buttons and the coin
 * counter, and turns off touches on the grid and the other equipment slots. Drag and drop is
 * cleared too. The weapon item's listeners are replaced so a click swaps this step for step three.
 * onRemove takes the blinking hand away.
 */
package com.bradario.dungeon.tutorial.steps;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.InventorySlot;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class TutorialStepTwo extends Effect {


    private InventoryScreen inventoryScreen;
    private InventorySlot weaponItem;
    private TextureImage handImage = new TextureImage("hand");

    public TutorialStepTwo() {
        MineScreen ui = MineScreen.instance;
    }

    private void advanceStep() {
        owner.removeBehavior(this);
        owner.addBehavior(new TutorialStepThree());
    }

    @Override
    public void onRemove() {
        handImage.remove();
    }

    @Override
    public void onStart() {
        SkillMenu m = GameHud.getInstance().getSkillMenu();
        // The menu is shown with its tabs and close button hidden, so the player cannot switch
        // panels or leave it.
        m.show();
        m.tabBase.hide();
        m.tabPassive.hide();
        m.tabActive.hide();
        m.closeButton.hide();

        inventoryScreen = (InventoryScreen) m.getPanel(SkillMenu.TAB_BASE);
        inventoryScreen.sortButton.hide();
        inventoryScreen.swapButton.hide();
        Actor grid = inventoryScreen.inventoryGrid;
        // The inventory grid ignores touches, so only equipped items can be reached.
        grid.setTouchable(Touchable.disabled);

        // childrenOnly lets the weapon item inside the slot receive touches while the slot itself
        // does not.
        inventoryScreen.weaponSlot.setTouchable(Touchable.childrenOnly);
        inventoryScreen.petSlot.setTouchable(Touchable.disabled);
        inventoryScreen.helmetSlot.setTouchable(Touchable.disabled);
        inventoryScreen.amuletSlot.setTouchable(Touchable.disabled);
        inventoryScreen.ringLeftSlot.setTouchable(Touchable.disabled);
        inventoryScreen.ringRightSlot.setTouchable(Touchable.disabled);
        inventoryScreen.bootsSlot.setTouchable(Touchable.disabled);

        // Clearing drag and drop stops the weapon from being dragged out instead of clicked.
        inventoryScreen.dragAndDrop.clear();

        // Needs at least one item in the weapon slot; step three reads the same first item.
        weaponItem = (InventorySlot) inventoryScreen.weaponSlot.getItems().first();
        // The item's own handlers are dropped, so the click only advances the tutorial.
        weaponItem.clearListeners();
        weaponItem.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                advanceStep();
            }
        });

        // Placed in the item's parent at the item's centre, top edge first, and made untouchable
        // so the item gets the click.
        weaponItem.getParent().addActor(handImage);
        handImage.setPosition(weaponItem.getX(Align.center), weaponItem.getY(Align.center), Align.top);
        handImage.setTouchable(Touchable.disabled);
        GameUtils.blinkForever(handImage, 0.5f);

        // The skill menu's coin counter stays hidden until step three's first upgrade shows it.
        m.coinCounter.setVisible(false);

    }


}
