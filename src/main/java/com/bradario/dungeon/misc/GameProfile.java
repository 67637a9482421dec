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
    /**
     * Single shared profile. getInstance creates it on demand, and loadFromBytes, loadFromString
     * and reset replace it whole.
     */
    private static GameProfile instance;
    public static long startTime = 1L;
    public static int bonusPoints = 0;
    public static int startLevel = 1;
    public static int maxSlots = 2;
    public static int extraLives = 0;
    public static int minSpeed = 1;
    public static int defaultLevel = 0;
    public static int defaultCount = 1;

    private KeeperStore prefs;

    private ObfuscatedLong energy;

    private Hero hero;
    private InventoryModel equipment;
    private MissionManager quests;
    private ProgressData location;
    private Miner upgrades;
    private MapModel shop;
    private OfflineMiner rewards;
    private ObfuscatedLong regenTimer;
    private RegenTimers regen;
    private Array<Listener> listeners;
    public GiftInventory missions;
    public long lastSavedAt = 0;
    public int stage = 0;
    public boolean soundOn = true;
    public int coins = 0;
    public int gems = 0;

    public GameProfile() {
        prefs = new KeeperStore();
        energy = new ObfuscatedLong(GameConfig.startEnergy);
        hero = new Hero("human", "gunner");

        equipment = new InventoryModel();
        upgrades = new Miner();
        shop = new MapModel();
        regenTimer = new ObfuscatedLong(startTime);

        quests = new MissionManager();
        location = new ProgressData();

        listeners = new Array<Listener>();

        rewards = new OfflineMiner();
        missions = new GiftInventory();
    }

    /**
     * Runs after construction and after every load. read() can swap in new shop, upgrades and
     * quests objects, so the map listener and RegenTimers must be bound again to the loaded
     * objects.
     */
    private void setup() {
        shop.setListener(new MapModel.MapListener() {

            @Override
            public void onBonus(BonusPoint point) {
                // Any bonus point or map reset reapplies the map's bonus points to the hero stats.
                refreshHero();
            }

            @Override
            public void onReset() {
                refreshHero();
            }
        });
        // RegenTimers keeps the upgrades and shop objects present now, so it must be rebuilt
        // whenever they change, which is why this is here and not in the constructor.
        regen = new RegenTimers(upgrades, shop);
        quests.setup(this);
        rewards.setGameData(this);
    }

    /**
     * Only a new profile gets these: 50 of the hash item and the default weapon. Loaded profiles
     * skip this, so saved items are not added twice.
     */
    private void initDefaults() {
        ThingModel hash = ThingModel.create(ResourceKeys.hashKey, "B");
        hash.setCount(50);
        this.equipment.addItem(hash);
        // by default player has the basic weapon.
        this.hero.equipItem(Equipment.weaponSlot, ThingGenerator.generateWith(GameConfig.defaultWeaponId, "B"));
    }

    /**
     * The bytes are decoded with the platform default charset. Unknown keys are ignored, so saves
     * with extra fields still load.
     */
    public static void loadFromBytes(byte[] serialize) {
        Json json = DungeonGame.instance.getJson();
        json.setIgnoreUnknownFields(true);
        instance = json.fromJson(GameProfile.class, new String(serialize));
        instance.setup();
    }

    public static void loadFromString(String data) {
        // An empty string keeps the current instance as it is.
        if (data.isEmpty()) {
            return;
        }
        Json json = DungeonGame.instance.getJson();
        json.setIgnoreUnknownFields(true);
        instance = json.fromJson(GameProfile.class, data);
        instance.setup();
    }

    /**
     * Listeners get the value first. Analytics then gets the energy plus the current hash and
     * worker-contract counts.
     */
    private void notifyEnergyChanged() {
        long value = energy.getValue();
        for (Listener l : listeners) {
            l.onEnergyChanged(value);
        }
        EventSink.setEnergy(energy.getValue());
        EventSink.setHashCount(equipment.countOf(ResourceKeys.hashKey));
        EventSink.setWorkerContractCount(equipment.countOf(ResourceKeys.workerContractKey));
    }

    private void notifyLocationChanged() {
        for (Listener l : listeners) {
            l.onLocationChanged(location.health, location.mana);
        }
    }

    private void notifyMasterVolume() {
        for (Listener l : listeners) {
            l.onMasterVolumeChanged(prefs.getFloat(PrefKeys.musicVolumeKey, 1f));
        }
    }

    private void notifyEffectVolume() {
        for (Listener l : listeners) {
            l.onEffectVolumeChanged(prefs.getFloat(PrefKeys.soundVolumeKey, 1f));
        }
    }

    public static void reset() {
        // Dropping the instance makes getInstance build a fresh one with setup and defaults.
        instance = null;
        getInstance();
    }

    public static GameProfile getInstance() {
        if (instance == null) {
            instance = new GameProfile();
            // setup must come before initDefaults, so the map listener exists before the weapon is
            // equipped.
            instance.setup();
            instance.initDefaults();
        }
        return instance;
    }

    public static String serialize() {
        Json json = DungeonGame.instance.getJson();
        return json.toJson(instance);
    }

    private void refreshHero() {
        hero.getStats().setAllModifiers(shop.getBonusPointsByMap());
    }

    public boolean isNotificationOn() {
        return prefs.getBoolean(PrefKeys.notificationKey, true);
    }

    public float getMasterVolume() {
        return prefs.getFloat(PrefKeys.musicVolumeKey, 1f);
    }

    public OfflineMiner getRewards() {
        return rewards;
    }

    public int getRatingState() {
        return prefs.getInt(PrefKeys.ratingStateKey, defaultLevel);
    }

    public ObjectMap<String, Boolean> getPurchases() {
        return shop.getOpenStates();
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
        return prefs.getInt(PrefKeys.vibroStateKey, 100);
    }

    /**
     * True when energy covers the count. For example, energy 30 and count 30 gives true.
     */
    public boolean hasEnergy(long count) {
        return count <= energy.getValue();
    }

    public boolean hasOneWeapon() {
        return getWeaponCount() == 1;
    }

    public void incrementWave() {
        regenTimer.increment();
    }

    public boolean isReloginNeeded() {
        return prefs.getBoolean(PrefKeys.gpgsNeedReloginKey, true);
    }

    public boolean isMapNeedGrats() {
        return prefs.getBoolean(PrefKeys.mapNeedGratsKey, false);
    }

    /**
     * This flag lives under a literal key, not a PrefKeys constant.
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

    /**
     * The hero bonus is added on top. For example, value 100 with a bonus of 20 adds 120.
     */
    public void addEnergyWithBonus(long value) {
        long bonusXp = value + hero.getBonusGold(value);
        addEnergy(bonusXp);
    }

    /**
     * Always returns true; there is no cap check before playing the sound.
     */
    public boolean grantEnergy(long amount) {
        addEnergy(amount);
        // play sound.
        AudioManager.getInstance().playSound(AssetPaths.buySound);
        return true;
    }

    /**
     * Zero or negative deltas do nothing and notify no one. The result is clamped to energyCap.
     * For example, cap 1000, energy 950 and delta 100 gives 1000.
     */
    public void addEnergy(long energyDelta) {
        if (energyDelta > 0) {
            long newEnergy = this.energy.getValue() + energyDelta;

            if (newEnergy >= GameConfig.energyCap) {
                energy.setValue(GameConfig.energyCap);
            } else {
                energy.setValue(newEnergy);
            }
            notifyEnergyChanged();
        }
    }

    public void setAimDistance(float touchSensitivity) {
        prefs.putFloat(PrefKeys.aimDistanceKey, touchSensitivity);
    }

    /**
     * Every notify call goes to all listeners, so existing ones get the current state again too,
     * and analytics is refreshed.
     */
    public void addListener(Listener l) {
        listeners.add(l);
        // push the current state to all listeners
        notifyEnergyChanged();
        notifyLocationChanged();
        notifyEffectVolume();
        notifyMasterVolume();
    }

    public void setCameraShakeOn(boolean value) {
        prefs.putBoolean(PrefKeys.cameraShakeStateKey, value);
    }

    /**
     * Energy changes only on success. On failure the cant-buy sound plays and the coin event is
     * broadcast.
     */
    public boolean spendEnergy(long coinsDelta) {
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

    public void setWave(int interval) {
        regenTimer.setValue(interval);
    }

    public int getHeroLevel() {
        return hero.getLevel();
    }

    public void setHandling(int x, int y) {
        location.health = x;
        location.mana = y;
    }

    public float getAimDistance() {
        return prefs.getFloat(PrefKeys.aimDistanceKey, 100f);
    }

    public void setInventoryRows(int count) {
        prefs.putInt(PrefKeys.inventoryRowsKey, count);
    }

    public boolean isCameraShakeOn() {
        return prefs.getBoolean(PrefKeys.cameraShakeStateKey, true);
    }

    public void setLanguage(String selectedSkin) {
        location.profileName = selectedSkin;
    }

    public long getEnergy() {
        return energy.getValue();
    }

    public void setLastLoginTime(long val) {
        prefs.putLong(PrefKeys.lastLoginTimeKey, val);
    }

    public long getWave() {
        return regenTimer.getValue();
    }

    public void setMapNeedGrats(boolean premium) {
        prefs.putBoolean(PrefKeys.mapNeedGratsKey, premium);
    }

    public int getMoveHandling() {
        return location.health;
    }

    public void setMasterVolume(float value) {
        prefs.putFloat(PrefKeys.musicVolumeKey, value);
        notifyMasterVolume();
    }

    public int getAimHandling() {
        return location.mana;
    }

    public void setNoAds(boolean value) {
        prefs.putBoolean("no_ads", value);
    }

    public Array<ImageStats> getHandlingImageStats() {
        return location.items;
    }

    public void setNotificationOn(boolean isDone) {
        prefs.putBoolean(PrefKeys.notificationKey, isDone);
    }

    public Hero getHero() {
        return hero;
    }

    /**
     * Marks the named point as open. If the point is unknown (null), the premium flag is left as
     * it is. Premium is set for every kind except boss.
     */
    public void capturePoint(String packageName) {
        PointModel state = shop.setPointState(packageName, true);
        if (state != null) {
            setMapNeedGrats(!state.getKind().equals(MapTypes.bossKey));
        }
    }

    /**
     * Equipped items on the hero plus unique items in the inventory.
     */
    public int getWeaponCount() {
        return hero.getEquipment().countEquipped() + equipment.countUnique();
    }

    public void setRatingState(int currentLevel) {
        prefs.putInt(PrefKeys.ratingStateKey, currentLevel);
    }

    public void setSelectedPoint(String currentNickname) {
        prefs.putString(PrefKeys.selectedPointMapKey, currentNickname);
    }

    public InventoryModel getEquipment() {
        return equipment;
    }

    public void setBloodOn(boolean musicOn) {
        prefs.putBoolean(PrefKeys.showBloodStateKey, musicOn);
    }

    public int getInventoryRows() {
        return prefs.getInt(PrefKeys.inventoryRowsKey, 6);
    }

    public void setShowControl(boolean vibrationOn) {
        prefs.putBoolean(PrefKeys.showControlKey, vibrationOn);
    }

    public KeeperStore getPrefs() {
        return prefs;
    }

    public void setEffectVolume(float value) {
        prefs.putFloat(PrefKeys.soundVolumeKey, value);
        notifyEffectVolume();
    }

    public String getLanguage() {
        return location.profileName;
    }

    public void setTimePetSkillOn(boolean hintsOn) {
        prefs.putBoolean(PrefKeys.timePetSkillKey, hintsOn);
    }

    public long getLastLoginTime() {
        // Returns -1 when nothing has been stored.
        return prefs.getLong(PrefKeys.lastLoginTimeKey, -1L);
    }

    public void setVibration(int boostValue) {
        prefs.putInt(PrefKeys.vibroStateKey, boostValue);
    }

    public MapModel getShop() {
        return shop;
    }

    /**
     * Zero or negative deltas are ignored. Energy never drops below 0. For example, 20 minus 50
     * gives 0.
     */
    public void consumeEnergy(long energyDelta) {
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

    public Miner getUpgrades() {
        return upgrades;
    }

    public RegenTimers getRegenTimers() {
        return regen;
    }

    public MissionManager getQuests() {
        return quests;
    }

    /**
     * Each key here must match read(). Note that gems go under the common-chest key and coins
     * under the elite-chest key, and read() uses the same pairing.
     */
    @Override
    public void write(Json json) {
        // quests.save runs before any field is written.
        quests.save();
        location.write(json);
        prefs.writeTo(json);
        json.writeValue(PrefKeys.coinsKey, energy);
        json.writeValue(PrefKeys.heroKey, hero);
        json.writeValue(PrefKeys.inventoryModelKey, equipment);
        json.writeValue(PrefKeys.mineModelKey, upgrades);
        json.writeValue(PrefKeys.mapModelKey, shop);
        json.writeValue(PrefKeys.currentWaveKey, regenTimer);
        json.writeValue(PrefKeys.lootboxKey, missions);
        json.writeValue(PrefKeys.videoCoinTimerKey, lastSavedAt);
        json.writeValue(PrefKeys.needResetUiControlsKey, soundOn);

        json.writeValue(PrefKeys.commonChestVideoCountKey, gems);
        json.writeValue(PrefKeys.eliteChestVideoCountKey, coins);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Each field is replaced only when its key is present; otherwise the constructor value
        // stays.
        if (jsonData.has(PrefKeys.coinsKey)) {
            energy = json.readValue(ObfuscatedLong.class, jsonData.get(PrefKeys.coinsKey));
        }

        if (jsonData.has(PrefKeys.heroKey)) {
            hero = json.readValue(Hero.class, jsonData.get(PrefKeys.heroKey));
        }

        if (jsonData.has(PrefKeys.inventoryModelKey)) {
            equipment = json.readValue(InventoryModel.class, jsonData.get(PrefKeys.inventoryModelKey));
        }

        if (jsonData.has(PrefKeys.mineModelKey)) {
            upgrades = json.readValue(Miner.class, jsonData.get(PrefKeys.mineModelKey));
        }

        if (jsonData.has(PrefKeys.mapModelKey)) {
            shop = json.readValue(MapModel.class, jsonData.get(PrefKeys.mapModelKey));
        }

        if (jsonData.has(PrefKeys.currentWaveKey)) {
            regenTimer = json.readValue(ObfuscatedLong.class, jsonData.get(PrefKeys.currentWaveKey));
        }

        if (jsonData.has(PrefKeys.lootboxKey)) {
            missions = json.readValue(GiftInventory.class, jsonData.get(PrefKeys.lootboxKey));
        }

        if (jsonData.has(PrefKeys.videoCoinTimerKey)) {
            lastSavedAt = json.readValue(Long.class, jsonData.get(PrefKeys.videoCoinTimerKey));
        }
        if (jsonData.has(PrefKeys.needResetUiControlsKey)) {
            soundOn = json.readValue(Boolean.class, jsonData.get(PrefKeys.needResetUiControlsKey));
        }

        if (jsonData.has(PrefKeys.commonChestVideoCountKey)) {
            gems = json.readValue(Integer.class, jsonData.get(PrefKeys.commonChestVideoCountKey));
        }
        if (jsonData.has(PrefKeys.eliteChestVideoCountKey)) {
            coins = json.readValue(Integer.class, jsonData.get(PrefKeys.eliteChestVideoCountKey));
        }
        // Preferences and location come after the models. quests.restore is last so it sees
        // everything loaded. setup is not called here; the load methods call it.
        prefs.readFrom(json, jsonData);

        location.read(json, jsonData);

        quests.restore(this);
    }

    /**
     * All callbacks default to empty, so subclasses override only what they need.
     */
    public static class Listener {
        public void onEnergyChanged(long energy) {
        }

        public void onLocationChanged(int health, int mana) {
        }

        public void onMasterVolumeChanged(float volume) {
        }

        public void onEffectVolumeChanged(float volume) {
        }

        public void onEvent(String eventKey) {
        }
    }
}
