/*
 * Bitcoin pickup built on FloatingPickup. Each respawn picks one of three textures at random.
 * Collecting adds energy with bonus, shows a yellow "+amount" above the pickup and adds the same
 * amount to the profile's stage counter.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameProfile;

public class BitcoinCollectible extends FloatingPickup {

    private static Array<String> names = new Array<>(new String[]{"bitcoin0", "bitcoin1", "bitcoin2"});

    /**
     * Always returns true; for example, amount 5 adds 5 through addEnergyWithBonus, shows "+5" and
     * raises stage by 5.
     */
    @Override
    public boolean canCollect() {
        GameProfile.getInstance().addEnergyWithBonus(amount);
        text.setLength(0);
        text.append(symbol).append(amount);
        FloatingText.obtain(text, Color.YELLOW, owner.position.x, owner.position.y + owner.size.y);
        GameProfile.getInstance().stage += amount;
        return true;
    }

    private static char symbol = '+';
    private int amount;
    private StringBuilder text = new StringBuilder(10);

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public void onMessage(int index, Object data) {
        // Message 1 forwards message 0 to the owner only while the pickup is uncollected;
        // onGroundContact sends the same message 0.
        if (index == 1) {
            if (!isCollected()) {
                owner.sendMessage(0, this);
            }
        }
    }

    @Override
    protected void respawn() {
        sprite.getSprite().setTextureRegion(names.random());
        super.respawn();
    }

    @Override
    protected void onGroundContact() {
        owner.sendMessage(0, this);

    }
}
