/*
 * Builds monster definitions and stores them by id in a map supplied from outside. setEntries must
 * hand over the map before addEntry runs, because addEntry writes into that field and the field
 * starts out null.
 */
package com.bradario.dungeon.bosses;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.MonsterWrapper;

public class EntityLoader {

    private ObjectMap<String, Object> entries;

    /**
     * Copies each argument into a new MonsterWrapper. Stats are keyed by their name, so if two
     * stats share a name only the later one is kept.
     */
    void addEntry(String name, Stat[] stats, String behavior, boolean hasBlood, String skeleton, boolean ragdollInversionX, short collisionCategory, short collisionMask, boolean needCameraZoom, String[] attackParts) {
        MonsterWrapper monsterWrapper = new MonsterWrapper();
        monsterWrapper.setId(name);

        for (Stat stat : stats) {
            monsterWrapper.stats.put(stat.name, stat);
        }

        monsterWrapper.behavior = behavior;
        monsterWrapper.hasBlood = hasBlood;
        monsterWrapper.skeleton = skeleton;
        monsterWrapper.ragdollInversionX = ragdollInversionX;
        monsterWrapper.collisionCategory = collisionCategory;
        monsterWrapper.collisionMask = collisionMask;
        monsterWrapper.needCameraZoom = needCameraZoom;
        for (String each : attackParts) {
            monsterWrapper.attackParts.add(each);
        }
        // Keyed by id. A second entry with the same name replaces the first.
        entries.put(monsterWrapper.getId(), monsterWrapper);
    }


    public void setEntries(ObjectMap<String, Object> entries) {
        this.entries = entries;
    }

    /**
     * A plain narrowing cast that keeps the low 16 bits: -100 stays -100, while 70000 becomes 4464
     * (70000 - 65536).
     */
    short toShort(int n) {
        return (short) n;
    }

    short offset(int n) {
        return toShort(n);
    }

}
