/*
 * Defines the game's string identifiers and display texts as public static final String fields,
 * grouped into nested static classes that serve only as namespaces. The groups hold skeleton
 * names, attack part names, behavior and parameter keys, mission and video reward ids, map point
 * ids with their display names, texture keys, item ids with English display names, English and
 * Russian UI texts, TMX map paths and monster ids. No method exists here, so the file keeps no
 * shared state and imposes no call order. Every field except one is a constant, and several groups
 * repeat the same text.
 */
package com.bradario.dungeon.common;

/**
 * The outer class has no declared constructor, so Java gives it an implicit public one, though no
 * instance is needed to reach any field. Each field declared static final with a literal
 * initializer is a compile-time constant, so javac copies its value into every class that
 * references it. Changing a value here therefore only reaches callers that are recompiled; a stale
 * class file keeps the old literal. Identical literals are interned, so equal values from
 * different nested classes are the same String object, but comparing with equals keeps code
 * correct for strings built at runtime.
 */
public class Const {
	/**
	 * Three keys for notification settings. Each value is a fixed literal with no placeholders, so
	 * every caller gets exactly the text shown.
	 */
	public static final class Notifications {
		/**
		 * The value and the field name both spell the word with a single n, as does the
		 * neighbouring name constant; the exact spelling is what any lookup or stored setting will
		 * see.
		 */
		public static final String chanel_id = "default_chanel_id";
		public static final String chanel_name = "default_chanel_name";
		/**
		 * The field name spells "channel" with two n's while its value spells "chanel" with one;
		 * code must use the value exactly as written, not a value rebuilt from the field name.
		 */
		public static final String channel_description = "default_chanel_description";
	}

	/**
	 * Identifiers for rewards tied to watching a video. Each value equals its field name, so a
	 * string received at runtime can be matched against these with equals, for example
	 * "resurrect".equals(VideoRewardId.resurrect) is true.
	 */
	public static final class VideoRewardId {
		public static final String booster = "booster";
		public static final String lootbox_common = "lootbox_common";
		public static final String lootbox_elite = "lootbox_elite";
		public static final String offline_mining = "offline_mining";
		public static final String resurrect = "resurrect";
		public static final String video_money = "video_money";
	}

	/**
	 * A small group with a single string fragment meant to be joined with other text.
	 */
	public static final class Strings {
		/**
		 * The value ends with a space, so concatenation needs no separator: Strings.x_ + 3 yields
		 * "X 3". Trimming the literal would produce "X3".
		 */
		public static final String x_ = "X ";
	}

	/**
	 * Names of attack parts, each value equal to its field name. Suffixed variants are separate
	 * strings, not indexes into a base name: "bone4" and "bone41" share no relation that the code
	 * enforces, and a lookup must use the exact full value.
	 */
	public static final class AttackParts {
		public static final String arm = "arm";
		public static final String arm1 = "arm1";
		public static final String bone4 = "bone4";
		public static final String bone41 = "bone41";
		public static final String bone5 = "bone5";
		public static final String bone51 = "bone51";
		public static final String claw1 = "claw1";
		public static final String claw11 = "claw11";
		public static final String claw2 = "claw2";
		public static final String claw21 = "claw21";
		public static final String farm = "farm";
		public static final String farm1 = "farm1";
		public static final String foot = "foot";
		public static final String foot2 = "foot2";
		public static final String forearm = "forearm";
		public static final String head = "head";
		public static final String jaw1 = "jaw1";
		public static final String jaw2 = "jaw2";
		public static final String lfist = "lfist";
		public static final String lforarm = "lforarm";
		public static final String shoulder1 = "shoulder1";
		public static final String tounge = "tounge";
	}

	/**
	 * Skeleton names; most values equal their field names and carry no path or extension. Several
	 * of these values also appear in Monster groups, for example "angry_cloud", "jox" and
	 * "surfman" in Monster.COMMON and "love_muster" in Monster.BOSS, so the same text serves both
	 * groups.
	 */
	public static final class Skeletons {
		public static final String ancientoffspring = "ancientoffspring";
		public static final String angry_cloud = "angry_cloud";
		public static final String bigfoot = "bigfoot";
		/**
		 * This is the only value in the group that contains directory separators
		 * ("skeletons/weapon/"), so it cannot be treated like the bare names around it. Code that
		 * adds its own prefix to these names would produce a different string for this entry.
		 */
		public static final String breadrang_fly = "skeletons/weapon/breadrang_fly";
		public static final String christmas_toy = "christmas_toy";
		public static final String demon_ice = "demon_ice";
		public static final String elf = "elf";
		public static final String evil_snowball = "evil_snowball";
		public static final String fly = "fly";
		public static final String handtoy = "handtoy";
		public static final String jox = "jox";
		public static final String kupidon = "kupidon";
		public static final String love_muster = "love_muster";
		public static final String makarona = "makarona";
		public static final String plumber_deer = "plumber_deer";
		public static final String ravaging_demon = "ravaging_demon";
		public static final String sneaky_spider = "sneaky_spider";
		public static final String uber_bull = "uber_bull";
		public static final String uber_stidd = "uber_stidd";
		public static final String waffleguy = "waffleguy";
		public static final String worm_head = "worm_head";
		public static final String wildchupa = "wildchupa";
		public static final String big_bate_troll = "big_bate_troll";
		public static final String jaw_penguin = "jaw_penguin";
		public static final String mad_spruce = "mad_spruce";
		public static final String penguin_zonked = "penguin_zonked";
		public static final String surfman = "surfman";
	}

	/**
	 * Parameter key names grouped as float parameters; each value equals its field name. The
	 * values are only keys, so the numbers they refer to are defined wherever these keys are
	 * looked up, not here.
	 */
	public static final class ParamsFloat {
		public static final String cameraShakeDuration = "cameraShakeDuration";
		public static final String cameraShakeIntensity = "cameraShakeIntensity";
		public static final String deltaAngle = "deltaAngle";
		public static final String pushForceScaleFactor = "pushForceScaleFactor";
		public static final String rayCount = "rayCount";
		public static final String shootMaxLen = "shootMaxLen";
	}

	/**
	 * Parameter keys grouped as string parameters; each value equals its field name. Keys in this
	 * group and in ParamsFloat share no prefix, so their separation depends only on which group a
	 * caller takes them from.
	 */
	public static final class ParamsString {
		public static final String fly_skeleton = "fly_skeleton";
		public static final String lineColor = "lineColor";
		public static final String shot_sound = "shot_sound";
		public static final String useStat0 = "useStat0";
	}

	/**
	 * Behavior names whose values start with a capital letter while the field names start
	 * lowercase, so the value, not the field name, is what must match any name looked up at
	 * runtime.
	 */
	public static final class Behavior {
		public static final String attackPetBeh = "AttackPetBeh";
		public static final String bowBehavior = "BowBehavior";
		public static final String collectPetBeh = "CollectPetBeh";
		public static final String flamethrowerBehavior = "FlamethrowerBehavior";
		public static final String flyPet = "FlyPet";
		public static final String grenadeLauncherBehavior = "GrenadeLauncherBehavior";
		public static final String kryogunBehavior = "KryogunBehavior";
		public static final String laserPistolBehavior = "LaserPistolBehavior";
		public static final String lightGunBehavior = "LightGunBehavior";
		public static final String meleeWeaponBehavior = "MeleeWeaponBehavior";
		public static final String pirateSwordBehavior = "PirateSwordBehavior";
		public static final String plasmaGunBehavior = "PlasmaGunBehavior";
		/**
		 * Both the field name and the value end in "Behaviour", while most entries here use
		 * "Behavior". A string built as "PonyGunBehavior" would not equal this value.
		 */
		public static final String ponyGunBehaviour = "PonyGunBehaviour";
		public static final String rifleBehavior = "RifleBehavior";
		public static final String rocketLauncherBehavior = "RocketLauncherBehavior";
		/**
		 * Like ponyGunBehaviour, this value ends in "Behaviour", so it must be matched exactly as
		 * written.
		 */
		public static final String scarBehaviour = "ScarBehaviour";
		public static final String schoolersRageBehavior = "SchoolersRageBehavior";
		public static final String shotgunBehavior = "ShotgunBehavior";
		public static final String shurikenBehavior = "ShurikenBehavior";
		public static final String slingshotBehavior = "SlingshotBehavior";
		public static final String sniperBehavior = "SniperBehavior";
		public static final String timePetBeh = "TimePetBeh";
		public static final String viktorBehavior = "ViktorBehavior";
	}

	/**
	 * Mission type ids, each value equal to its field name. The counted mission texts in
	 * Translation (such as "Kill %d monsters") take their numbers from callers; nothing here links
	 * an id to a text.
	 */
	public static final class Missions {
		public static final String boss_kill = "boss_kill";
		public static final String fly_time = "fly_time";
		public static final String game_time = "game_time";
		public static final String headshot = "headshot";
		public static final String hero_die = "hero_die";
		public static final String monster_kill = "monster_kill";
		public static final String run_distance = "run_distance";
		public static final String sell_thing = "sell_thing";
		public static final String upgrade_thing = "upgrade_thing";
	}

	/**
	 * Map point ids. Every value equals its field name and follows the pattern zone_kindN, where
	 * kind is open, bonus, mine or boss and N counts separately for each zone and kind. For
	 * example, darkforest_mine3 and darkforest_bonus1 are independent sequences. Declaration order
	 * has no effect on the values, and Class.getDeclaredFields is not specified to return fields
	 * in source order, so order must not be inferred by reflection.
	 */
	public static final class MapPoint {
		/**
		 * The darkforest points use open0 to open2, bonus0 to bonus2, mine0 to mine12 and boss0 to
		 * boss1, interleaved rather than sorted by kind.
		 */
		public static final String darkforest_open0 = "darkforest_open0";
		public static final String darkforest_bonus0 = "darkforest_bonus0";
		public static final String darkforest_mine0 = "darkforest_mine0";

		public static final String darkforest_mine1 = "darkforest_mine1";
		public static final String darkforest_open1 = "darkforest_open1";
		public static final String darkforest_boss0 = "darkforest_boss0";

		public static final String darkforest_open2 = "darkforest_open2";
		public static final String darkforest_mine2 = "darkforest_mine2";
		public static final String darkforest_bonus1 = "darkforest_bonus1";

		public static final String darkforest_mine3 = "darkforest_mine3";
		public static final String darkforest_mine4 = "darkforest_mine4";

		public static final String darkforest_bonus2 = "darkforest_bonus2";
		public static final String darkforest_mine5 = "darkforest_mine5";
		public static final String darkforest_mine6 = "darkforest_mine6";
		public static final String darkforest_mine7 = "darkforest_mine7";
		public static final String darkforest_mine8 = "darkforest_mine8";
		public static final String darkforest_mine9 = "darkforest_mine9";
		public static final String darkforest_mine10 = "darkforest_mine10";
		public static final String darkforest_mine11 = "darkforest_mine11";
		public static final String darkforest_mine12 = "darkforest_mine12";
		public static final String darkforest_boss1 = "darkforest_boss1";
		/**
		 * The desert points are declared in two blocks: this one runs through desert_boss0, and
		 * desert_mine24 onward, desert_bonus10 onward and desert_boss1 to desert_boss5 come after
		 * the nasty points. Together they cover open0 to open1, bonus0 to bonus20, mine0 to mine35
		 * and boss0 to boss5.
		 */
		public static final String desert_open0 = "desert_open0";
		public static final String desert_bonus0 = "desert_bonus0";
		public static final String desert_mine0 = "desert_mine0";
		public static final String desert_mine1 = "desert_mine1";
		public static final String desert_mine2 = "desert_mine2";
		public static final String desert_mine3 = "desert_mine3";
		public static final String desert_mine4 = "desert_mine4";
		public static final String desert_mine5 = "desert_mine5";
		public static final String desert_mine6 = "desert_mine6";
		public static final String desert_mine7 = "desert_mine7";

		public static final String desert_mine8 = "desert_mine8";
		public static final String desert_bonus1 = "desert_bonus1";
		public static final String desert_mine9 = "desert_mine9";
		public static final String desert_mine10 = "desert_mine10";
		public static final String desert_mine11 = "desert_mine11";
		public static final String desert_mine12 = "desert_mine12";

		public static final String desert_open1 = "desert_open1";

		public static final String desert_mine13 = "desert_mine13";
		public static final String desert_mine14 = "desert_mine14";
		public static final String desert_mine15 = "desert_mine15";
		public static final String desert_mine16 = "desert_mine16";
		public static final String desert_mine17 = "desert_mine17";
		public static final String desert_mine18 = "desert_mine18";
		public static final String desert_mine19 = "desert_mine19";
		public static final String desert_bonus2 = "desert_bonus2";
		public static final String desert_bonus3 = "desert_bonus3";
		public static final String desert_bonus4 = "desert_bonus4";
		public static final String desert_bonus5 = "desert_bonus5";
		public static final String desert_mine20 = "desert_mine20";
		public static final String desert_bonus6 = "desert_bonus6";
		public static final String desert_mine21 = "desert_mine21";
		public static final String desert_mine22 = "desert_mine22";
		public static final String desert_bonus7 = "desert_bonus7";
		public static final String desert_bonus8 = "desert_bonus8";
		public static final String desert_mine23 = "desert_mine23";
		public static final String desert_bonus9 = "desert_bonus9";
		public static final String desert_boss0 = "desert_boss0";
		/**
		 * The swamps points use open0 to open1, mine0 to mine7, bonus0 to bonus1 and boss0 to
		 * boss1.
		 */
		public static final String swamps_open0 = "swamps_open0";
		public static final String swamps_mine0 = "swamps_mine0";
		public static final String swamps_mine1 = "swamps_mine1";
		public static final String swamps_mine2 = "swamps_mine2";
		public static final String swamps_mine3 = "swamps_mine3";
		public static final String swamps_bonus0 = "swamps_bonus0";
		public static final String swamps_mine4 = "swamps_mine4";
		public static final String swamps_mine5 = "swamps_mine5";
		public static final String swamps_mine6 = "swamps_mine6";
		public static final String swamps_bonus1 = "swamps_bonus1";
		public static final String swamps_mine7 = "swamps_mine7";
		public static final String swamps_open1 = "swamps_open1";
		public static final String swamps_boss0 = "swamps_boss0";
		public static final String swamps_boss1 = "swamps_boss1";
		/**
		 * The green points use open0 to open5, mine0 to mine7, boss0 to boss1 and bonus0 to
		 * bonus1, with boss0 declared before the first bonus.
		 */
		public static final String green_open0 = "green_open0";
		public static final String green_mine0 = "green_mine0";
		public static final String green_mine1 = "green_mine1";
		public static final String green_mine2 = "green_mine2";
		public static final String green_boss0 = "green_boss0";
		public static final String green_bonus0 = "green_bonus0";
		public static final String green_open1 = "green_open1";
		public static final String green_mine3 = "green_mine3";
		public static final String green_mine4 = "green_mine4";
		public static final String green_bonus1 = "green_bonus1";
		public static final String green_open2 = "green_open2";
		public static final String green_mine5 = "green_mine5";
		public static final String green_mine6 = "green_mine6";
		public static final String green_open3 = "green_open3";
		public static final String green_mine7 = "green_mine7";
		public static final String green_open4 = "green_open4";
		public static final String green_open5 = "green_open5";
		public static final String green_boss1 = "green_boss1";

		/**
		 * The snow points use open0, mine0 to mine27, bonus0 to bonus13 and a single boss0.
		 */
		public static final String snow_open0 = "snow_open0";
		public static final String snow_mine0 = "snow_mine0";
		public static final String snow_mine1 = "snow_mine1";
		public static final String snow_mine2 = "snow_mine2";
		public static final String snow_boss0 = "snow_boss0";
		public static final String snow_bonus0 = "snow_bonus0";
		public static final String snow_mine3 = "snow_mine3";
		public static final String snow_mine4 = "snow_mine4";
		public static final String snow_mine5 = "snow_mine5";
		public static final String snow_mine6 = "snow_mine6";
		public static final String snow_bonus1 = "snow_bonus1";
		public static final String snow_mine7 = "snow_mine7";
		public static final String snow_mine8 = "snow_mine8";
		public static final String snow_mine9 = "snow_mine9";
		public static final String snow_mine10 = "snow_mine10";
		public static final String snow_bonus2 = "snow_bonus2";
		public static final String snow_bonus3 = "snow_bonus3";
		public static final String snow_mine11 = "snow_mine11";
		public static final String snow_mine12 = "snow_mine12";
		public static final String snow_mine13 = "snow_mine13";
		public static final String snow_mine14 = "snow_mine14";
		public static final String snow_bonus4 = "snow_bonus4";
		public static final String snow_bonus5 = "snow_bonus5";
		public static final String snow_mine15 = "snow_mine15";
		public static final String snow_mine16 = "snow_mine16";
		public static final String snow_bonus6 = "snow_bonus6";
		public static final String snow_bonus7 = "snow_bonus7";
		public static final String snow_bonus8 = "snow_bonus8";
		public static final String snow_mine17 = "snow_mine17";
		public static final String snow_mine18 = "snow_mine18";
		public static final String snow_mine19 = "snow_mine19";
		public static final String snow_mine20 = "snow_mine20";
		public static final String snow_mine21 = "snow_mine21";
		public static final String snow_bonus9 = "snow_bonus9";
		public static final String snow_mine22 = "snow_mine22";
		public static final String snow_mine23 = "snow_mine23";
		public static final String snow_mine24 = "snow_mine24";
		public static final String snow_mine25 = "snow_mine25";
		public static final String snow_bonus10 = "snow_bonus10";
		public static final String snow_mine26 = "snow_mine26";
		public static final String snow_mine27 = "snow_mine27";
		public static final String snow_bonus11 = "snow_bonus11";
		public static final String snow_bonus12 = "snow_bonus12";
		public static final String snow_bonus13 = "snow_bonus13";

		/**
		 * The nasty points have no open kind; they use boss0 to boss3, mine0 to mine53 and bonus0
		 * to bonus4. boss1 sits between mine12 and mine13, while boss2 and boss3 come after
		 * mine53.
		 */
		public static final String nasty_boss0 = "nasty_boss0";
		public static final String nasty_mine0 = "nasty_mine0";
		public static final String nasty_mine1 = "nasty_mine1";
		public static final String nasty_mine2 = "nasty_mine2";
		public static final String nasty_mine3 = "nasty_mine3";
		public static final String nasty_mine4 = "nasty_mine4";
		public static final String nasty_bonus0 = "nasty_bonus0";
		public static final String nasty_mine5 = "nasty_mine5";
		public static final String nasty_mine6 = "nasty_mine6";
		public static final String nasty_mine7 = "nasty_mine7";
		public static final String nasty_mine8 = "nasty_mine8";
		public static final String nasty_bonus1 = "nasty_bonus1";
		public static final String nasty_bonus2 = "nasty_bonus2";
		public static final String nasty_mine9 = "nasty_mine9";
		public static final String nasty_mine10 = "nasty_mine10";
		public static final String nasty_mine11 = "nasty_mine11";
		public static final String nasty_mine12 = "nasty_mine12";
		public static final String nasty_bonus3 = "nasty_bonus3";
		public static final String nasty_boss1 = "nasty_boss1";
		public static final String nasty_mine13 = "nasty_mine13";
		public static final String nasty_mine14 = "nasty_mine14";
		public static final String nasty_mine15 = "nasty_mine15";
		public static final String nasty_bonus4 = "nasty_bonus4";
		public static final String nasty_mine16 = "nasty_mine16";
		public static final String nasty_mine17 = "nasty_mine17";
		public static final String nasty_mine18 = "nasty_mine18";
		public static final String nasty_mine19 = "nasty_mine19";
		public static final String nasty_mine20 = "nasty_mine20";
		public static final String nasty_mine21 = "nasty_mine21";
		public static final String nasty_mine22 = "nasty_mine22";
		public static final String nasty_mine23 = "nasty_mine23";
		public static final String nasty_mine24 = "nasty_mine24";
		public static final String nasty_mine25 = "nasty_mine25";
		public static final String nasty_mine26 = "nasty_mine26";
		public static final String nasty_mine27 = "nasty_mine27";
		public static final String nasty_mine28 = "nasty_mine28";
		public static final String nasty_mine29 = "nasty_mine29";
		public static final String nasty_mine30 = "nasty_mine30";
		public static final String nasty_mine31 = "nasty_mine31";
		public static final String nasty_mine32 = "nasty_mine32";
		public static final String nasty_mine33 = "nasty_mine33";
		public static final String nasty_mine34 = "nasty_mine34";
		public static final String nasty_mine35 = "nasty_mine35";
		public static final String nasty_mine36 = "nasty_mine36";
		public static final String nasty_mine37 = "nasty_mine37";
		public static final String nasty_mine38 = "nasty_mine38";
		public static final String nasty_mine39 = "nasty_mine39";
		public static final String nasty_mine40 = "nasty_mine40";
		public static final String nasty_mine41 = "nasty_mine41";
		public static final String nasty_mine42 = "nasty_mine42";
		public static final String nasty_mine43 = "nasty_mine43";
		public static final String nasty_mine44 = "nasty_mine44";
		public static final String nasty_mine45 = "nasty_mine45";
		public static final String nasty_mine46 = "nasty_mine46";
		public static final String nasty_mine47 = "nasty_mine47";
		public static final String nasty_mine48 = "nasty_mine48";
		public static final String nasty_mine49 = "nasty_mine49";
		public static final String nasty_mine50 = "nasty_mine50";
		public static final String nasty_mine51 = "nasty_mine51";
		public static final String nasty_mine52 = "nasty_mine52";
		public static final String nasty_mine53 = "nasty_mine53";
		public static final String nasty_boss2 = "nasty_boss2";
		public static final String nasty_boss3 = "nasty_boss3";
		/**
		 * This continues the desert sequences from before the swamps block. The numbers go on from
		 * desert_mine23, desert_bonus9 and desert_boss0, so no index repeats.
		 */
		public static final String desert_mine24 = "desert_mine24";
		public static final String desert_mine25 = "desert_mine25";
		public static final String desert_mine26 = "desert_mine26";
		public static final String desert_boss1 = "desert_boss1";
		public static final String desert_mine27 = "desert_mine27";
		public static final String desert_mine28 = "desert_mine28";
		public static final String desert_mine29 = "desert_mine29";
		public static final String desert_mine30 = "desert_mine30";
		public static final String desert_mine31 = "desert_mine31";
		public static final String desert_mine32 = "desert_mine32";
		public static final String desert_mine33 = "desert_mine33";
		public static final String desert_mine34 = "desert_mine34";
		public static final String desert_mine35 = "desert_mine35";
		public static final String desert_bonus10 = "desert_bonus10";
		public static final String desert_bonus11 = "desert_bonus11";
		public static final String desert_bonus12 = "desert_bonus12";
		public static final String desert_bonus13 = "desert_bonus13";
		public static final String desert_bonus14 = "desert_bonus14";
		public static final String desert_bonus15 = "desert_bonus15";
		public static final String desert_bonus16 = "desert_bonus16";
		public static final String desert_bonus17 = "desert_bonus17";
		public static final String desert_bonus18 = "desert_bonus18";
		public static final String desert_bonus19 = "desert_bonus19";
		public static final String desert_bonus20 = "desert_bonus20";
		public static final String desert_boss2 = "desert_boss2";
		public static final String desert_boss3 = "desert_boss3";
		public static final String desert_boss4 = "desert_boss4";
		public static final String desert_boss5 = "desert_boss5";

		/**
		 * The trolo points have no open kind: mine0 to mine27, bonus0 to bonus29 and boss0 to
		 * boss3, each kind in a contiguous run.
		 */
		public static final String trolo_mine0 = "trolo_mine0";
		public static final String trolo_mine1 = "trolo_mine1";
		public static final String trolo_mine2 = "trolo_mine2";
		public static final String trolo_mine3 = "trolo_mine3";
		public static final String trolo_mine4 = "trolo_mine4";
		public static final String trolo_mine5 = "trolo_mine5";
		public static final String trolo_mine6 = "trolo_mine6";
		public static final String trolo_mine7 = "trolo_mine7";
		public static final String trolo_mine8 = "trolo_mine8";
		public static final String trolo_mine9 = "trolo_mine9";
		public static final String trolo_mine10 = "trolo_mine10";
		public static final String trolo_mine11 = "trolo_mine11";
		public static final String trolo_mine12 = "trolo_mine12";
		public static final String trolo_mine13 = "trolo_mine13";
		public static final String trolo_mine14 = "trolo_mine14";
		public static final String trolo_mine15 = "trolo_mine15";
		public static final String trolo_mine16 = "trolo_mine16";
		public static final String trolo_mine17 = "trolo_mine17";
		public static final String trolo_mine18 = "trolo_mine18";
		public static final String trolo_mine19 = "trolo_mine19";
		public static final String trolo_mine20 = "trolo_mine20";
		public static final String trolo_mine21 = "trolo_mine21";
		public static final String trolo_mine22 = "trolo_mine22";
		public static final String trolo_mine23 = "trolo_mine23";
		public static final String trolo_mine24 = "trolo_mine24";
		public static final String trolo_mine25 = "trolo_mine25";
		public static final String trolo_mine26 = "trolo_mine26";
		public static final String trolo_mine27 = "trolo_mine27";
		public static final String trolo_bonus0 = "trolo_bonus0";
		public static final String trolo_bonus1 = "trolo_bonus1";
		public static final String trolo_bonus2 = "trolo_bonus2";
		public static final String trolo_bonus3 = "trolo_bonus3";
		public static final String trolo_bonus4 = "trolo_bonus4";
		public static final String trolo_bonus5 = "trolo_bonus5";
		public static final String trolo_bonus6 = "trolo_bonus6";
		public static final String trolo_bonus7 = "trolo_bonus7";
		public static final String trolo_bonus8 = "trolo_bonus8";
		public static final String trolo_bonus9 = "trolo_bonus9";
		public static final String trolo_bonus10 = "trolo_bonus10";
		public static final String trolo_bonus11 = "trolo_bonus11";
		public static final String trolo_bonus12 = "trolo_bonus12";
		public static final String trolo_bonus13 = "trolo_bonus13";
		public static final String trolo_bonus14 = "trolo_bonus14";
		public static final String trolo_bonus15 = "trolo_bonus15";
		public static final String trolo_bonus16 = "trolo_bonus16";
		public static final String trolo_bonus17 = "trolo_bonus17";
		public static final String trolo_bonus18 = "trolo_bonus18";
		public static final String trolo_bonus19 = "trolo_bonus19";
		public static final String trolo_bonus20 = "trolo_bonus20";
		public static final String trolo_bonus21 = "trolo_bonus21";
		public static final String trolo_bonus22 = "trolo_bonus22";
		public static final String trolo_bonus23 = "trolo_bonus23";
		public static final String trolo_bonus24 = "trolo_bonus24";
		public static final String trolo_bonus25 = "trolo_bonus25";
		public static final String trolo_bonus26 = "trolo_bonus26";
		public static final String trolo_bonus27 = "trolo_bonus27";
		public static final String trolo_bonus28 = "trolo_bonus28";
		public static final String trolo_bonus29 = "trolo_bonus29";
		public static final String trolo_boss0 = "trolo_boss0";
		public static final String trolo_boss1 = "trolo_boss1";
		public static final String trolo_boss2 = "trolo_boss2";
		public static final String trolo_boss3 = "trolo_boss3";
		/**
		 * The stone points have no bonus kind: mine0 to mine115, one open0 and boss0 to boss3.
		 */
		public static final String stone_mine0 = "stone_mine0";
		public static final String stone_mine1 = "stone_mine1";
		public static final String stone_mine2 = "stone_mine2";
		public static final String stone_mine3 = "stone_mine3";
		public static final String stone_mine4 = "stone_mine4";
		public static final String stone_mine5 = "stone_mine5";
		/**
		 * The open point sits between mine5 and mine6 without shifting the mine numbering, which
		 * shows that indexes count per kind, not per position.
		 */
		public static final String stone_open0 = "stone_open0";
		public static final String stone_mine6 = "stone_mine6";
		public static final String stone_mine7 = "stone_mine7";
		public static final String stone_mine8 = "stone_mine8";
		public static final String stone_mine9 = "stone_mine9";
		public static final String stone_mine10 = "stone_mine10";
		public static final String stone_mine11 = "stone_mine11";
		public static final String stone_mine12 = "stone_mine12";
		public static final String stone_mine13 = "stone_mine13";
		public static final String stone_mine14 = "stone_mine14";
		public static final String stone_mine15 = "stone_mine15";
		public static final String stone_mine16 = "stone_mine16";
		public static final String stone_mine17 = "stone_mine17";
		public static final String stone_mine18 = "stone_mine18";
		public static final String stone_mine19 = "stone_mine19";
		public static final String stone_mine20 = "stone_mine20";
		public static final String stone_mine21 = "stone_mine21";
		public static final String stone_mine22 = "stone_mine22";
		public static final String stone_mine23 = "stone_mine23";
		public static final String stone_mine24 = "stone_mine24";
		public static final String stone_mine25 = "stone_mine25";
		public static final String stone_mine26 = "stone_mine26";
		public static final String stone_mine27 = "stone_mine27";
		public static final String stone_mine28 = "stone_mine28";
		public static final String stone_mine29 = "stone_mine29";
		public static final String stone_mine30 = "stone_mine30";
		public static final String stone_mine31 = "stone_mine31";
		public static final String stone_mine32 = "stone_mine32";
		public static final String stone_mine33 = "stone_mine33";
		public static final String stone_mine34 = "stone_mine34";
		public static final String stone_mine35 = "stone_mine35";
		public static final String stone_mine36 = "stone_mine36";
		public static final String stone_mine37 = "stone_mine37";
		public static final String stone_mine38 = "stone_mine38";
		public static final String stone_mine39 = "stone_mine39";
		public static final String stone_mine40 = "stone_mine40";
		public static final String stone_mine41 = "stone_mine41";
		public static final String stone_mine42 = "stone_mine42";
		public static final String stone_mine43 = "stone_mine43";
		public static final String stone_mine44 = "stone_mine44";
		public static final String stone_mine45 = "stone_mine45";
		public static final String stone_mine46 = "stone_mine46";
		public static final String stone_mine47 = "stone_mine47";
		public static final String stone_mine48 = "stone_mine48";
		public static final String stone_mine49 = "stone_mine49";
		public static final String stone_mine50 = "stone_mine50";
		public static final String stone_mine51 = "stone_mine51";
		public static final String stone_mine52 = "stone_mine52";
		public static final String stone_mine53 = "stone_mine53";
		public static final String stone_mine54 = "stone_mine54";
		public static final String stone_mine55 = "stone_mine55";
		public static final String stone_mine56 = "stone_mine56";
		public static final String stone_mine57 = "stone_mine57";
		public static final String stone_mine58 = "stone_mine58";
		public static final String stone_mine59 = "stone_mine59";
		public static final String stone_mine60 = "stone_mine60";
		public static final String stone_mine61 = "stone_mine61";
		public static final String stone_mine62 = "stone_mine62";
		public static final String stone_mine63 = "stone_mine63";
		public static final String stone_mine64 = "stone_mine64";
		public static final String stone_mine65 = "stone_mine65";
		public static final String stone_mine66 = "stone_mine66";
		public static final String stone_mine67 = "stone_mine67";
		public static final String stone_mine68 = "stone_mine68";
		public static final String stone_mine69 = "stone_mine69";
		public static final String stone_mine70 = "stone_mine70";
		public static final String stone_mine71 = "stone_mine71";
		public static final String stone_mine72 = "stone_mine72";
		public static final String stone_mine73 = "stone_mine73";
		public static final String stone_mine74 = "stone_mine74";
		public static final String stone_mine75 = "stone_mine75";
		public static final String stone_mine76 = "stone_mine76";
		public static final String stone_mine77 = "stone_mine77";
		public static final String stone_mine78 = "stone_mine78";
		public static final String stone_mine79 = "stone_mine79";
		public static final String stone_mine80 = "stone_mine80";
		public static final String stone_mine81 = "stone_mine81";
		public static final String stone_mine82 = "stone_mine82";
		public static final String stone_mine83 = "stone_mine83";
		public static final String stone_mine84 = "stone_mine84";
		public static final String stone_mine85 = "stone_mine85";
		public static final String stone_mine86 = "stone_mine86";
		public static final String stone_mine87 = "stone_mine87";
		public static final String stone_mine88 = "stone_mine88";
		public static final String stone_mine89 = "stone_mine89";
		public static final String stone_mine90 = "stone_mine90";
		public static final String stone_mine91 = "stone_mine91";
		public static final String stone_mine92 = "stone_mine92";
		public static final String stone_mine93 = "stone_mine93";
		public static final String stone_mine94 = "stone_mine94";
		public static final String stone_mine95 = "stone_mine95";
		public static final String stone_mine96 = "stone_mine96";
		public static final String stone_mine97 = "stone_mine97";
		public static final String stone_mine98 = "stone_mine98";
		public static final String stone_mine99 = "stone_mine99";
		public static final String stone_mine100 = "stone_mine100";
		/**
		 * boss0 is declared between mine100 and mine101, while boss1 to boss3 follow mine115.
		 */
		public static final String stone_boss0 = "stone_boss0";
		public static final String stone_mine101 = "stone_mine101";
		public static final String stone_mine102 = "stone_mine102";
		public static final String stone_mine103 = "stone_mine103";
		public static final String stone_mine104 = "stone_mine104";
		public static final String stone_mine105 = "stone_mine105";
		public static final String stone_mine106 = "stone_mine106";
		public static final String stone_mine107 = "stone_mine107";
		public static final String stone_mine108 = "stone_mine108";
		public static final String stone_mine109 = "stone_mine109";
		public static final String stone_mine110 = "stone_mine110";
		public static final String stone_mine111 = "stone_mine111";
		public static final String stone_mine112 = "stone_mine112";
		public static final String stone_mine113 = "stone_mine113";
		public static final String stone_mine114 = "stone_mine114";
		public static final String stone_mine115 = "stone_mine115";
		public static final String stone_boss1 = "stone_boss1";
		public static final String stone_boss2 = "stone_boss2";
		public static final String stone_boss3 = "stone_boss3";

		/**
		 * Display names for map points, in readable English text rather than id form. Some values
		 * equal entries in Translation.EN, for example firstBoss and EN.first_boss are both "First
		 * Boss", so they are one interned String.
		 */
		public static final class Name {
			public static final String firstBoss = "First Boss";
			public static final String boss0 = "Boss 0";
			public static final String boss1 = "Boss 1";
			public static final String boss2 = "Boss 2";
			public static final String boss3 = "Boss 3";
			public static final String boss4 = "Boss 4";
			public static final String boss5 = "Boss 5";
			public static final String pony = "Pony";
			public static final String bitcoinMine = "Bitcoin Mine";
			public static final String evilWorm = "Evil Worm";
			public static final String headHands = "Head Hands";
			public static final String cuteBoss = "Cute Boss";
			public static final String lolHead = "Lol Head";
			public static final String makarona = "Makarona";
			public static final String skeletonos = "Skeletonos";
			public static final String loveMaster = "Love Master";
			public static final String deadMorose = "Dead Morose";
			public static final String uberStidd = "Uber Stidd";
			public static final String mushroom = "Mushroom";
			public static final String bugaga = "Bugaga";
			public static final String murrr = "Murrr";
			public static final String vzzzeeee = "Vzzzeeee";
			/**
			 * The only name here that reads as a kind of point rather than a specific boss or
			 * place; openSkill below is similar.
			 */
			public static final String bonusPoint = "Bonus point";
			public static final String openSkill = "Open Skill";
		}

		/**
		 * Description texts, one per kind of point (boss, mine, bonus, open) plus one extra,
		 * rather than one per point id. Every point of a kind would therefore show the same text
		 * if these are used.
		 */
		public static final class Desc {
			public static final String ololo = "Ololo";
			public static final String boss = "Boss Desc";
			public static final String mine = "Mine description";
			public static final String bonus = "Bonus description";
			public static final String open = "Open description";
		}
	}

	/**
	 * Texture keys. Prefixes group them: w_ for weapons, a_ for amulets, h_ for helmets, r_ for
	 * rings, p_ for pets and b_ for boots. Unprefixed entries cover stats, skills and other icons.
	 * These keys are not the same strings as the item ids in Thing, so an item id cannot be used
	 * directly as a texture key.
	 */
	public static final class Texture {
		public static final String hp_recovery = "hp_recovery";
		public static final String mp_recovery = "mp_recovery";
		public static final String cooldown = "cooldown";
		public static final String recharge_time = "recharge_time";
		public static final String strike_time = "strike_time";
		public static final String defense = "defense";
		public static final String critical_strike = "critical_strike";
		public static final String headshot = "headshot";
		public static final String max_health = "max_health";
		/**
		 * Weapon texture keys differ from Thing.WEAPON ids. WEAPON.frying_pan is "frying_pan" but
		 * this group has "w_frying_pan", and WEAPON.vampire is "vampire_gun" but the texture is
		 * "w_vampire", so neither adding "w_" nor removing "_gun" maps one set onto the other for
		 * every weapon.
		 */
		public static final String w_shuriken = "w_shuriken";
		public static final String w_ponygun = "w_ponygun";
		public static final String w_laser_pistol = "w_laser_pistol";
		public static final String w_schoolers_rage = "w_schoolers_rage";
		public static final String w_lighting_gun = "w_lighting_gun";
		public static final String w_pistol = "w_pistol";
		public static final String w_breadrang = "w_breadrang";
		public static final String w_bow = "w_bow";
		public static final String w_freezer = "w_freezer";
		public static final String w_airstrike = "w_airstrike";
		public static final String w_flamethrower = "w_flamethrower";
		public static final String w_kryogun = "w_kryogun";
		public static final String w_minigun = "w_minigun";
		public static final String w_grenade_launcher = "w_grenade_launcher";
		public static final String w_autopistol = "w_autopistol";
		public static final String w_autorifle = "w_autorifle";
		public static final String w_autoshotgun = "w_autoshotgun";
		public static final String w_water_pistol = "w_water_pistol";
		public static final String w_parasite = "w_parasite";
		public static final String w_magnum = "w_magnum";
		public static final String w_lotofshot = "w_lotofshot";
		public static final String w_rocket_launcher = "w_rocket_launcher";
		public static final String w_plazma_rifle = "w_plazma_rifle";
		public static final String w_loaf = "w_loaf";
		public static final String w_sniper_rifle = "w_sniper_rifle";
		public static final String w_vampire = "w_vampire";
		public static final String w_slingshot = "w_slingshot";
		public static final String w_plazma_pistol = "w_plazma_pistol";
		public static final String w_viktor = "w_viktor";
		public static final String w_frying_pan = "w_frying_pan";
		public static final String w_1001liessword = "w_1001liessword";
		public static final String w_minebunch = "w_minebunch";
		public static final String w_nail_pistol = "w_nail_pistol";
		public static final String w_autorifle_i = "w_autorifle_i";
		public static final String w_scar = "w_scar";
		public static final String w_shotgun = "w_shotgun";
		/**
		 * Amulet texture keys do not follow the Thing.Amulet ids. Thing.Amulet.spike_amulet is
		 * "spike_amulet" while the texture is "a_spikecollar", and rabbit_amulet faces
		 * "a_rabbitpaw".
		 */
		public static final String a_spikecollar = "a_spikecollar";
		public static final String a_valor = "a_valor";
		public static final String a_bullet = "a_bullet";
		public static final String a_fourleaf = "a_fourleaf";
		public static final String a_coin = "a_coin";
		public static final String a_egypt = "a_egypt";
		public static final String a_loveflask = "a_loveflask";
		public static final String a_vape = "a_vape";
		public static final String a_photo = "a_photo";
		public static final String a_rabbitpaw = "a_rabbitpaw";
		public static final String a_spinner = "a_spinner";
		public static final String a_rage = "a_rage";
		public static final String a_jinx = "a_jinx";
		public static final String a_rune = "a_rune";
		public static final String a_bone = "a_bone";
		public static final String a_unknown = "a_unknown";
		public static final String a_valentinet = "a_valentinet";
		public static final String a_lava = "a_lava";
		/**
		 * Helmet texture keys. Thing.Helmet ids end in "_helmet" and these start with "h_", with
		 * some stems spelled differently, for example "h_cilinder" against "cilindr_helmet".
		 */
		public static final String h_helmet = "h_helmet";
		public static final String h_nose = "h_nose";
		public static final String h_skull = "h_skull";
		public static final String h_wreath = "h_wreath";
		public static final String h_celebratecap = "h_celebratecap";
		public static final String h_dove = "h_dove";
		public static final String h_patch = "h_patch";
		public static final String h_tobi = "h_tobi";
		public static final String h_ancient = "h_ancient";
		public static final String h_ny = "h_ny";
		public static final String h_papershipt = "h_papershipt";
		public static final String h_theatre = "h_theatre";
		public static final String h_swimming = "h_swimming";
		public static final String h_workhelmet = "h_workhelmet";
		public static final String h_samurai = "h_samurai";
		public static final String h_horse = "h_horse";
		public static final String h_pan = "h_pan";
		public static final String h_sunglasses = "h_sunglasses";
		public static final String h_cilinder = "h_cilinder";
		public static final String h_legion = "h_legion";
		public static final String h_madness = "h_madness";
		public static final String h_cap = "h_cap";
		public static final String h_armyhelmet = "h_armyhelmet";
		/**
		 * Texture keys for attack stat icons, named by weapon group rather than by weapon.
		 */
		public static final String pistols_atk = "pistols_atk";
		public static final String rifles_atk = "rifles_atk";
		public static final String strike_weapons_atk = "strike_weapons_atk";
		/**
		 * Ring texture keys. Thing.Ring ids end in "_ring" while these start with "r_", and some
		 * stems differ, for example "r_stepmere" against "step_ring".
		 */
		public static final String r_wedding = "r_wedding";
		public static final String r_watches = "r_watches";
		public static final String r_princessgum = "r_princessgum";
		public static final String r_ghost = "r_ghost";
		public static final String r_spinebone = "r_spinebone";
		public static final String r_gum = "r_gum";
		public static final String r_stepmere = "r_stepmere";
		public static final String r_rainbow = "r_rainbow";
		public static final String r_greenlight = "r_greenlight";
		public static final String r_alien = "r_alien";
		public static final String r_plastic = "r_plastic";
		public static final String r_stone = "r_stone";
		public static final String r_leaf = "r_leaf";
		public static final String r_simple = "r_simple";
		public static final String r_bear = "r_bear";
		public static final String r_color = "r_color";
		public static final String r_deathrider = "r_deathrider";
		public static final String r_eye = "r_eye";
		public static final String r_wedlock = "r_wedlock";
		/**
		 * Pet texture keys. Each is "p_" plus the matching Thing.Pet id, so Thing.Pet.caty "caty"
		 * pairs with "p_caty"; this holds for all ten pet ids.
		 */
		public static final String p_alien = "p_alien";
		public static final String p_chicken = "p_chicken";
		public static final String p_delayer = "p_delayer";
		public static final String p_baloon = "p_baloon";
		public static final String p_penguin = "p_penguin";
		public static final String p_caty = "p_caty";
		public static final String p_snitch = "p_snitch";
		public static final String p_demon = "p_demon";
		public static final String p_robot = "p_robot";
		public static final String p_ghost = "p_ghost";
		/**
		 * Boot texture keys. Thing.Boots ids end in "_boots", and some stems differ from these,
		 * for example "b_noncomfomist", which has no boot id with the same stem.
		 */
		public static final String b_gyro = "b_gyro";
		public static final String b_grind = "b_grind";
		public static final String b_noncomfomist = "b_noncomfomist";
		public static final String b_metal = "b_metal";
		public static final String b_beast = "b_beast";
		public static final String b_fish = "b_fish";
		public static final String b_covers = "b_covers";
		public static final String b_sox = "b_sox";
		public static final String b_leather = "b_leather";
		public static final String b_unts = "b_unts";
		public static final String b_boats = "b_boats";
		public static final String b_taps = "b_taps";
		public static final String b_spike_boots = "b_spike_boots";
		public static final String b_sneakers = "b_sneakers";
		public static final String b_awesome = "b_awesome";
		public static final String b_samurai = "b_samurai";
		public static final String b_heels = "b_heels";
		/**
		 * Skill texture keys end in "_skill" and do not equal the ActiveSkill ids, which start
		 * with "as_"; "grenade_skill" and "as_grenade" are different strings.
		 */
		public static final String grenade_skill = "grenade_skill";
		public static final String kryogrenade_skill = "kryogrenade_skill";
		public static final String dron_skill = "dron_skill";
		public static final String mine_skill = "mine_skill";
		public static final String teleport_skill = "teleport_skill";
		public static final String add_exp = "add_exp";
		public static final String add_gold = "add_gold";
		public static final String bitcoin = "bitcoin";
		/**
		 * The value has no underscore before x2 ("bitcoinx2") even though the field name does, so
		 * code must use the value as written.
		 */
		public static final String bitcoin_x2 = "bitcoinx2";
		public static final String mine_game = "mine_game";
		public static final String contract = "contract";
		public static final String chest_btn = "chest_btn";
		public static final String aim_ability = "aim_ability";
		public static final String dodge = "dodge";
		public static final String crystal = "crystal";
		/**
		 * The field name has no "w_" prefix but the value does ("w_elf_bow"), which places it with
		 * the weapon textures. Thing.WEAPON.elfBow is "elf_bow" without the prefix.
		 */
		public static final String elf_bow = "w_elf_bow";
	}

	/**
	 * One hero class value; nothing else in this file refers to it.
	 */
	public static final class HeroClass {
		public static final String gunner = "gunner";
	}

	/**
	 * One hero race value, equal to its field name.
	 */
	public static final class HeroRace {
		public static final String human = "human";
	}

	/**
	 * Active skill ids, all starting with "as_". Their texture keys in Texture use a different
	 * "_skill" suffix scheme.
	 */
	public static final class ActiveSkill {
		public static final String as_grenade = "as_grenade";
		public static final String as_kryo_grenade = "as_kryo_grenade";
		public static final String as_drone = "as_drone";
		public static final String as_mine = "as_mine";
		public static final String as_teleport = "as_teleport";

	}

	/**
	 * Passive skill ids, all starting with "ps_" and equal to their field names.
	 */
	public static final class PassiveSkill {
		public static final String ps_reload = "ps_reload";
		public static final String ps_hp_regen = "ps_hp_regen";
		public static final String ps_mp_regen = "ps_mp_regen";
		public static final String ps_hp = "ps_hp";
		public static final String ps_accuracy = "ps_accuracy";
		public static final String ps_critical_dmg = "ps_critical_dmg";
		public static final String ps_headshot_dmg = "ps_headshot_dmg";
		public static final String ps_gold = "ps_gold";
		public static final String ps_xp = "ps_xp";
		public static final String ps_defense = "ps_defense";
		public static final String ps_cooldown = "ps_cooldown";
		public static final String ps_dodge = "ps_dodge";
	}

	/**
	 * UI texts in two languages, EN and RU, as separate nested classes. Each RU field name matches
	 * an EN field name except RU.mine_house, which EN does not declare. Texts use two placeholder
	 * styles: %d and %s follow java.util.Formatter syntax, and {0} and {1} follow
	 * java.text.MessageFormat index syntax. The two styles are not interchangeable, so each text
	 * must go through the matching formatter.
	 */
	public static final class Translation {
		/**
		 * English texts, with casing varying between entries (for example "Defense" against "HP
		 * REGEN"), so the case of a shown string comes from the literal itself. An embedded \n
		 * gives a line break inside a single string.
		 */
		public static final class EN {
			public static final String max_hp = "Max Hp";
			public static final String hp_regen = "HP REGEN";
			public static final String mp_regen = "MP REGEN";
			public static final String headshot_damage = "HEADSHOT DAMAGE";
			public static final String experience = "EXPERIENCE";
			public static final String defense = "Defense";
			public static final String weapons_dmg = "WEAPONS DMG";
			public static final String shot_delay = "SHOT DELAY";
			public static final String pistols_dmg = "PISTOLS DMG";
			public static final String rifles_dmg = "RIFLES DMG";
			public static final String reload_time = "RELOAD TIME";
			public static final String gold = "Gold";

			public static final String pistol = "Pistol";
			public static final String revolver = "Revolver";
			public static final String laser_gun = "Laser Gun";
			public static final String water_gun = "Water Gun";

			public static final String hero_lvl = "hero lvl";
			public static final String shotgun = "Shotgun";
			public static final String auto_gun = "Auto Gun";
			public static final String machine_gun = "Machine Gun";
			public static final String z_gun = "Z Gun";
			public static final String white_rifle = "White Rifle";
			public static final String sniper_rifle = "Sniper Rifle";
			public static final String r_launcher = "R-Launcher";
			public static final String g_launcher = "G-Launcher";
			public static final String grenade = "Grenade";
			public static final String bow = "Bow";
			public static final String kryo_gun = "Kryo Gun";
			public static final String kryo_grenade = "Kryo Grenade";
			public static final String lightning = "Lightning";

			public static final String auto_rifle = "Auto Rifle";
			public static final String viktor = "VIKTOR";
			public static final String slingshot = "SLINGSHOT";
			public static final String shuriken = "SHURIKEN";
			public static final String breadrang = "BREADRANG";
			public static final String pony_gun = "Pony Gun";
			public static final String teleport = "Teleport";

			public static final String lv = "LV";

			//shop
			public static final String get = "get";
			public static final String remove = "remove";
			public static final String equip = "equip";
			public static final String unequip = "take off";

			public static final String tap_to_unlock = "Tap to unlock";

			public static final String skully = "SKULLY";
			public static final String unts = "UNTS";
			public static final String covers = "Covers";
			public static final String sox = "Sox";
			public static final String taps = "Taps";
			public static final String gyro = "Gyro";
			public static final String samurai = "SAMURAI";
			public static final String metal = "METAL";
			public static final String awesome_boots = "Awesome boots";
			public static final String sneakers_boots = "Sneakers boots";
			public static final String samurai_boots = "Samurai boots";
			public static final String beast_boots = "Beast boots";
			public static final String horse = "HORSE";
			public static final String sun = "SUN";
			public static final String wreath = "Wreath";
			public static final String leaf_ring = "Leaf ring";
			public static final String love_flask = "Love Flask";
			public static final String rage = "RAGE";
			public static final String leaf = "LEAF";
			public static final String simple_ring = "Simple ring";
			public static final String princess_ring = "Princess ring";
			public static final String death_ring = "Death ring";
			public static final String simple_helmet = "Simple helmet";

			public static final String wedding_ring = "Wedding ring";
			public static final String watches = "WATCHES";
			public static final String bone_amulet = "Bone amulet";
			public static final String bullet_amulet = "Bullet amulet";

			//items
			public static final String spikes = "Spikes";
			public static final String pan = "Pan";
			public static final String alien = "Alien";

			/**
			 * Both this and RU.unknown hold fixed text with no placeholder.
			 */
			public static final String unknown = "UNKNOWN";
			public static final String rank = "Rank";
			public static final String score = "Score";
			public static final String all_points_are_captured = "All points are captured";
			public static final String the_point_was_captured = "The point was captured!";

			public static final String rune = "RUNE";
			public static final String spine = "SPINE";
			public static final String wtf = "WTF";
			public static final String eye_ring = "Eye ring";
			public static final String vape = "VAPE";
			public static final String valentinet = "Valentinet";

			public static final String plastic_ring = "Plastic ring";
			public static final String color_ring = "Color ring";
			public static final String wedlock_ring = "Wedlock ring";
			public static final String ny_hat = "NY Hat";
			public static final String good_boy = "Good boy :)";
			public static final String trololo = "Trololo :)";
			public static final String legion_helmet = "Legion helmet";
			public static final String army_helmet = "Army helmet";
			public static final String celebrate_cap = "Celebrate cap";
			public static final String paper_hat = "Paper Hat";
			public static final String ancient_helmet = "Ancient helmet";
			public static final String good_mask = "Good Mask";
			public static final String nose_mask = "Nose mask";

			public static final String leather_boots = "Leather boots";
			public static final String fish_boots = "Fish boots";
			public static final String grind_boots = "Grind boots";

			public static final String coin_amulet = "Coin amulet";
			public static final String egypt_amulet = "Egypt amulet";
			public static final String photo_amulet = "Photo amulet";
			public static final String valor_amulet = "Valor amulet";
			public static final String jinx_amulet = "Jinx amulet";
			public static final String spinner = "Spinner";

			public static final String spike_boots = "Spike Boots";

			public static final String patch = "PATCH";
			public static final String hell = "Hell";

			public static final String cylinder = "Cylinder";
			/**
			 * Formatted with String.format and an integer: String.format(buy_line_for_coins, 250)
			 * gives "Buy line for 250 coins". Passing a float or double for %d throws
			 * IllegalFormatConversionException.
			 */
			public static final String buy_line_for_coins = "Buy line for %d coins";
			public static final String to_earn_things_kill_boss_on_the_map = "TO EARN THINGS KILL BOSS ON THE MAP";
			public static final String upgrade = "Upgrade";
			public static final String sell = "SELL";
			public static final String time_manager = "Time Manager";
			public static final String gold_monster = "Gold Monster";
			public static final String impish_head = "Impish Head";
			public static final String gold_ball = "GOLD BALL";
			public static final String wild_sucker = "Wild sucker";
			public static final String sounds = "Sounds";
			public static final String music = "Music";
			public static final String pause = "Pause";
			public static final String wave = "Wave";
			public static final String leaders = "leaders";
			public static final String home = "HOME";
			public static final String reset = "Reset";
			public static final String restart = "Restart";
			public static final String reward = "REWARD";
			public static final String options = "Options";
			public static final String gifts = "gifts";

			public static final String later = "Later";
			public static final String ok = "OK";
			/**
			 * The square brackets are part of the literal, so no caller needs to add them.
			 */
			public static final String closed = "[Closed]";
			public static final String defeat = "DEFEAT";

			public static final String battle = "Battle";
			public static final String empty = "Empty";
			public static final String max = "MAX";

			// map points
			public static final String boss = "BOSS";
			public static final String mine = "Mine";
			public static final String bonus = "Bonus";
			public static final String not_enough_coins = "NOT ENOUGH COINS";

			public static final String blood = "blood";

			//bosses name
			public static final String first_boss = "First Boss";
			public static final String ancient_dragon = "Ancient Dragon";
			public static final String big_tongue = "Big Tongue";
			public static final String cute_boss = "Cute Boss";

			//reset
			public static final String passive_skills_have_been_reset = "Passive skills will be reset";
			public static final String reset_timer = "Reset timer";

			//colors
			public static final String green = "GREEN";

			public static final String no = "no";
			public static final String yes = "yes";
			public static final String s = "s";
			public static final String h = "H";

			public static final String from_head_to_lol = "From Head to Lol";
			public static final String vzzzeeee = "Vzzzeeee";
			/**
			 * Uses a MessageFormat index: MessageFormat.format(watch_video_double_coins, 2) gives
			 * "Watch the video - get 2 times more coins". MessageFormat formats numbers with the
			 * locale's grouping, so 1500 would show as "1,500" in an English locale.
			 */
			public static final String watch_video_double_coins = "Watch the video - get {0} times more coins";
			public static final String no_video_try_later = "No video! Try later :)";
			public static final String aim = "Aim";
			public static final String reward_x2 = "COINS X2";
			public static final String mode = "Mode";
			public static final String map = "Map";
			public static final String nope = "nope";

			/**
			 * Each mission text in this block takes one integer through %d, for example
			 * String.format(kill_monsters, 30) gives "Kill 30 monsters". The same holds for
			 * run_meters, jump_for_seconds and you_got_coins below.
			 */
			public static final String shoot_to_the_head_times = "Shoot to the head %d times";
			public static final String upgrade_items = "Upgrade %d items";
			public static final String sell_items = "Sell %d items";
			public static final String kill_the_hero_times = "Kill the hero %d times";
			public static final String fight_in_a_dungeon_for_seconds = "Fight in a dungeon for %d seconds";
			public static final String kill_monsters = "Kill %d monsters";

			public static final String run_meters = "Run %d meters";
			public static final String jump_for_seconds = "Jump for %d seconds";
			public static final String you_got_coins = "You got %d coins";

			public static final String hero_level_is_too_low = "HERO LEVEL IS TOO LOW";
			public static final String not_enough_mp = "NOT ENOUGH MP";
			/**
			 * Takes three arguments in order: two strings and then an integer.
			 * String.format(wave_time_reward_coins, "3", "01:20", 150) gives "Wave: 3", then
			 * "Time: 01:20", then "reward 150 coins!" on three lines. If the integer is placed
			 * first, the %s slots still accept it, but %d then receives a String and throws.
			 */
			public static final String wave_time_reward_coins = "Wave: %s\nTime: %s\nreward %d coins!";
			public static final String double_coins_msg = "Good :) \nYour coins are doubled!";
			public static final String kill_the_boss_times = "Kill the boss %d times";
			/**
			 * The \n splits the label over two lines; the RU entry with the same name also
			 * contains a break.
			 */
			public static final String choose_controls = "Choose\ncontrols";
			public static final String touch_the_screen_to_throw = "TOUCH THE SCREEN\nTO THROW";
			public static final String do_you_want_a_tutorial = "Do you want a tutorial?)";
			public static final String do_you_like_our_game = "Do you like our game?";
			public static final String please_rate_our_game_for_5_stars = "Write a review about the game!:)\nThank you!";
			public static final String you_only_have_one_weapon = "YOU ONLY HAVE ONE WEAPON";

			public static final String sign_in = "Sign In";
			public static final String sign_out = "Sign Out";
			public static final String cloud_saves = "Cloud Saves";

			public static final String pony = "Pony";
			public static final String select_skill = "Select skill";
			/**
			 * Takes two MessageFormat arguments in order:
			 * MessageFormat.format(mine_gives_you_bitcoins_each_h, 5, 4) gives "Mine gives you 5
			 * bitcoins each 4 h". The RU entry uses the same {0} and {1} order, so one argument
			 * list works for both.
			 */
			public static final String mine_gives_you_bitcoins_each_h = "Mine gives you {0} bitcoins each {1} h";
			public static final String not_enough_skill_points = "NOT ENOUGH SKILL POINTS";
			public static final String coins_added = "coins added";
			public static final String no_internet_no_offline_mining = "No internet\nno offline mining";
			/**
			 * A single {0} slot, for example MessageFormat.format(offline_mine_reward_msg, 120)
			 * gives "Received 120 coins".
			 */
			public static final String offline_mine_reward_msg = "Received {0} coins";
			/**
			 * Uses %d, not {0}, so it must go through String.format: an argument of 8 gives
			 * "Offline mining (max 8 h)".
			 */
			public static final String offline_mining_time = "Offline mining (max %d h)";
			public static final String disabled = "Disabled";

			public static final String boosters = "Boosters";

			public static final String watch = "WATCH";
			public static final String sucking_beetle = "Sucking Beetle";
			public static final String mushroom = "Mushroom?";
			/**
			 * A single MessageFormat slot: 15 gives "For 15 minutes"; the RU entry keeps the same
			 * {0}.
			 */
			public static final String boosters_window_desc = "For {0} minutes";
			public static final String restore_purchase = "Restore purchases";
			public static final String no_hashes_to_earn_go_to_mine = "NO HASHES. TO EARN KILL BOSSES, COMPLETE MISSIONS";
			public static final String sure = "Sure";
			/**
			 * The {0} value is placed on its own line after the \n, so a caller passes the already
			 * formatted time text.
			 */
			public static final String working_time = "Work time:\n{0}";
			public static final String lang = "Lang";
			public static final String select_language = "Select language";

			public static final String pirate = "PIRATE";

			public static final String resurrect = "REVIVE";
			public static final String baloon = "BALOON";

			public static final String low = "low";
			public static final String show = "show";
			public static final String videorecording = "Videorecording";
			public static final String ragegun = "RAGEGUN";
			public static final String skill = "skill";

			public static final String accuracy = "ACCURACY";
			public static final String alien_bracelet = "Alien bracelet";
			public static final String ask_on_launch = "Ask on launch";
			public static final String bear_bracelet = "Bear bracelet";
			public static final String berry = "Berry";
			public static final String bitcoin_mine = "Bitcoin mine";
			public static final String boats = "BOATS";
			public static final String body = "Body";
			public static final String boomgun = "BOOMGUN";
			public static final String bread = "BREAD";
			public static final String bugaga = "Bugaga";
			public static final String bull_calf = "Bull-calf";
			/**
			 * buy_lootbox and buy_lootbox10 each take one {0} argument. The 10 in the second text
			 * is fixed in the literal, not an argument.
			 */
			public static final String buy_lootbox = "Buy lootbox for {0}";
			public static final String buy_lootbox10 = "Buy 10 lootboxes for {0}";
			public static final String cap = "Cap";
			public static final String cats = "cats";
			public static final String caty = "Caty";
			public static final String chicken = "Chicken";
			/**
			 * This English text has no placeholder, while RU.coin_booster_desc and the other RU
			 * booster descriptions contain {0}. MessageFormat ignores unused arguments, so passing
			 * one argument works for both languages.
			 */
			public static final String coin_booster_desc = "Bitcoins in missions";
			public static final String coin_booster_name = "More Coins";
			public static final String controls = "Controls";
			public static final String cooldown = "cooldown";
			public static final String critical_dmg = "CRITICAL DMG";
			public static final String damage = "Damage";
			public static final String demon = "DEMON";
			public static final String demon_bzeee = "Demon Bzeee";
			public static final String dodge = "DODGE";
			public static final String dove = "Dove";
			public static final String drone = "Drone";
			public static final String dоrama = "DОRAMA";
			public static final String elite_chests = "Elite Chests";
			public static final String exp_booster_desc = "Experience in missions";
			public static final String exp_booster_name = "More Experience";
			public static final String ghost = "Ghost";
			public static final String gummy = "GUMMY";
			public static final String hash_added = "hashes added";
			public static final String heels = "HEELS";
			public static final String inventory_is_full = "INVENTORY IS FULL";
			public static final String item_quality = "Item quality";
			public static final String lavamulet = "LAVAMULET";
			public static final String love_muster = "Love Muster";
			public static final String mad = "MAD";
			public static final String missions = "Missions";
			public static final String multocular = "Multocular";
			public static final String murrr = "Murrr";
			public static final String mururu = "Mururu";
			public static final String never = "Never";
			/**
			 * Contains a literal "%" followed by ")". This text must not be passed through
			 * String.format, where "%)" is not a valid conversion and throws
			 * UnknownFormatConversionException; MessageFormat or plain display leaves it intact.
			 */
			public static final String no_contracts_earn_kill_bosses = "NO CONTRACTS. TO EARN KILL BOSSES(40%) IN BATTLE MODE";
			public static final String no_internet_cant_update_time = "NO INTERNET, CANT UPDATE TIME";
			public static final String notification = "Notification";
			public static final String open_chest1 = "Open 1 chest";
			public static final String open_chest10 = "Open 10 chests";
			public static final String open_common_chest = "Open\nCommon Chest";
			public static final String open_elite_chest = "Open\nElite Chest";
			public static final String open_videochest1 = "Watch video get a chest";
			public static final String pasta = "Pasta";
			public static final String penguin = "Penguin";
			public static final String plasma_bro = "PLASMA BRO";
			public static final String plasma_father = "PLASMA FATHER";
			public static final String purple_surfer = "Purple surfer";
			public static final String rabbit = "RABBIT";
			public static final String rainbow_ring = "Rainbow ring";
			public static final String robot = "Robot";
			public static final String shake_camera = "shake camera";
			public static final String site_dialog = "Go to our site with games?";
			public static final String skeleton = "Skeleton";
			public static final String spitfire = "Spitfire";
			public static final String stinky_dad = "Stinky Dad";
			public static final String stone_skin = "Stone Skin";
			public static final String swimmer = "SWIMMER";
			public static final String the_item_was_sent_to_inventory = "THE ITEM WAS SENT TO INVENTORY";
			public static final String time = "Time";
			public static final String time_booster_desc = "Game speed";
			public static final String time_booster_name = "accelerate time";
			public static final String vibro = "Vibro";
			public static final String views = "Views:";
			public static final String world_rank = "World Rank";
			public static final String zooob = "Zooob";
		}

		/**
		 * Russian texts, keyed by the same field names as EN. Placeholders keep the same style and
		 * order as their EN counterparts where both have them, so the same formatting call serves
		 * either language.
		 */
		public static final class RU {
			public static final String max_hp = "Макс Здоровье";
			public static final String shot_delay = "Время выстрела";
			public static final String reload_time = "Время перезарядки";
			public static final String gold = "Монеты";
			public static final String resurrect = "ВОСКРЕСИТЬ";
			public static final String baloon = "ШАРИК";
			public static final String pirate = "ПИРАТ";
			/**
			 * Same single %d as EN.buy_line_for_coins: String.format with 250 puts 250 where %d
			 * stands and leaves the Russian words around it unchanged.
			 */
			public static final String buy_line_for_coins = "Купить линию за %d монет";
			public static final String sell = "Продать";
			public static final String pause = "Пауза";
			public static final String leaders = "лидеры";
			public static final String home = "Домой";
			public static final String restart = "Заново";
			public static final String reward = "ДОБЫТО";
			public static final String gifts = "подарки";
			public static final String hero_lvl = "ур героя";
			public static final String shotgun = "Дробовик";
			public static final String auto_gun = "Калаш";
			public static final String machine_gun = "Миниган";
			public static final String sniper_rifle = "Снайперка";
			public static final String white_rifle = "Скар";
			public static final String z_gun = "Z Gun";
			public static final String later = "Позже";
			public static final String s = "c";
			public static final String h = "Ч";
			public static final String  purple_surfer = "Пурпурный серфер";
			public static final String do_you_want_a_tutorial = "Хочешь туториал?)";
			public static final String working_time = "Время работы:\n{0}";
			public static final String cap = "Кепка";
			public static final String cats = "котов";
			public static final String caty = "Котик";
			public static final String celebrate_cap = "Вечеринка";
			public static final String chicken = "Цыпа";
			public static final String choose_controls = "Выберите\nуправление";
			public static final String closed = "[Выполнено]";
			public static final String coin_amulet = "Монетка";
			/**
			 * Has a {0} slot that the EN text lacks, so callers that show this text must supply an
			 * argument or the braces appear literally. MessageFormat leaves an unmatched {0} as
			 * the text "{0}".
			 */
			public static final String coin_booster_desc = "В {0} раза больше денег на миссии.";
			public static final String coin_booster_name = "Много монет";
			public static final String coins_added = "монеты добавлены";
			public static final String color_ring = "Камушки";
			public static final String controls = "Управл";
			public static final String cooldown = "Откат умения";
			public static final String covers = "Бахилы";
			public static final String critical_dmg = "Крит урон";
			public static final String cute_boss = "Милый Босс";
			public static final String cylinder = "Цилиндр";
			public static final String damage = "Урон";
			public static final String death_ring = "Печатка";
			public static final String defeat = "ПОРАЖЕНИЕ";
			public static final String defense = "Защита";
			public static final String demon = "ДИМАН";
			public static final String demon_bzeee = "Демонический Пчйол";
			public static final String disabled = "Выключено";
			public static final String dodge = "Уклонение";
			/**
			 * Includes a space after the \n, so the second line begins with a space; trimming the
			 * whole string would not remove it.
			 */
			public static final String double_coins_msg = "Отлично :) \n В два раза больше монеток!";
			public static final String dove = "Голубь";
			public static final String drone = "Дрон";
			public static final String dоrama = "ДОРАМА";
			public static final String egypt_amulet = "Анкх";
			public static final String elite_chests = "Элитные Сундуки";
			public static final String empty = "Пусто";
			public static final String equip = "надеть";
			public static final String exp_booster_desc = "В {0} раза больше опыта на миссии.";
			public static final String exp_booster_name = "Много опыта";
			public static final String experience = "Опыт";
			public static final String eye_ring = "Глаз";
			/**
			 * Same single %d as the EN mission texts; each RU mission text in this file takes one
			 * integer in the same way.
			 */
			public static final String fight_in_a_dungeon_for_seconds = "Сражаться в подземелье %d секунд";
			public static final String first_boss = "Первый Босс";
			public static final String fish_boots = "Следки";
			public static final String from_head_to_lol = "Лолирующая Голова";
			public static final String g_launcher = "Гранатомет";
			public static final String get = "забрать";
			public static final String ghost = "ПРИЗРАК";
			public static final String gold_ball = "ЗОЛОТОЙ ШАР";
			public static final String gold_monster = "Золотой Монстр";
			public static final String good_boy = "Хороший мальчик :)";
			public static final String good_mask = "Маска То";
			public static final String green = "ЗЕЛЕНЬ";
			public static final String grenade = "Граната";
			public static final String grind_boots = "Гриндара";
			public static final String gummy = "ЖВАЧКА";
			public static final String gyro = "Гироскутер";
			public static final String hash_added = "хэши добавлены";
			public static final String headshot_damage = "Урон в голову";
			public static final String heels = "КАБЛУКИ";
			public static final String hell = "Ужас";
			public static final String hero_level_is_too_low = "УРОВЕНЬ ГЕРОЯ МАЛ";
			public static final String horse = "ЛОШАДЬ";
			public static final String hp_regen = "Реген здоровья";
			public static final String impish_head = "Шаловливая Голова";
			public static final String inventory_is_full = "Нет места в инвентаре!";
			public static final String item_quality = "Класс предмета";
			public static final String jinx_amulet = "Синий глаз";
			public static final String jump_for_seconds = "Прыгать %d секунд";
			public static final String kill_monsters = "Убить %d монстров";
			public static final String kill_the_boss_times = "Убить босса %d раз";
			public static final String kill_the_hero_times = "Убить героя %d раз";
			public static final String kryo_grenade = "Мороженка";
			public static final String kryo_gun = "Морозильник";
			public static final String lang = "Язык";
			public static final String laser_gun = "Лазерка";
			public static final String lavamulet = "ЛАВАМУЛЕТ";
			public static final String leaf = "ЛИСТИК";
			public static final String leaf_ring = "Листочек";
			public static final String leather_boots = "Кожаные ботики";
			public static final String legion_helmet = "Спартанский";
			public static final String lightning = "Молниемет";
			public static final String low = "дно";
			public static final String lv = "LV";
			public static final String mad = "ШАЛЬНОЙ";
			public static final String map = "Карта";
			public static final String max = "MAX";
			public static final String metal = "МЕТАЛ";
			public static final String mine = "Мина";
			public static final String missions = "Миссия";
			public static final String mode = "Режим";
			public static final String mp_regen = "Реген маны";
			public static final String multocular = "Многоглазый";
			public static final String murrr = "Муруру";
			public static final String mushroom = "Грибище >:o";
			public static final String music = "Музыка";
			public static final String no = "нет";
			public static final String notification = "Нотификации";
			public static final String ok = "OK";
			public static final String open_chest1 = "Открыть 1 сундук";
			public static final String open_chest10 = "Открыть 10 сундуков";
			public static final String options = "Опции";
			public static final String patch = "НИНДЗЯ";
			public static final String penguin = "Пингвин";
			public static final String pistol = "Пистолет";
			public static final String pistols_dmg = "Урон от пистолетов";
			public static final String pony = "Пони";
			public static final String pony_gun = "Пониган";
			public static final String rage = "ЯРОСТЬ";
			public static final String rank = "Место";
			public static final String remove = "убрать";
			public static final String reset = "Сброс";
			public static final String rifles_dmg = "Урон от винтовки";
			public static final String robot = "Робот";
			public static final String run_meters = "Пробежать %d метров";
			public static final String samurai = "САМУРАЙ";
			public static final String score = "Очки";
			public static final String select_language = "Выберите язык";
			public static final String select_skill = "Выберите скилл";
			public static final String sell_items = "Продать %d предметов";
			public static final String skeleton = "Любитель йогурта";
			public static final String skully = "ЧЕРЕПОК";
			public static final String sounds = "Звуки";
			public static final String sox = "Носки";
			public static final String spine = "ПОЗВОНОК";
			public static final String spinner = "Спиннер";
			public static final String stone_skin = "Каменная Шкура";
			public static final String sun = "СОЛНЦЕ";
			public static final String swimmer = "ПЛОВЕЦ";
			public static final String tap_to_unlock = "Купить";
			public static final String taps = "Тапки";
			public static final String teleport = "Телепорт";
			public static final String time = "Время";
			public static final String time_booster_desc = "Ускоряет время в {0} раза.";
			public static final String time_booster_name = "Ускорить время";
			public static final String time_manager = "Тюлень";
			public static final String to_earn_things_kill_boss_on_the_map = "Чтобы получить предмет, убей босса на карте";
			public static final String trololo = "Типа тролль :)";
			public static final String unequip = "снять";
			public static final String unknown = "ЧТО ТО";
			public static final String unts = "УНТЫ";
			public static final String upgrade = "Улучш";
			public static final String upgrade_items = "Улучшить %d предметов";
			public static final String valentinet = "Валентинка";
			public static final String valor_amulet = "Железный крест";
			public static final String vape = "ТРУБКА";
			public static final String videorecording = "Записать видео";
			public static final String views = "Просмотры:";
			public static final String viktor = "ВИКТОР";
			public static final String vzzzeeee = "Пожужжим?";
			public static final String watch = "Смотреть";
			public static final String watch_video_double_coins = "Смотри видео - получи в {0} раза больше монет";
			public static final String watches = "ЧАСИКИ";
			public static final String water_gun = "Водянка";
			public static final String weapons_dmg = "Урон от оружия";
			public static final String wedding_ring = "Обручальное";
			public static final String wedlock_ring = "Закрытое";
			public static final String wild_sucker = "Дикий сосунок";
			public static final String world_rank = "Мировой Рейтинг";
			public static final String wreath = "Венок";
			public static final String wtf = "ЧЕРТОВЩИНА";

			public static final String the_item_was_sent_to_inventory = "Предмет отправлен в инвентарь";

			public static final String bow = "Лук";

			public static final String sign_in = "Войти";
			public static final String cloud_saves = "Облако Сохр";
			/**
			 * Adds two line breaks compared with the EN text but keeps {0} before {1}, so
			 * MessageFormat arguments 5 and 4 fill the same slots.
			 */
			public static final String mine_gives_you_bitcoins_each_h = "Шахта добывает\n{0} биткоинов\nкажд {1} ч";
			public static final String not_enough_skill_points = "Недостаточно очков умений";
			public static final String offline_mining_time = "Офлайн добыча (макс %d ч)";
			public static final String boosters = "Бустеры";
			public static final String sucking_beetle = "Сосущий жук";
			public static final String boosters_window_desc = "На {0} минут";
			public static final String restore_purchase = "Восстан. покупки";
			public static final String no_hashes_to_earn_go_to_mine = "Нет хэшей. Дают - боссы, миссии;";
			public static final String nope = "Неа";
			public static final String shoot_to_the_head_times = "Выстрелить в голову %d раз";
			public static final String not_enough_mp = "НЕДОСТАТОЧНО MP";

			public static final String accuracy = "Точность";
			public static final String aim = "Прицел";
			public static final String alien = "Пришелец";
			public static final String alien_bracelet = "Космобраслет";
			public static final String all_points_are_captured = "Все точки захвачены";
			public static final String ancient_dragon = "Древний Дракон";
			public static final String ancient_helmet = "Древний шлем";
			public static final String army_helmet = "Командо";
			public static final String ask_on_launch = "Спрашивать при запуске";
			public static final String auto_rifle = "Автомат";
			public static final String awesome_boots = "Модные боты";
			public static final String battle = "Битва";
			public static final String bear_bracelet = "Медвежье";
			public static final String beast_boots = "Лапы зверя";
			public static final String berry = "Ягодка";
			public static final String big_tongue = "Большой Язычок";
			public static final String bitcoin_mine = "Биткоин шахта";
			public static final String blood = "кровь";
			public static final String boats = "ЛОДОЧКИ";
			public static final String body = "Фигура";
			public static final String bone_amulet = "Костяшка";
			public static final String bonus = "Бонус";
			public static final String boomgun = "ДРОБАШ";
			public static final String boss = "БОСС";
			public static final String bread = "ХЛЕБ";
			public static final String breadrang = "ХЛЕБОРАНГ";
			public static final String bugaga = "Бугагашеньки";
			public static final String bull_calf = "Бычара";
			public static final String bullet_amulet = "Пуля";
			public static final String buy_lootbox = "Купить лутбокс за {0}";
			public static final String buy_lootbox10 = "Купить 10 лутбоксов за {0}";
			public static final String do_you_like_our_game = "Тебе нравится наша игра?";
			public static final String love_flask = "Приворот";
			public static final String love_muster = "Понимающий Друг";
			/**
			 * The only RU field with no EN field of the same name, so any selection between EN and
			 * RU by field name has no English text for this entry.
			 */
			public static final String mine_house = "Шахта";
			public static final String mururu = "Муруру";
			public static final String never = "Никогда";
			/**
			 * Like the EN entry, it contains "%)" and must not go through String.format.
			 */
			public static final String no_contracts_earn_kill_bosses = "Нет контрактов. Чтобы получить, убей босса(40%) в режиме Битва";
			public static final String no_internet_cant_update_time = "Интернета нет, это мой тебе ответ";
			public static final String no_internet_no_offline_mining = "Включите интернет для\nоффлайн добычи";
			public static final String no_video_try_later = "Нет видео! Попробуйте позже :)";
			public static final String nose_mask = "Маска c носом";
			public static final String not_enough_coins = "НЕДОСТАТОЧНО МОНЕТ";
			public static final String ny_hat = "Колпачок";
			public static final String offline_mine_reward_msg = "Получено {0} монет";
			public static final String open_common_chest = "Открыть\nОбычный";
			public static final String open_elite_chest = "Открыть\nЭлитный";
			public static final String open_videochest1 = "Смотри видео получи сундук";
			public static final String pan = "Кастрюля";
			public static final String paper_hat = "Газетка";
			public static final String passive_skills_have_been_reset = "Пассивные навыки будут сброшены";
			public static final String pasta = "Макаронина";
			public static final String photo_amulet = "фото 9х12";
			public static final String plasma_bro = "ПЛАЗМА БРО";
			public static final String plasma_father = "ПЛАЗМА ОТЕЦ";
			public static final String plastic_ring = "Пластмаска";
			public static final String please_rate_our_game_for_5_stars = "Напиши отзыв о нашей игре!:)\nСпасибо!";
			public static final String princess_ring = "Принцесска";
			public static final String r_launcher = "Ракетомет";
			public static final String rabbit = "КРОЛИК";
			public static final String ragegun = "ЯРОГАН";
			public static final String rainbow_ring = "Радужное";
			public static final String reset_timer = "Таймер сброса";
			public static final String revolver = "Магнум";
			public static final String reward_x2 = "МОНЕТЫ X2";
			public static final String rune = "РУНА";
			public static final String samurai_boots = "Гэта";
			public static final String shake_camera = "трясти камеру";
			public static final String show = "Показ";
			public static final String shuriken = "СЮРИКЕН";
			public static final String sign_out = "Выйти";
			public static final String simple_helmet = "Простой шлем";
			public static final String simple_ring = "Простое";
			public static final String site_dialog = "Перейти на сайт с нашими играми?";
			public static final String skill = "умение";
			public static final String slingshot = "РОГАТКА";
			public static final String sneakers_boots = "Сникерсы";
			public static final String spike_boots = "Шиповки";
			public static final String spikes = "Шипы";
			public static final String spitfire = "Огнемет";
			public static final String stinky_dad = "Немытый Дедуля";
			public static final String sure = "Ага";
			public static final String the_point_was_captured = "Точка захвачена!";
			public static final String touch_the_screen_to_throw = "КОСНИСЬ ЭКРАНА\nЧТОБЫ БРОСИТЬ";
			public static final String vibro = "Вибро";
			public static final String wave = "Волна";
			/**
			 * Keeps the EN order of %s, %s, %d, so the arguments "3", "01:20", 150 fill it
			 * correctly. This text adds spaces around the first two breaks.
			 */
			public static final String wave_time_reward_coins = "Волна: %s\n Время: %s \nнаграда %d монет!";
			public static final String yes = "да";
			public static final String you_got_coins = "Вы получили %d монет";
			public static final String you_only_have_one_weapon = "У ВАС ТОЛЬКО ОДНО ОРУЖИЕ";
			public static final String zooob = "Зууб";
		}
	}


	/**
	 * Relative paths to TMX (Tiled) map files under grounds/zone/subfolder/varN.tmx, using forward
	 * slashes. Each field name is its path with "/" replaced by "_" and ".tmx" dropped, so
	 * grounds/nasty_zone/bridge/var1.tmx is grounds_nasty_zone_bridge_var1.
	 */
	public static final class TMXPath {
		public static final String grounds_desert_zone_1_var1 = "grounds/desert_zone/1/var1.tmx";
		public static final String grounds_desert_zone_1_var2 = "grounds/desert_zone/1/var2.tmx";
		public static final String grounds_desert_zone_1_var3 = "grounds/desert_zone/1/var3.tmx";
		public static final String grounds_desert_zone_1_var4 = "grounds/desert_zone/1/var4.tmx";
		public static final String grounds_desert_zone_1_var5 = "grounds/desert_zone/1/var5.tmx";
		public static final String grounds_desert_zone_1_var6 = "grounds/desert_zone/1/var6.tmx";
		public static final String grounds_desert_zone_2_var1 = "grounds/desert_zone/2/var1.tmx";
		public static final String grounds_desert_zone_2_var2 = "grounds/desert_zone/2/var2.tmx";
		public static final String grounds_desert_zone_3_var1 = "grounds/desert_zone/3/var1.tmx";
		public static final String grounds_desert_zone_3_var2 = "grounds/desert_zone/3/var2.tmx";
		public static final String grounds_desert_zone_3_var3 = "grounds/desert_zone/3/var3.tmx";
		public static final String grounds_desert_zone_4_var1 = "grounds/desert_zone/4/var1.tmx";
		public static final String grounds_desert_zone_4_var2 = "grounds/desert_zone/4/var2.tmx";
		/**
		 * Boss folders exist only for the desert and snow zones; the other zones use numbered or
		 * named subfolders.
		 */
		public static final String grounds_desert_zone_boss_var1 = "grounds/desert_zone/boss/var1.tmx";
		public static final String grounds_green_zone_dark_forest_var1 = "grounds/green_zone/dark_forest/var1.tmx";
		public static final String grounds_green_zone_dark_forest_var2 = "grounds/green_zone/dark_forest/var2.tmx";
		public static final String grounds_green_zone_dark_forest_var3 = "grounds/green_zone/dark_forest/var3.tmx";
		public static final String grounds_green_zone_dark_forest_var4 = "grounds/green_zone/dark_forest/var4.tmx";
		public static final String grounds_green_zone_grass_var1 = "grounds/green_zone/grass/var1.tmx";
		public static final String grounds_green_zone_grass_var2 = "grounds/green_zone/grass/var2.tmx";
		public static final String grounds_green_zone_grass_var3 = "grounds/green_zone/grass/var3.tmx";
		public static final String grounds_green_zone_grass_var4 = "grounds/green_zone/grass/var4.tmx";
		public static final String grounds_green_zone_swamp_var1 = "grounds/green_zone/swamp/var1.tmx";
		public static final String grounds_green_zone_swamp_var2 = "grounds/green_zone/swamp/var2.tmx";
		public static final String grounds_green_zone_swamp_var3 = "grounds/green_zone/swamp/var3.tmx";
		public static final String grounds_nasty_zone_1_var1 = "grounds/nasty_zone/1/var1.tmx";
		public static final String grounds_nasty_zone_1_var2 = "grounds/nasty_zone/1/var2.tmx";
		public static final String grounds_nasty_zone_1_var3 = "grounds/nasty_zone/1/var3.tmx";
		public static final String grounds_nasty_zone_1_var4 = "grounds/nasty_zone/1/var4.tmx";
		public static final String grounds_nasty_zone_1_var5 = "grounds/nasty_zone/1/var5.tmx";
		public static final String grounds_nasty_zone_bridge_var1 = "grounds/nasty_zone/bridge/var1.tmx";
		public static final String grounds_nasty_zone_uber_var1 = "grounds/nasty_zone/uber/var1.tmx";
		public static final String grounds_snow_zone_1_var1 = "grounds/snow_zone/1/var1.tmx";
		public static final String grounds_snow_zone_1_var2 = "grounds/snow_zone/1/var2.tmx";
		public static final String grounds_snow_zone_2_var1 = "grounds/snow_zone/2/var1.tmx";
		public static final String grounds_snow_zone_3_var1 = "grounds/snow_zone/3/var1.tmx";
		public static final String grounds_snow_zone_3_var2 = "grounds/snow_zone/3/var2.tmx";
		public static final String grounds_snow_zone_boss_var1 = "grounds/snow_zone/boss/var1.tmx";
		public static final String grounds_stone_zone_1_var1 = "grounds/stone_zone/1/var1.tmx";
		public static final String grounds_stone_zone_1_var2 = "grounds/stone_zone/1/var2.tmx";
		public static final String grounds_stone_zone_1_var3 = "grounds/stone_zone/1/var3.tmx";
		/**
		 * In the stone zone the var numbers are not reset per folder: folder 1 has var1, var2,
		 * var3 and var5, folder 2 has var4 and var7, and folder 3 has var6. A path cannot be
		 * derived by counting var1 upward within a folder.
		 */
		public static final String grounds_stone_zone_1_var5 = "grounds/stone_zone/1/var5.tmx";
		public static final String grounds_stone_zone_2_var4 = "grounds/stone_zone/2/var4.tmx";
		public static final String grounds_stone_zone_2_var7 = "grounds/stone_zone/2/var7.tmx";
		public static final String grounds_stone_zone_3_var6 = "grounds/stone_zone/3/var6.tmx";
		public static final String grounds_trolo_zone_1_var1 = "grounds/trolo_zone/1/var1.tmx";
		public static final String grounds_trolo_zone_1_var2 = "grounds/trolo_zone/1/var2.tmx";
		public static final String grounds_trolo_zone_1_var3 = "grounds/trolo_zone/1/var3.tmx";
		public static final String grounds_trolo_zone_2_var1 = "grounds/trolo_zone/2/var1.tmx";
		public static final String grounds_trolo_zone_3_var1 = "grounds/trolo_zone/3/var1.tmx";
	}

	/**
	 * Monster ids split into common, boss and uber groups. Values equal their field names except
	 * COMMON._3eyeleg. Several values also appear in Skeletons, for example "jox", "handtoy",
	 * "waffleguy", "wildchupa", "kupidon", "big_bate_troll" and "surfman".
	 */
	public static final class Monster {
		public static final class COMMON {
			public static final String aught = "aught";
			public static final String khuynyakakayato = "khuynyakakayato";
			public static final String gbizhl = "gbizhl";
			public static final String drunk_elf = "drunk_elf";
			public static final String poleno = "poleno";
			public static final String angry_cloud = "angry_cloud";
			public static final String surfman = "surfman";
			public static final String losharik = "losharik";
			public static final String stiddus = "stiddus";
			public static final String totem = "totem";
			public static final String sandrider = "sandrider";
			public static final String lolbug = "lolbug";
			public static final String evil_bear = "evil_bear";
			public static final String cactus = "cactus";
			public static final String gspy = "gspy";
			public static final String stoneball = "stoneball";
			public static final String bull = "bull";
			public static final String ovalq = "ovalq";
			public static final String pinksquare = "pinksquare";
			public static final String fakeman = "fakeman";
			public static final String stonehead = "stonehead";
			public static final String tatter = "tatter";
			public static final String axer = "axer";
			public static final String green_worm = "green_worm";
			public static final String skeleton = "skeleton";
			public static final String handtoy = "handtoy";
			public static final String chert = "chert";
			public static final String stoneman = "stoneman";
			public static final String brainsout = "brainsout";
			public static final String twoheads = "twoheads";
			public static final String dirtman = "dirtman";
			public static final String digskeleton = "digskeleton";
			public static final String dendrofool = "dendrofool";
			public static final String scorpion = "scorpion";
			public static final String stripefish = "stripefish";
			public static final String propguss = "propguss";
			public static final String potato = "potato";
			public static final String slime = "slime";
			public static final String slimy = "slimy";
			public static final String farme_heart = "farme_heart";
			public static final String appleg = "appleg";
			public static final String angry_gspy = "angry_gspy";
			public static final String bluesong = "bluesong";
			public static final String ghost_monster = "ghost_monster";
			public static final String angry_penguin = "angry_penguin";
			public static final String unknown = "unknown";
			public static final String helldog = "helldog";
			public static final String fairy = "fairy";
			public static final String rotun = "rotun";
			public static final String dragonfly = "dragonfly";
			public static final String wasp = "wasp";
			public static final String headleg = "headleg";
			public static final String spiky = "spiky";
			public static final String deadthumb = "deadthumb";
			public static final String snowman = "snowman";
			public static final String yaplakal = "yaplakal";
			public static final String smile_guy = "smile_guy";
			public static final String xmas_tree = "xmas_tree";
			public static final String xmas_toy = "xmas_toy";
			public static final String lizzy = "lizzy";
			public static final String waffleguy = "waffleguy";
			public static final String wildchupa = "wildchupa";
			public static final String stone_aught = "stone_aught";
			public static final String stidd = "stidd";
			public static final String mushroom = "mushroom";
			public static final String rabid_wolf = "rabid_wolf";
			public static final String yeti = "yeti";
			public static final String kupidon = "kupidon";
			public static final String big_bate_troll = "big_bate_troll";
			/**
			 * Java identifiers cannot start with a digit, so the field name adds a leading
			 * underscore while the value keeps "3eyeleg".
			 */
			public static final String _3eyeleg = "3eyeleg";
			public static final String blue_ball = "blue_ball";
			public static final String butterfly = "butterfly";
			public static final String coockie_runner = "coockie_runner";
			public static final String deer = "deer";
			public static final String demonic_spider = "demonic_spider";
			public static final String dustcrab = "dustcrab";
			public static final String dustroll = "dustroll";
			public static final String embeddedzombie = "embeddedzombie";
			public static final String flower = "flower";
			public static final String fortylworm = "fortylworm";
			public static final String greenpup = "greenpup";
			public static final String hammerhand = "hammerhand";
			public static final String headphones = "headphones";
			public static final String hellbush = "hellbush";
			public static final String ice_daemon = "ice_daemon";
			public static final String jox = "jox";
			public static final String longarms = "longarms";
			public static final String mosquito = "mosquito";
			public static final String nasty_fly = "nasty_fly";
			public static final String nasty_snail = "nasty_snail";
			public static final String nasty_tree = "nasty_tree";
			public static final String quarrydog = "quarrydog";
			public static final String raptrap = "raptrap";
			public static final String snowball = "snowball";
			public static final String sock = "sock";
			public static final String sweetheart = "sweetheart";
			public static final String valentiner = "valentiner";
			public static final String wagon = "wagon";
			public static final String windy = "windy";
		}

		/**
		 * Boss ids. Some are the common id with "_boss" appended (jox_boss, yeti_boss), while
		 * others stand alone (worm, pony, lolo), so no single rule turns a common id into a boss
		 * id. BOSS.love_muster, BOSS.makarona, BOSS.sneaky_spider and BOSS.ravaging_demon have the
		 * same values as the Skeletons fields of those names.
		 */
		public static final class BOSS {
			public static final String angry_cloud_boss = "angry_cloud_boss";
			public static final String skeleton_boss = "skeleton_boss";
			public static final String dead_morose = "dead_morose";
			public static final String jox_boss = "jox_boss";
			public static final String troll_boss = "troll_boss";
			public static final String rhand = "rhand";
			public static final String lhand = "lhand";
			public static final String dollarman = "dollarman";
			public static final String kupidon_boss = "kupidon_boss";
			public static final String love_muster = "love_muster";
			public static final String hammerhand_boss = "hammerhand_boss";
			public static final String dragonfly_boss = "dragonfly_boss";
			public static final String mosquito_boss = "mosquito_boss";
			public static final String mushroom_baron = "mushroom_baron";
			public static final String uber_stidd_boss = "uber_stidd_boss";
			public static final String uber_bull_boss = "uber_bull_boss";
			public static final String stidd_boss = "stidd_boss";
			public static final String makarona = "makarona";
			public static final String surfman_boss = "surfman_boss";
			public static final String worm = "worm";
			public static final String lolo = "lolo";
			public static final String pony = "pony";
			public static final String waffleguy_boss = "waffleguy_boss";
			public static final String sneaky_spider = "sneaky_spider";
			public static final String handtoy_boss = "handtoy_boss";
			public static final String yeti_boss = "yeti_boss";
			public static final String demon_bee = "demon_bee";
			public static final String ravaging_demon = "ravaging_demon";
			public static final String headhands = "headhands";
			public static final String wildchupa_boss = "wildchupa_boss";
			public static final String ancientdragon = "ancientdragon";
			public static final String butcher = "butcher";
			public static final String rockman = "rockman";
		}

		/**
		 * Uber monster ids, all starting with "uber_". uber_bull and uber_stidd have the same
		 * values as the Skeletons fields of those names.
		 */
		public static final class UBER {
			public static final String uber_crystal = "uber_crystal";
			public static final String uber_skeleton = "uber_skeleton";
			public static final String uber_poleno = "uber_poleno";
			public static final String uber_stoneball = "uber_stoneball";
			public static final String uber_stone = "uber_stone";
			public static final String uber_dustcrab = "uber_dustcrab";
			public static final String uber_bee = "uber_bee";
			public static final String uber_bull = "uber_bull";
			public static final String uber_stidd = "uber_stidd";
			public static final String uber_cactus = "uber_cactus";
		}
	}

	/**
	 * Item definitions. Each item kind has an id class holding lowercase ids, with a nested Name
	 * class of English display names (Material also has Desc). Field names in a Name class do not
	 * always mirror the ids, so the code here defines no pairing between an id and a name.
	 */
	public static final class Thing {
		/**
		 * Material ids, whose values equal their field names. The nested Name and Desc classes
		 * reuse the same field names, so here alone the pairing by field name is exact.
		 */
		public static final class Material {
			public static final String hash = "hash";
			public static final String worker_contract = "worker_contract";

			public static final class Name {
				public static final String hash = "Hash";
				public static final String worker_contract = "Worker Contract";
			}

			public static final class Desc {
				/**
				 * Plain text with no placeholders. The worker_contract text contains "(40%)" and
				 * must not go through String.format.
				 */
				public static final String hash = "Material for upgrading items. To earn go to mine.";
				public static final String worker_contract = "Material for upgrading mine. To earn kill bosses(40%)";
			}
		}

		/**
		 * Amulet ids, all ending in "_amulet". Eighteen ids face eighteen names, but the names
		 * include rabbit_paw, spikes and triangle where the ids have rabbit_amulet, spike_amulet
		 * and unknown_amulet.
		 */
		public static final class Amulet {
			public static final String vape_amulet = "vape_amulet";
			public static final String valentinet_amulet = "valentinet_amulet";
			public static final String egypt_amulet = "egypt_amulet";
			public static final String loveflask_amulet = "loveflask_amulet";
			public static final String lava_amulet = "lava_amulet";
			public static final String jinx_amulet = "jinx_amulet";
			public static final String coin_amulet = "coin_amulet";
			public static final String spike_amulet = "spike_amulet";
			public static final String rabbit_amulet = "rabbit_amulet";
			public static final String bullet_amulet = "bullet_amulet";
			public static final String rune_amulet = "rune_amulet";
			public static final String rage_amulet = "rage_amulet";
			public static final String leaf_amulet = "leaf_amulet";
			public static final String valor_amulet = "valor_amulet";
			public static final String bone_amulet = "bone_amulet";
			public static final String unknown_amulet = "unknown_amulet";
			public static final String photo_amulet = "photo_amulet";
			public static final String spinner_amulet = "spinner_amulet";

			public static final class Name {
				public static final String spikes = "Spikes";
				public static final String spinner = "Spinner";
				public static final String rabbit_paw = "Rabbit paw";
				public static final String vape = "Vape";
				public static final String triangle = "Triangle";
				public static final String valentinet = "Valentinet";
				public static final String egypt_amulet = "Egypt amulet";
				public static final String jinx_amulet = "Jinx amulet";
				public static final String lava_amulet = "Lava amulet";
				public static final String coin_amulet = "Coin amulet";
				public static final String love_flask = "Love Flask";
				public static final String rune_amulet = "Rune amulet";
				public static final String rage_amulet = "Rage amulet";
				public static final String leaf_amulet = "Leaf amulet";
				public static final String photo_amulet = "Photo amulet";
				public static final String valor_amulet = "Valor amulet";
				public static final String bullet_amulet = "Bullet amulet";
				public static final String bone_amulet = "Bone amulet";
			}
		}

		/**
		 * Boot ids, all ending in "_boots". Name uses shorter field names for some entries (boats,
		 * taps, covers, heels), so Name.boats pairs with nothing named boats_boots.
		 */
		public static final class Boots {
			public static final String spike_boots = "spike_boots";
			public static final String sneakers_boots = "sneakers_boots";
			public static final String samurai_boots = "samurai_boots";
			public static final String beast_boots = "beast_boots";
			public static final String metal_boots = "metal_boots";
			public static final String grind_boots = "grind_boots";
			public static final String awesome_boots = "awesome_boots";
			public static final String heels_boots = "heels_boots";
			public static final String unts_boots = "unts_boots";
			public static final String gyro_boots = "gyro_boots";
			public static final String fish_boots = "fish_boots";
			public static final String covers_boots = "covers_boots";
			public static final String sox_boots = "sox_boots";
			public static final String taps_boots = "taps_boots";
			public static final String wtf_boots = "wtf_boots";
			public static final String boats_boots = "boats_boots";
			public static final String leather_boots = "leather_boots";

			public static final class Name {
				/**
				 * Unlike every other field in this file, this one is not final, so it is not a
				 * compile-time constant. Callers read the field's current value at runtime, and
				 * any code that assigns it changes the text for all later reads.
				 */
				public static String leather_boots = "Leather boots";
				public static final String sneakers_boots = "Sneakers boots";
				public static final String samurai_boots = "Samurai boots";
				public static final String beast_boots = "Beast boots";
				public static final String boats = "Boats";
				public static final String taps = "Taps";
				public static final String gyro = "Gyro";
				public static final String sox = "Sox";
				public static final String spike_boots = "Spike Boots";
				public static final String metal_boots = "Metal boots";
				public static final String grind_boots = "Grind boots";
				public static final String fish_boots = "Fish boots";
				public static final String covers = "Covers";
				public static final String awesome_boots = "Awesome boots";
				public static final String heels = "Heels";
				public static final String unts = "Unts";
				public static final String wtf_boots = "Wtf boots";
			}
		}

		/**
		 * Helmet ids, all ending in "_helmet". Stems differ from Name fields (cilindr_helmet
		 * against Name.cylinder, drama_helmet against Name.dramatic_mask), so names must be
		 * matched per item, not by string transformation.
		 */
		public static final class Helmet {
			public static final String celebratecap_helmet = "celebratecap_helmet";
			public static final String sun_helmet = "sun_helmet";
			public static final String work_helmet = "work_helmet";
			public static final String nose_helmet = "nose_helmet";
			public static final String swim_helmet = "swim_helmet";
			public static final String samurai_helmet = "samurai_helmet";
			public static final String wreath_helmet = "wreath_helmet";
			public static final String drama_helmet = "drama_helmet";
			public static final String skull_helmet = "skull_helmet";
			public static final String simple_helmet = "simple_helmet";
			public static final String tobi_helmet = "tobi_helmet";
			public static final String ny_helmet = "ny_helmet";
			public static final String patch_helmet = "patch_helmet";
			public static final String horse_helmet = "horse_helmet";
			public static final String pan_helmet = "pan_helmet";
			public static final String ancient_helmet = "ancient_helmet";
			public static final String army_helmet = "army_helmet";
			public static final String mad_helmet = "mad_helmet";
			public static final String paper_helmet = "paper_helmet";
			public static final String dove_helmet = "dove_helmet";
			public static final String legion_helmet = "legion_helmet";
			public static final String cap_helmet = "cap_helmet";
			public static final String cilindr_helmet = "cilindr_helmet";

			public static final class Name {
				public static final String army_helmet = "Army helmet";
				public static final String samurai_helmet = "Samurai helmet";
				public static final String ancient_helmet = "Ancient helmet";
				public static final String celebrate_cap = "Celebrate cap";
				public static final String skull_mask = "Skull mask";
				public static final String  nose_mask = "Nose mask";
				public static final String  good_mask = "Good Mask";
				public static final String horse_head = "Horse head";
				public static final String patch = "Patch";
				public static final String ny_hat = "NY hat";
				public static final String sun_glasses = "Sun glasses";
				public static final String pan = "Pan";
				public static final String swimming_hat = "Swimming hat";
				public static final String simple_helmet = "Simple helmet";
				public static final String dove = "Dove";
				public static final String paper_hat = "Paper Hat";
				public static final String  work_helmet = "Work helmet";
				public static final String cap = "Cap";
				public static final String mad_mask = "Mad mask";
				public static final String dramatic_mask = "Dramatic mask";
				public static final String legion_helmet = "Legion helmet";
				public static final String cylinder = "Cylinder";
				public static final String  wreath = "Wreath";
			}
		}

		/**
		 * Ring ids, all ending in "_ring". Name calls some of them bracelets (alien_bracelet,
		 * bear_bracelet, step_bracelet) and spine_ring appears as spine_bone.
		 */
		public static final class Ring {
			public static final String bear_ring = "bear_ring";
			public static final String color_ring = "color_ring";
			public static final String watches_ring = "watches_ring";
			public static final String leaf_ring = "leaf_ring";
			public static final String ghost_ring = "ghost_ring";
			public static final String death_ring = "death_ring";
			public static final String princess_ring = "princess_ring";
			public static final String simple_ring = "simple_ring";
			public static final String gum_ring = "gum_ring";
			public static final String green_ring = "green_ring";
			public static final String step_ring = "step_ring";
			public static final String stone_ring = "stone_ring";
			public static final String eye_ring = "eye_ring";
			public static final String plastic_ring = "plastic_ring";
			public static final String rainbow_ring = "rainbow_ring";
			public static final String spine_ring = "spine_ring";
			public static final String alien_ring = "alien_ring";
			public static final String wedlock_ring = "wedlock_ring";
			public static final String wedding_ring = "wedding_ring";

			public static final class Name {
				public static final String gum_ring = "Gum ring";
				public static final String alien_bracelet = "Alien bracelet";
				public static final String step_bracelet = "Step bracelet";
				public static final String plastic_ring = "Plastic ring";
				public static final String bear_bracelet = "Bear bracelet";
				public static final String color_ring = "Color ring";
				public static final String watches = "Watches";
				public static final String death_ring = "Death ring";
				public static final String leaf_ring = "Leaf ring";
				public static final String rainbow_ring = "Rainbow ring";
				public static final String green_ring = "Green ring";
				public static final String eye_ring = "Eye ring";
				public static final String wedlock_ring = "Wedlock ring";
				public static final String ghost_ring = "Ghost ring";
				public static final String princess_ring = "Princess ring";
				public static final String simple_ring = "Simple ring";
				public static final String stone_ring = "Stone ring";
				public static final String wedding_ring = "Wedding ring";
				public static final String spine_bone = "Spine bone";
			}
		}

		/**
		 * Weapon ids. Most equal their field names, but five values add "_gun" (vampire,
		 * minebunch, freezer, airstrike, parasite), and elfBow is camelCase with the value
		 * "elf_bow". Code should use the fields rather than build ids from field names.
		 */
		public static final class WEAPON {
			public static final String plasma_pistol = "plasma_pistol";
			public static final String frying_pan = "frying_pan";
			public static final String vampire = "vampire_gun";
			public static final String lighting_gun = "lighting_gun";
			public static final String autoshotgun = "autoshotgun";
			public static final String flamethrower = "flamethrower";
			public static final String minebunch = "minebunch_gun";
			public static final String water_pistol = "water_pistol";
			public static final String stale_bread = "stale_bread";
			public static final String breadrang = "breadrang";
			public static final String pony_gun = "pony_gun";
			public static final String grenade_launcher = "grenade_launcher";
			public static final String plazma_rifle = "plazma_rifle";
			public static final String schoolers_rage = "schoolers_rage";
			public static final String elfBow = "elf_bow";
			public static final String shuriken = "shuriken";
			public static final String freezer = "freezer_gun";
			public static final String bow = "bow";
			public static final String laser_pistol = "laser_pistol";
			public static final String airstrike = "airstrike_gun";
			public static final String autopistol = "autopistol";
			public static final String scar = "scar";
			public static final String rocket_launcher = "rocket_launcher";
			public static final String sniper_rifle = "sniper_rifle";
			public static final String kryogun = "kryogun";
			public static final String shotgun = "shotgun";
			public static final String nail_pistol = "nail_pistol";
			public static final String lotofshot = "lotofshot";
			public static final String magnum = "magnum";
			public static final String minigun = "minigun";
			public static final String slingshot = "slingshot";
			public static final String pirate_sword = "pirate_sword";
			public static final String pistol = "pistol";
			public static final String autorifle_i = "autorifle_i";
			public static final String parasite = "parasite_gun";
			public static final String viktor = "viktor";
			public static final String autorifle = "autorifle";

			/**
			 * English weapon display names. Several fields share names with Translation.EN
			 * (shotgun, sniper_rifle, pony_gun) and the same text; some differ in case, such as
			 * Name.viktor "Viktor" against EN.viktor "VIKTOR", so the two sources are not
			 * interchangeable.
			 */
			public static final class Name {
				/**
				 * The leading underscore is needed because a Java identifier cannot begin with a
				 * digit; the value starts with "1001".
				 */
				public static final String _1001_lies_sword = "1001 lies sword";
				public static final String airstrike = "Airstrike";
				public static final String auto_gun = "Auto Gun";
				public static final String revolver = "Revolver";
				public static final String machine_gun = "Machine Gun";
				public static final String z_gun = "Z Gun";
				public static final String white_rifle = "White Rifle";
				public static final String sniper_rifle = "Sniper Rifle";
				public static final String r_launcher = "R-Launcher";
				public static final String g_launcher = "G-Launcher";
				public static final String shotgun = "Shotgun";
				public static final String nail_gun = "Nail Gun";
				public static final String kryo_gun = "Kryo Gun";
				public static final String shuriken = "Shuriken";
				public static final String pony_gun = "Pony Gun";
				public static final String parasite = "Parasite";
				public static final String pistol = "Pistol";
				public static final String auto_rifle = "Auto Rifle";
				public static final String water_gun = "Water Gun";
				public static final String viktor = "Viktor";
				public static final String breadrang = "Breadrang";
				public static final String vampire = "Vampire";
				public static final String lightning = "Lightning";
				public static final String spitfire = "Spitfire";
				public static final String slingshot = "Slingshot";
				public static final String frying_pan = "Frying pan";
				public static final String plazma_rifle = "Plazma Rifle";
				public static final String bow = "Bow";
				public static final String elf_bow = "Elf Bow";
				public static final String lotofshot = "Lotofshot";
				public static final String plasma_pistol = "Plasma Pistol";
				public static final String stale_bread = "Stale bread";
				public static final String minebunch = "Minebunch";
				public static final String freezer = "Freezer";
				public static final String tactic_shotgun = "Tactic Shotgun";
				public static final String laser_gun = "Laser Gun";
				public static final String laser_sight = "Laser Sight";
			}
		}

		/**
		 * Item category strings in lowercase, while the field names are uppercase. Comparisons
		 * must use the lowercase values.
		 */
		public static final class Type {
            public static final String HELMET = "helmet";
			public static final String WEAPON = "weapon";
            public static final String BOOTS = "boots";
			public static final String RING = "ring";
            public static final String PET = "pet";
            public static final String AMULET = "amulet";
            public static final String MATERIAL = "material";
        }

        /**
         * Pet ids, each equal to its field name. Adding "p_" gives the matching Texture key in
         * each of the ten cases.
         */
        public static final class Pet {
			public static final String alien = "alien";
			public static final String baloon = "baloon";
			public static final String chicken = "chicken";
			public static final String snitch = "snitch";
			public static final String delayer = "delayer";
			public static final String caty = "caty";
			public static final String demon = "demon";
			public static final String robot = "robot";
			public static final String penguin = "penguin";
			public static final String ghost = "ghost";

			/**
			 * English pet names. gold_ball and time_manager have no pet id of the same name, and
			 * no id here is called snitch or delayer, so this class cannot be paired with the ids
			 * by field name.
			 */
			public static final class Name {
				public static final String alien = "Alien";
				public static final String gold_ball = "Gold Ball";
				public static final String ghost = "Ghost";
				public static final String caty = "Caty";
				public static final String penguin = "Penguin";
				public static final String demon = "Demon";
				public static final String robot = "Robot";
				public static final String chicken = "Chicken";
				public static final String time_manager = "Time Manager";
				public static final String baloon = "Baloon";
			}
		}
	}
}
