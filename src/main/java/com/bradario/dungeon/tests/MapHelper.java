/*
 * Reads the JSON array of map points from an internal file and groups the points by their type
 * string. checkAvoidPoints logs every index missing from each type's numbered sequence.
 * setMinibosses gives each mine, bonus and open point a one-element bosses list, taking ids in
 * rotation, and writes the edited tree to a local file at the same path. MapPoint wraps each JSON
 * entry and takes its index from the digits in its id. Each public method parses the file again,
 * so the two methods share only the constants.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.map.MapTypes;

import java.util.Comparator;

public class MapHelper {

    private static String JSON_FILE_NAME = "json/map_trolo.json";
    private static String JSON_ID = "id";
    private static String JSON_TYPE = "type";
    private static String JSON_BOSSES = "bosses";
    /**
     * Matches runs of non-digit characters, so removing them leaves only the digits of an id, e.g.
     * "mine12" becomes "12".
     */
    private static String onlyDigitsPattern = "[^0-9]+";

    /**
     * Sorts points by ascending index, so after sorting peek() returns the highest index of the
     * type.
     */
    private static Comparator<MapPoint> pointSort = new Comparator<MapPoint>() {
        @Override
        public int compare(MapPoint o1, MapPoint o2) {
            return o1.index - o2.index;
        }
    };


    /**
     * проверяет мировую карту на отсутствующие поинты
     */
    public static void checkAvoidPoints() {
        GameUtils.log(">>> MapHelper::checkAvoidPoints START");
        // Only these four types can be grouped: each point's type is expected to be one of these
        // keys, because map.get feeds the add call directly.
        ObjectMap<String, Array<MapPoint>> map = new ObjectMap<>();
        map.put(MapTypes.mineKey, new Array<>());
        map.put(MapTypes.bonusKey, new Array<>());
        map.put(MapTypes.openKey, new Array<>());
        map.put(MapTypes.bossKey, new Array<>());

        JsonValue root = new JsonReader().parse(Gdx.files.internal(JSON_FILE_NAME));
        for (JsonValue value : root) {
            MapPoint point = new MapPoint(value);
            map.get(point.type).add(point);
        }

        for (ObjectMap.Entry<String, Array<MapPoint>> entry : map) {
            String pointTypeKey = entry.key;
            Array<MapPoint> points = entry.value;

            // An empty type has no last element to peek at, so it is skipped.
            if (points.size == 0) continue;

            points.sort(pointSort);
            GameUtils.log("points: " + points);
            int lastIndex = points.peek().index;
            // Every index from 0 up to the highest one present is checked; e.g. indices 0, 1 and 3
            // log index 2 as missing.
            for (int index = 0; index < lastIndex + 1; index++) {
                if (!containsPoint(points, index)) {
                    GameUtils.log("not found point: " + pointTypeKey + index);
                }
            }
        }

        GameUtils.log(">>> MapHelper::checkAvoidPoints END");
    }


    /**
     * Linear scan, so checking a whole type costs one scan for each index up to the highest.
     */
    private static boolean containsPoint(Array<MapPoint> points, int index) {
        for (MapPoint point : points) {
            if (point.index == index) {
                return true;
            }
        }

        return false;
    }


    /**
     * Boss ids are handed out in this order and start again from the first after the last one.
     */
    private static String[] minibosses = {"kupidon_boss", "handtoy_boss", "waffleguy_boss", "angry_cloud_boss"};

    public static void setMinibosses() {
        GameUtils.log(">>> MapHelper::setMinibosses START");

        Json json = new Json();
        ObjectMap<String, Array<MapPoint>> map = new ObjectMap<>();
        map.put(MapTypes.mineKey, new Array<>());
        map.put(MapTypes.bonusKey, new Array<>());
        map.put(MapTypes.openKey, new Array<>());
        JsonValue root = new JsonReader().parse(Gdx.files.internal(JSON_FILE_NAME));
        for (JsonValue value : root) {
            MapPoint point = new MapPoint(value);
            // Boss points and any other types are left out of the grouping, so their bosses
            // entries are not changed.
            if (map.containsKey(point.type)) {
                map.get(point.type).add(point);
            }
        }

        // One counter serves all types, so the rotation carries on from one type into the next
        // instead of restarting.
        int minibossIndex = 0;

        for (ObjectMap.Entry<String, Array<MapPoint>> entry : map) {
            String pointTypeKey = entry.key;
            Array<MapPoint> points = entry.value;

            if (points.size == 0) continue;

            for (MapPoint point : points) {
                String bossId = minibosses[minibossIndex];

                Array<String> array = new Array<>();
                array.add(bossId);

                // Removing first means the point ends up with only one bosses child rather than
                // gaining a second one.
                point.json.remove(JSON_BOSSES);
                // The list is serialized to JSON text and parsed back, which turns it into a
                // JsonValue array node.
                point.json.addChild(JSON_BOSSES, new JsonReader().parse(json.toJson(array, Array.class, String.class)));


                minibossIndex++;
                if (minibossIndex >= minibosses.length) {
                    minibossIndex = 0;
                }
            }
        }

        // The MapPoints edited the nodes of this same tree, so printing root includes every new
        // bosses entry; the write replaces the local file instead of appending.
        String json_result = root.prettyPrint(JsonWriter.OutputType.json, 0);
        Gdx.files.local(JSON_FILE_NAME).writeString(json_result, false);
        GameUtils.log(">>> MapHelper::setMinibosses END");
    }

    /**
     * Keeps a reference to its JSON node so that edits reach the parsed root.
     */
    private static class MapPoint {
        public JsonValue json;

        public String id;
        public String type;
        public int index;

        public MapPoint(JsonValue value) {
            this.json = value;
            this.id = value.getString(JSON_ID);
            this.type = value.getString(JSON_TYPE);

            String str = id.replaceAll(onlyDigitsPattern, "");
            // An id with no digits leaves an empty string, and parseInt then throws.
            this.index = Integer.parseInt(str);
        }

        @Override
        public String toString() {
            // Prints only the index, so a logged array reads as a list of numbers.
            return "" + index;
        }
    }
}
