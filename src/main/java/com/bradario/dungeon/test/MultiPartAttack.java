/*
 * Groups attack parts that all belong to one RagdollBehavior and passes hit and update calls to
 * each of them with the same facing flag, in the order the parts were added.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;

public class MultiPartAttack {
    /**
     * Parts use to attack.
     */
    public Array<AttackPart> parts = new Array<>();
    private RagdollBehavior ragdollBehavior;

    public MultiPartAttack(RagdollBehavior r) {
        ragdollBehavior = r;
    }

    /**
     * Each name makes a new AttackPart, so a duplicate name adds a second part.
     */
    public void addPart(String partName, boolean isRight) {
        parts.add(new AttackPart(ragdollBehavior, partName, isRight));
    }

    public void createParts(Array<String> names, boolean isRight) {
        for (String name : names) {
            addPart(name, isRight);
        }
    }

    public void setHit(boolean isRight) {
        for (AttackPart part : parts) {
            part.setHit(isRight);
        }
    }

    public void update(boolean isRight) {
        for (AttackPart part : parts) {
            part.update(isRight);
        }
    }

}
