/*
 * Reads a JSON list of map points from the internal json folder, groups the points of four map
 * types by their type field, and rewrites each grouped point's power so that, within a type, power
 * rises in equal steps from the given minimum toward the maximum. The step is the range divided by
 * the type's point count, rounded down to its leading digit. The whole parsed tree, changed and
 * unchanged points alike, is then pretty-printed to the same file name under the local test
 * folder. All of this runs in the constructor, in that order.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.util.IntLimit;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.map.MapTypes;

import java.util.Iterator;

public class SetPowerForMap {
    private Json json = new Json();

    private String ID_JSON = "id";
    private String TYPE_JSON = "type";
    private String POWER_JSON = "power";
    private String JSON_DIRECTORY = "json/";
    private String RESULT_DIRECTORY = "test/";
    private String onlyDigitsPattern = "[^0-9]+";

    private ObjectMap<String, Array<MapPoint>> typeToPoints = new ObjectMap<>();

    public SetPowerForMap(String fileName, int minPower, int maxPower) {
        final String jsonPath = JSON_DIRECTORY + fileName;
        final String resultPath = RESULT_DIRECTORY + fileName;

        IntLimit powerLimit = new IntLimit(minPower, maxPower);

        typeToPoints.put(MapTypes.mineKey, new Array<>());
        typeToPoints.put(MapTypes.bonusKey, new Array<>());
        typeToPoints.put(MapTypes.openKey, new Array<>());
        typeToPoints.put(MapTypes.bossKey, new Array<>());

        final JsonValue jsonFile = new JsonReader().parse(Gdx.files.internal(jsonPath));
        GameUtils.log("jsonFile: " + jsonFile.toString());

        for (Iterator<JsonValue> it = jsonFile.iterator(); it.hasNext(); ) {
            final JsonValue next = it.next();
            MapPoint mapPoint = new MapPoint(next);

            // Points of any other type are not grouped, so their power stays as read, but they are
            // still in the tree that gets written out at the end.
            if (typeToPoints.containsKey(mapPoint.pointType))
                typeToPoints.get(mapPoint.pointType).add(mapPoint);
        }

        for (ObjectMap.Entry<String, Array<MapPoint>> type : typeToPoints) {
            final String typeName = type.key;
            final Array<MapPoint> pointArray = type.value;
            final int pointCount = pointArray.size;

            if (pointCount == 0) {
                GameUtils.log("type: " + typeName + ", pointCount: " + pointCount);
                continue;
            }

            // Integer division rounds down, so the top rank lands at or below max. Example: a
            // range of 35000 with 3 points gives 11666, whose 5 digits give clearDigit 10000 and a
            // step of 10000, so the powers are 75000, 85000 and 95000.
            final int powerStep = (powerLimit.max - powerLimit.min) / pointCount;
            final int powerStepLen = getDigitLen(powerStep) ;
            final int clearDigit = (int) Math.pow(10, powerStepLen - 1);
            final int resultingPowerStep = (powerStep / clearDigit) * clearDigit;

            GameUtils.log("type: " + typeName + ", pointCnt: " + pointCount +", powerStep: " + powerStep + ", powerStepLen: " + powerStepLen + ", clearDigit: " + resultingPowerStep);

            pointArray.sort((a, b) -> a.index - b.index);
            for (int i = 0; i < pointCount; i++) {
                final MapPoint mapPoint = pointArray.get(i);
                // Power grows with the digits of the point's id: points are sorted by them and
                // ranked, so gaps in the ids don't push it past max. Rank 0 gets min + step, never
                // min itself.
                final int newPower = powerLimit.min + resultingPowerStep * (i+1);
                GameUtils.log(mapPoint + ", newPower: " + newPower);

                // The old power child is removed before the new one is added, so the point keeps a
                // single power entry; the new value is parsed from text so that it becomes a JSON
                // number.
                mapPoint.jsonValue.remove(POWER_JSON);
                mapPoint.jsonValue.addChild(POWER_JSON, new JsonReader().parse(newPower + ""));
            }

        }


        // Written with append set to false, so any earlier result is replaced; every point was
        // edited in place inside the parsed tree, so printing the root carries all changes.
        Gdx.files.local(resultPath).writeString(jsonFile.prettyPrint(JsonWriter.OutputType.json, 0), false);
    }

    // количество десятичных цифр числа (9, 99, 999, ... в long, чтобы не переполниться)
    static int getDigitLen(int num){
        long y = 0;
        int counter = 0;
        while (num > y){
            y = y * 10 + 9;
            counter++;
        }
        return counter;
    }

    public static void test() {
        new SetPowerForMap("map_stone.json", 65000, 100000);
    }

    private class MapPoint {
        public JsonValue jsonValue;
        public String pointId;
        public String pointType;
        public int power;
        public int index;

        public MapPoint(JsonValue jsonValue) {
            this.jsonValue = jsonValue;

            this.pointId = jsonValue.getString(ID_JSON);
            this.pointType = jsonValue.getString(TYPE_JSON);
            this.power = jsonValue.getInt(POWER_JSON);
            // Joins every digit of the id, so "p1_20" gives 120; an id with no digits leaves an
            // empty string, and parseInt then throws.
            this.index = Integer.parseInt(pointId.replaceAll(onlyDigitsPattern, ""));
        }

        @Override
        public String toString() {
            return "point id: " + pointId + ", type: " + pointType + ", power: " + power + ", index: " + index;
        }

    }

}
