/*
 * Holds the names used as preference and JSON save keys, and these names can be changed at
 * runtime. Most fields keep one value on every platform, but initPlatformKeys swaps the short save
 * keys for descriptive names when running on iOS. It therefore has to run before any save is read
 * or written, or data would be looked up under a different name than the one it was stored under.
 */
package com.bradario.dungeon.storage;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class PrefKeys {
	public static String lastLoginTimeKey = "last_login_time";
	public static String aimDistanceKey = "AIM_DISTANCE";
	public static String notificationKey = "NOTIFICATION";
	public static String lootboxKey = "LOOTBOX";
	public static String gpgsNeedReloginKey = "gpgs_need_relogin";
	public static String videoCoinTimerKey = "VIDEOCOINTIMER";
	public static String needResetUiControlsKey = "NEED_RESET_UI_CONTROLS";
	public static String commonChestVideoCountKey = "common_chest_video_count";
	public static String eliteChestVideoCountKey = "elite_chest_video_count";
	/**
	 * Several short keys share a letter ("a" is used five times, "b" three times, "c" and "k"
	 * twice each); keys with the same letter would overwrite each other if written into the same
	 * JSON object.
	 */
	public static String itemsKey = "k";
	public static String skillsKey = "a";
	public static String skillListKey = "b";
	public static String usedKey = "c";
	public static String itemsListKey = "a";
	public static String thingModelKey = "a";
	public static String colKey = "b";
	public static String rowKey = "c";
	public static String spareKey = "d";
	public static String rowSizeKey = "e";
	public static String upgradeLevelKey = "a";
	public static String coinsWorkersKey = "b";
	public static String pointsKey = "a";
	public static String coinsKey = "g";
	public static String heroKey = "h";
	public static String inventoryModelKey = "i";
	public static String mineModelKey = "j";
	public static String mapModelKey = "k";
	public static String currentWaveKey = "l";
	public static String handleMoveTypeKey = "m";
	public static String handleShotTypeKey = "n";
	public static String vibroStateKey = "q";
	public static String langKey = "r";
	public static String ratingStateKey = "s";
	public static String showControlKey = "show_control";
	public static String cameraShakeStateKey = "CAMERA_SHAKE_STATE";
	public static String showBloodStateKey = "SHOW_BLOOD_STATE";
	public static String soundVolumeKey = "SOUND_VOLUME";
	public static String musicVolumeKey = "MUSIC_VOLUME";
	/**
	 * setIosKeys does not touch the keeper keys or the other descriptive keys, so they stay the
	 * same on every platform.
	 */
	public static String keeperKey = "keeper";
	public static String longKeeperKey = "long_keeper";
	public static String floatKeeperKey = "float_keeper";
	public static String intKeeperKey = "int_keeper";
	public static String stringKeeperKey = "string_keeper";
	public static String handlingImagesStatsKey = "HANDLING_IMAGES_STATS";
	public static String timePetSkillKey = "time_pet_skill";
	public static String selectedPointMapKey = "selected_point_map";
	public static String mapNeedGratsKey = "map_need_grats";
	public static String inventoryRowsKey = "INVENTORY_ROWS";

	public static void initPlatformKeys() {
		// Every other platform keeps the short keys declared above, and any name copied out of
		// these fields before this call keeps its old value.
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			setIosKeys();
		}
	}

	/** Replaces the short save keys with descriptive ones. */
	private static void setIosKeys() {
		coinsKey = "coins";
		heroKey = "hero";
		inventoryModelKey = "inventoryModel";
		mineModelKey = "mineModel";
		mapModelKey = "mapModel";
		currentWaveKey = "currentWave";
		handleMoveTypeKey = "handleMoveType";
		handleShotTypeKey = "handleShotType";
		vibroStateKey = "vibroState";
		langKey = "lang";
		ratingStateKey = "ratingState";

		// Names still collide after the swap: skillsKey and skillListKey both become "skills",
		// itemsKey and itemsListKey both become "items", and spareKey becomes "colSize".
		itemsKey = "items";
		skillsKey = "skills";
		skillListKey = "skills";
		usedKey = "used";
		itemsListKey = "items";
		thingModelKey = "thingModel";
		colKey = "col";
		rowKey = "row";
		spareKey = "colSize";
		rowSizeKey = "rowSize";
		upgradeLevelKey = "upgradeLevel";
		coinsWorkersKey = "coinsWorkers";
		pointsKey = "points";
	}
}
