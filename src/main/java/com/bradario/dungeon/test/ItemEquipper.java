/*
 * Equips a list of items one at a time on a timer. equip(String...) collects every ThingWrapper in
 * the database whose type was requested and is not "material", builds a model for each with grade
 * "B", and sorts them by required level. The timer is driven by an actor added to a scene group,
 * and each time it finishes it passes the next model to the private equip. That method wraps the
 * model in a Slot and puts it into the equip category for its type, either swapping out the slot
 * already equipped there or sending the item to the inventory with a message and a sound.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.newinventory.EquipInventoryActor;
import com.bradario.dungeon.test.newinventory.InventoryBasicActor;
import com.bradario.dungeon.test.newinventory.Slot;
import com.bradario.dungeon.test.newinventory.SlotModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;
import com.bradario.dungeon.test.translation.Tr;

public class ItemEquipper {

    /**
     * Index of the next item in allItems to equip; it only counts up, and the timer handler does
     * nothing more once it equals the list size.
     */
    private int id = 0;
    private Array<ThingModel> allItems;
    private BaseViewNew baseViewNew;
    private DarkTimer timer;
    /**
     * Draws nothing itself; once added to a group, the scene's act pass calls it each frame and it
     * forwards delta to the timer, so the timer only advances while that group is being acted.
     */
    private final Actor updateActor = new Actor() {

        @Override
        public void act(float delta) {
            timer.update(delta);
        }
    };

    private ItemEquipper(float period) {
        timer = new DarkTimer(period, new DarkTimer.TimerListener() {

            @Override
            public void onFinish() {
                // allItems is read here, so equip(String...) must have run before the first
                // finish; once id reaches the end, each further finish returns without equipping
                // anything.
                if(id == allItems.size){
                    return;
                }

                ThingModel thingModel = allItems.get(id);
                equip(thingModel);

                id++;
            }
        });
    }

    private BaseViewNew getBaseView(){
        if(baseViewNew == null){
            baseViewNew = (BaseViewNew)CommonUI.getInstance().getHeroUI().getView(HeroUI.BASE);
        }
        return baseViewNew;
    }

    private InventoryBasicActor getInventoryBasicActor(){
        return null;
    }

    public static ItemEquipper Create(float period, Group group) {
        return new ItemEquipper(period).create(group);
    }


    public ItemEquipper create(Group group) {
        group.addActor(updateActor);

        return this;
    }

    public void equip(String... types) {

        allItems = new Array<>();

        Array<String> wanted = new Array<>(types);

        for (Object o : Database.getValues().values()) {
            if (o instanceof ThingWrapper) {
                ThingWrapper thing = (ThingWrapper) o;
                // only non-material things of the requested types
                if (thing.type.equals("material") || !wanted.contains(thing.type, false)) {
                    continue;
                }

                ThingModel wModel = ThingGenerator.generateStatic(thing.getId(), "B");

                allItems.add(wModel);
            }
        }

        // Sorts by required level from lowest to highest, so low-level items are equipped first;
        // signum reduces any gap to -1, 0 or 1, so levels 3 and 10 compare as -1.
        allItems.sort((o1, o2) -> (int) Math.signum(o1.getRequiredLevel() - o2.getRequiredLevel()));
    }

    public EquipInventoryActor getEquipActorForSlotType(String type){
        return null;
    }

    private void equip(ThingModel thingModel){
        SlotModel newModel = new SlotModel(thingModel);

        Slot newSlot = new Slot(newModel, getInventoryBasicActor());
        newSlot.setDefaultSize(getInventoryBasicActor());

        //разберемся с таблицей
        EquipInventoryActor category = getEquipActorForSlotType(newModel.thingModel.getType());

        // An empty category takes the new slot directly; otherwise its first slot counts as the
        // equipped one and must be moved out before the new slot goes in.
        if (category.getSlots().size == 0){
            category.addSlotAfterDrag(newSlot);
        } else {
            Slot oldSlot = category.getSlots().first();
            category.setDefaultSlotSize(oldSlot);

            // Checks that the inventory can take the old slot before anything is removed; if it
            // cannot, the new item goes to the inventory instead and the old one stays equipped.
            boolean success = getInventoryBasicActor().canAddSlot(oldSlot);

            //для экипированного слота меняем размер
            category.setEquipSlotSize(oldSlot);

            if(success){
                category.removeSlot(oldSlot);
                oldSlot.remove();
                category.addSlotWithSearch(newSlot);
            } else {
                getInventoryBasicActor().addSlotWithSearch(newSlot);
                CommonUI.getInstance().getMessage().show(Tr.get("inv_full"));
                SoundManager.ins().playSound(AssetPath.CANT_BUY);
            }
        }
    }
}
