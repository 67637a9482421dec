/*
 * Crystal pickup that reuses FloatingPickup's launch, hover and collection. It sets the crystal
 * texture on every respawn, and when the hero touches it, it credits the set amount to the hashKey
 * inventory entry through the HUD callback.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hud.GameHud;

public class CrystalCollectible extends FloatingPickup {

    private static String name = "crystal";

    /**
     * Always succeeds. Adds the amount to the inventory item under hashKey and shows it in cyan above
     * the pickup.
     */
    @Override
    public boolean canCollect() {
        GameHud.getCallback().addItems(ResourceKeys.hashKey, amount);
        text.setLength(0);
        text.append(symbol).append(amount);
        FloatingText.obtain(text, Color.CYAN, owner.position.x, owner.position.y + owner.size.y);
        return true;
    }

    private static char symbol = '+';
    private int amount;
    private StringBuilder text = new StringBuilder(10);

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    protected void respawn() {
        // The texture is set before super.respawn relaunches the pickup.
        sprite.getSprite().setTextureRegion(name);
        super.respawn();
    }
}
