/*
 * Registers one GeneratorData under "thing_generator". It holds four quality settings, keyed B, A,
 * S and R, each made by QualitySetting.create from its id and two ints.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.quality.GeneratorData;
import com.bradario.dungeon.quality.QualitySetting;

public class ThingGeneratorLoader {
    public void load(ObjectMap<String, Object> store){
        // The local named data is the GeneratorData; the shared map here is store.
        GeneratorData data = new GeneratorData();
        data.setId("thing_generator");
        String qualityId;
        int minValue;
        int maxValue;
        QualitySetting setting;

        // A plain ObjectMap, so iterating quality does not follow the B, A, S, R put order.
        data.quality = new ObjectMap<>();

        qualityId = "B";
        minValue = 1;
        maxValue = 0;
        setting = QualitySetting.create(qualityId, minValue, maxValue);
        data.quality.put(qualityId, setting);

        qualityId = "A";
        minValue = 2;
        maxValue = 0;
        setting = QualitySetting.create(qualityId, minValue, maxValue);
        data.quality.put(qualityId, setting);

        qualityId = "S";
        minValue = 2;
        // The pairs are B 1 and 0, A 2 and 0, S 2 and 1, R 2 and 2.
        maxValue = 1;
        setting = QualitySetting.create(qualityId, minValue, maxValue);
        data.quality.put(qualityId, setting);

        qualityId = "R";
        minValue = 2;
        maxValue = 2;
        setting = QualitySetting.create(qualityId, minValue, maxValue);
        data.quality.put(qualityId, setting);

        store.put(data.getId(), data);
    }
}
