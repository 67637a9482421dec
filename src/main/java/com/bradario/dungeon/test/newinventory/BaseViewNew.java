/*
 * Builds a two-panel hero screen: an equipment panel on the left and an inventory panel to its
 * right, each a fixed-size group with a stretched background image. The inventory and equipment
 * controllers are created against their panel's size. Their views are placed inside the panels,
 * and both controllers are registered with CommonUI. A stats view sits at the bottom of the
 * equipment panel, an upgrade window is centred over the whole group, and the group is then
 * centred on the stage; hiding disposes the equipment controller.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.inventory.EquipmentController;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.StatsView;
import com.bradario.dungeon.test.heroui.UpgradeThingWindow;
import com.bradario.dungeon.test.missions.MissionsModel;
import com.bradario.dungeon.test.model.Hero;

public class BaseViewNew extends DarkGroup {
    private static String GUI_BACK = "gui_back";
    /**
     * Panel size and the gap between panels; with these values the inventory panel starts at x =
     * 600 + 30 = 630.
     */
    static float grpW = 600, grpH = 550, invEdgePad = 30;
    public DarkGroup invGrp = new DarkGroup(grpW, grpH), equipGrp = new DarkGroup(grpW, grpH);
    public DarkImage equipBack = new DarkImage(GUI_BACK, 20, 20, 20, 20,
            grpW, grpH), invBack = new DarkImage(GUI_BACK, 20, 20, 20, 20,
            grpW, grpH);
    public UpgradeThingWindow thingWindow;
    public StatsView statsView;
    public EquipmentController equipmentController;
    public InventoryController inventoryController;
    /**
     * Read from the GameManager singleton during field initialisation, which runs before the
     * constructor stores its gameManager argument.
     */
    public Hero heroModel = GameManager.getInstance().getHero();
    public MissionsModel missionsModel = GameManager.getInstance().getMissions();

    public GameManager gameManager;

    public BaseViewNew(GameManager gameManager) {
        this.gameManager = gameManager;

        //equipment group construction
        equipGrp.setPosition(0, 0);
        equipGrp.addActor(equipBack);
        addActor(equipGrp);


        //inventory group construction
        invGrp.setPosition(equipGrp.getX(Align.right) + invEdgePad, 0);
        invGrp.addActor(invBack);
        addActor(invGrp);

        // Canvases construction
        createInventory();

        // windows construction
        addActor(thingWindow = new UpgradeThingWindow());

        createEquipment();

        // stats view construct
        statsView = new StatsView(gameManager, equipGrp.getWidth() - 60, equipGrp.getHeight() / 3);

        // Align.bottom on getX gives the panel's horizontal centre, and equipGrp sits at the
        // origin, so the stats view's bottom centre lands at (300, 30) inside the panel.
        statsView.setPosition(equipGrp.getX(Align.bottom), equipGrp.getY(Align.bottom) + invEdgePad, Align.bottom);
        equipGrp.addActor(statsView);


        calcSize();

        // Centred using this group's size as read after calcSize has run.
        thingWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);


        //adjust to middle screen
        setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
    }

    private void createEquipment() {
        equipmentController = new EquipmentController(equipGrp.getWidth(), equipGrp.getHeight(), this);
        equipmentController.create();
        equipmentController.view.setPosition(equipGrp.getX(Align.center), equipGrp.getY(Align.top), Align.top);
        equipGrp.addActor(equipmentController.view);
        CommonUI.setEquipmentController(equipmentController);

    }

    private void createInventory() {
        inventoryController = new InventoryController(invGrp.getWidth(), invGrp.getHeight(), this);
        inventoryController.create();

        invGrp.addActor(inventoryController.inventoryView);
        CommonUI.setInventoryController(inventoryController);
    }

    @Override
    public void hide() {
        equipmentController.dispose();
        super.hide();
    }

    @Override
    public void updateView() {
        super.updateView();
        if (statsView != null) statsView.updateView();
    }


}
