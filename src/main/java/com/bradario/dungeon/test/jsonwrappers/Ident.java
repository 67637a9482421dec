/*
 * Shared string constants: JSON keys read by the wrapper classes, file extensions, an atlas file
 * name, and map and monster property names. Each key must match the spelling in the data exactly.
 * Some keys use camelCase and others snake_case, so the data must follow the same mixed style.
 */
package com.bradario.dungeon.test.jsonwrappers;

public class Ident {

    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String BEHAVIOR = "behavior";
    public static final String ATTACK = "attack";
    public static final String IDLE = "idle";
    public static final String GROUND = "ground";
    public static final String SPAWN0 = "spawn0";
    public static final String SPAWN1 = "spawn1";

    public static final String BORDER = "border";
    /**
     * Snake_case keys such as this one and need_camera_zoom must be written the same way in the
     * data.
     */
    public static final String HERO_SPAWN = "hero_spawn";
    public static final String TMX_FILE = "tmxFile";
    public static final String UBER = "uber";
    public static final String MUSIC = "music";
    public static final String MAX_MONSTER_ON_SCREEN = "maxMonsterOnScreen";
    public static final String NEED_CAMERA_ZOOM = "need_camera_zoom";

    /**
     * The extensions include the leading dot, so they can be appended directly to a base name.
     */
    public static final String TMX_EXT = ".tmx";
    public static final String PNG_EXT = ".png";
    public static final String BACK_ATLAS = "back.atlas";

    public static final String OBJECTS = "objects";
    public static final String TILEHEIGHT = "tileheight";
    public static final String TILEWIDTH = "tilewidth";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    public static final String POWER = "power";
    public static final String HAS_BLOOD = "hasBlood";
    public static final String SKELETON = "skeleton";
    public static final String COL_MASK = "collisionMask";
    public static final String COL_CAT = "collisionCategory";

    /* microwave module data */
    public static final String MICROWAVE_COUNT_JSON = "microwaveCount";

    // mine module data
    public static final String START_PRICE = "startPrice";
    /**
     * Read by MinePointWrapper. When a key is absent, the wrapper keeps its static default.
     */
    public static final String START_GIVE_COINS = "startGiveCoins";
    public static final String STEP_GIVE_COINS = "stepGiveCoins";
    public static final String MAX_UPGRADE_LEVEL = "maxUpgradeLevel";

    public static final String STATS = "stats";
    public static final String DESCRIPTION = "description";
    public static final String NAME = "name";
    /**
     * Monster
     */
    public static final String RAGDOLL_INVERSION_X = "ragdollInversionX";
    /**
     * Both arrays are required in every point definition. PointWrapper reads them without a has
     * check.
     */
    public static final String MONSTERS = "monsters";
    public static final String BOSSES = "bosses";
    /**
     * This is the literal text "true", not a boolean value.
     */
    public static final String TRUE = "true";
    public static final String ATTACK_PARTS = "attack_parts";

}
