/*
 * Holds only static String and char fields, with no methods or instances, so other code reads
 * shared text values by field name. Most fields are final literals, while a minority are plain
 * static fields that any code may reassign at runtime, after which every reader sees the new
 * value. Some values appear twice under different names: SKELETON_PARAM and SKELETON both hold
 * "skeleton", and DAY and day both hold "day", so equals() treats each pair as the same key.
 */
package com.bradario.dungeon.common;

/**
 * A static final String with a literal initializer is a compile-time constant, so javac copies its
 * value into each class that uses it, and a changed value reaches those classes only once they are
 * recompiled. The non-final fields below are read at runtime instead, and cannot serve as case
 * labels in a switch.
 */
public class Strings {
    public static final String YES = "yes";
    public static final String NO = "no";
    public static final String UPGRADE = "upgrade";
    public static final String RESURRECT = "resurrect";
    public static final String LEVEL = "level";
    public static final String BOSS = "boss";
    public static final String EMPTY = "empty";
    public static final String FREE = "FREE";
    public static final String HOME = "home";
    public static final String DAMAGE = "damage";
    /**
     * DPS, ATK_SPEED, RELOAD and AMMO end in a colon and a space, so concatenation with a number
     * reads directly: DPS + 12 gives "dps: 12".
     */
    public static final String DPS = "dps: ";
    public static final String ATK_SPEED = "atk spd: ";
    public static final String RELOAD = "reload: ";
    public static final String AMMO = "ammo: ";
    public static final String OK = "ok";
    public static final String NOPE = "nope";
    public static final String REWARD = "reward";
    public static final String EQUIP = "equip";
    public static final String REMOVE = "remove";
    public static final String CLOUD_SAVE = "cloud_save";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_OUT = "sign_out";
    public static final String LEADERS = "leaders";
    public static final String OPTIONS = "options";
    public static final String SOUND = "sound";
    public static final String MUSIC = "music";
    public static final String VIBRO = "vibro";
    public static final String NOTIFICATION = "notification";
    public static final String SHOW = "show";
    public static final String PAUSE = "pause";
    public static final String RESTART = "restart";
    public static final String GIFTS = "gifts";
    public static final String SELL = "sell";
    public static final String SELL_BTN = "sell_btn";
    public static final String DAY = "day";
    public static final String HOUR = "hour";
    public static final String SECOND = "second";
    public static final String GRADE = "grade";
    public static final String MAP = "map";
    public static final String REQ_LV = "req_lv";
    /**
     * DELTA_ANGLE, SHOOT_MAX_LEN, RAY_COUNT and the camera-shake and push-force keys hold
     * camelCase values, unlike the snake_case of most fields; String.equals and HashMap lookups
     * are case-sensitive, so "shootmaxlen" would not match SHOOT_MAX_LEN.
     */
    public static final String DELTA_ANGLE = "deltaAngle";
    public static final String CHOOSE_CONTROLS = "choose_controls";
    public static final String SHOW_CONTROL = "show_control";
    public static final String K = "k";
    public static final String MAX = "max";
    public static final String OPEN_CHEST1 = "open_chest1";
    public static final String OPEN_CHEST10 = "open_chest10";
    public static final String OPEN_COMMON_CHEST = "open_common_chest";
    public static final String OPEN_ELITE_CHEST = "open_elite_chest";
    public static final String GET = "get";
    public static final String UPGRADE_BTN = "upgrade_btn";
    public static final String WATCH = "watch";
    public static final String NEVER = "never";
    public static final String LATER = "later";
    public static final String ALLOW = "allow";
    public static final String SURE = "sure";
    public static final String PS_SKILL_LABEL = "ps_skill_label";
    public static final String SKELETON_PARAM = "skeleton";
    public static final String IDLE_ANIMATION_KEY = "idle";
    public static final String REWARDX2 = "rewardx2";
    public static final String VIDEOMONEY_QUE = "VIDEOMONEY_QUE";
    public static final String MISSIONS = "missions";
    public static final String MODE = "mode";
    public static final String BATTLE = "battle";
    public static final String BATTLE_LEADERBOARD = "YOUR_BATTLE_LEADERBOARD_ID";
    public static final String LABEL = "label";
    /**
     * Begins with an underscore, so appending it to another value joins the two with a separator:
     * LEVEL + _complete gives "level_complete". _start joins the same way.
     */
    public static final String _complete = "_complete";
    public static final String BUY_INVENTORY = "buy_inventory";
    public static final String BUY_LOOTBOX = "buy_lootbox";
    public static final String BUY_LOOTBOX10 = "buy_lootbox10";
    /**
     * Unlike HASH_PURCHASE0 to HASH_PURCHASE3, whose values repeat their own names, these four
     * values follow no index pattern, so building "coins_purchase" + i matches none of them.
     */
    public static final String COINS_PURCHASE0 = "bitcoin5k";
    public static final String COINS_PURCHASE1 = "bitcoin30k";
    public static final String COINS_PURCHASE2 = "bitcoin100k";
    public static final String COINS_PURCHASE3 = "bitcoin1kk";
    public static final String HASH_PURCHASE0 = "hash_purchase0";
    public static final String HASH_PURCHASE1 = "hash_purchase1";
    public static final String HASH_PURCHASE2 = "hash_purchase2";
    public static final String HASH_PURCHASE3 = "hash_purchase3";
    public static final String CAMERA_SHAKE = "camera_shake";
    /**
     * GYM_PURCHASE and LVL_PURCHASE both carry a trailing 0 in their values, though each is the
     * only field of its kind here.
     */
    public static final String GYM_PURCHASE = "gym_purchase0";
    public static final String LVL_PURCHASE = "lvl_purchase0";
    /**
     * Eleven fields, SKIN_PURCHASE0 through SKIN_PURCHASE10, whose values follow "skin_purchase"
     * plus the index; for i = 3, "skin_purchase" + i equals SKIN_PURCHASE3 by equals(), but a
     * string built at runtime is a separate object, so == can be false.
     */
    public static final String SKIN_PURCHASE0 = "skin_purchase0";
    public static final String SKIN_PURCHASE1 = "skin_purchase1";
    public static final String SKIN_PURCHASE2 = "skin_purchase2";
    public static final String SKIN_PURCHASE3 = "skin_purchase3";
    public static final String SKIN_PURCHASE4 = "skin_purchase4";
    public static final String SKIN_PURCHASE5 = "skin_purchase5";
    public static final String SKIN_PURCHASE6 = "skin_purchase6";
    public static final String SKIN_PURCHASE7 = "skin_purchase7";
    public static final String SKIN_PURCHASE8 = "skin_purchase8";
    public static final String SKIN_PURCHASE9 = "skin_purchase9";
    public static final String SKIN_PURCHASE10 = "skin_purchase10";
    public static final String BOOSTER_COIN_PURCHASE = "booster_coin";
    public static final String BOOSTER_EXP_PURCHASE = "booster_exp";
    public static final String BOOSTER_TIME_PURCHASE = "booster_time";
    public static final String LOOTBOX_PURCHASE = "lootbox";
    public static final String LOOTBOX10_PURCHASE = "lootbox10";
    public static final String ICON = "icon";
    public static final String _start = "_start";
    public static final String MINE = "mine";
    public static final String MINE_WORKERS = "mine_workers";
    /**
     * PC, PLAY, FREE, SHOP and similar fields hold upper-case values; string comparison is
     * case-sensitive, so "pc" does not equal PC unless equalsIgnoreCase is used.
     */
    public static final String PC = "PC";
    public static final String AD_ICON = "ad_icon";
    /**
     * Not final, and it shares its value with the final SKELETON_PARAM; reassigning SKELETON
     * changes only this field, leaving SKELETON_PARAM as "skeleton".
     */
    public static String SKELETON = "skeleton";
    public static final String BODY = "body";
    public static final String BONUS_WINDOW_NAME = "bonus_window_name";
    public static final String VIDEO_REWARD_COINS = "video_reward_coins";
    public static final String HELL_REWARD_COINS = "hell_reward_coins";
    /**
     * A char, not a String, so SPACE + SPACE adds the two code points as numbers (32 + 32 gives
     * 64) instead of joining them; it becomes text only when concatenated onto a String.
     */
    public static final char SPACE = ' ';
    /**
     * Text of three zero digits, not a number; Integer.parseInt(NULLNULLNULL) gives 0.
     */
    public static final String NULLNULLNULL = "000";
    public static final String ITEM_QUALITY = "item_quality";
    public static final String PRICE = "price";
    public static final String video = "video";
    public static final String MAX_COINS = "max_coins";
    public static final String VIEWS = "views";
    public static final String COINS_ADDED = "coins_added";
    public static final String reward_added = "reward_added";
    public static final String HASH_ADDED = "hash_added";
    public static final String NO_INTERNET = "no_internet";
    public static final String GUN_ANCHOR_BONE = "gun_anchor";
    public static final String SHOOT_ANCHOR = "shoot_anchor";
    public static final String ORANGE_BTN = "orange_btn";
    public static final String WHITE_PIXEL = "white_pixel";
    public static final String CLOSE_BTN = "close_btn";
    public static final String HERO_LEVEL_LOW = "hero_level_low";
    public static final String QUAD = "quad";
    /**
     * slashChar and slashString hold the same separator, one as a char for char-based calls such
     * as indexOf(int) or StringBuilder.append(char), the other as a String for split or
     * concatenation.
     */
    public static final char slashChar = '/';
    public static final String slashString = "/";
    /**
     * Not final, so it can be reassigned at runtime like SKELETON.
     */
    public static String IMP = "imp";
    public static final String equip_item = "equip_item";
    public static final String INVENTORY_FULL = "inv_full";
    public static final String SENT_INVENTORY = "inv_sent";
    public static final String SELECT_LANGUAGE = "select_language";
    public static final String increase = "increase";
    public static final String LANG = "lang";
    public static final String RATE_STEP1 = "rate_step1";
    public static final String RATE_STEP2 = "rate_step2";
    public static final String RECORD_VIDEO = "record_video";
    /**
     * Not final, and its stored value differs from its name: DONATE holds "DONUT", so a comparison
     * against "donate" fails.
     */
    public static String DONATE = "DONUT";
    public static final String PLAY = "PLAY";
    public static final String SHOOT_MAX_LEN = "shootMaxLen";
    public static final String RAY_COUNT = "rayCount";
    public static final String GRENADE_TIP = "grenade_tip";
    public static final String RESET_TIMER = "reset_timer";
    public static final String no_video = "no_video";
    public static final String NO_COINS = "no_coins";
    public static final String NO_HASHES = "no_hashes";
    public static final String increase_reward = "increase_reward";
    public static final String video_hashes = "video_hashes";
    public static final String video_coins = "video_coins";
    public static final String video_x2 = "video_x2";
    public static final String RESET = "reset";
    public static final String SKILL_RESET = "skill_reset";
    public static final String CAMERA_SHAKE_DURATION_KEY = "cameraShakeDuration";
    public static final String CAMERA_SHAKE_INTENSITY_KEY = "cameraShakeIntensity";
    public static final String SITE_DIALOG = "site_dialog";
    public static final String PUSH_FORCE_SCALE_FACTOR_KEY = "pushForceScaleFactor";
    public static final String BLOW_ANIMATION = "blow";
    public static final String COMMON_CHEST = "common_chest";
    public static final String ELITE_CHEST = "elite_chest";
    public static final String SHOP_SLOT = "shop_slot";
    public static final String TIME = "time";
    public static final String NO_INTERNET_NO_REWARD = "no_internet_no_reward";
    public static final String POINT = "point";
    public static final String ELITE_CHESTS = "elite_chests";
    public static final String NO_MANA = "no_mana";
    public static final String OPEN_VIDEOCHEST1 = "open_videochest1";
    public static final String TAP_TO_UNLOCK = "tap_to_unlock";
    public static final String NO_CONTRACTS = "no_contracts";
    public static final String TUTORIAL_QUE = "tutorial_que";
    public static final String RANK_IS_LOW = "rank_is_low";
    public static final String TEST = "test";
    public static final String SELECT_SKILL = "select_skill";
    public static final String UNEQUIP = "unequip";
    public static final String WORLD_RANK = "world_rank";
    public static final String RANK = "rank";
    public static final String SCORE = "score";
    public static final String HERO_ONE_WEAPON = "hero_one_weapon";
    public static final String RESURRECT_HERO = "resurrect_hero";
    public static final String OPEN_WINDOW_NAME = "open_window_name";
    public static final String NO_VIDEO_TRY_LATER = "no_video_try_later";
    public static final String MISSION_CLOSED = "mission_closed";
    public static final String VICTORY = "victory";
    public static final String DEFEAT = "defeat";
    public static final String level_reward = "level_reward";
    public static final String QUICKLY_PICKUP = "victory_quickly";
    public static final String GOOD_BOY = "good_boy";
    public static final String QUAD_PAUSE = "quad_pause";
    public static final String boosters_window_desc = "boosters_window_desc";
    public static final String boosters = "boosters";
    public static final String exp_booster_name = "exp_booster_name";
    public static final String exp_booster_desc = "exp_booster_desc";
    public static final String coin_booster_name = "coin_booster_name";
    public static final String coin_booster_desc = "coin_booster_desc";
    public static final String time_booster_name = "time_booster_name";
    public static final String time_booster_desc = "time_booster_desc";
    public static final String daily_reward = "daily_reward";
    public static final String daily_reward_tip = "daily_reward_tip";
    public static final String privacy_policy_accept = "privacy_policy_accept";
    public static final String accept = "accept";
    public static final String HANDLING = "handling";
    public static final String privacy_policy_text = "privacy_policy_text";
    public static final String starter_pack = "starter_pack";
    public static final String privacy_policy_url = "privacy_policy_url";
    public static final String use_of_personal_information = "use_of_personal_information";
    public static final String confidentiality = "confidentiality";
    public static final String disabled = "disabled";
    public static final String WHERE_THING = "where_thing";
    public static final String WAVE = "wave";
    public static final String POINT_CAPTURED = "point_captured";
    public static final String ALL_POINTS_CAPTURED = "all_points_captured";
    public static final String OFFLINE_MINING = "offline_mining";
    public static final String working_time = "working_time";
    public static final String working_bought_time = "working_bought_time";
    public static final String offline_mine_reward_msg = "offline_mine_reward_msg";
    public static final String FINISHED_PREVIOUS_ZONE = "finished_previous_zone";
    /**
     * The value "no_ps" is shorter than the name, so lookups need the value itself, as with
     * INVENTORY_FULL and SENT_INVENTORY.
     */
    public static final String NO_SKILL_POINTS = "no_ps";
    public static final String SKILL_POINTS = "SKILL_POINTS";
    public static final String HELL_TIME = "HELL_TIME";
    public static final String HELL = "hell";
    public static final String HELL_LEADERBOARD = "YOUR_HELL_LEADERBOARD_ID";
    public static final String SHOW_BLOOD = "show_blood";
    public static final String FLY_SKELETON = "fly_skeleton";
    public static final String MINE_WINDOW_NAME = "mine_window_name";
    public static final String MINE_WINDOW_DESC = "mine_window_desc";
    public static final String SHOT_SOUND_PARAM = "shot_sound";
    /**
     * TODDI through RACCOON, except MURURU, are not final, so each can be reassigned at runtime
     * and is read on each access rather than inlined.
     */
    public static String TODDI = "toddi";
    public static String BANANA = "banana";
    public static String donate_gym_damage = "donate_gym_damage";
    public static String donate_gym_body = "donate_gym_body";
    public static String donate_hero_level = "donate_hero_level";
    public static String BULL = "bull";
    public static String BLACKCAT = "blackcat";
    public static String PUG = "pug";
    public static String SQUIRREL = "squirrel";
    public static String ZOMB = "zomb";
    public static final String MURURU = "mururu";
    public static String MUSHROOM = "mushroom";
    public static String RACCOON = "raccoon";
    public static final String GOLD_MONSTER = "gold_monster";
    public static final String GUN_ATTACHMENT_NAME = "gun_att";
    public static final String AIM = "aim";
    public static final String SHOOT_ANIMATION = "shoot";
    public static final String SHOOT_ANIMATION2 = "shoot2";
    public static final String SHOP = "SHOP";
    public static final String GUI_HOLDER = "gui_holder";
    public static final String GUI_BACK = "gui_back";
    /**
     * minebunch_ability through buy_booster_ are likewise not final, unlike the final constants
     * around them.
     */
    public static String minebunch_ability = "minebunch_ability";
    public static String elf_bow_ability = "elf_bow_ability";
    public static String lotofshot_ability = "lotofshot_ability";
    public static String vampire_ability = "vampire_ability";
    public static String freezer_ability = "freezer_ability";
    public static String parasite_ability = "parasite_ability";
    public static String airstrike_ability = "airstrike_ability";
    /**
     * buy_booster_ and advideo_ end in an underscore, so appending another value yields a joined
     * key: advideo_ + REWARD gives "advideo_reward".
     */
    public static String buy_booster_ = "buy_booster_";
    public static final String advideo_ = "advideo_";
    public static final String DOUBLE_COINS_MSG = "double_coins_msg";
    /**
     * Both extensions include the leading dot, so a base name joins without one: "shot" + OGG_EXT
     * gives "shot.ogg".
     */
    public static final String MP3_EXT = ".mp3";
    public static final String OGG_EXT = ".ogg";
    public static final String X2_QUE = "X2_QUE";
    public static final String chest = "chest";
    /**
     * Same value as DAY; as string literals both are interned, so DAY.equals(day) and DAY == day
     * are both true.
     */
    public static final String day = "day";
    /**
     * Not final, unlike the fields on either side.
     */
    public static String immortality5sec = "immortality5sec";
    public static final String loading = "loading";
    public static final String restore_purchase = "restore_purchase";
    public static final String watch_video_double_coins = "watch_video_double_coins";
}
