/*
 * Balances the monster lists of the loaded map's points. The constructor loads a table of allowed
 * monsters per zone and wraps each non-uber point in a TestPoint, which estimates the total damage
 * and HP of its waves. It then sorts the points by a pairwise score. A point is flagged if its
 * power is higher than the next point's, or if it has monsters outside its zone. Flagged points
 * get 2 to 4 random monsters from their zone and are estimated again, and this repeats until a
 * sort finds no errors. The monster lists of flagged points are then written into copies of the
 * zone JSON files under test/.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.model.MonsterModel;

import java.util.Comparator;
import java.util.Random;

public class PointBalanceFixik {

    /**
     * One Json instance parses the zone table and also serializes the monster lists written out.
     */
    private static Json json = new Json();

    /** Список jsonов с зонами в мире */
    private static String[] jsonFiles = {
            "map_stone.json"
    };

    /**
     * o1.calcScore(o2) is o2's HP over o1's damage. With o1 at damage 10 and HP 100, and o2 at
     * damage 20 and HP 100, sc1 is 10 and sc2 is 5, signum(5-10) is -1, and o1 sorts first.
     */
    private static Comparator<TestPoint> scoreSort = new Comparator<TestPoint>() {
        @Override
        public int compare(TestPoint o1, TestPoint o2) {
            float sc1 = o1.calcScore(o2);
            float sc2 = o2.calcScore(o1);
            return (int) Math.signum(sc2-sc1);
        }
    };

    private static String JSON_DIRECTORY = "json/";
    private static String TEST_DIRECTORY = "test/";
    private static String ID_JSON = "id";
    private static String MONSTERS_JSON = "monsters";
    private static String ZONE_TO_MONSTER = TEST_DIRECTORY+"zone_to_monster.json";

    public PointBalanceFixik() {
        DarkUtils.log("----------------PointBalanceFixik BEGIN");
        // Maps each zone id to its allowed monster ids; a zone applies to a point when its id
        // occurs inside the point id.
        ObjectMap<String, Array<String>> zoneToMonsters = json.fromJson(ObjectMap.class, Gdx.files.internal(ZONE_TO_MONSTER).readString());
        // Works on the points of the map model already loaded in GameManager; the JSON files are
        // read again only when the results are written.
        Array<PointModel> pointModels = GameManager.getInstance().getMapModel().getPoints().values().toArray();

        ObjectMap<String, TestPoint> fixedPoints = fixPointsErrors(pointModels, zoneToMonsters);

        DarkUtils.log("print fixed points: \n");
        writeResult(fixedPoints);

        DarkUtils.log("----------------PointBalanceFixik END");
    }



    public static class TestPoint {
        public PointModel model;
        public float sumDmg = 0;
        public float sumHp = 0;

        public TestPoint(PointModel model) {
            this.model = model;
            updatePointSum();
        }

        private void updatePointSum() {
            sumDmg = 0;
            sumHp = 0;

            // Seeding with the power makes each estimate repeatable, so after a fix the sums
            // change only because the monster list changed.
            Random rand = new Random(model.getPower());
            Array<String> monsters = model.getMonsters();

            // Number of waves: power divided by the per-wave step and truncated, plus the minimum,
            // capped at the maximum; m is found the same way for monsters in a wave.
            int microwaves = (int) ((float) model.getPower() / Balance.DUNGEON_PLUS_ONE_MICROWAVE_ON_WAVE);
            microwaves = Math.min(microwaves + Balance.DUNGEON_MIN_MICROWAVE_COUNT, Balance.DUNGEON_MAX_MICROWAVE_COUNT);

            int m = (int) ((float) model.getPower() / Balance.DUNGEON_PLUS_ONE_MICROWAVE_MONSTER_ON_WAVE);
            m = Math.min(m + Balance.DUNGEON_MIN_MONSTERS_IN_MICROWAVE, Balance.DUNGEON_MAX_MONSTERS_IN_MICROWAVE);

            for (int i = 0; i < microwaves; i++) {

                // случайность микроволны
                // генерируем количество монстров в микроволне
                int count;
                {
                    // Each wave has between half of m and m monsters, e.g. m of 6 gives 3 to 6.
                    int min = m / 2;
                    int max = m;
                    count = min + rand.nextInt(max - min + 1);
                }

                // случайная микроволна сделана. Генерируем монстров
                // генерируем уровень монстров
                int lvl = model.getPower();

                // выбираем случайного монстра
                String id = monsters.get(rand.nextInt(monsters.size));
                MonsterModel monsterTemplate = MonsterModel.create(id, lvl);
                DarkUtils.log("monsterId: "+id);
                // Each wave uses one monster type and adds count times that monster's damage and
                // max HP.
                sumDmg+= count*monsterTemplate.calcDamage().getValue();
                sumHp+=count*monsterTemplate.getMaxHp();
            }
        }

        public float calcScore(TestPoint point){
            // How long this point's damage takes to wear down the other point's total HP.
            return point.sumHp/sumDmg;
        }


        public String getId() {
            return model.getId();
        }

        public Array<String> getMonsters() {
            return model.getMonsters();
        }

        public int getPower() {
            return model.getPower();
        }

        @Override
        public String toString() {
            return "TestPoint{" +
                    "id=" + model.getId() +
                    '}';
        }
    }

    /**
     * Walks the sorted list in pairs and flags the earlier point of each pair, so the error check
     * expects power never to go down along the sorted order.
     */
    private ObjectMap<String, TestPoint> checkPointsForError(Array<TestPoint> testPoints, ObjectMap<String, Array<String>> zoneToMonsters) {
        ObjectMap<String, TestPoint> errorPoints = new ObjectMap<>();

        TestPoint prePoint = null;
        for (int i = 0; i < testPoints.size; i++) {
            TestPoint thisPoint = testPoints.get(i);
            if (prePoint != null) {
                boolean hasError = false;

                // E.g. powers 5 then 3 flag the point with power 5.
                hasError = prePoint.getPower() > thisPoint.getPower();

                hasError |= !pointMonstersInPointZone(prePoint, zoneToMonsters);

                if (hasError) {
                    errorPoints.put(prePoint.getId(), prePoint);
                }
            }
            prePoint = thisPoint;
        }

        return errorPoints;
    }

    private ObjectMap<String, TestPoint> fixPointsErrors(Array<PointModel> pointModels, ObjectMap<String, Array<String>> zoneToMonsters) {
        Array<TestPoint> testPoints = new Array<>();
        for (PointModel mpm : pointModels) {
            // Uber points never enter the checks or the written results.
            if (mpm.isUber()) {
                continue;
            }
            testPoints.add(new TestPoint(mpm));
        }

        Array<TestPoint> mapPoints = new Array<>(testPoints);
        ObjectMap<String, TestPoint> fixedPoints = new ObjectMap<>();

        int step = 0;
        // The loop ends only once a full check finds no errors; step counts the passes for the
        // log.
        while (true) {
            step++;
            mapPoints.sort(scoreSort);
            ObjectMap<String, TestPoint> errorPoints = checkPointsForError(mapPoints, zoneToMonsters);
            if (errorPoints.size == 0) {
                DarkUtils.log("step count: " + step);

                break;
            }
            DarkUtils.log("errors: " + errorPoints.size + ", " + errorPoints.values().toArray());

            // The map is keyed by id and holds the same TestPoint objects, so a point flagged in
            // several passes is stored once and keeps its latest monsters.
            fixedPoints.putAll(errorPoints);

            for (Object pInfoObj : errorPoints.values()) {
                TestPoint pInfo = (TestPoint) pInfoObj;
                for (String zoneId : zoneToMonsters.keys()) {
                    // The first zone whose id occurs in the point id is used, and the break stops
                    // the search there.
                    if (pInfo.getId().contains(zoneId)) {
                        Array<String> zoneMonsters = zoneToMonsters.get(zoneId);
                        // Shuffling changes the order of the table's own list, and taking its
                        // first cnt entries gives a random pick.
                        zoneMonsters.shuffle();

                        int cnt = MathUtils.random(2, 4);

                        // The list returned by getMonsters is cleared and refilled from the zone,
                        // so the new monsters always belong to that zone.
                        Array<String> pointsMonsters = pInfo.getMonsters();
                        pointsMonsters.clear();
                        pointsMonsters.addAll(zoneMonsters);
                        // setSize cuts the list to 2 to 4 monsters. A zone with fewer monsters
                        // than cnt keeps all of them.
                        pointsMonsters.setSize(Math.min(cnt, pointsMonsters.size));

                        // Estimating again lets the next sort see the new sums.
                        pInfo.updatePointSum();
                        break;
                    }
                }
            }

        }

        return fixedPoints;
    }

    /**
     * Only zones whose id occurs in the point id are checked, so a point that matches no zone
     * passes.
     */
    private boolean pointMonstersInPointZone(TestPoint point, ObjectMap<String, Array<String>> zoneToMonsters) {
        for (String zoneId : zoneToMonsters.keys()) {
            if (point.getId().contains(zoneId)) {
                Array<String> zoneMonsters = zoneToMonsters.get(zoneId);
                for (String monster : point.getMonsters()) {
                    if (!zoneMonsters.contains(monster, false)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public static void test() {
        new PointBalanceFixik();
    }

    /**
     * Each file entry whose id matches a fixed point gets that point's monster list, and the file
     * is written under test/ with the same name, replacing any older copy.
     */
    private void writeResult(ObjectMap<String, TestPoint> fixedPoints){
        for (String jsonName : jsonFiles) {
            JsonValue root = new JsonReader().parse(Gdx.files.internal(JSON_DIRECTORY + jsonName));
            for (JsonValue mapPoint : root) {
                for(TestPoint p : fixedPoints.values()){
                    String id = mapPoint.getString(ID_JSON);
                    if(p.getId().equals(id)){
                        mapPoint.remove(MONSTERS_JSON);
                        // Serializing and then parsing the list turns it into a JsonValue array
                        // that can be added as a child.
                        mapPoint.addChild(MONSTERS_JSON,new JsonReader().parse(json.toJson(p.getMonsters(), Array.class, String.class)));
                    }
                }
            }

            String json_result = root.prettyPrint(JsonWriter.OutputType.json, 0);
            Gdx.files.local(TEST_DIRECTORY+jsonName).writeString(json_result,false);
        }
    }

}
