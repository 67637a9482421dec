/*
 * Stress-runs the thing generator: constructing the class walks every database value and, for each
 * ThingWrapper, generates each of four grades 10,000 times, discarding the results, between a
 * begin and an end log line.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

import java.util.Iterator;

public class TestNewThings {
    public static OrderedMap<String, Float> qualityChances;

    static {
        qualityChances = new OrderedMap<>();


        // OrderedMap keeps the insertion order R, S, A, B, the reverse of grades below.
        qualityChances.put("R", 0.5f);
        qualityChances.put("S", 1.f);
        qualityChances.put("A", 9f);
        qualityChances.put("B", 90.f);
    }

    /**
     * Generation order within each round, from B up to R.
     */
    private static Array<String> grades = new Array<>(new String[]{"B", "A", "S", "R"});


    public TestNewThings() {
        testNewThings();
    }

    private void testNewThings() {
        DarkUtils.log("TestNewThings begin");
        Iterator iterator = Database.getValues().values().iterator();


        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof ThingWrapper) {
                ThingWrapper tw = (ThingWrapper) next;
                // Four grades per round make 40,000 generateStatic calls for each thing.
                int generationCount = 10_000;

                for (int i = 0; i < generationCount; i++) {
                    for (String g : grades) {
                        ThingGenerator.generateStatic(tw.getId(), g);
                    }
                }
            }

        }

        DarkUtils.log("TestNewThings end");
    }

}
