/*
 * A coin drop. Each init picks a random coin texture. Landing sends COIN_ON_GROUND with the coin
 * as data, and a HAS_NOT_COLLECTED_COINS message re-sends it while the coin is uncollected. Pickup
 * credits the value through GameManager with the gold bonus, pops "+value" text above the coin and
 * adds the raw value to pickedCoins.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.dungeon.MessageIds;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;

public class CoinBehavior extends DropBeh {
    private static Array<String> coinsTextureNames = new Array<>(new String[]{"bitcoin0",  "bitcoin1", "bitcoin2"});
    private static char PLUS_CHAR = '+';
    private int coinValue;
    private StringBuilder stringBuilder = new StringBuilder(10);

    @Override
    protected void init() {
        // The texture is set before super.init so a reused pooled coin can show a different
        // texture each time.
        String textureName = coinsTextureNames.random();
        imageBehavior.getActor().set(textureName);
        super.init();
    }

    @Override
    protected void onGroundContact() {
        go.sendMessage(MessageIds.COIN_ON_GROUND,this);
    }

    @Override
    public void onMessage(int messageId, Object data) {
        if(messageId==MessageIds.HAS_NOT_COLLECTED_COINS&&!isCollected()){
            go.sendMessage(MessageIds.COIN_ON_GROUND,this);
        }
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
    }

    @Override
    public boolean tryPickUp() {
        GameManager.getInstance().addCoinsWithGoldBonus(coinValue);

        stringBuilder.setLength(0);
        // One builder per coin is reused; a coinValue of 5 shows as +5.
        stringBuilder.append(PLUS_CHAR).append(coinValue);
        PopTextActor.create(stringBuilder, Color.YELLOW, go.position.x, go.position.y + go.size.y);
        // pickedCoins gets the value without the gold bonus.
        GameManager.getInstance().pickedCoins+=coinValue;
        return true;
    }
}
