/*
 * Creates the single "thing_generator" entry, whose quality map holds one QualitySetting for each
 * of the letters B, A, S and R.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.thinggenerator.GeneratorData;
import com.bradario.dungeon.test.thinggenerator.QualitySetting;

public class ThingGeneratorDatabase {
    public void init(ObjectMap<String, Object> values) {
        GeneratorData generator = new GeneratorData();
        generator.setId("thing_generator");

        generator.quality = new ObjectMap<>();
        // Each setting is keyed by the same letter it is created with, followed by two numbers: B
        // 1,0; A 2,0; S 2,1; R 2,2. ObjectMap is unordered, so iteration need not follow this
        // order.
        generator.quality.put("B", QualitySetting.create("B", 1, 0));
        generator.quality.put("A", QualitySetting.create("A", 2, 0));
        generator.quality.put("S", QualitySetting.create("S", 2, 1));
        generator.quality.put("R", QualitySetting.create("R", 2, 2));


        values.put(generator.getId(), generator);
    }
}
