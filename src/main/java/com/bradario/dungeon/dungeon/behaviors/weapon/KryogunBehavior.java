package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.test.model.ThingModel;

/** Flamethrower variant with kryo particles and a cyan effect color.
 * */
public class KryogunBehavior extends FlamethrowerBehavior {

    /**
     * These are set after super(model), so anything the base constructor does with them sees the
     * flamethrower values.
     */
    public KryogunBehavior(ThingModel model) {
        super(model);
        FIRE_PARTICLE_PATH = "particles/kryo_test";
        effectColor = Color.CYAN;
    }
}
