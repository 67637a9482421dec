/*
 * Builds the item pool for a fight: five base ids plus each non-weapon item listed in the drop
 * tables of the active boss points, appended to DungeonData.items. qualityValues holds fixed
 * per-grade values summing to 100, which MonsterSpawner passes to the item generator.
 */
package com.bradario.dungeon.spawn2;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.hero.ItemSlot;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.PointModel;

/**
 * Encapsulates item drop pool logic: base items, quality chances,
 * and the scan through active boss points to build the drop table.
 */
public final class ItemPool {

    public static Array<String> baseItems = new Array<>(new String[]{
        "simple_helmet", "wreath_helmet", "bone_amulet", "wedlock_ring", "valor_amulet"
    });

    public static ObjectMap<String, Float> qualityValues = new ObjectMap<>();
    static {
        qualityValues.put("B", 90f);
        qualityValues.put("A", 9f);
        qualityValues.put("S", 1f);
    }

    public static void fillItems(DungeonData data) {
        GameProfile profile = GameProfile.getInstance();
        MapModel map = profile.getMap();
        // Each point here is cast to BossPoint, so the map must return BossPoint instances for
        // bossKey.
        Array<PointModel> closestLevels = map.getActivePoints(MapTypes.bossKey);

        Array<String> itemIds = new Array<>();
        // Duplicates stay: an item also in the base list or dropped by two boss points appears
        // twice, raising its share of the uniform random pick in spawnMonsterDrop.
        itemIds.addAll(baseItems);

        for (PointModel point : closestLevels) {
            BossPoint bossPoint = (BossPoint) point;
            for (String id : bossPoint.getDropChances().keys()) {
                ThingWrapper wrapper = DataRegistry.getAs(ThingWrapper.class, id);
                // Weapons are left out; any other type is added by its wrapper id.
                if (!ItemSlot.WEAPON.matches(wrapper.type)) {
                    itemIds.add(wrapper.getId());
                }
            }
        }
        data.addItemIds(itemIds);
    }
}
