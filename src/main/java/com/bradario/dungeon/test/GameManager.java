/*
 * Holds the player's game state as a lazily created singleton, and is also the object the libGDX
 * Json serializer writes and reads through write and read. A fresh instance is built by the
 * constructor, wired by init (map listener, Miner, missions, offline mining) and then given
 * starter items by loadFirst. Loading from JSON replaces the instance and runs init again, but not
 * loadFirst. Coins change only through the clamped add and subtract methods, which notify
 * listeners; most settings live in the FlatKeeper under SaveKeys entries, and the two volume
 * setters also notify listeners.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.App;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkLongXor;
import com.bradario.dungeon.test.gifts.GiftsQueue;
import com.bradario.dungeon.test.map.BonusPointModel;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.map.MapModel;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.mine.MineModel;
import com.bradario.dungeon.test.missions.MissionsModel;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroUpgrade;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.InventoryModel;
import com.bradario.dungeon.test.offlinemining.OfflineMiningModel;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.saving.SaveKeys;
import com.bradario.dungeon.test.settings.ImageStats;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

/**
 * Класс - хранилище данных игрока, а также обрабатывает их и созраняет. Предоставляет доступ к моделям игры и их часто используемым функциям.
 * Работает как сервис:
 * -Хранит в себе модели
 * -Преобразуется к строковому виду и из него
 * -Может подписываться на изменения ключевых переменных и показателей.
 */
@SuppressWarnings("WeakerAccess")
public class GameManager implements Json.Serializable {
    public static int RATING_LATER = 0, RATING_NEVER = 1;
    public static int HAND_SHOT_CIRCLE = 0, HAND_SHOT_TOUCHPAD = 1;
    public static int HAND_MOVE_DOUBLE_TAP = 0, HAND_MOVE_FLOAT = 1, HAND_MOVE_MY = 2;
    /**
     * Starting wave for a new game, also restored through the constructor when a save has no wave
     * entry.
     */
    public static long START_WAVE = 1;
    public static int VIDEO_REWARD_COIN_FACTOR = 1;
    private static GameManager instance;

    /**
     * Handling types, language and handling image stats; saved and loaded through its own save and
     * load calls.
     */
    private Options options;

    /**
     * Key-value store for settings; its contents are written into and read from the same JSON
     * object as the models.
     */
    private FlatKeeper keeper;
    /**
     * Listeners are not serialized, so a loaded or reset instance starts with an empty list.
     */
    private Array<Listener> listeners;

    //Modules data
    private DarkLongXor coins;
    private Hero hero;
    private InventoryModel inventoryModel;
    private MissionsModel missionsModel;

    private MineModel mineModel;
    /**
     * Built in init from the current mine and map models; it is never saved, so it is rebuilt
     * after every load.
     */
    private Miner miner;

    private MapModel mapModel;
    private OfflineMiningModel offlineMiningModel;
    private DarkLongXor currentWave;

    public GiftsQueue giftsQueue;
    public long videoCoinLastTime;
    /**
     * Neither written nor read, so it returns to 0 whenever a save is loaded.
     */
    public int pickedCoins;
    public boolean needResetUIControls;
    public int eliteVideoCount;
    public int commonVideoCount;

    /**
     * Json also uses this constructor when loading, so every field a save lacks keeps the default
     * set here.
     */
    public GameManager() {
        keeper = new FlatKeeper();
        coins = new DarkLongXor(Balance.COINS_START);
        hero = new Hero("human", "gunner");
        inventoryModel = new InventoryModel();
        mineModel = new MineModel();
        mapModel = new MapModel();
        currentWave = new DarkLongXor(START_WAVE);
        missionsModel = new MissionsModel();
        options = new Options();
        listeners = new Array<>();
        offlineMiningModel = new OfflineMiningModel();
        giftsQueue = new GiftsQueue();

        //Default values
        videoCoinLastTime = 0;
        pickedCoins = 0;
        needResetUIControls = true;
        eliteVideoCount = 0;
        commonVideoCount = 0;
    }

    /**
     * The first call builds the defaults, wires them with init and adds starter items with
     * loadFirst, in that order.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
            instance.init();
            instance.loadFirst();
        }
        return instance;
    }

    /**
     * Must run after every deserialization: read replaces mapModel and mineModel, so the listener
     * and Miner have to be bound to the current objects.
     */
    private void init() {
        /*Map*/
        mapModel.setListener(new MapModel.Listener() {
            @Override
            public void onBonusCaptured(BonusPointModel m) {
                GameManager.this.updateMapBonus();
            }

            @Override
            public void onInit() {
                GameManager.this.updateMapBonus();
            }
        });

        miner = new Miner(mineModel, mapModel);

        /*missions*/
        missionsModel.init(this);

        /*Offline mining*/
        offlineMiningModel.init(this);
    }

    /**
     * Runs only for a brand-new instance; a loaded game gets its inventory and weapon from the
     * save.
     */
    private void loadFirst() {
        //Load default thing
        ThingModel model = ThingModel.create(EMaterial.HASH, "B");
        model.setCount(50);
        inventoryModel.addThing(model);

        hero.setThing(Equipment.WEAPON, ThingGenerator.generateStatic(Balance.START_WEAPON_ID, "B"));
        DarkUtils.log("LOAD FIRST");
    }

    public static void loadFromBytes(byte[] bytes) {
        Json json = App.instance.getJson();
        json.setIgnoreUnknownFields(true);
        // new String(bytes) decodes with the platform default charset; unlike loadFromJson there
        // is no empty check.
        instance = json.fromJson(GameManager.class, new String(bytes));
        instance.init();
    }

    public static void loadFromJson(String state) {
        // An empty state leaves the current instance untouched.
        if (!state.isEmpty()) {
            Json json = App.instance.getJson();
            json.setIgnoreUnknownFields(true);
            instance = json.fromJson(GameManager.class, state);
            instance.init();
        }
    }

    /**
     * Reads the balance once and passes the same value to each listener.
     */
    private void onCoinsChange() {
        long coins = getCoins();
        for (Listener listener : listeners) {
            listener.onCoinsChange(coins);
        }
    }

    private void onHandlingChanged() {
        for (Listener listener : listeners) {
            listener.onHandlingChanged(options.handleMoveType, options.handleShotType);
        }
    }

    private void onMusicVolumeChanged() {
        for (Listener listener : listeners) {
            listener.onMusicVolumeChanged(getMusicVolume());
        }
    }

    private void onSoundVolumeChanged() {
        for (Listener listener : listeners) {
            listener.onSoundVolumeChanged(getSoundVolume());
        }
    }

    /**
     * Drops the current instance and builds a fresh one with starter items; listeners on the old
     * instance are not carried over.
     */
    public static void reset() {
        instance = null;
        GameManager.getInstance();
    }

    public static String toJson() {
        return App.instance.getJson().toJson(instance);

    }

    private static int calcCoinsForVideoReward() {
        GameManager m = GameManager.getInstance();
        int coins = (m.getHero().calcPriceDamageUpgrade(HeroUpgrade.ONE_LEVEL_DELTA) + m.getHero().calcPriceBodyUpgrade(HeroUpgrade.ONE_LEVEL_DELTA)) / 2;
        return VIDEO_REWARD_COIN_FACTOR * coins;
    }

    private void updateMapBonus() {
        hero.getStats().addModifiers(mapModel.createBonusStats());
    }

    public void acceptGpgsNeedRelogin() {
        keeper.saveBool(SaveKeys.GPGS_NEED_RELOGIN, false);
    }

    /**
     * Example with a damage upgrade price of 30 and a body price of 50: (30 + 50) / 2 is 40, times
     * a multiplayer of 2 gives 80 coins, which are then added with the cap.
     */
    public int addCoinsForVideoReward(int multiplayer) {
        int coins = calcCoinsForVideoReward(multiplayer);
        addCoinsWithLimit(coins);
        return coins;
    }

    public void addCoinsWithGoldBonus(long count) {
        // The hero's gold bonus is added before the cap, so the cap applies to the total.
        count += hero.calcGoldBonus(count);
        addCoinsWithLimit(count);
    }

    /**
     * Zero or negative amounts change nothing and notify no one; otherwise the sum is capped at
     * Balance.COINS_MAX and listeners are told once.
     */
    public void addCoinsWithLimit(long coins) {
        if (coins > 0) {
            long newCoins = getCoins() + coins;
            if (newCoins >= Balance.COINS_MAX) {
                this.coins.set(Balance.COINS_MAX);
            } else {
                this.coins.set(newCoins);
            }
            onCoinsChange();
        }
    }

    /**
     * The new listener gets the current coins, handling, sound and music values at once, so it
     * needs no separate first read.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);

        onCoinsChange();
        onHandlingChanged();
        onSoundVolumeChanged();
        onMusicVolumeChanged();
    }

    /**
     * @return True if buy was successful
     */
    public boolean buy(long price) {
        //checkStorage
        boolean hasEnough = hasCoins(price);

        //playBuy
        if (hasEnough) {
            subCoinsWithLimit(price);
            SoundManager.ins().playSound(AssetPath.BUY);
        } else {
            SoundManager.ins().playSound(AssetPath.CANT_BUY);
            onBuyFailure(EMaterial.COIN);
        }
        //return result
        return hasEnough;
    }

    public int calcCoinsForVideoReward(int multiplayer) {
        GameManager m = GameManager.getInstance();
        // Integer division rounds down, for example (31 + 50) / 2 is 40 before the multiplier.
        return multiplayer * ((m.getHero().calcPriceDamageUpgrade(HeroUpgrade.ONE_LEVEL_DELTA) + m.getHero().calcPriceBodyUpgrade(HeroUpgrade.ONE_LEVEL_DELTA)) / 2);
    }

    /**
     * The price equals the hero's level, the same as the passive reset price.
     */
    public int calcHeroResurrectionPrice() {
        return hero.getLevel();
    }

    public int calcPassiveResetPrice() {
        return hero.getLevel();
    }

    public float getAimDistance() {
        return keeper.loadFloat(SaveKeys.AIM_DISTANCE, 100);
    }

    public boolean getCameraShakeState() {
        return keeper.loadBool(SaveKeys.CAMERA_SHAKE_STATE, true);
    }

    public long getCoins() {
        return coins.get();
    }

    public long getCurrentWave() {
        return currentWave.get();
    }

    public int getHandleMoveType() {
        return options.handleMoveType;
    }

    public int getHandleShotType() {
        return options.handleShotType;
    }

    public Array<ImageStats> getHandlingImagesStats() {
        return options.handlingImagesStats;
    }

    public Hero getHero() {
        return hero;
    }

    /**
     * Counts equipped weapons plus weapons in the inventory; heroHasOnlyOneWeapon is true only
     * when this sum is exactly 1.
     */
    public int getHeroWeaponsCount() {
        return hero.getEquipment().getWeaponsCount() + getInventoryModel().getWeaponsInInventory();
    }

    public InventoryModel getInventoryModel() {
        return inventoryModel;
    }

    public int getInventoryRows() {
        return keeper.loadInt(SaveKeys.INVENTORY_ROWS, 6);
    }

    public FlatKeeper getKeeper() {
        return keeper;
    }

    public String getLang() {
        return options.lang;
    }

    public long getLastLoginTime() {
        // Passes -1 as the fallback for a player with no stored login time.
        return keeper.loadLong(SaveKeys.LAST_LOGIN_TIME, -1);
    }

    public MapModel getMapModel() {
        return mapModel;
    }

    public MineModel getMineModel() {
        return mineModel;
    }

    public Miner getMiner() {
        return miner;
    }

    public MissionsModel getMissions() {
        return missionsModel;
    }

    public float getMusicVolume() {
        return keeper.loadFloat(SaveKeys.MUSIC_VOLUME, 1f);
    }

    public boolean getNotification() {
        return keeper.loadBool(SaveKeys.NOTIFICATION, true);
    }

    public OfflineMiningModel getOfflineMiningModel() {
        return offlineMiningModel;
    }

    public ObjectMap<String, Boolean> getOpenPointMap() {
        return mapModel.getOpenPointMap();
    }

    public int getRatingState() {
        return keeper.loadInt(SaveKeys.RATING_STATE, RATING_LATER);
    }

    public String getSelectedPointMap() {
        return keeper.loadString(SaveKeys.SELECTED_POINT_MAP, "");
    }

    public boolean getShowBloodState() {
        return keeper.loadBool(SaveKeys.SHOW_BLOOD_STATE, true);
    }

    public boolean getShowControlState() {
        return keeper.loadBool(SaveKeys.SHOW_CONTROL, true);
    }

    public float getSoundVolume() {
        return keeper.loadFloat(SaveKeys.SOUND_VOLUME, 1f);
    }

    public boolean getTimePetState() {
        return keeper.loadBool(SaveKeys.TIME_PET_SKILL_STATE, true);
    }

    public int getVibroState() {
        return keeper.loadInt(SaveKeys.VIBRO_STATE, 100);
    }

    /**
     * A price equal to the balance is enough, and any negative price passes.
     */
    public boolean hasCoins(long price) {
        return price <= getCoins();
    }

    public boolean heroHasOnlyOneWeapon() {
        return getHeroWeaponsCount() == 1;
    }

    public void incCurrentWave() {
        currentWave.inc();
    }


    public boolean isGpgsNeedRelogin() {
        return keeper.loadBool(SaveKeys.GPGS_NEED_RELOGIN, true);
    }

    public boolean isMapNeedGrats() {
        return keeper.loadBool(SaveKeys.MAP_NEED_GRATS, false);
    }

    public boolean isNoAds() {

        // Uses a literal key rather than SaveKeys, so the getter and setNoAds must keep the same
        // string.
        return keeper.loadBool("no_ads", false);
    }

    public void onBuyFailure(String currency) {
        for (Listener listener : listeners) {
            listener.onBuyFailure(currency);
        }
    }

    /**
     * Each key is read only if present, otherwise the constructor default stays; these are the
     * same keys write stores. missionsModel and offlineMiningModel are not read here and stay the
     * constructor instances, and missionsModel.load runs last so it sees the already replaced
     * models.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.COINS)) {
            coins = json.readValue(DarkLongXor.class, jsonData.get(SaveKeys.COINS));
        }


        if (jsonData.has(SaveKeys.HERO)) {
            hero = json.readValue(Hero.class, jsonData.get(SaveKeys.HERO));
        }
        if (jsonData.has(SaveKeys.INVENTORY)) {
            inventoryModel = json.readValue(InventoryModel.class, jsonData.get(SaveKeys.INVENTORY));
        }

        if (jsonData.has(SaveKeys.MINE)) {
            mineModel = json.readValue(MineModel.class, jsonData.get(SaveKeys.MINE));
        }
        if (jsonData.has(SaveKeys.MAP)) {
            mapModel = json.readValue(MapModel.class, jsonData.get(SaveKeys.MAP));
        }
        if (jsonData.has(SaveKeys.CURRENT_WAVE)) {
            currentWave = json.readValue(DarkLongXor.class, jsonData.get(SaveKeys.CURRENT_WAVE));
        }

        if (jsonData.has(SaveKeys.LOOTBOX)) {
            giftsQueue = json.readValue(GiftsQueue.class, jsonData.get(SaveKeys.LOOTBOX));
        }

        if (jsonData.has(SaveKeys.VIDEOCOINTIMER)) {
            videoCoinLastTime = json.readValue(Long.class, jsonData.get(SaveKeys.VIDEOCOINTIMER));
        }

        if (jsonData.has(SaveKeys.NEED_RESET_UI_CONTROLS)) {
            needResetUIControls = json.readValue(Boolean.class, jsonData.get(SaveKeys.NEED_RESET_UI_CONTROLS));
        }

        if (jsonData.has(SaveKeys.common_chest_video_count)) {
            commonVideoCount = json.readValue(Integer.class, jsonData.get(SaveKeys.common_chest_video_count));
        }

        if (jsonData.has(SaveKeys.elite_chest_video_count)) {
            eliteVideoCount = json.readValue(Integer.class, jsonData.get(SaveKeys.elite_chest_video_count));
        }

        keeper.load(json, jsonData);
        options.load(json, jsonData);
        missionsModel.load(this);
    }

    public void removeListener(Listener listener) {
        listeners.removeValue(listener, true);
    }

    /**
     * Always succeeds: the price is added with the cap and the buy sound plays.
     */
    public boolean sell(long price) {
        addCoinsWithLimit(price);
        SoundManager.ins().playSound(AssetPath.BUY);
        return true;
    }

    public void setAimDistance(float dist) {
        keeper.saveFloat(SaveKeys.AIM_DISTANCE, dist);
    }

    public void setCameraShakeState(boolean b) {
        keeper.saveBool(SaveKeys.CAMERA_SHAKE_STATE, b);
    }

    public void setCurrentWave(int currentWave) {
        this.currentWave.set(currentWave);
    }

    /**
     * No listener is notified here; onHandlingChanged runs only from addListener.
     */
    public void setHandle(int handleMove, int handleAttack) {
        options.handleMoveType = handleMove;
        options.handleShotType = handleAttack;
    }

    public void setInventoryRows(int r) {
        keeper.saveInt(SaveKeys.INVENTORY_ROWS, r);
    }

    public void setLang(String lang) {
        options.lang = lang;
    }

    public void setLastLoginTime(long l) {
        keeper.saveLong(SaveKeys.LAST_LOGIN_TIME, l);
    }

    public void setMapNeedGrats(boolean b) {
        keeper.saveBool(SaveKeys.MAP_NEED_GRATS, b);
    }

    public void setMusicVolume(float amount) {
        keeper.saveFloat(SaveKeys.MUSIC_VOLUME, amount);
        onMusicVolumeChanged();
    }

    public void setNoAds(boolean b) {
        keeper.saveBool("no_ads", b);
    }

    public void setNotification(boolean b) {
        keeper.saveBool(SaveKeys.NOTIFICATION, b);
    }

    /**
     * setCaptured returns null for a point it does not capture, and then nothing changes; a boss
     * point clears the grats flag and any other type sets it.
     */
    public void setPointCaptured(String id) {
        PointModel m = mapModel.setCaptured(id, true);
        if (m != null) {
            boolean isGeneralPoint = !m.getType().equals(EPointType.BOSS);
            setMapNeedGrats(isGeneralPoint);
        }
    }

    public void setRatingState(int state) {
        keeper.saveInt(SaveKeys.RATING_STATE, state);
    }

    public void setSelectedPointMap(String id) {
        keeper.saveString(SaveKeys.SELECTED_POINT_MAP, id);
    }

    public void setShowBloodState(boolean b) {
        keeper.saveBool(SaveKeys.SHOW_BLOOD_STATE, b);
    }

    public void setShowControlState(boolean b) {
        keeper.saveBool(SaveKeys.SHOW_CONTROL, b);
    }

    public void setSoundVolume(float amount) {
        keeper.saveFloat(SaveKeys.SOUND_VOLUME, amount);
        onSoundVolumeChanged();
    }

    public void setTimePetState(boolean b) {
        keeper.saveBool(SaveKeys.TIME_PET_SKILL_STATE, b);
    }

    public void setVibroState(int mode) {
        keeper.saveInt(SaveKeys.VIBRO_STATE, mode);
    }

    /**
     * The balance never goes below zero, for example 30 coins minus 50 gives 0; zero or negative
     * amounts are ignored.
     */
    public void subCoinsWithLimit(long coins) {
        if (coins > 0) {
            long newCoins = getCoins() - coins;
            if (newCoins <= 0) {
                this.coins.set(0);
            } else {
                this.coins.set(newCoins);
            }
            onCoinsChange();
        }
    }

    @Override
    public void write(Json json) {
        // missionsModel.save runs before the keeper and options are written; the keys that follow
        // must match those checked in read.
        missionsModel.save();
        options.save(json);
        keeper.save(json);
        json.writeValue(SaveKeys.COINS, coins);
        json.writeValue(SaveKeys.HERO, hero);
        json.writeValue(SaveKeys.INVENTORY, inventoryModel);
        json.writeValue(SaveKeys.MINE, mineModel);
        json.writeValue(SaveKeys.MAP, mapModel);
        json.writeValue(SaveKeys.CURRENT_WAVE, currentWave);
        json.writeValue(SaveKeys.LOOTBOX, giftsQueue);
        json.writeValue(SaveKeys.VIDEOCOINTIMER, videoCoinLastTime);
        json.writeValue(SaveKeys.NEED_RESET_UI_CONTROLS, needResetUIControls);
        json.writeValue(SaveKeys.common_chest_video_count, commonVideoCount);
        json.writeValue(SaveKeys.elite_chest_video_count, eliteVideoCount);

    }

    /**
     * Every method is an empty no-op, so a subclass overrides only the events it needs.
     */
    public static class Listener {
        public void onCoinsChange(long coins) {

        }

        public void onBuyFailure(String id) {
        }

        public void onHandlingChanged(int handleMove, int handleAttack) {

        }

        public void onMusicVolumeChanged(float amount) {

        }

        public void onSoundVolumeChanged(float amount) {

        }
    }
}
