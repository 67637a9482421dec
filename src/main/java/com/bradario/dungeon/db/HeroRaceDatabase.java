/*
 * Creates the "human" race, which holds flat COMMON modifiers for HP (100) and MP (20), and stores
 * it in the shared map.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.HeroRace;
import com.bradario.dungeon.test.model.EStats;

public class HeroRaceDatabase {
    public void init(ObjectMap<String,Object> values) {
        HeroRace human = new HeroRace();
        human.setId("human");

        // OrderedMap keeps insertion order, so iterating stats yields HP before MP.
        human.stats = new OrderedMap<>();
        human.stats.put(EStats.HP, StatMod.create(EStats.HP, StatMod.COMMON, 100, 0, 0));
        human.stats.put(EStats.MP, StatMod.create(EStats.MP, StatMod.COMMON, 20, 0, 0));


        values.put(human.getId(), human);
    }
}
