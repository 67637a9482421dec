/*
 * Keeps one static, string-keyed map of game data that every sub-database fills during load().
 * Callers read it through contains, get and getClone. load() first builds the shared Kryo instance
 * and then runs each sub-database's init in a fixed order. All sub-databases write into the same
 * map, so a later init silently replaces an earlier entry that uses the same key. getClone needs
 * kryo, which stays null until load() has run.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.db.monsters.MonstersDatabase;
import com.bradario.dungeon.db.points.PointDatabase;
import com.bradario.dungeon.db.things.OfferWeaponDatabase;
import com.bradario.dungeon.db.things.ThingDatabase;
import com.esotericsoftware.kryo.Kryo;

import org.objenesis.strategy.StdInstantiatorStrategy;

public class Database {
    /**
     * Created by initKryo during load() and used only by getClone here; public so other code can
     * reuse the configured instance.
     */
    public static Kryo kryo;
    private static ObjectMap<String, Object> values = new ObjectMap<>();
    private static TranslationDatabase translationDatabase = new TranslationDatabase();
    private static ShopDatabase mainShopDatabase = new ShopDatabase();
    private static ActiveSkillDatabase activeSkillDatabase = new ActiveSkillDatabase();
    private static PassiveSkillDatabase passiveSkillDatabase = new PassiveSkillDatabase();
    private static MonstersDatabase monsterDatabase = new MonstersDatabase();
    private static ThingDatabase thingDatabase = new ThingDatabase();
    private static OfferWeaponDatabase offerWeaponDatabase = new OfferWeaponDatabase();
    private static PointDatabase pointDatabase = new PointDatabase();
    private static MissionsDatabase missionsDatabase = new MissionsDatabase();
    private static HeroClassDatabase heroClassDatabase = new HeroClassDatabase();
    private static HeroRaceDatabase heroRaceDatabase = new HeroRaceDatabase();
    private static ThingGeneratorDatabase thingGeneratorDatabase = new ThingGeneratorDatabase();
    private static PolyCacheDatabase polyCacheDatabase = new PolyCacheDatabase();

    public static boolean contains(String id) {
        return values.containsKey(id);
    }

    public static <T> T get(Class<T> cl, String id) {
        // A missing id gives null, because casting null succeeds. A stored object of another type
        // throws ClassCastException.
        return cl.cast(values.get(id));
    }

    public static <T> T getClone(Class<T> cl, String id) {
        T t = cl.cast(values.get(id));
        // Kryo copy makes a deep copy, so the caller can change the result without touching the
        // template stored in the map.
        return kryo.copy(t);
    }

    public static ObjectMap<String, Object> getValues() {
        // Returns the live map itself, so any change a caller makes is seen by every later lookup.
        return values;
    }

    private static void initKryo() {
        kryo = new Kryo();
        Kryo.DefaultInstantiatorStrategy defaultInstantiatorStrategy = (Kryo.DefaultInstantiatorStrategy) kryo.getInstantiatorStrategy();
        // The Objenesis fallback lets Kryo create objects of classes that have no no-arg
        // constructor, which copy needs when it clones such data.
        defaultInstantiatorStrategy.setFallbackInstantiatorStrategy(new StdInstantiatorStrategy());
    }

    public static void load() {
        initKryo();
        // The order of these calls only matters when two databases put the same key; the last put
        // wins.
        translationDatabase.init(values);
        activeSkillDatabase.init(values);
        passiveSkillDatabase.init(values);
        mainShopDatabase.init(values);
        monsterDatabase.init(values);
        thingDatabase.init(values);
        offerWeaponDatabase.init(values);
        pointDatabase.init(values);
        missionsDatabase.init(values);
        heroClassDatabase.init(values);
        heroRaceDatabase.init(values);
        thingGeneratorDatabase.init(values);
        polyCacheDatabase.init(values);
    }

}
