/*
 * Common gift record shared by Firestore and loot-box gifts, serialized to JSON with libGDX under
 * seven fixed keys. type holds one of the three constants and decides which reward branch the
 * widgets and the controller take. isNew drives the NEW sticker and is raised again when a stored
 * gift is refreshed from a changed copy.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Gift implements Json.Serializable {

    public String giftId = "";
    public String userId = "";
    public String thingId = "";
    public long count = 0;
    public String grade = "";
    public String type = "";
    /**
     * Starts true so a freshly created or received gift shows as new until a widget displays it.
     */
    public boolean isNew = true;

    public static final String TYPE_THING = "thing";
    public static final String TYPE_MATERIAL = "material";
    public static final String TYPE_COIN = "coin";

    /**
     * This overloads Object.equals without overriding it, so collections do not use it.
     */
    public boolean equals(Gift gift) {
        // Compares every field except isNew.
        return this.giftId.equals(gift.giftId) && this.userId.equals(gift.userId) &&
                this.thingId.equals(gift.thingId) && this.count == gift.count &&
                this.grade.equals(gift.grade) && this.type.equals(gift.type);
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        // Keys must match those written by write; each field is read back in the same form it was
        // written.
        giftId = json.readValue(String.class, jsonValue.get("giftId"));
        userId = json.readValue(String.class, jsonValue.get("userId"));
        thingId = json.readValue(String.class, jsonValue.get("thingId"));
        count = json.readValue(long.class, jsonValue.get("count"));
        grade = json.readValue(String.class, jsonValue.get("grade"));
        type = json.readValue(String.class, jsonValue.get("type"));
        isNew = json.readValue(boolean.class, jsonValue.get("isNew"));
    }

    @Override
    public String toString() {
        return "Gift{" +
                "userId='" + userId + '\'' +
                ", thingId='" + thingId + '\'' +
                ", count=" + count +
                ", grade='" + grade + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void update(Gift gift) {
        // isNew never goes from true to false here; it becomes true when any compared field
        // differs, for example a count changing from 3 to 5 marks the gift new again.
        isNew = isNew || !this.equals(gift);
        giftId = gift.giftId;
        userId = gift.userId;
        thingId = gift.thingId;
        count = gift.count;
        grade = gift.grade;
        type = gift.type;
    }

    @Override
    public void write(Json json) {
        json.writeValue("giftId", giftId);
        json.writeValue("userId", userId);
        json.writeValue("thingId", thingId);
        json.writeValue("count", count);
        json.writeValue("grade", grade);
        json.writeValue("type", type);
        json.writeValue("isNew", isNew);
    }
}
