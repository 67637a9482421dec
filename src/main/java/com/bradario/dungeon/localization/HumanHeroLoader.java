/*
 * Registers the "human" hero race with two stats, hp at 100 and mp at 20, both Stat.defaultType
 * with factor 0. stats is an OrderedMap, so iterating it yields hp before mp, the order of the put
 * calls.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.HeroRace;
import com.bradario.dungeon.hero.StatIds;

public class HumanHeroLoader {
    public void load(ObjectMap<String, Object> data){
        HeroRace humanHeroRace = new HeroRace();
        humanHeroRace.setId("human");
        humanHeroRace.stats = new OrderedMap<>();

        String statId;
        float baseValue, factor;
        Stat stat;

        statId = StatIds.hp;
        baseValue = 100;
        factor = 0;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        humanHeroRace.stats.put(statId, stat);

        statId = StatIds.mp;
        baseValue = 20;
        factor = 0;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        humanHeroRace.stats.put(statId, stat);


        data.put(humanHeroRace.getId(), humanHeroRace);
    }
}
