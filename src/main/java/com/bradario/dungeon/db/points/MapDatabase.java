/*
 * Builds map point records from positional arguments and stores them, keyed by id, in a map
 * supplied to init. Separately, it turns point data read from JSON into printed Java source for
 * those same builder calls. init stores the caller's map and then runs four overridable hooks
 * (boss, bonus, open, mine) that subclasses fill with add*Point calls. Each add*Point creates a
 * wrapper, copies the shared fields through addGeneral, adds its kind-specific data and puts the
 * wrapper into the map. fromJson and makeConst only read a JSON file and write to standard output.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.JUtils;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.BonusPointWrapper;
import com.bradario.dungeon.test.jsonwrappers.BossPointWrapper;
import com.bradario.dungeon.test.jsonwrappers.MinePointWrapper;
import com.bradario.dungeon.test.jsonwrappers.OpenPointWrapper;
import com.bradario.dungeon.test.jsonwrappers.PointWrapper;
import com.bradario.dungeon.test.map.EPointType;

public class MapDatabase {
    /**
     * These fields are static, so one pair of maps is shared by MapDatabase and every subclass
     * instance. Subclasses fill them before each addBossPoint call, and that method clears
     * whatever maps it is given.
     */
    protected static ObjectMap<String, Float> qualityChances = new ObjectMap<>();
    /**
     * An OrderedMap keeps insertion order, so the keys copied in addBossPoint come out in the
     * order they were put.
     */
    protected static OrderedMap<String, Float> dropChances = new OrderedMap<>();

    /**
     * init replaces this map wholesale, so points are written straight into the caller's map
     * rather than into a copy. This initial empty map receives only points added before init runs.
     */
    private ObjectMap<String, Object> values = new ObjectMap<>();

    /**
     * Fills the fields every point kind shares; each add*Point calls it first and then sets its
     * own data. monsters and bosses are appended one by one to the wrapper's lists, keeping their
     * order. A null array makes the for-each throw a NullPointerException before anything is put
     * in the map.
     */
    private void addGeneral(PointWrapper wrapper, //model
                            String id,
                            String type,
                            int power,
                            boolean uber,
                            int microwave,
                            String tmx,
                            String name,
                            String desc,
                            String music,
                            String[] monsters,
                            String[] bosses,
                            int countMonsters
    ) {
        // The id goes through setId, while the other fields are direct writes. The add*Point
        // methods read it back with getId() to use as the map key.
        wrapper.setId(id);
        wrapper.type = type;
        wrapper.power = power;
        wrapper.uber = uber;
        wrapper.microwaveCount = microwave;
        wrapper.tmxFile = tmx;
        wrapper.name = name;
        wrapper.description = desc;
        wrapper.music = music;
        for (String m : monsters) {
            wrapper.monsters.add(m);
        }
        for (String b : bosses) {
            wrapper.bosses.add(b);
        }
        wrapper.maxMonsterOnScreen = countMonsters;
    }

    // Prints the Java source of an addBonusPoint call for the given point
    private void onBonusPointWrapper(BonusPointWrapper wrapper) {
        // Type, tmx file, stat and modifier type are turned back into constant names through the
        // JUtils lookup tables. Name, description and music are written as quoted string literals.
        String javaCode = "addBonusPoint(Const.MapPoint.";
        javaCode += wrapper.getId() + ",\n";
        javaCode += JUtils.mapPointsTypes.get(wrapper.type) + ",\n";
        javaCode += wrapper.power + ",\n";
        javaCode += wrapper.uber + ",\n";
        javaCode += wrapper.microwaveCount + ",\n";
        javaCode += JUtils.tmx.get(wrapper.tmxFile) + ",\n";
        javaCode += "\"" + wrapper.name + "\",\n";
        javaCode += "\"" + wrapper.description + "\",\n";
        javaCode += "\"" + wrapper.music + "\",\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.monsters) {
            javaCode += "   Const.Monster.COMMON." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.bosses) {
            javaCode += "   Const.Monster.BOSS." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += wrapper.maxMonsterOnScreen + ",\n";

        javaCode += "new StatMod[] {\n";
        // Prints one StatMod.create line per bonusStats entry. Value and up get an f suffix so
        // they appear as float literals, while upgradePerLevel is written bare.
        for (StatMod stat : wrapper.bonusStats.values()) {
            javaCode+="   StatMod.create("+
                    JUtils.statsMap.get(stat.name)+","+
                    JUtils.statsMod.get(stat.type)+
                    ", "+stat.getValue()+"f"+
                    ", "+stat.up+"f"+
                    ", "+stat.upgradePerLevel+
                    "),\n";
        }
        javaCode+="}\n";
        javaCode += ");";
        System.out.println(javaCode);
    }

    /**
     * Prints the puts that refill the static chance maps first, then the addBossPoint call that
     * uses them, in the same layout as MapDarkforestDatabase.addBossPoints. Quality keys pass
     * through JUtils.quality, and every drop key gets the Const.Thing.WEAPON prefix.
     */
    private void onBossPointWrapper(BossPointWrapper wrapper) {
        String chances = "";
        for (String q : wrapper.qualityChances.keys()) {
            chances += "qualityChances.put(" + JUtils.quality.get(q) + ", " + wrapper.qualityChances.get(q) + "f);\n";
        }
        chances += "\n";
        for (String t : wrapper.dropChances.keys()) {
            chances += "dropChances.put(Const.Thing.WEAPON." + t + ", " + wrapper.dropChances.get(t) + "f);\n";
        }

        chances += "\n";

        //addBossPoint
        String javaCode = chances;
        javaCode += "addBossPoint(Const.MapPoint.";
        javaCode += wrapper.getId() + ",\n";
        javaCode += JUtils.mapPointsTypes.get(wrapper.type) + ",\n";
        javaCode += wrapper.power + ",\n";
        javaCode += wrapper.uber + ",\n";
        javaCode += wrapper.microwaveCount + ",\n";
        javaCode += JUtils.tmx.get(wrapper.tmxFile) + ",\n";
        javaCode += "\"" + wrapper.name + "\",\n";
        javaCode += "\"" + wrapper.description + "\",\n";
        javaCode += "\"" + wrapper.music + "\",\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.monsters) {
            javaCode += "   Const.Monster.COMMON." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.bosses) {
            javaCode += "   Const.Monster.BOSS." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += wrapper.maxMonsterOnScreen + ",\n";
        // The generated call names the static maps rather than listing their entries, so it picks
        // up whatever the printed puts above put into them.
        javaCode += "qualityChances,\n";
        javaCode += "dropChances\n";
        javaCode += ");";
        System.out.println(javaCode);
    }

    /**
     * Uses the same layout as the other printers, but the line after maxMonsterOnScreen carries no
     * comma, because mine points take no extra argument.
     */
    private void onMinePointWrapper(MinePointWrapper wrapper) {
        String javaCode = "addMinePoint(Const.MapPoint.";
        javaCode += wrapper.getId() + ",\n";
        javaCode += JUtils.mapPointsTypes.get(wrapper.type) + ",\n";
        javaCode += wrapper.power + ",\n";
        javaCode += wrapper.uber + ",\n";
        javaCode += wrapper.microwaveCount + ",\n";
        javaCode += JUtils.tmx.get(wrapper.tmxFile) + ",\n";
        javaCode += "\"" + wrapper.name + "\",\n";
        javaCode += "\"" + wrapper.description + "\",\n";
        javaCode += "\"" + wrapper.music + "\",\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.monsters) {
            javaCode += "   Const.Monster.COMMON." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.bosses) {
            javaCode += "   Const.Monster.BOSS." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += wrapper.maxMonsterOnScreen + "\n";
        javaCode += ");";
        System.out.println(javaCode);
    }

    private void onOpenPointWrapper(OpenPointWrapper wrapper) {
        String javaCode = "addOpenPoint(Const.MapPoint.";
        javaCode += wrapper.getId() + ",\n";
        javaCode += JUtils.mapPointsTypes.get(wrapper.type) + ",\n";
        javaCode += wrapper.power + ",\n";
        javaCode += wrapper.uber + ",\n";
        javaCode += wrapper.microwaveCount + ",\n";
        javaCode += JUtils.tmx.get(wrapper.tmxFile) + ",\n";
        javaCode += "\"" + wrapper.name + "\",\n";
        javaCode += "\"" + wrapper.description + "\",\n";
        javaCode += "\"" + wrapper.music + "\",\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.monsters) {
            javaCode += "   Const.Monster.COMMON." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += "new String[] {\n";
        for (String m : wrapper.bosses) {
            javaCode += "   Const.Monster.BOSS." + m + ",\n";
        }
        javaCode += "},\n";
        javaCode += wrapper.maxMonsterOnScreen + ",\n";
        // whatOpen is mapped through JUtils.skills and becomes the final argument.
        javaCode += JUtils.skills.get(wrapper.whatOpen) + "\n";
        javaCode += ");";
        System.out.println(javaCode);
    }

    /**
     * Keys bonusStats by mod.name, so a later mod with the same name replaces an earlier one. A
     * null array or null element throws before the wrapper is stored. Putting an id that already
     * exists replaces the older wrapper.
     */
    protected void addBonusPoint(String id,
                                 String type,
                                 int power,
                                 boolean uber,
                                 int microwave,
                                 String tmx,
                                 String name,
                                 String desc,
                                 String music,
                                 String[] monsters,
                                 String[] bosses,
                                 int countMonsters,
                                 StatMod[] mods
    ) {
        BonusPointWrapper wrapper = new BonusPointWrapper();
        addGeneral(wrapper, id, type, power, uber, microwave, tmx, name, desc, music, monsters, bosses, countMonsters);
        for (StatMod mod : mods) {
            wrapper.bonusStats.put(mod.name, mod);
        }
        values.put(wrapper.getId(), wrapper);
    }

    /**
     * These hooks are empty by default, and subclasses override them. init calls all four, so a
     * subclass that skips one simply adds no points of that kind.
     */
    protected void addBonusPoints() {
    }

    // Boss points always get a microwave count of 1; the passed chance maps are cleared afterwards
    protected final void addBossPoint(String id,
                                      String type,
                                      int power,
                                      boolean uber,
                                      int microwave,
                                      String tmx,
                                      String name,
                                      String desc,
                                      String music,
                                      String[] monsters,
                                      String[] bosses,
                                      int countMonsters,
                                      ObjectMap<String, Float> qualityChances,
                                      ObjectMap<String, Float> dropChances
    ) {
        BossPointWrapper wrapper = new BossPointWrapper();
        addGeneral(wrapper, id, type, power, uber, 1, tmx, name, desc, music, monsters, bosses, countMonsters);
        // Copies the entries instead of keeping the maps, because the same map objects are cleared
        // below. Kept references would leave the wrapper with empty chance maps as soon as this
        // method returns.
        for (String key : qualityChances.keys()) {
            wrapper.qualityChances.put(key, qualityChances.get(key));
        }
        for (String key : dropChances.keys()) {
            wrapper.dropChances.put(key, dropChances.get(key));
        }
        values.put(wrapper.getId(), wrapper);
        // Clearing the caller's maps means each boss needs freshly filled chances. When the static
        // fields are passed in, as MapDarkforestDatabase does, they are empty after every call.
        qualityChances.clear();
        dropChances.clear();
    }

    protected void addBossPoints() {
    }

    protected void addMinePoint(String id,
                                String type,
                                int power,
                                boolean uber,
                                int microwave,
                                String tmx,
                                String name,
                                String desc,
                                String music,
                                String[] monsters,
                                String[] bosses,
                                int countMonsters

    ) {
        // Mine wrappers carry only the shared fields.
        MinePointWrapper wrapper = new MinePointWrapper();
        addGeneral(wrapper, id, type, power, uber, microwave, tmx, name, desc, music, monsters, bosses, countMonsters);

        values.put(wrapper.getId(), wrapper);
    }

    protected void addMinePoints() {
    }

    protected void addOpenPoint(String id,
                                String type,
                                int power,
                                boolean uber,
                                int microwave,
                                String tmx,
                                String name,
                                String desc,
                                String music,
                                String[] monsters,
                                String[] bosses,
                                int countMonsters,
                                String whatOpen
    ) {
        OpenPointWrapper wrapper = new OpenPointWrapper();
        addGeneral(wrapper, id, type, power, uber, microwave, tmx, name, desc, music, monsters, bosses, countMonsters);
        // whatOpen is stored as given; only the printer maps it through JUtils.skills.
        wrapper.whatOpen = whatOpen;

        values.put(wrapper.getId(), wrapper);
    }

    protected void addOpenPoints() {
    }

    // Reads json/<name>.json and prints the Java source of the add*Points methods
    public void fromJson(String OldToNew) {
        // The same JSON text is parsed four times, once per wrapper class. Each pass keeps only
        // the entries whose type string contains the matching EPointType value. Sections print in
        // the order boss, bonus, open, mine, which matches init. Gdx.files must be set, so this
        // needs a running libGDX application.
        Json json = new Json();
        String value = Gdx.files.internal("json/" + OldToNew + ".json").readString();
        Array<BossPointWrapper> wrappers = json.fromJson(Array.class, BossPointWrapper.class, value);
        System.out.println("protected void addBossPoints() {\n");
        for (BossPointWrapper wrapper : wrappers) {
            // contains is used rather than equals, so any type string that holds the BOSS value as
            // a substring also matches.
            if (wrapper.type.contains(EPointType.BOSS)) {
                onBossPointWrapper(wrapper);
            }
        }
        System.out.println(" }");
        Array<BonusPointWrapper> wrappers1 = json.fromJson(Array.class, BonusPointWrapper.class, value);
        System.out.println("protected void addBonusPoints() {\n");
        for (BonusPointWrapper wrapper : wrappers1) {
            if (wrapper.type.contains(EPointType.BONUS)) {
                onBonusPointWrapper(wrapper);
            }
        }
        System.out.println(" }\n");
        Array<OpenPointWrapper> wrapper2 = json.fromJson(Array.class, OpenPointWrapper.class, value);
        System.out.println("protected void addOpenPoints() {\n");
        for (OpenPointWrapper wrapper : wrapper2) {
            if (wrapper.type.contains(EPointType.OPEN)) {
                onOpenPointWrapper(wrapper);
            }
        }
        System.out.println(" }\n");
        Array<MinePointWrapper> wrapper3 = json.fromJson(Array.class, MinePointWrapper.class, value);
        System.out.println("protected void addMinePoints() {\n");
        for (MinePointWrapper wrapper : wrapper3) {
            if (wrapper.type.contains(EPointType.MINE)) {
                onMinePointWrapper(wrapper);
            }
        }
        System.out.println(" }\n");
    }

    public void init(ObjectMap<String, Object> map) {
        // From here on every add*Point writes into the caller's map. Calling init again on the
        // same instance adds every point again into whichever map is passed.
        values = map;
        // Boss points go in first; addBossPoints fills the static chance maps itself right before
        // each boss call.
        addBossPoints();
        addBonusPoints();
        addOpenPoints();
        addMinePoints();
    }

    /**
     * Prints one String constant per JSON entry, named after its tmx path with '/' turned into
     * '_'. For example, grounds/green_zone/dark_forest/var1.tmx gives the name
     * grounds_green_zone_dark_forest_var1.tmx. Entries that share a tmx file print repeated
     * declarations.
     */
    public void makeConst(String name) {
        Json json = new Json();
        String value = Gdx.files.internal("json/" + name + ".json").readString();
        Array<PointWrapper> wrappers = json.fromJson(Array.class, PointWrapper.class, value);
        for (PointWrapper wrapper : wrappers) {
            System.out.println("static public final String "+wrapper.tmxFile.replace('/','_') +" = \""+ wrapper.tmxFile + "\";");

        }
    }
}
