/*
 * Holds every map point by id and answers queries over them: coin income from captured mines,
 * bonus stats of captured bonus points, which zones are open, and capture progress. read rebuilds
 * the points from a save, picking each point's class from substrings of its entry name, and write
 * saves the whole map under one key. setCaptured is the only path that fires Listener callbacks,
 * and only for bonus and open points. Several queries return member or static collections that the
 * next call clears, so callers must copy any result they keep.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.CalendarUtils;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.model.EZoneType;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.MinePointWrapper;
import com.bradario.dungeon.test.saving.SaveKeys;

import java.util.Iterator;

public class MapModel implements Json.Serializable {

    private static final String BONUS_TYPE = "bonus";
    private static final String OPEN_TYPE = "open";
    private static final String MINE_TYPE = "mine";
    private static final String BOSS_TYPE = "boss";

    private transient Listener listener; // it is helper, not part of model

    private ObjectMap<String, PointModel> points = new ObjectMap<>();
    /**
     * Scratch collections reused by the queries below; each call overwrites the previous result.
     */
    private Array<PointModel> pointsArrayTmp = new Array<>();
    private ObjectMap<String, OrderedMap<String, StatMod>> bonusStatsResult = new ObjectMap<>();
    private ObjectMap<String, Boolean> openPointMapResult = new ObjectMap<>();
    private Array<PointModel> capturedPointsForTypes = new Array<>();
    private DarkLimit allPointsMinMax = new DarkLimit(0, 0);
    /**
     * Static, so it is shared by all MapModel instances: a getPointsForTypes call on any map
     * clears results another map returned.
     */
    private static Array<PointModel> pointForTypesResult = new Array<>();

    private static DarkLimit onePointMinMax = new DarkLimit(0, 0);

    public MapModel() {

    }

    // -------------------------------------
    // Utility
    // -------------------------------------

    private DarkLimit calcMinMaxCoinsAllPointsPerHour() {
        // Sums the per-hour income range over all mines, captured or not, taking level 1 as the
        // minimum and MAX_UPGRADE_LEVEL as the maximum. For example, with start 10, step 5, max
        // level 10 and two mines, the range is 30 to 120.
        int minCoins = 0;
        int maxCoins = 0;

        int startGiveCoins = MinePointWrapper.START_GIVE_COINS;
        int stepGiveCoins = MinePointWrapper.STEP_GIVE_COINS;

        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next instanceof MinePointModel) {
                minCoins += startGiveCoins + 1 * stepGiveCoins; // set level = 1
                maxCoins += startGiveCoins + MinePointWrapper.MAX_UPGRADE_LEVEL * stepGiveCoins;
            }
        }

        return allPointsMinMax.set(minCoins, maxCoins);

    }

    private static DarkLimit calcMinMaxCoinsOnePointPerHour() {


        // The same range for a single mine, written into the shared static limit.
        int startGiveCoins = MinePointWrapper.START_GIVE_COINS;
        int stepGiveCoins = MinePointWrapper.STEP_GIVE_COINS;

        return onePointMinMax.set(
                startGiveCoins + 1 * stepGiveCoins,
                startGiveCoins + MinePointWrapper.MAX_UPGRADE_LEVEL * stepGiveCoins);

    }

    public static PointModel getNearestPointForWave(Array<PointModel> pointModels, int wave) {
        // Picks the point whose power is closest to the wave. Because the comparison is strict,
        // the earlier point wins a tie: with powers 5 and 9 and wave 7, both are 2 away and 5 is
        // kept. The list must not be empty, since first() is read before the loop.
        int deltaMin = 99999999;
        PointModel result = pointModels.first();
        for (PointModel pointModel : pointModels) {
            int delta = wave - pointModel.getPower();
            int abs = Math.abs(delta);
            if (abs < deltaMin) {
                result = pointModel;
                deltaMin = abs;
            }
        }
        return result;

    }

    private Array<PointModel> getPointsArray() {
        // Copies the values into the reused scratch array in ObjectMap iteration order.
        pointsArrayTmp.clear();
        return points.values().toArray(pointsArrayTmp);
    }

    private void onBonusCaptured(BonusPointModel bonusPointModel) {
        if (listener != null) {
            listener.onBonusCaptured(bonusPointModel);
        }
    }

    private void onCaptured(PointModel pointModel) {
        // Captures of mine and boss points fire no callback.
        if (pointModel instanceof BonusPointModel) {
            onBonusCaptured((BonusPointModel) pointModel);
        } else if (pointModel instanceof OpenPointModel) {
            onOpenCaptured((OpenPointModel) pointModel);
        }
    }

    private void onInit() {
        if (listener != null) {
            listener.onInit();
        }
    }

    private void onOpenCaptured(OpenPointModel openPointModel) {
        if (listener != null) {
            listener.onOpenCaptured(openPointModel);
        }
    }

    private void putPointJsonValue(Json json, JsonValue pointValue, String name, Class<? extends PointModel> clazz) {
        // The point is stored under the entry name from the JSON, not under its id.
        PointModel pointModel = json.readValue(clazz, pointValue);
        points.put(name, pointModel);
    }

    // -------------------------------------
    // Setters
    // -------------------------------------
    public void setListener(Listener listener) {
        // onInit fires at once, so a newly set listener can read the current state.
        this.listener = listener;
        onInit();
    }


    // -------------------------------------
    // Getters
    // -------------------------------------
    public int calcMineCoinsPerHour() {
        // Only captured mines count toward the total.
        int coins = 0;
        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next.isCaptured() && next instanceof MinePointModel) {
                MinePointModel mine = (MinePointModel) next;
                coins += mine.calcGiveCoinsPerHour();
            }
        }
        return coins;
    }

    public int calcMineCoinsPerSecond() {
        // Integer division, so any hourly total below one hour's worth of seconds gives 0 per
        // second.
        return calcMineCoinsPerHour() / CalendarUtils.ONE_HOUR_IN_SECONDS;
    }

    public void completeZone(String zone, boolean captured, boolean captureUberPoints) {
        // Every point of the zone gets the given flag, except uber points, which change only when
        // captureUberPoints is true.
        Array<PointModel> pointsArray = getPointsArray();
        for (PointModel pointModel : pointsArray) {
            if (zone.equals(pointModel.getZone())) {
                if (pointModel.isUber()) {
                    if (captureUberPoints) {
                        pointModel.setCaptured(captured);
                    }
                } else {
                    pointModel.setCaptured(captured);
                }
            }
        }
    }

    /**
     * Keyed by point id; the values are the wrappers' own bonusStats maps as returned by
     * getBonusStats.
     */
    public ObjectMap<String, OrderedMap<String, StatMod>> createBonusStats() {
        bonusStatsResult.clear();
        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel pointModel = iterator.next();
            if (pointModel.isCaptured() && pointModel instanceof BonusPointModel) {
                BonusPointModel model = (BonusPointModel) pointModel;
                bonusStatsResult.put(model.getId(), model.getBonusStats());
            }
        }
        return bonusStatsResult;
    }

    public int getCapturedPointsCount() {
        int count = 0;
        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next.isCaptured()) {
                count++;
            }
        }
        return count;
    }

    public Array<PointModel> getCapturedPointsForTypes(String... types) {
        // Filters by type through the static buffer, then copies the captured points into the
        // member buffer.
        capturedPointsForTypes.clear();
        Array<PointModel> pointModels = getPointsForTypes(getPointsArray(), types);
        for (PointModel pointModel : pointModels) {
            if (pointModel.isCaptured()) {
                capturedPointsForTypes.add(pointModel);
            }
        }
        return capturedPointsForTypes;
    }

    /**
     * Highest power among captured points, or 0 when none is captured.
     */
    public int getMaxCapturedPower() {
        Iterator<PointModel> iterator = points.values().iterator();
        int stage = 0;
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next.isCaptured() && next.getPower() > stage) {
                stage = next.getPower();
            }
        }
        return stage;
    }

    public ObjectMap<String, Boolean> getOpenPointMap() {
        // Keyed by what each open point opens; if two points open the same thing, the last one
        // iterated sets the value.
        openPointMapResult.clear();
        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next instanceof OpenPointModel) {
                OpenPointModel openPointModel = (OpenPointModel) next;
                openPointMapResult.put(openPointModel.getWhatOpen(), next.isCaptured());
            }
        }
        return openPointMapResult;
    }

    public Array<String> getOpenedZones() {
        Array<String> result = new Array<>();

        String[] all_order = EZoneType.ALL_ORDER;
        ObjectMap<String, String> mapZoneToPrevZone = new ObjectMap<>();

        // A zone counts as complete when each of its points is captured or uber. "green" is always
        // the first result, and for each index i from 1 the zone at i+1 is added when the zone at
        // i is complete.
        Array<PointModel> pointsArray = getPointsArray();

        final int size = all_order.length;
        for (int i = 1; i < size; i++) { // except first param
            mapZoneToPrevZone.put(all_order[i], all_order[i - 1]);
        }

        ObjectMap<String, Boolean> map = new ObjectMap<>();

        for (PointModel model : pointsArray) {
            String zone = model.getZone();
            // Uber points count as captured for this check.
            boolean captured = model.isCaptured() || model.isUber();
            if(!map.containsKey(zone)) {
                map.put(zone, captured);
            } else {
                // once a zone has an uncaptured point it stays false
                boolean mapLastState = map.get(zone);
                if (mapLastState == true) {
                    map.put(zone, captured);
                }
            }
        }

        result.add("green");
        for (int i = 1; i < size - 1; i++) {

            String prevZone = all_order[i];
            String zone = all_order[i + 1];

            // A zone with no points counts as not complete.
            boolean isOpen = map.containsKey(prevZone) ? map.get(prevZone) : false;

            if (isOpen) {
                result.add(zone);
            }
        }

        return result;
    }

    public PointModel getPoint(String id) {
        return points.get(id);
    }

    public ObjectMap<String, PointModel> getPoints() {
        return points;
    }

    public int getPointsCount() {
        return points.size;
    }

    public Array<PointModel> getPointsForTypes(String... types) {
        return getPointsForTypes(getPointsArray(), types);
    }

    public float getProgressInPercents() {
        // Progress is the captured share of all points times 100: 3 captured of 8 gives 37.5. With
        // no points the float ratio is NaN.
        int capturedPointsCount = getCapturedPointsCount();
        int pointsCount = getPointsCount();
        return DarkUtils.cutFractionFloat(((((float) capturedPointsCount) / pointsCount)) * 100f, 1);
    }

    public void printDebugInfo() {
        DarkUtils.log("==>> map mining revenue >>");
        DarkUtils.log("> one point: " + calcMinMaxCoinsOnePointPerHour());
        DarkUtils.log("> all point: " + calcMinMaxCoinsAllPointsPerHour());
    }

    // -------------------------------------
    // Serialization
    // -------------------------------------

    @Override
    public void read(Json json, JsonValue jsonData) {

        // Points already in the map are kept when the save has no points key.
        if (jsonData.has(SaveKeys.MAP_POINTS)) {
            JsonValue pointsJson = jsonData.get(SaveKeys.MAP_POINTS);
            for (Iterator<JsonValue> iterator = pointsJson.iterator(); iterator.hasNext(); ) {
                JsonValue pointValue = iterator.next();
                // The class tag is removed before each point is read with an explicit class.
                DarkUtils.removeJsonClassTag(pointValue);

                // add to map
                String name = pointValue.name;
                // Names are tested for boss, open, bonus and mine in that order and the first
                // substring match wins; a name matching none of them is not loaded.
                if (name.contains(BOSS_TYPE)) {
                    putPointJsonValue(json, pointValue, name, BossPointModel.class);
                } else if (name.contains(OPEN_TYPE)) {
                    putPointJsonValue(json, pointValue, name, OpenPointModel.class);
                } else if (name.contains(BONUS_TYPE)) {
                    putPointJsonValue(json, pointValue, name, BonusPointModel.class);
                } else if (name.contains(MINE_TYPE)) {
                    putPointJsonValue(json, pointValue, name, MinePointModel.class);
                }

            }
        }

    }

    public void addPoint(PointModel model) {
        // Stored by id, so a point with an existing id replaces the old one.
        points.put(model.getId(), model);
    }

    public PointModel setCaptured(String pointId, boolean value) {
        // A linear search by id; when the id is absent it returns null and no callback fires.
        PointModel model = null;
        Iterator<PointModel> iterator = points.values().iterator();
        while (iterator.hasNext()) {
            PointModel next = iterator.next();
            if (next.getId().equals(pointId)) {
                model = next;
                model.setCaptured(value);
                onCaptured(model);
                break;
            }
        }
        return model;
    }

    @Override
    public String toString() {
        return "MapModel{" +
                "points=" + points +
                '}';
    }

    @Override
    public void write(Json json) {
        // Points are saved as a map keyed by their map keys.
        json.writeValue(SaveKeys.MAP_POINTS, points);
    }

    // -------------------------------------
    // Inner classes
    // -------------------------------------
    public static class Listener {
        /**
         * The callbacks do nothing by default, so subclasses override only the ones they need.
         */
        public void onBonusCaptured(BonusPointModel model) {

        }

        public void onInit() {

        }

        public void onOpenCaptured(OpenPointModel model) {

        }
    }

    // -------------------------------------
    // Static
    // -------------------------------------
    private static Array<PointModel> getPointsForTypes(Array<PointModel> source, String... types) {
        // Compares each point's type exactly with each requested type; a type passed twice adds
        // the matching points twice.
        pointForTypesResult.clear();

        Iterator<PointModel> iterator = source.iterator();
        while (iterator.hasNext()) {
            PointModel pointModel = iterator.next();
            for (int i = 0; i < types.length; i++) {
                if (types[i].equals(pointModel.getType())) {
                    pointForTypesResult.add(pointModel);
                }
            }
        }

        return pointForTypesResult;
    }
}
