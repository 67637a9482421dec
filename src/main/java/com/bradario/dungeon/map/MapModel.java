/*
 * Holds every map point by id and answers queries over them: captured counts and progress, mine
 * income, captured bonus stats, resource point open states, filtering by kind and unlocked zone
 * colours. It is saved as a JSON object of points and read back by choosing each point's class
 * from substrings of its id. Setting a point's captured state notifies the listener according to
 * point type, and attaching a listener triggers onReset at once. Many queries return shared arrays
 * or maps that are cleared and refilled on the next call, so callers must copy a result they want
 * to keep.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.data.MinePointWrapper;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.spawn2.BiomeResolver;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;
import com.bradario.dungeon.util.TimeFormat;

public class MapModel implements Json.Serializable {
    //For fast compute
    private static Array<PointModel> tmpResult = new Array<>();
    private static IntLimit tmpSize = new IntLimit(0, 0);
    /**
     * The only state that write saves; the containers below are result buffers, each cleared by
     * the method that returns it.
     */
    private ObjectMap<String, PointModel> points = new ObjectMap<>();
    private Array<PointModel> pointList = new Array<>();
    private ObjectMap<String, OrderedMap<String, Stat>> pointsByMap = new ObjectMap<>();
    private ObjectMap<String, Boolean> openStates = new ObjectMap<>();
    private Array<PointModel> filtered = new Array<>();
    private IntLimit sizeTotal = new IntLimit(0, 0);

    /**
     * Receives point change callbacks; while it is null, notifications are dropped.
     */
    private transient MapListener listener;

    /**
     * For each mine point only, adds start + step to the minimum (upgrade level 1) and start +
     * maxLevel * step to the maximum. With start 10, step 5, max level 10 and three mines, the
     * range is 45 to 180.
     */
    private IntLimit computeTotalSize() {
        int baseIncome = MinePointWrapper.DEFAULT_START_GIVE_COINS;
        int oneStep = MinePointWrapper.DEFAULT_STEP_GIVE_COINS;
        int min = 0;
        int max = 0;
        for (PointModel point : points.values()) {
            if (point instanceof MinePoint) {
                min += baseIncome + 1 * oneStep;
                max += baseIncome + MinePointWrapper.DEFAULT_MAX_UPGRADE_LEVEL * oneStep;
            }
        }
        sizeTotal.set(min, max);
        return sizeTotal;
    }

    /**
     * The same range for a single mine, stored in the static tmpSize.
     */
    private static IntLimit computeOnePointSize() {
        int baseIncome = MinePointWrapper.DEFAULT_START_GIVE_COINS;
        int oneStep = MinePointWrapper.DEFAULT_STEP_GIVE_COINS;
        tmpSize.set(baseIncome + 1 * oneStep, baseIncome + MinePointWrapper.DEFAULT_MAX_UPGRADE_LEVEL * oneStep);
        return tmpSize;
    }

    /**
     * Returns the point whose power is nearest to value; ties keep the earlier point, and an empty
     * array throws from first(). Powers 10, 30 and 50 with value 35 give the 30 point (diff 5).
     */
    public static PointModel findClosest(Array<PointModel> models, int value) {
        int closestDiff = 99999999;
        PointModel closestPoint = models.first();
        for (PointModel point : models) {
            int diff = Math.abs(value - point.getPower());
            if (diff < closestDiff) {
                closestPoint = point;
                closestDiff = diff;
            }
        }
        return closestPoint;
    }

    /**
     * Returns pointList itself, refilled from the map's values, so the next call overwrites it.
     */
    private Array<PointModel> getAllPoints() {
        pointList.clear();
        return points.values().toArray(pointList);
    }

    /**
     * Keeps points whose kind equals any filter string, in source order; an empty filter yields no
     * points, and a kind listed twice adds a matching point twice.
     */
    private static Array<PointModel> filterByType(Array<PointModel> src, String... filter) {
        tmpResult.clear();
        for (PointModel point : src) {
            for (int i = 0; i < filter.length; i++) {
                if (filter[i].equals(point.getKind())) {
                    tmpResult.add(point);
                }
            }
        }
        return tmpResult;
    }

    private void notifyBonus(BonusPoint bonusPoint) {
        if (listener != null) {
            listener.onBonus(bonusPoint);
        }
    }

    /**
     * Bonus points go to onBonus and resource points to onOpen; other kinds notify nothing.
     */
    private void notifyPoint(PointModel point) {
        if (point instanceof BonusPoint) notifyBonus((BonusPoint) point);
        else if (point instanceof ResourcePoint) notifyOpen((ResourcePoint) point);
    }

    private void notifyReset() {
        if (listener != null) {
            listener.onReset();
        }
    }

    private void notifyOpen(ResourcePoint point) {
        if (listener != null) {
            listener.onOpen(point);
        }
    }

    /**
     * Stores the point under its JSON key, replacing any point already held under that id.
     */
    private void readPoint(Json json, JsonValue tmp, String pointId, Class<? extends PointModel> type) {
        PointModel point = json.readValue(type, tmp);
        points.put(pointId, point);
    }

    /**
     * Only captured mine points add their reward; all other points add nothing.
     */
    public int getMineTotal() {
        int result = 0;
        for (PointModel point : points.values()) {
            if (point.isCaptured() && point instanceof MinePoint) {
                result += ((MinePoint) point).getReward();
            }
        }
        return result;
    }

    /**
     * Integer division drops the remainder, so a total below one hour's seconds gives 0.
     */
    public int getMineTotalPerUnit() {
        return getMineTotal() / TimeFormat.HOUR_SECONDS;
    }

    /**
     * Maps each captured bonus point's id to the stat map that point holds, not a copy.
     */
    public ObjectMap<String, OrderedMap<String, Stat>> getBonusPointsByMap() {
        pointsByMap.clear();
        for (PointModel point : points.values()) {
            if (point.isCaptured() && point instanceof BonusPoint) {
                BonusPoint bonusPoint = (BonusPoint) point;
                pointsByMap.put(bonusPoint.getId(), bonusPoint.getBonusStats());
            }
        }
        return pointsByMap;
    }

    public int countCompleted() {
        int completed = 0;
        for (PointModel point : points.values()) {
            if (point.isCaptured())
                completed++;
        }
        return completed;
    }

    /**
     * Filters by kind first and then keeps captured points. Because filterByType returns the
     * static buffer, this loop must finish before any other filter call.
     */
    public Array<PointModel> getActivePoints(String... filter) {
        filtered.clear();
        Array<PointModel> src = filterByType(getAllPoints(), filter);
        for (PointModel point : src) {
            if (point.isCaptured()) {
                filtered.add(point);
            }
        }
        return filtered;
    }

    /**
     * Keyed by title, so two resource points with the same title leave only the state of the one
     * iterated last.
     */
    public ObjectMap<String, Boolean> getOpenStates() {
        openStates.clear();
        for (PointModel model : points.values()) {
            if (model instanceof ResourcePoint) {
                ResourcePoint rp = (ResourcePoint) model;
                openStates.put(rp.getTitle(), model.isCaptured());
            }
        }
        return openStates;
    }

    /**
     * Lists unlocked zone colours: "green" always comes first, then each theme that follows a
     * theme whose points are all captured.
     */
    public Array<String> getColorChain() {
        Array<String> colorChain = new Array<>();
        String[] colorArray = BiomeResolver.THEMES;
        ObjectMap<String, String> colorNextToCurrent = new ObjectMap<>();
        Array<PointModel> points = getAllPoints();
        for (int i = 1; i < colorArray.length; i++) {
            colorNextToCurrent.put(colorArray[i], colorArray[i - 1]);
        }
        //color -> progress;
        ObjectMap<String, Boolean> boolByColor = new ObjectMap<>();
        // A zone's flag starts at its first point's state and, once false, stays false, so it is
        // true only when every point in that zone is captured.
        for (PointModel option : points) {
            String color = option.getZone();
            boolean state = option.isCaptured();
            if (!boolByColor.containsKey(color)) {
                boolByColor.put(color, state);
            } else if (boolByColor.get(color)) {
                boolByColor.put(color, state);
            }
        }
        colorChain.add("green");
        // Theme i unlocks theme i+1, and each check is independent of the others. Theme 0 is never
        // checked, and a theme with no points counts as not done. With themes A, B, C, D and only
        // B fully captured, the chain is green, C.
        for (int i = 1, n = colorArray.length - 1; i < n; i++) {
            String primary = colorArray[i];
            String next = colorArray[i + 1];
            boolean primaryDone = boolByColor.containsKey(primary) ? boolByColor.get(primary) : false;
            if (primaryDone) {
                colorChain.add(next);
            }
        }

        return colorChain;
    }

    public PointModel getPoint(String pointId) {
        return points.get(pointId);
    }

    /**
     * Returns the live map, so a caller's changes alter this model.
     */
    public ObjectMap<String, PointModel> getPoints() {
        return points;
    }

    public int size() {
        return points.size;
    }

    public Array<PointModel> filterPoints(String... filter) {
        return filterByType(getAllPoints(), filter);
    }

    /**
     * Gives the percent of points captured, rounded to one decimal: 3 of 8 gives 37.5. With no
     * points, the quotient is 0/0, which is NaN.
     */
    public float getProgress() {
        int size = size();
        float completed = (float) countCompleted();
        float progress = completed / (float) size;
        return GameUtils.roundToDecimals(progress * 100, 1);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Each child's name is its id, and the first of "boss", "open", "bonus", "mine" found in
        // it picks the class, so an id containing both "boss" and "mine" loads as a BossPoint. Ids
        // matching none are skipped, and points already held are not cleared.
        if (jsonData.has(PrefKeys.pointsKey)) {
            JsonValue pointsValue = jsonData.get(PrefKeys.pointsKey);
            for (JsonValue tmp : pointsValue) {
                GameUtils.removeClassAttribute(tmp);
                String pointId = tmp.name;
                if (pointId.contains("boss")) {
                    readPoint(json, tmp, pointId, BossPoint.class);
                } else if (pointId.contains("open")) {
                    readPoint(json, tmp, pointId, ResourcePoint.class);
                } else if (pointId.contains("bonus")) {
                    readPoint(json, tmp, pointId, BonusPoint.class);
                } else if (pointId.contains("mine")) {
                    readPoint(json, tmp, pointId, MinePoint.class);
                }
            }
        }

    }

    @Override
    public String toString() {
        return "MapModel{" +
                "points=" + points +
                '}';
    }

    /**
     * Logs the income range of one mine and of all mines on the map.
     */
    public void logRevenue() {
        GameUtils.log("==>> map mining revenue >>");
        GameUtils.log("> one point: " + computeOnePointSize());
        GameUtils.log("> all point: " + computeTotalSize());
    }

    /**
     * Writes the points map under the key that read looks for; the other fields are derived and
     * not saved.
     */
    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.pointsKey, points);
    }

    /**
     * Matches each point's getId rather than its map key; the first match is updated, the listener
     * notified even if the state did not change, and the point returned. Returns null if no id
     * matches.
     */
    public PointModel setPointState(String mineId, boolean isCapture) {
        for (PointModel point : points.values()) {
            if (point.getId().equals(mineId)) {
                point.setCaptured(isCapture);
                notifyPoint(point);
                return point;
            }
        }
        return null;
    }

    /**
     * Calls onReset at once, so a listener must be ready to handle it when attached.
     */
    public void setListener(MapListener listener) {
        this.listener = listener;
        notifyReset();
    }

    /**
     * The default onBonus and onReset execute throw null, which throws a NullPointerException;
     * onOpen does nothing by default.
     */
    public static class MapListener {
        // Must be overridden by listeners
        public void onBonus(BonusPoint bonusPoint) {
            throw null;
        }

        // Must be overridden by listeners
        public void onReset() {
            throw null;
        }

        public void onOpen(ResourcePoint resourcePoint) {
        }
    }

}
