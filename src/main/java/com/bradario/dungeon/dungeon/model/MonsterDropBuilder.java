/*
 * Builds the list of item ids that monsters can drop. It starts with five fixed items, then adds
 * each item in every captured boss point's drop table, skipping those whose database type is a
 * weapon. DROP_CHANCES is a fixed quality table that HellDropSpawner passes to the thing
 * generator.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.map.BossPointModel;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.model.ThingType;

import java.util.Iterator;

public final class MonsterDropBuilder {
    public static Array<String> START_DROP = new Array<>(new String[]{"simple_helmet", "wreath_helmet", "bone_amulet", "wedlock_ring", "valor_amulet"});
    public static ObjectMap<String, Float> DROP_CHANCES = new ObjectMap<>();

    static {
        // The weights sum to 100.
        DROP_CHANCES.put("B", 90f);
        DROP_CHANCES.put("A", 9f);
        DROP_CHANCES.put("S", 1f);
    }

    public static void build(final DungeonData dungeonData) {
        final Array<PointModel> bossCapturedPoints = GameManager.getInstance().getMapModel().getCapturedPointsForTypes(EPointType.BOSS);
        final Array<String> dropIds = new Array<>();

        dropIds.addAll(START_DROP);

        // Each captured boss-type point is cast to BossPointModel. An item is added once for every
        // boss that lists it, and it may also repeat an item from START_DROP.
        for (PointModel model: bossCapturedPoints) {
            final BossPointModel bossCapturedPoint = (BossPointModel) model;
            final ObjectMap<String , Float> dropIdsFromBoss = bossCapturedPoint.getDropChances();

            final Iterator<String> iterator = dropIdsFromBoss.keys().iterator();
            while (iterator.hasNext()) {
                final String itemId = iterator.next();
                // Looks up every drop id in the database, and the id stored is the one returned by
                // the found thing.
                final ThingWrapper thing = Database.get(ThingWrapper.class, itemId);
                // Weapons are not added to monster drop
                if (!ThingType.WEAPON.isEqualString(thing.type)) {
                    dropIds.add(thing.getId());
                }
            }
        }

        // Appends to the existing list, so this call follows a reset.
        dungeonData.MonsterDropIds(dropIds);
    }
}
