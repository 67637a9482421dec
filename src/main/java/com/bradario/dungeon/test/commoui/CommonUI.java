/*
 * A lazily created singleton group holding the hero panel, a sliding message banner, a buy dialog
 * and a no-video window. It also has static slots for the equipment and inventory controllers,
 * which other code sets and reads. getInstance builds it on first use. reset drops it and builds a
 * fresh one, which recreates all four child widgets but leaves the controller fields untouched.
 */
package com.bradario.dungeon.test.commoui;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.inventory.EquipmentController;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ad.NoVideoWindow;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.newinventory.BuyDialogWindow;

public class CommonUI extends DarkGroup {

    /**
     * These are static and reset doesn't clear them, so they outlive any rebuilt instance until
     * they are set again.
     */
    private static EquipmentController equipmentController;
    private static InventoryController inventoryController;
    public static CommonUI instance;
    /**
     * It takes whatever GameManager.getInstance returns when this group is built, including after
     * a reset.
     */
    private HeroUI heroUI = new HeroUI(GameManager.getInstance());
    private Message message = new Message();
    private BuyDialogWindow buyDialogWindow = new BuyDialogWindow();
    private NoVideoWindow noVideoWindow = new NoVideoWindow();

    public CommonUI() {
        addActor(heroUI);
        addActor(message);
        addActor(buyDialogWindow);
        addActor(noVideoWindow);

        // The dialog is centered with DarkStage's half width and half height.
        buyDialogWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
    }

    public static EquipmentController getEquipmentController() {
        return equipmentController;
    }

    public static void setEquipmentController(EquipmentController equipmentController) {
        CommonUI.equipmentController = equipmentController;
    }

    public static CommonUI getInstance() {
        if (instance == null) {
            instance = new CommonUI();
        }
        return instance;
    }

    public static InventoryController getInventoryController() {
        return inventoryController;
    }

    public static void reset() {
        // Nulling first makes getInstance build new children instead of returning the old group.
        instance = null;
        getInstance();
    }

    public static void setInventoryController(InventoryController inventoryController) {
        CommonUI.inventoryController = inventoryController;
    }

    public static void showNoVideo() {
        // This does nothing before the first getInstance, because unlike getInstance it never
        // creates the instance.
        if (instance != null) {
            instance.noVideoWindow.show();
        }
    }

    public BuyDialogWindow getBuyDialogWindow() {
        return buyDialogWindow;
    }

    public HeroUI getHeroUI() {
        return heroUI;
    }

    public Message getMessage() {
        return message;
    }
}
