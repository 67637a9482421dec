/*
 * Holds the relative paths of the game's assets, each built by joining a directory prefix to a
 * file name, so moving a folder means editing one prefix. All fields are static and are
 * initialized once, in textual order, when the class is first used. Each derived string copies its
 * prefix's value at that moment, so reassigning rootDir or soundsDir at runtime leaves paths that
 * were already built unchanged. Only the four animal sound paths are final; the rest are public
 * and can be reassigned from anywhere.
 */
package com.bradario.dungeon.misc;

/**
 * Путь до всех ассетов.
 */
public class AssetPaths {
    // Отдельные виды скелетов для разных нужд.
    public static String rootDir = "skeletons/";
    /**
     * The skeleton subfolders sit under rootDir, so fxDir resolves to skeletons/fx/, and so on. A
     * static field cannot be read by its simple name in an initializer above its declaration, so
     * rootDir must stay above these lines.
     */
    public static String fxDir = rootDir + "fx/";
    public static String heroDir = rootDir + "hero/";
    public static String monsterDir = rootDir + "monster/";
    public static String otherDir = rootDir + "other/";
    public static String petDir = rootDir + "pet/";
    public static String weaponDir = rootDir + "weapon/";
    /**
     * The music and sound folders are top-level. They do not share the skeletons/ prefix.
     */
    public static String musicDir = "music/";
    public static String soundsDir = "sounds/";

    //Директории для шейдеров.
    public static String shadersDir = "shaders/";

    //Музыка.
    public static String electroRockMusic = musicDir + "electro_rock.ogg";
    /**
     * Each music path is an .ogg file under music/. Callers such as the audio manager receive
     * these exact strings, so renaming a file means renaming it here too.
     */
    public static String forestBirdsMusic = musicDir + "forest_birds.ogg";
    public static String trololoMusic = musicDir + "trololo.ogg";

    //Звуки.
    public static String explosionSound = soundsDir + "explosion.ogg";
    /**
     * General sound effects, all .ogg files under sounds/. The file name does not always echo the
     * field name, as with headshotSound, so look up the field's value before replacing a file.
     */
    public static String grenadeShootSound = soundsDir + "grenade_shoot.ogg";
    public static String magnumShootSound = soundsDir + "magnum_shoot.ogg";
    public static String gunReloadSound = soundsDir + "gun_reload.ogg";
    public static String rocketShootSound = soundsDir + "rocket_shoot.ogg";
    public static String gettingDamageSound = soundsDir + "getting_damage.ogg";
    public static String lightingSound = soundsDir + "lighting.ogg";
    public static String collectSound = soundsDir + "collect.ogg";
    public static String levelUpSound = soundsDir + "levelup.ogg";
    public static String headshotSound = soundsDir + "headshot_my_short.ogg";
    public static String laughSound = soundsDir + "laugh.ogg";
    public static String bossKillSound = soundsDir + "bosskill.ogg";
    public static String buySound = soundsDir + "buy.ogg";
    public static String cantBuySound = soundsDir + "cant_buy.ogg";
    public static String openWindowSound = soundsDir + "open_window.ogg";

    /**
     * Weapon fire sounds. Several file names carry a _cut suffix, which is part of the path and
     * must be kept.
     */
    public static String laserSound = soundsDir + "laser.ogg";
    public static String minigunCutSound = soundsDir + "minigun_cut.ogg";
    public static String shotgunCutSound = soundsDir + "shotgun_cut.ogg";
    public static String sniperCutSound = soundsDir + "sniper_cut.ogg";
    public static String firegunCutSound = soundsDir + "firegun_cut.ogg";
    public static String autorifleCutSound = soundsDir + "autorifle_cut.ogg";
    public static String autorifleICutSound = soundsDir + "autorifle_i_cut.ogg";
    public static String bowShotSound = soundsDir + "bow_shot.ogg";

    /**
     * Character, creature and impact sounds share one folder; only the field names group them.
     */
    public static String lolHeadSound = soundsDir + "lolhead.ogg";
    public static String ponySound = soundsDir + "pony.ogg";
    public static String hummerAttackSound = soundsDir + "hummer_attack.ogg";
    public static String wingsSound = soundsDir + "wings.ogg";
    public static String baronLaserSound = soundsDir + "baron_laser.ogg";
    public static String baronPuffSound = soundsDir + "baron_puff.ogg";
    public static String swordHitSound = soundsDir + "sword_hit.ogg";
    public static String swordSwingSound = soundsDir + "sword_swing.ogg";
    public static String shurikenHitSound = soundsDir + "shuriken_hit.ogg";
    public static String shurikenFlySound = soundsDir + "shuriken_fly.ogg";
    public static String brickBlowSound = soundsDir + "brick_blow.ogg";
    public static String slingshotSound = soundsDir + "slingshot.ogg";
    public static String footstepSound = soundsDir + "footstep.ogg";
    public static String grabSound = soundsDir + "grab.ogg";
    public static String drillSound = soundsDir + "drill.ogg";
    public static String throwSound = soundsDir + "throw.ogg";
    public static String wormRoarSound = soundsDir + "worm_roar.ogg";
    public static String wormDieSound = soundsDir + "worm_die.ogg";
    public static String wormBiteSound = soundsDir + "worm_bite.ogg";
    public static String wormPrepareJumpSound = soundsDir + "worm_prepare_jump.ogg";
    public static String heySound = soundsDir + "hey.ogg";
    public static String myLaserSound = soundsDir + "my_laser.ogg";
    public static String makaronaDropSound = soundsDir + "makarona_drop.ogg";

    /**
     * More effects in the same folder. Groups are separated only by blank lines, and the sound
     * loader makes no use of the grouping.
     */
    public static String stickySound = soundsDir + "sticky.ogg";
    public static String makaronaShotSound = soundsDir + "makarona_shot.ogg";
    public static String punchSound = soundsDir + "punch.ogg";
    public static String fryingPanHitSound = soundsDir + "frying_pan_hit.ogg";
    public static String kykarekySound = soundsDir + "kykareky.ogg";
    public static String rageShotSound = soundsDir + "rage_shot.ogg";

    public static String rockmanPunchSound = soundsDir + "rockman_punch.ogg";
    public static String rockmanSwingSound = soundsDir + "rockman_swing.ogg";
    public static String rockmanHitSound = soundsDir + "rockman_hit.ogg";

    public static String silencedShootSound = soundsDir + "silenced_shoot.ogg";
    public static String ponygunSound = soundsDir + "ponygun.ogg";


    // Шейдеры.
    public static String standardVertShader = shadersDir + "standart.vert";
    /**
     * Shader sources under shaders/: .vert files are vertex shaders and .frag files are fragment
     * shaders. A program needs one of each, and the rainbow pair shares a base name.
     */
    public static String coloringFragShader = shadersDir + "coloring.frag";
    public static String rainbowVertShader = shadersDir + "rainbow.vert";
    public static String rainbowFragShader = shadersDir + "rainbow.frag";

    //Кожи.
    public static String comicUiSkinPath = "skins/comic-ui.json";
    //Звуки для animals

    public static final String meowMp3 = soundsDir + "meow.mp3";
    /**
     * Unlike the others, these animal sounds are final and point to .mp3 files rather than .ogg.
     * Because soundsDir is not final, they are not compile-time constants and are still set during
     * class initialization.
     */
    public static final String dogMp3 = soundsDir + "dog.mp3";
    public static final String squirrelMp3 = soundsDir + "squirrel1.mp3";
    public static final String raccoonMp3 = soundsDir + "raccoon.mp3";
}
