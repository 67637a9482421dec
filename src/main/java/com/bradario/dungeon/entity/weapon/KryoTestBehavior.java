/*
 * A FireBehavior that only sets its effect path to particles/kryo_test and its effect colour to
 * cyan; everything else is inherited.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.hero.ThingModel;

public class KryoTestBehavior extends FireBehavior {

    public KryoTestBehavior(ThingModel thingModel) {
        super(thingModel);
        effectPath = "particles/kryo_test";
        effectColor = Color.CYAN;
    }
}
