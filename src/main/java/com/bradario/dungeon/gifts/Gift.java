/*
 * Plain gift record shared by the inventory, the cells and the manager, with Json read and write
 * on the same seven keys, including isNew. update copies another gift's fields into this instance
 * and sets isNew when any of them differed. A gift seen again unchanged therefore stops counting
 * as new.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Gift implements Json.Serializable {
    public String giftId="";
    public String userId="";
    public String thingId="";
    public long count=0;
    public String grade="";
    public String type="";

    public boolean isNew = true;

    public boolean matches(Gift gift){
        // isNew is left out of the comparison, so two gifts that differ only in that flag still
        // match.
        return giftId.equals(gift.giftId)
                && userId.equals(gift.userId)
                && thingId.equals(gift.thingId)
                && count==gift.count
                && grade.equals(gift.grade)
                && type.equals(gift.type);
    }

    public void update(Gift gift){
        // isNew is worked out before the fields are overwritten, since after the copy matches
        // would always be true. Example: a stored gift with count 2 updated with count 5 is
        // flagged new again.
        isNew=!matches(gift);
        // Only field values are copied; the receiving object keeps its own class.
        giftId=gift.giftId;
        userId=gift.userId;
        thingId=gift.thingId;
        count=gift.count;
        grade=gift.grade;
        type=gift.type;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        giftId=json.readValue(String.class,jsonData.get("giftId"));
        userId=json.readValue(String.class,jsonData.get("userId"));
        thingId=json.readValue(String.class,jsonData.get("thingId"));
        count=json.readValue(long.class,jsonData.get("count"));
        grade=json.readValue(String.class,jsonData.get("grade"));
        type=json.readValue(String.class,jsonData.get("type"));
        isNew=json.readValue(boolean.class,jsonData.get("isNew"));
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

    @Override
    public void write(Json json) {
        json.writeValue("giftId",giftId);
        json.writeValue("userId",userId);
        json.writeValue("thingId",thingId);
        json.writeValue("count",count);
        json.writeValue("grade",grade);
        json.writeValue("type",type);
        json.writeValue("isNew",isNew);
    }
}
