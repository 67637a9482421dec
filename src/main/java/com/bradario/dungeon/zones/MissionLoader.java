/*
 * Collects level definitions of several kinds into a caller's map keyed by level id. load takes
 * the map, then calls four hooks that subclasses override. Those hooks call the add methods, and
 * each add method builds a wrapper of the right kind, fills the shared fields through fillLevel,
 * adds data specific to its kind and puts the wrapper into the map. Boss levels read rank and drop
 * weights from two static maps that every instance shares and that addLevelWithDrops empties after
 * each use.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.BonusPointWrapper;
import com.bradario.dungeon.data.BossPointWrapper;
import com.bradario.dungeon.data.MinePointWrapper;
import com.bradario.dungeon.data.OpenPointWrapper;
import com.bradario.dungeon.data.PointWrapper;

import java.util.Iterator;

public class MissionLoader {
    /**
     * Static, so every subclass and instance writes into the same two maps. They hold only what
     * was put into them since the last addLevelWithDrops call, which empties them.
     */
    protected static ObjectMap<String, Float> scoreRanks = new ObjectMap<>();
    protected static OrderedMap<String, Float> dropChances = new OrderedMap<>();
    /**
     * load replaces this with the caller's map before any hook runs; anything added before load
     * stays only in this initial map.
     */
    private ObjectMap<String, Object> entries = new ObjectMap<>();

    /**
     * Monster and boss ids are appended to the wrapper's lists in array order; an empty array adds
     * nothing.
     */
    private void fillLevel(PointWrapper entry, String id, String type, int power, boolean uber, int microwaveCount, String
            tmxFile, String name, String description, String music, String[] monsters, String[] bosses, int maxMonsterOnScreen) {
        entry.setId(id);
        entry.type = type;
        entry.power = power;
        entry.uber = uber;
        entry.microwaveCount = microwaveCount;
        entry.tmxFile = tmxFile;
        entry.name = name;
        entry.description = description;
        entry.music = music;
        for (String each : monsters) {
            entry.monsters.add(each);
        }
        for (String each : bosses) {
            entry.bosses.add(each);
        }

        entry.maxMonsterOnScreen = maxMonsterOnScreen;
    }

    protected void addLevel(String id, String type, int power, boolean uber, int microwaveCount, String
            tmxFile, String name, String description, String music, String[] monsters, String[] bosses,
                            int maxMonsterOnScreen, Stat... bonusStats) {
        BonusPointWrapper bonusPointWrapper = new BonusPointWrapper();
        fillLevel(bonusPointWrapper, id, type, power, uber, microwaveCount, tmxFile, name, description, music, monsters, bosses, maxMonsterOnScreen);

        // Keyed by stat name, so if two stats share a name only the last is kept; with no varargs
        // nothing is added.
        for (Stat stat : bonusStats) {
            bonusPointWrapper.bonusStats.put(stat.name, stat);
        }

        entries.put(bonusPointWrapper.getId(), bonusPointWrapper);
    }


    // Boss levels always get a microwave count of 1; the given maps are cleared afterwards for reuse.
    protected final void addLevelWithDrops(String id, String type, int power, boolean uber, int microwaveCount, String
            tmxFile, String name, String description, String music, String[] monsters, String[] bosses,
                                           int maxMonsterOnScreen, ObjectMap<String, Float> scoreRanks, ObjectMap<String, Float> dropChances) {
        BossPointWrapper entry = new BossPointWrapper();
        fillLevel(entry, id, type, power, uber, 1, tmxFile, name, description, music, monsters, bosses, maxMonsterOnScreen);

        // The ranks are copied into qualityChances. Iteration order follows the map type passed
        // in.
        for (Iterator<String> it = scoreRanks.keys().iterator(); it.hasNext(); ) {
            String rank = it.next();
            entry.qualityChances.put(rank, scoreRanks.get(rank));
        }

        // When an OrderedMap is passed, as with the static dropChances, the keys come out in
        // insertion order.
        for (Iterator<String> it = dropChances.keys().iterator(); it.hasNext(); ) {
            String rank = it.next();
            entry.dropChances.put(rank, dropChances.get(rank));
        }

        // The copying must come before the clears: the wrapper received the values key by key, and
        // the clears then empty the caller's maps for the next level.
        entries.put(entry.getId(), entry);
        scoreRanks.clear();
        dropChances.clear();
    }

    protected void addMineLevel(String id, String type, int power, boolean uber, int microwaveCount,
                                String tmxFile, String name, String description, String music, String[] monsters,
                                String[] bosses, int maxMonsterOnScreen) {
        MinePointWrapper minePointWrapper = new MinePointWrapper();
        fillLevel(minePointWrapper, id, type, power, uber, microwaveCount, tmxFile, name, description, music, monsters, bosses, maxMonsterOnScreen);
        entries.put(minePointWrapper.getId(), minePointWrapper);
    }

    protected void addSkillLevel(String id, String type, int power, boolean uber, int microwaveCount,
                                 String tmxFile, String name, String description, String music, String[] monsters,
                                 String[] bosses, int maxMonsterOnScreen, String skill) {
        OpenPointWrapper openPointWrapper = new OpenPointWrapper();
        fillLevel(openPointWrapper, id, type, power, uber, microwaveCount, tmxFile, name, description, music, monsters, bosses, maxMonsterOnScreen);
        // whatOpen holds the skill id passed by the subclass, such as ps_dodge.
        openPointWrapper.whatOpen = skill;
        entries.put(openPointWrapper.getId(), openPointWrapper);
    }

    /**
     * entries must be assigned first, because every add method puts into this field. The hooks run
     * boss, bonus, skill, mine; the map is keyed only by id, so a later duplicate id overwrites an
     * earlier one whatever its kind.
     */
    public void load(ObjectMap<String, Object> entries) {
        this.entries = entries;
        addBossLevels();
        addBonusLevels();
        addSkillLevels();
        addMineLevels();
    }

    protected void addBonusLevels() {
        // throw null raises a NullPointerException, so if a subclass does not override this, load
        // fails.
        throw null;
    }

    protected void addBossLevels() {
        // Throws in the same way as addBonusLevels when not overridden.
        throw null;
    }

    protected void addMineLevels() {
        // Also throws when not overridden.
        throw null;
    }

    /**
     * Unlike the other hooks, the default does nothing, so a zone without skill levels does not
     * have to override it.
     */
    protected void addSkillLevels() {

    }
}
