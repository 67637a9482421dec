/*
 * Builds the hero's equipment panel: eight EquipmentCell slots laid out from the top-left with a
 * fixed 25-unit pad, plus a weapon swap button. The cells are indexed both by base type and by
 * cell type. The two weapon cells share one position, and only one is made visible at a time.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.Equipment;

public class EquipmentView extends DarkGroup {
    private static float EQUIP_ITEM_PAD = 25;

    public DarkImage switchButton;

    public EquipmentCell equipWeapon;
    public EquipmentCell equipWeapon2;

    public EquipmentCell equipPet, equipHelmet, equipAmulet, equipRingLeft, equipRingRight, equipBoots;
    // Ячейки по базовому типу вещи и по типу ячейки (например кольца справа и слева)
    public ObjectMap<String, EquipmentCell> byBaseType;
    public ObjectMap<String, EquipmentCell> byCellType;

    public EquipmentView(float w, float h) {
        super();
        // Weapon slots are 4x2 grid cells, the pet slot is 2x2 and the rest are 1x1, at 90 units
        // per grid cell. A weapon cell is therefore 360x180.
        equipWeapon = new EquipmentCell(4, 2, Equipment.WEAPON, Equipment.WEAPON);
        equipWeapon2 = new EquipmentCell(4, 2, Equipment.WEAPON, Equipment.SECOND_WEAPON);

        equipPet = new EquipmentCell(2, 2, Equipment.PET, Equipment.PET);

        equipHelmet = new EquipmentCell(1, 1, Equipment.HELMET, Equipment.HELMET);
        equipAmulet = new EquipmentCell(1, 1, Equipment.AMULET, Equipment.AMULET);
        equipRingLeft = new EquipmentCell(1, 1, Equipment.RING, Equipment.RING_LEFT);
        equipRingRight = new EquipmentCell(1, 1, Equipment.RING, Equipment.RING_RIGHT);
        equipBoots = new EquipmentCell(1, 1, Equipment.BOOTS, Equipment.BOOTS);

        byBaseType = new ObjectMap<>();
        byCellType = new ObjectMap<>();

        setSize(w, h);

        equipWeapon.setPosition(EQUIP_ITEM_PAD, getHeight() - EQUIP_ITEM_PAD, Align.topLeft);
        equipWeapon2.setPosition(EQUIP_ITEM_PAD, getHeight() - EQUIP_ITEM_PAD, Align.topLeft);

        equipPet.setPosition(getWidth() - EQUIP_ITEM_PAD, getHeight() - EQUIP_ITEM_PAD, Align.topRight);
        // The helmet starts one pad under the weapon cell. Amulet, both rings and boots follow
        // left to right on the helmet's row, each one pad right of the previous cell.
        equipHelmet.setPosition(EQUIP_ITEM_PAD, equipWeapon.getY(Align.bottom) - EQUIP_ITEM_PAD, Align.topLeft);
        equipAmulet.setPosition(equipHelmet.getX(Align.right) + EQUIP_ITEM_PAD, equipHelmet.getY(), Align.bottomLeft);
        equipRingLeft.setPosition(equipAmulet.getX(Align.right) + EQUIP_ITEM_PAD, equipHelmet.getY(Align.top), Align.topLeft);
        equipRingRight.setPosition(equipRingLeft.getX(Align.right) + EQUIP_ITEM_PAD, equipHelmet.getY(), Align.bottomLeft);
        equipBoots.setPosition(equipRingRight.getX(Align.right) + EQUIP_ITEM_PAD, equipHelmet.getY(), Align.bottomLeft);

        // The second weapon is added first, so the first weapon ends up on top in child order and
        // wins the shared WEAPON key in byBaseType.
        addEquip(equipWeapon2);
        addEquip(equipWeapon);
        addEquip(equipPet);
        addEquip(equipHelmet);
        addEquip(equipAmulet);
        addEquip(equipRingLeft);
        addEquip(equipRingRight);
        addEquip(equipBoots);

        addSwitchWeaponBtn();
    }


    private void addEquip(EquipmentCell equipLeft) {
        // Shared base types collide, and the later put wins. byBaseType maps WEAPON to equipWeapon
        // and RING to equipRingRight, while byCellType keeps all eight cells.
        byBaseType.put(equipLeft.baseType, equipLeft);
        byCellType.put(equipLeft.cellType, equipLeft);
        addActor(equipLeft);
    }

    private void addSwitchWeaponBtn() {
        switchButton = new DarkImage("swap_btn1");
        switchButton.setOrigin(Align.center);
        // Centred on the weapon cell's top-left corner, over both stacked weapon cells.
        switchButton.setPosition(equipWeapon.getX(Align.left), equipWeapon.getY(Align.top), Align.center);
        addActor(switchButton);
    }

    /**
     * Returns null for a type that has no cell.
     */
    public EquipmentCell getCellByBaseType(String baseType) {
        return byBaseType.get(baseType);
    }

    public EquipmentCell getCellByType(String cellType) {
        return byCellType.get(cellType);
    }

}
