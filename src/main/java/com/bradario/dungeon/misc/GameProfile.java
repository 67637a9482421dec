/*
 * Holds the single player profile: energy, wave counter, hero, inventory, miner, map, missions and
 * gifts, plus settings kept in a KeeperStore. getInstance builds a new profile with starting items
 * on first use. The load methods replace the static instance from JSON through read, then run
 * setup to rebind the map listener, RegenTimers, missions and offline miner. addEnergy and
 * consumeEnergy keep energy between 0 and GameConfig.energyCap and push each change to every
 * Listener and to EventSink. write and read must stay paired key for key.
 */
package com.bradario.dungeon.misc;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.gifts.GiftInventory;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.inventory.InventoryModel;
import com.bradario.dungeon.map.BonusPoint;
import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.mission.MissionManager;
import com.bradario.dungeon.offlinemining.OfflineMiner;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.setup.ImageStats;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.ui.ObfuscatedLong;

/**
 * Player profile: resources, settings and game models, saved and loaded as JSON.
 */
public class GameProfile implements Json.Serializable {
    private static GameProfile instance;
    /**
     * Starting value of the wave counter for a profile built by the constructor.
     */
    public static long startWave = 1L;
    public static int tapMove = 0;
    public static int stickMove = 1;
    public static int dragMove = 2;
    public static int padAim = 0;
    public static int screenAim = 1;
    /**
     * ratingLater is the value getRatingState returns when no rating state has been stored.
     */
    public static int ratingLater = 0;
    public static int ratingNever = 1;

    /**
     * Settings live here rather than in fields. write copies them into the profile JSON and read
     * restores them, so they travel with a saved profile.
     */
    private KeeperStore prefs;

    private ObfuscatedLong energy;

    private Hero hero;
    private InventoryModel inventory;
    private MissionManager missions;
    private ProgressData progress;
    private Miner miner;
    private MapModel map;
    private OfflineMiner offlineMiner;
    private ObfuscatedLong wave;
    private RegenTimers regen;
    /**
     * Registered observers. Each addListener call pushes the current energy, handling and both
     * volumes to all of them.
     */
    private Array<Listener> listeners;
    public GiftInventory gifts;
    public long videoCoinTimer = 0;
    public int stage = 0;
    public boolean needResetUiControls = true;
    public int eliteChestVideoCount = 0;
    public int commonChestVideoCount = 0;

    /**
     * Json loading also creates the profile through this no-argument constructor, so any key
     * absent from the saved data leaves the value built here.
     */
    public GameProfile() {
        prefs = new KeeperStore();
        energy = new ObfuscatedLong(GameConfig.startEnergy);
        hero = new Hero("human", "gunner");

        inventory = new InventoryModel();
        miner = new Miner();
        map = new MapModel();
        wave = new ObfuscatedLong(startWave);

        missions = new MissionManager();
        progress = new ProgressData();

        listeners = new Array<Listener>();

        offlineMiner = new OfflineMiner();
        gifts = new GiftInventory();
    }

    /**
     * Runs after construction and after every load. read() can swap in new map, miner and
     * missions objects, so the map listener and RegenTimers must be bound again to the loaded
     * objects.
     */
    private void setup() {
        // This listener recomputes the hero's modifiers whenever a map bonus is gained or the map
        // resets.
        map.setListener(new MapModel.MapListener() {

            @Override
            public void onBonus(BonusPoint point) {
                refreshHero();
            }

            @Override
            public void onReset() {
                refreshHero();
            }
        });
        // RegenTimers keeps the miner and map objects present now, so it must be rebuilt
        // whenever they change, which is why this is here and not in the constructor.
        regen = new RegenTimers(miner, map);
        // Missions and the offline miner receive this profile, so they are set up only after read
        // has replaced the models they may reach through it.
        missions.setup(this);
        offlineMiner.setGameData(this);
    }

    /**
     * Called only from getInstance for a brand-new profile, so a loaded profile does not receive
     * these items. It adds 50 of the hash resource and equips the default weapon generated with
     * "B".
     */
    private void initDefaults() {
        ThingModel hash = ThingModel.create(ResourceKeys.hashKey, "B");
        hash.setCount(50);
        this.inventory.addItem(hash);
        // by default player has the basic weapon.
        this.hero.equipItem(Equipment.weaponSlot, ThingGenerator.generateWith(GameConfig.defaultWeaponId, "B"));
    }

    /**
     * Replaces the static instance, decoding the bytes with the platform default charset through
     * new String. Listeners registered on the previous instance stay with that instance.
     */
    public static void loadFromBytes(byte[] serialize) {
        Json json = DungeonGame.instance.getJson();
        // The flag is set on the shared Json object and stays set for its later uses.
        json.setIgnoreUnknownFields(true);
        instance = json.fromJson(GameProfile.class, new String(serialize));
        instance.setup();
    }

    public static void loadFromString(String data) {
        // Empty input leaves the current instance untouched instead of resetting it.
        if (data.isEmpty()) {
            return;
        }
        Json json = DungeonGame.instance.getJson();
        json.setIgnoreUnknownFields(true);
        instance = json.fromJson(GameProfile.class, data);
        instance.setup();
    }

    /**
     * Besides the listeners, this reports energy and the counts of hash and worker contracts to
     * EventSink, so those inventory counts are refreshed on every energy change.
     */
    private void notifyEnergyChanged() {
        long value = energy.getValue();
        for (Listener l : listeners) {
            l.onEnergyChanged(value);
        }
        EventSink.setEnergy(energy.getValue());
        EventSink.setHashCount(inventory.countOf(ResourceKeys.hashKey));
        EventSink.setWorkerContractCount(inventory.countOf(ResourceKeys.workerContractKey));
    }

    /**
     * Called from addListener; the handling values are read from progress at that moment.
     */
    private void notifyHandlingChanged() {
        for (Listener l : listeners) {
            l.onHandlingChanged(progress.moveHandling, progress.aimHandling);
        }
    }

    private void notifyMasterVolume() {
        for (Listener l : listeners) {
            // Master volume is stored under the music volume key, with a default of 1.
            l.onMasterVolumeChanged(prefs.getFloat(PrefKeys.musicVolumeKey, 1f));
        }
    }

    private void notifyEffectVolume() {
        for (Listener l : listeners) {
            // Effect volume is stored under the sound volume key, with a default of 1.
            l.onEffectVolumeChanged(prefs.getFloat(PrefKeys.soundVolumeKey, 1f));
        }
    }

    /**
     * Drops the current profile and builds a fresh one with starting items. The old instance and
     * its listeners are left behind.
     */
    public static void reset() {
        instance = null;
        getInstance();
    }

    /**
     * On lazy creation, setup binds the listener and timers, then initDefaults adds the starting
     * items.
     */
    public static GameProfile getInstance() {
        if (instance == null) {
            instance = new GameProfile();
            instance.setup();
            instance.initDefaults();
        }
        return instance;
    }

    /**
     * Writes the current static instance through write(), which first asks missions to save.
     */
    public static String serialize() {
        Json json = DungeonGame.instance.getJson();
        return json.toJson(instance);
    }

    /**
     * Replaces all of the hero's stat modifiers with the map's current bonus points.
     */
    private void refreshHero() {
        hero.getStats().setAllModifiers(map.getBonusPointsByMap());
    }

    /**
     * AudioController checks this before cancelling or scheduling alarms. Notifications are on by
     * default.
     */
    public boolean isNotificationOn() {
        return prefs.getBoolean(PrefKeys.notificationKey, true);
    }

    public float getMasterVolume() {
        return prefs.getFloat(PrefKeys.musicVolumeKey, 1f);
    }

    public OfflineMiner getOfflineMiner() {
        return offlineMiner;
    }

    public int getRatingState() {
        return prefs.getInt(PrefKeys.ratingStateKey, ratingLater);
    }

    public ObjectMap<String, Boolean> getOpenStates() {
        return map.getOpenStates();
    }

    public String getSelectedPoint() {
        return prefs.getString(PrefKeys.selectedPointMapKey, "");
    }

    public boolean isBloodOn() {
        return prefs.getBoolean(PrefKeys.showBloodStateKey, true);
    }

    public boolean isShowControl() {
        return prefs.getBoolean(PrefKeys.showControlKey, true);
    }

    public float getEffectVolume() {
        return prefs.getFloat(PrefKeys.soundVolumeKey, 1f);
    }

    public boolean isTimePetSkillOn() {
        return prefs.getBoolean(PrefKeys.timePetSkillKey, true);
    }

    public int getVibration() {
        // Returns 100 when nothing is stored.
        return prefs.getInt(PrefKeys.vibroStateKey, 100);
    }

    /**
     * A count equal to the current energy passes. With 100 energy, 100 returns true and 101
     * returns false.
     */
    public boolean hasEnergy(long count) {
        return count <= energy.getValue();
    }

    /**
     * Counts equipped items plus unique inventory items, so true means exactly one in total.
     */
    public boolean hasOneWeapon() {
        return getWeaponCount() == 1;
    }

    public void incrementWave() {
        wave.increment();
    }

    public boolean isReloginNeeded() {
        return prefs.getBoolean(PrefKeys.gpgsNeedReloginKey, true);
    }

    public boolean isMapNeedGrats() {
        return prefs.getBoolean(PrefKeys.mapNeedGratsKey, false);
    }

    /**
     * This literal key must match the one setNoAds writes.
     */
    public boolean hasNoAds() {
        return prefs.getBoolean("no_ads", false);
    }

    public void notifyEvent(String eventKey) {
        for (Listener l : listeners) {
            l.onEvent(eventKey);
        }
    }

    public void clearReloginNeeded() {
        prefs.putBoolean(PrefKeys.gpgsNeedReloginKey, false);
    }

    public void removeListener(Listener l) {
        listeners.removeValue(l, true);
    }

    public void addEnergyWithBonus(long value) {
        // The hero's bonus is computed from the base value. For example, 100 with a bonus of 10
        // adds 110, which addEnergy still caps.
        long withBonus = value + hero.getBonusGold(value);
        addEnergy(withBonus);
    }

    /**
     * Returns true on every call and plays the buy sound even when the amount is zero or negative
     * and nothing is added.
     */
    public boolean grantEnergy(long amount) {
        addEnergy(amount);
        // play sound.
        AudioManager.getInstance().playSound(AssetPaths.buySound);
        return true;
    }

    public void addEnergy(long energyDelta) {
        // Zero or negative deltas change nothing and send no notification.
        if (energyDelta > 0) {
            long newEnergy = this.energy.getValue() + energyDelta;

            // Clamps at the cap. With energy 5 below the cap, adding 10 sets it to exactly the
            // cap.
            if (newEnergy >= GameConfig.energyCap) {
                energy.setValue(GameConfig.energyCap);
            } else {
                energy.setValue(newEnergy);
            }
            notifyEnergyChanged();
        }
    }

    public void setAimDistance(float aimDistance) {
        prefs.putFloat(PrefKeys.aimDistanceKey, aimDistance);
    }

    public void addListener(Listener l) {
        // Listeners added earlier receive these pushes again, and the energy push also updates
        // EventSink.
        listeners.add(l);
        // push the current state to all listeners
        notifyEnergyChanged();
        notifyHandlingChanged();
        notifyEffectVolume();
        notifyMasterVolume();
    }

    public void setCameraShakeOn(boolean value) {
        prefs.putBoolean(PrefKeys.cameraShakeStateKey, value);
    }

    public boolean spendEnergy(long coinsDelta) {
        // On a shortfall nothing is deducted. The cannot-buy sound plays and listeners get onEvent
        // with the coin key.
        if (hasEnergy(coinsDelta)) {
            consumeEnergy(coinsDelta);
            // play sound.
            AudioManager.getInstance().playSound(AssetPaths.buySound);
            return true;
        } else {
            AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
            notifyEvent(ResourceKeys.coinKey);
            return false;
        }
    }

    public void setWave(int value) {
        wave.setValue(value);
    }

    public int getHeroLevel() {
        return hero.getLevel();
    }

    public void setHandling(int moveHandling, int aimHandling) {
        // Stored in progress, which writes them out with the profile.
        progress.moveHandling = moveHandling;
        progress.aimHandling = aimHandling;
    }

    public float getAimDistance() {
        // Returns 100 as the distance when none is stored.
        return prefs.getFloat(PrefKeys.aimDistanceKey, 100f);
    }

    public void setInventoryRows(int count) {
        prefs.putInt(PrefKeys.inventoryRowsKey, count);
    }

    public boolean isCameraShakeOn() {
        return prefs.getBoolean(PrefKeys.cameraShakeStateKey, true);
    }

    public void setLanguage(String language) {
        progress.language = language;
    }

    public long getEnergy() {
        return energy.getValue();
    }

    public void setLastLoginTime(long val) {
        prefs.putLong(PrefKeys.lastLoginTimeKey, val);
    }

    public long getWave() {
        return wave.getValue();
    }

    public void setMapNeedGrats(boolean needGrats) {
        prefs.putBoolean(PrefKeys.mapNeedGratsKey, needGrats);
    }

    public int getMoveHandling() {
        return progress.moveHandling;
    }

    public void setMasterVolume(float value) {
        prefs.putFloat(PrefKeys.musicVolumeKey, value);
        notifyMasterVolume();
    }

    public int getAimHandling() {
        return progress.aimHandling;
    }

    public void setNoAds(boolean value) {
        prefs.putBoolean("no_ads", value);
    }

    public Array<ImageStats> getHandlingImageStats() {
        return progress.handlingImageStats;
    }

    public void setNotificationOn(boolean on) {
        prefs.putBoolean(PrefKeys.notificationKey, on);
    }

    public Hero getHero() {
        return hero;
    }

    public void capturePoint(String pointId) {
        // A null result changes nothing. Otherwise the grats flag is set for every point kind
        // except the boss kind, and cleared for a boss.
        PointModel state = map.setPointState(pointId, true);
        if (state != null) {
            setMapNeedGrats(!state.getKind().equals(MapTypes.bossKey));
        }
    }

    public int getWeaponCount() {
        return hero.getEquipment().countEquipped() + inventory.countUnique();
    }

    public void setRatingState(int ratingState) {
        prefs.putInt(PrefKeys.ratingStateKey, ratingState);
    }

    public void setSelectedPoint(String pointId) {
        prefs.putString(PrefKeys.selectedPointMapKey, pointId);
    }

    public InventoryModel getInventory() {
        return inventory;
    }

    public void setBloodOn(boolean on) {
        prefs.putBoolean(PrefKeys.showBloodStateKey, on);
    }

    public int getInventoryRows() {
        // Returns six rows when nothing is stored.
        return prefs.getInt(PrefKeys.inventoryRowsKey, 6);
    }

    public void setShowControl(boolean on) {
        prefs.putBoolean(PrefKeys.showControlKey, on);
    }

    public KeeperStore getPrefs() {
        return prefs;
    }

    public void setEffectVolume(float value) {
        prefs.putFloat(PrefKeys.soundVolumeKey, value);
        notifyEffectVolume();
    }

    public String getLanguage() {
        return progress.language;
    }

    public void setTimePetSkillOn(boolean on) {
        prefs.putBoolean(PrefKeys.timePetSkillKey, on);
    }

    public long getLastLoginTime() {
        // Returns -1 when no login time has been stored.
        return prefs.getLong(PrefKeys.lastLoginTimeKey, -1L);
    }

    public void setVibration(int duration) {
        prefs.putInt(PrefKeys.vibroStateKey, duration);
    }

    public MapModel getMap() {
        return map;
    }

    public void consumeEnergy(long energyDelta) {
        // Does not check whether enough energy is held; spendEnergy does that. Non-positive deltas
        // are ignored and the result stops at 0, so energy 30 minus 50 gives 0.
        if (energyDelta > 0) {
            long newEnergy = this.energy.getValue() - energyDelta;

            if (newEnergy <= 0) {
                energy.setValue(0);
            } else {
                energy.setValue(newEnergy);
            }
            notifyEnergyChanged();
        }

    }

    public Miner getMiner() {
        return miner;
    }

    public RegenTimers getRegenTimers() {
        return regen;
    }

    public MissionManager getMissions() {
        return missions;
    }

    /**
     * Each key here must match read(). Note that commonChestVideoCount goes under the common-chest
     * key and eliteChestVideoCount under the elite-chest key, and read() uses the same pairing.
     */
    @Override
    public void write(Json json) {
        // missions.save runs before any field is written.
        missions.save();
        progress.write(json);
        prefs.writeTo(json);
        // Each model is written under its own key, and read() reads it back as the same class, so
        // changing a type here needs the matching change there.
        json.writeValue(PrefKeys.coinsKey, energy);
        json.writeValue(PrefKeys.heroKey, hero);
        json.writeValue(PrefKeys.inventoryModelKey, inventory);
        json.writeValue(PrefKeys.mineModelKey, miner);
        json.writeValue(PrefKeys.mapModelKey, map);
        json.writeValue(PrefKeys.currentWaveKey, wave);
        json.writeValue(PrefKeys.lootboxKey, gifts);
        json.writeValue(PrefKeys.videoCoinTimerKey, videoCoinTimer);
        json.writeValue(PrefKeys.needResetUiControlsKey, needResetUiControls);

        json.writeValue(PrefKeys.commonChestVideoCountKey, commonChestVideoCount);
        json.writeValue(PrefKeys.eliteChestVideoCountKey, eliteChestVideoCount);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Every key is optional. A missing key leaves the value set by the constructor, so data
        // lacking a field still loads.
        if (jsonData.has(PrefKeys.coinsKey)) {
            energy = json.readValue(ObfuscatedLong.class, jsonData.get(PrefKeys.coinsKey));
        }

        if (jsonData.has(PrefKeys.heroKey)) {
            hero = json.readValue(Hero.class, jsonData.get(PrefKeys.heroKey));
        }

        if (jsonData.has(PrefKeys.inventoryModelKey)) {
            inventory = json.readValue(InventoryModel.class, jsonData.get(PrefKeys.inventoryModelKey));
        }

        if (jsonData.has(PrefKeys.mineModelKey)) {
            miner = json.readValue(Miner.class, jsonData.get(PrefKeys.mineModelKey));
        }

        if (jsonData.has(PrefKeys.mapModelKey)) {
            map = json.readValue(MapModel.class, jsonData.get(PrefKeys.mapModelKey));
        }

        if (jsonData.has(PrefKeys.currentWaveKey)) {
            wave = json.readValue(ObfuscatedLong.class, jsonData.get(PrefKeys.currentWaveKey));
        }

        if (jsonData.has(PrefKeys.lootboxKey)) {
            gifts = json.readValue(GiftInventory.class, jsonData.get(PrefKeys.lootboxKey));
        }

        if (jsonData.has(PrefKeys.videoCoinTimerKey)) {
            // These boxed reads are unboxed into the primitive fields.
            videoCoinTimer = json.readValue(Long.class, jsonData.get(PrefKeys.videoCoinTimerKey));
        }
        if (jsonData.has(PrefKeys.needResetUiControlsKey)) {
            needResetUiControls = json.readValue(Boolean.class, jsonData.get(PrefKeys.needResetUiControlsKey));
        }

        if (jsonData.has(PrefKeys.commonChestVideoCountKey)) {
            commonChestVideoCount = json.readValue(Integer.class, jsonData.get(PrefKeys.commonChestVideoCountKey));
        }
        if (jsonData.has(PrefKeys.eliteChestVideoCountKey)) {
            eliteChestVideoCount = json.readValue(Integer.class, jsonData.get(PrefKeys.eliteChestVideoCountKey));
        }
        // Preferences and progress come after the models. missions.restore is last so it sees
        // everything loaded. setup is not called here; the load methods call it.
        prefs.readFrom(json, jsonData);

        progress.read(json, jsonData);

        missions.restore(this);
    }

    /**
     * The methods are empty, so a subclass overrides only the events it needs.
     */
    public static class Listener {
        public void onEnergyChanged(long energy) {
        }

        public void onHandlingChanged(int moveHandling, int aimHandling) {
        }

        public void onMasterVolumeChanged(float volume) {
        }

        public void onEffectVolumeChanged(float volume) {
        }

        public void onEvent(String eventKey) {
        }
    }
}
