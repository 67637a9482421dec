/*
 * Holds every loaded game definition in one static map keyed by string id, which all loaders below
 * write into and the rest of the game reads from. loadAll must run first: it creates the shared
 * Kryo instance and then has each loader fill the map in a fixed order, so an id put by a later
 * loader replaces the same id from an earlier one. getAs returns the stored object itself after a
 * cast. getCopy returns a Kryo deep copy, so changes to the result leave the stored entry as it
 * was.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.amulet.PetCatalogLoader;
import com.bradario.dungeon.amulet.WeaponRegistry;
import com.bradario.dungeon.bosses.UberLoader;
import com.bradario.dungeon.zones.ZoneRegistry;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Kryo.DefaultInstantiatorStrategy;

public class DataRegistry {
    /**
     * Single shared store for all loaders; ObjectMap.put on an existing key replaces the old
     * value.
     */
    private static ObjectMap<String, Object> data = new ObjectMap<>();
    //loaders
    private static TranslationDatabase translationLoader = new TranslationDatabase();
    private static ShopLoader shopLoader = new ShopLoader();
    private static SkillLoader skillLoader = new SkillLoader();
    private static UpgradeLoader upgradeDataLoader = new UpgradeLoader();
    private static UberLoader enemyLoader = new UberLoader();
    private static PetCatalogLoader itemLoader = new PetCatalogLoader();
    private static WeaponRegistry weaponLoader = new WeaponRegistry();
    private static ZoneRegistry zoneLoader = new ZoneRegistry();
    private static StatsLoader statsLoader = new StatsLoader();
    private static GunnerHeroLoader heroClassLoader = new GunnerHeroLoader();
    private static HumanHeroLoader heroRaceLoader = new HumanHeroLoader();
    private static ThingGeneratorLoader thingLoader = new ThingGeneratorLoader();
    private static MonsterCacheLoader monsterLoader = new MonsterCacheLoader();
    public static Kryo kryo;

    public static boolean hasData(String id) {
        return data.containsKey(id);
    }

    /**
     * Возвращает данные, уже приведенные к нужному типу.
     *
     * @param classT class
     * @param id     id that store object.
     * @param <T>    Object type.
     */
    public static <T> T getAs(Class<T> classT, String id) {
        // A missing id gives null; a stored object of another type throws ClassCastException from
        // cast.
        return classT.cast(data.get(id));
    }

    /**
     * Возвращает копию хранящихся данных, по идентификатору id.
     *
     * @param classT class
     * @param id     id that store object.
     * @param <T>    Object type.
     */
    public static <T> T getCopy(Class<T> classT, String id) {
        Object o = data.get(id);
        // Uses the static kryo, which is null until loadAll has called initKryo, so calling this
        // earlier fails.
        return kryo.copy(classT.cast(o));
    }

    /**
     * @return Все загруженные данные.
     */
    public static ObjectMap<String, Object> getData() {
        // Returns the live map, so writes through it change what every other reader sees.
        return data;
    }

    private static void initKryo() {
        kryo = new Kryo();
        DefaultInstantiatorStrategy strategy = (DefaultInstantiatorStrategy) kryo.getInstantiatorStrategy();
        // The fallback lets Kryo create objects of classes that have no no-arg constructor,
        // through Objenesis, when copying in getCopy.
        strategy.setFallbackInstantiatorStrategy(new org.objenesis.strategy.StdInstantiatorStrategy());
    }

    public static void loadAll() {
        // Kryo is set up before any loader runs; the MonsterCacheLoader builds its own Kryo and
        // does not use this one.
        initKryo();
        translationLoader.load(data);
        skillLoader.load(data);
        upgradeDataLoader.load(data);
        shopLoader.load(data);
        enemyLoader.loadAll(data);
        itemLoader.registerAll(data);
        weaponLoader.setStore(data);
        zoneLoader.loadAll(data);
        statsLoader.load(data);
        heroClassLoader.load(data);
        heroRaceLoader.load(data);
        thingLoader.load(data);
        monsterLoader.load(data);
    }
}
