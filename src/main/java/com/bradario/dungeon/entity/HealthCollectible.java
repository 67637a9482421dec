/*
 * Health pickup; collecting restores the hero to full health and shows the amount healed in green
 * above the pickup.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;

public class HealthCollectible extends FloatingPickup {
    private static String statKey = "max_health";

    @Override
    public boolean canCollect() {
        Hero hero = GameProfile.getInstance().getHero();
        // The difference is measured before setHpRatio(1f) fills health; max 100 and current 65.6
        // show "+34HP" after int truncation. A hero already at full health still collects it,
        // showing "+0HP".
        float difference = hero.getMaxHp() - hero.getCurrentHp();
        hero.setHpRatio(1f);
        text.setLength(0);
        text.append(symbol).append((int) difference).append(label);
        FloatingText.obtain(text, Color.GREEN, owner.position.x, owner.position.y + owner.size.y);
        return true;
    }

    private static char symbol = '+';
    private static String label = "HP";
    private StringBuilder text = new StringBuilder(10);


    @Override
    protected void respawn() {
        sprite.getSprite().setTextureRegion(statKey);
        super.respawn();
    }
}
