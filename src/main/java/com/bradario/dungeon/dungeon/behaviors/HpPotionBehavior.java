/*
 * A dropped potion that, when picked up, calls the hero's resetHp(1) and pops a green label above
 * the drop showing how much HP was missing before the reset.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.model.Hero;

public class HpPotionBehavior extends DropBeh {
    private static String textureName = "max_health";
    private static char PLUS_CHAR = '+';
    private static String HP = "HP";

    private com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder(10);

    @Override
    protected void init() {
        imageBehavior.getActor().set(textureName);
        super.init();
    }

    @Override
    public boolean tryPickUp() {
        Hero h = GameManager.getInstance().getHero();
        // Missing HP is measured before the reset; e.g. max 100 and current 63.7 gives 36.3, shown
        // as "+36HP" because the int cast truncates.
        float hpValue = h.getMaxHp() - h.getCurrentHp();
        h.resetHp(1);
        stringBuilder.setLength(0);
        stringBuilder.append(PLUS_CHAR).append((int)hpValue).append(HP);
        PopTextActor.create(stringBuilder, Color.GREEN, go.position.x, go.position.y + go.size.y);
        return true;
    }
}
