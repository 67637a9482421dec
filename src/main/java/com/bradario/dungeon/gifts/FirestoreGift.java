/*
 * Builds a gift from a backend document's field map and decides whether it may be granted. The
 * constructor first checks that UID, thingId and grade are Strings and that count is a Long. If
 * any of these is missing, it returns with isValid false and the other fields left at Gift's
 * defaults. Otherwise it copies the fields, derives the type from thingId and sets isValid from
 * the id, grade and count checks.
 */
package com.bradario.dungeon.gifts;

import com.bradario.dungeon.hero.ThingQuality;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.ResourceKeys;

import java.util.Map;

public class FirestoreGift extends Gift {

    public boolean isValid = false;

    public FirestoreGift() {
    }

    public FirestoreGift(String id, Map<String, Object> data) {
        this.isValid = false;
        this.giftId = id;

        if (!hasAllFields(data)) return;

        userId = (String) data.get("UID");
        thingId = (String) data.get("thingId");
        // The cast can't fail here because hasCountEntry already required a Long.
        count = (long) data.get("count");
        grade = (String) data.get("grade");
        // The type has to be set before the checks below, because isGradeValid and
        // isCountValid both read it.
        resolveType();
        isValid = isThingIdValid() && isGradeValid() && isCountValid();
    }

    public boolean isValidGift() {
        return isValid;
    }

    /**
     * Order matters: any id containing "coin" is a coin even if it is also a resource key.
     * Otherwise an exact match in ResourceKeys.keyList makes it a material (passing false compares
     * with equals, not identity), and everything else is a thing.
     */
    private void resolveType() {
        if (thingId.contains("coin")) {
            type = "coin";
        } else if (ResourceKeys.keyList.contains(thingId, false)) {
            type = "material";
        } else {
            type = "thing";
        }
    }

    private boolean isThingIdValid() {
        // Coin ids need no registry entry; every other id must have data in DataRegistry.
        return thingId.contains("coin") || DataRegistry.hasData(thingId);
    }

    private boolean hasThingIdEntry(Map<String, Object> data) {
        return data.containsKey("thingId") && (data.get("thingId") != null) && (data.get("thingId") instanceof String);
    }

    private boolean hasAllFields(Map<String, Object> data) {
        return hasUidEntry(data) && hasThingIdEntry(data) && hasCountEntry(data) && hasGradeEntry(data);
    }

    private boolean hasUidEntry(Map<String, Object> data) {
        return data.containsKey("UID") && (data.get("UID") != null) && (data.get("UID") instanceof String);
    }

    private boolean hasGradeEntry(Map<String, Object> data) {
        return data.containsKey("grade") && (data.get("grade") != null) && (data.get("grade") instanceof String);
    }

    private boolean hasCountEntry(Map<String, Object> data) {
        return data.containsKey("count") && (data.get("count") != null) && (data.get("count") instanceof Long);
    }

    private boolean isGradeValid() {
        // For coins and materials, any grade is accepted and then cleared to "".
        if (!type.contains("thing")) {
            grade = "";
            return true;
        }

        return ThingQuality.isValidQuality(grade);
    }

    private boolean isCountValid() {
        // && binds tighter than ||, so this reads as (thing and count exactly 1) or (material or
        // coin and count above 0). For example, a thing with count 3 or a coin with count 0 is
        // rejected.
        return type.contains("thing") && count == 1 //coin and materials values can be varied
                || (type.contains("material") || type.contains("coin")) && count > 0; //thing value must be 1;
    }

    @Override
    public String toString() {
        return "FirestoreGift{" +
                "documentId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", thingId='" + thingId + '\'' +
                ", count=" + count +
                ", grade='" + grade + '\'' +
                ", type='" + type + '\'' +
                ", isValid=" + isValid +
                '}';
    }
}
