/*
 * A dropped crystal pickup that, when picked up, credits its hashValue as HASH material to the
 * inventory and pops a cyan "+N" label just above the drop.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.commoui.CommonUI;

public class HashBehavior extends DropBeh {
    private static String hashTextureName = "crystal";
    private static char PLUS_CHAR = '+';

    /**
     * Stays 0 unless setHashValue is called before the pickup happens.
     */
    private int hashValue;

    private com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder(10);

    @Override
    protected void init() {
        imageBehavior.getActor().set(hashTextureName);
        super.init();
    }

    public void setHashValue(int hashValue) {
        this.hashValue = hashValue;
    }

    @Override
    public boolean tryPickUp() {
        CommonUI.getInventoryController().addMaterial(EMaterial.HASH,hashValue);
        // The builder is reused across pickups, so it is cleared first; a value of 5 then renders
        // as "+5" instead of being appended to earlier text.
        stringBuilder.setLength(0);
        stringBuilder.append(PLUS_CHAR).append(hashValue);
        PopTextActor.create(stringBuilder, Color.CYAN, go.position.x, go.position.y + go.size.y);
        return true;
    }
}
