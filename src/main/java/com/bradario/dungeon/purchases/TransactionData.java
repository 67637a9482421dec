/*
 * Turns a purchase record in JSON text into public fields using the libGDX JsonReader. Absent keys
 * get defaults: the four-letter text "null" for strings, 0 for numbers and false for acknowledged.
 * A missing string therefore cannot be told apart from a literal "null" value. toString prints
 * every field.
 */
package com.bradario.dungeon.purchases;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class TransactionData {

    public String orderId;
    public String packageName, productId;
    public long purchaseTime;
    public int purchaseState;
    public String purchaseToken;
    public boolean acknowledged;

    public TransactionData(String jsonString) {
        JsonReader jsonreader = new JsonReader();
        // Malformed text fails here, before any field is assigned.
        JsonValue root = jsonreader.parse(jsonString);
        orderId = root.getString("orderId", "null");
        packageName = root.getString("packageName", "null");
        productId = root.getString("productId", "null");
        purchaseTime = root.getLong("purchaseTime", 0);
        purchaseState = root.getInt("purchaseState", 0);
        purchaseToken = root.getString("purchaseToken", "null");
        acknowledged = root.getBoolean("acknowledged", false);
    }

    @Override
    public String toString() {
        return "TransactionData{" +
                "orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", purchaseState=" + purchaseState +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", acknowledged=" + acknowledged +
                '}';
    }
}
