/*
 * Holds asset file paths as static strings. Each is built at class initialization by joining a
 * folder prefix with a file name, so SOUND + "explosion.ogg" gives "sounds/explosion.ogg". Static
 * initializers run in declaration order, so each prefix is set before the paths that use it.
 * Because most fields are not final, reassigning a prefix later leaves every path already built
 * unchanged.
 */
package com.bradario.dungeon.test;

/**
 * Only static fields, so nothing here needs an instance.
 */
public class AssetPath {


    /**
     * The trailing slash is required because child folders are appended directly, giving HERO =
     * "skeletons/hero/".
     */
    public static String SKELETON = "skeletons/";

    /**
     * These must stay below SKELETON, since Java rejects a simple-name reference to a static field
     * declared further down.
     */
    public static String FX = SKELETON + "fx/";
    public static String HERO = SKELETON + "hero/";
    public static String MONSTER = SKELETON + "monster/";
    public static String OTHER = SKELETON + "other/";
    public static String PET = SKELETON + "pet/";
    public static String WEAPON = SKELETON + "weapon/";

    /**
     * MUSIC, SOUND and SHADER are top-level folders, not under SKELETON.
     */
    public static String MUSIC = "music/";

    public static String SOUND = "sounds/";

    public static String SHADER = "shaders/";

    /*************************Music*********************************************/
    public static String DUNGEON_MUSIC = MUSIC + "electro_rock.ogg";
    /**
     * All music is .ogg under "music/", so MENU_MUSIC is "music/forest_birds.ogg".
     */
    public static String MENU_MUSIC = MUSIC + "forest_birds.ogg";
    public static String TROLOLO_MUSIC = MUSIC + "trololo.ogg";

    /*************************Sounds*********************************************/
    public static String EXPLOSION = SOUND + "explosion.ogg";
    /**
     * Constant names and file names don't always match; for example, HEADSHOT points to
     * "sounds/headshot_my_short.ogg". Search by the file name when renaming assets.
     */
    public static String GRENADE_SHOOT = SOUND + "grenade_shoot.ogg";
    public static String MAGNUM_SHOOT = SOUND + "magnum_shoot.ogg";
    public static String GUN_RELOAD = SOUND + "gun_reload.ogg";
    public static String ROCKET_SHOOT = SOUND + "rocket_shoot.ogg";
    public static String GETTING_DAMAGE = SOUND + "getting_damage.ogg";
    public static String LIGHTING_SHOOT = SOUND + "lighting.ogg";
    public static String COLLECT = SOUND + "collect.ogg";
    public static String LEVELUP = SOUND + "levelup.ogg";
    public static String HEADSHOT = SOUND + "headshot_my_short.ogg";
    public static String LAUGH = SOUND + "laugh.ogg";
    public static String BOSS_KILL = SOUND + "bosskill.ogg";
    public static String BUY = SOUND + "buy.ogg";
    public static String CANT_BUY = SOUND + "cant_buy.ogg";

    public static String OPEN_WINDOW = SOUND + "open_window.ogg";

    public static String LASER = SOUND + "laser.ogg";

    /**
     * These weapon sounds use the "_cut" files.
     */
    public static String MINIGUN = SOUND + "minigun_cut.ogg";
    public static String SHOTGUN = SOUND + "shotgun_cut.ogg";
    public static String SNIPER = SOUND + "sniper_cut.ogg";
    public static String FIREGUN = SOUND + "firegun_cut.ogg";
    public static String AUTORIFLE = SOUND + "autorifle_cut.ogg";
    public static String AUTORIFLE_I = SOUND + "autorifle_i_cut.ogg";
    public static String BOW = SOUND + "bow_shot.ogg";

    public static String LOLHEAD = SOUND + "lolhead.ogg";

    public static String PONY = SOUND + "pony.ogg";
    public static String HAMMER_ATTACK = SOUND + "hummer_attack.ogg";

    public static String WINGS = SOUND + "wings.ogg";

    public static String BARON_LASER = SOUND + "baron_laser.ogg";
    public static String BARON_PUFF = SOUND + "baron_puff.ogg";

    public static String SWORD_HIT = SOUND + "sword_hit.ogg";
    public static String SWORD_SWING = SOUND + "sword_swing.ogg";

    public static String SHURIKEN_HIT = SOUND + "shuriken_hit.ogg";
    public static String SHURIKEN_FLY = SOUND + "shuriken_fly.ogg";

    public static String BRICK_BLOW = SOUND + "brick_blow.ogg";

    public static String SLINGSHOT_SHOOT = SOUND + "slingshot.ogg";

    public static String FOOTSTEP = SOUND + "footstep.ogg";
    public static String GRAB = SOUND + "grab.ogg";

    public static String DRILL = SOUND + "drill.ogg";
    public static String THROW = SOUND + "throw.ogg";

    public static String WORM_ROAR = SOUND + "worm_roar.ogg";
    public static String WORM_DIE = SOUND + "worm_die.ogg";

    public static String WORM_BITE = SOUND + "worm_bite.ogg";
    public static String WORM_PREPARE_JUMP = SOUND + "worm_prepare_jump.ogg";

    public static String HEY = SOUND + "hey.ogg";
    public static String MY_LASER = SOUND + "my_laser.ogg";

    public static String MAKARONA_DROP = SOUND + "makarona_drop.ogg";
    public static String STICKY = SOUND + "sticky.ogg";
    public static String MAKARONA_SHOT = SOUND + "makarona_shot.ogg";
    public static String PUNCH = SOUND + "punch.ogg";
    public static String FRYING_PAN_HIT = SOUND + "frying_pan_hit.ogg";

    public static String RAGE_KOKO = SOUND + "kykareky.ogg";
    public static String RAGE_SHOT = SOUND + "rage_shot.ogg";

    public static String ROCKMAN_PUNCH = SOUND + "rockman_punch.ogg";
    public static String ROCKMAN_SWING = SOUND + "rockman_swing.ogg";
    public static String ROCKMAN_HIT = SOUND + "rockman_hit.ogg";

    public static String SILENCED_SHOOT = SOUND + "silenced_shoot.ogg";
    public static String PONY_GUN_SHOT = SOUND + "ponygun.ogg";

    public static String EQUIP = SOUND + "equip.ogg";
    public static String UNEQUIP = SOUND + "unequip.ogg";

    public static String SWITCH = SOUND + "switch.ogg";

    /**********************Shaders*********************************************/
    public static String STANDART_VERT = SHADER + "standart.vert";
    /**
     * The suffix tells the shader stage: .vert files are vertex shaders and .frag files are
     * fragment shaders.
     */
    public static String COLORING_FRAG = SHADER + "coloring.frag";
    public static String RAINBOW_VERT = SHADER + "rainbow.vert";
    public static String RAINBOW_FRAG = SHADER + "rainbow.frag";

    /**
     * Uses a literal folder rather than one of the prefixes above.
     */
    public static String SKIN_COMIC="skins/comic-ui.json";

    /**
     * These are final but not compile-time constants, because SOUND is not final. Their values are
     * fixed at class initialization, and these files are .mp3 rather than .ogg.
     */
    public static final String MEOW = SOUND+"meow.mp3";
    public static final String DOG = SOUND+"dog.mp3";
    public static final String SQUIRREL = SOUND+"squirrel1.mp3";
    public static final String RACCOON = SOUND+"raccoon.mp3";


}
