/*
 * Builds a gift from a Firestore document map and decides whether it may be granted. The map
 * constructor first checks that uid, thingId, count and grade exist with the expected Java types,
 * then copies them. It then classifies the gift as coin, material or thing from thingId and runs
 * the thingId, grade and count checks, whose combined result becomes isValid. toMap writes the
 * same four keys back and leaves giftId and type out, because type is recomputed from thingId on
 * each load.
 */
package com.bradario.dungeon.test.gifts;

import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.model.ThingQuality;

import java.util.HashMap;
import java.util.Map;

public class FirestoreGift extends Gift {
    public static final String UID = "UID";
    public static final String THINGID = "thingId";
    public static final String COUNT = "count";
    public static final String GRADE = "grade";


    /**
     * Stays false unless every map check and every value check passes; callers read it through
     * isValid().
     */
    public boolean isValid = false;

    public FirestoreGift() {
        isValid = false;
    }

    /**
     * documentId is stored even when the map fails validation, so an invalid gift still carries
     * its id.
     */
    public FirestoreGift(String documentId, Map<String, Object> map) {
        giftId = documentId;
        if (checkValid(map)) {
            userId = (String) map.get(UID);
            thingId = (String) map.get(THINGID);
            count = (long) map.get(COUNT);
            grade = (String) map.get(GRADE);
            setType();
            // Order matters: && short-circuits, so checkGrade, which blanks grade for coins and
            // materials, runs only after thingId has passed. Example: a coin with count 0 passes
            // the first two checks and fails checkCount.
            isValid = checkThingId() && checkGrade() && checkCount();
        }
    }

    private boolean checkCount() {

        // A thing must have count exactly 1, while coins and materials need any positive count, so
        // a material with count 5 passes and one with 0 fails.
        if ((type.contains(TYPE_THING) && count == 1) ||
                ((type.contains(TYPE_MATERIAL) || type.contains(TYPE_COIN)) && count > 0)) {
            return true;
        }
        return false;
    }

    private boolean checkCount(Map<String, Object> map) {
        // Requires a Long value, so a count stored as Integer or Double makes the whole map
        // invalid.
        return map.containsKey(COUNT) && map.get(COUNT) != null && map.get(COUNT) instanceof Long;
    }

    private boolean checkGrade() {
        // Things must carry a grade that ThingQuality knows; coins and materials ignore grade, and
        // it is reset to empty for them.
        if (type.contains(TYPE_THING) && !ThingQuality.contains(grade)) {
            return false;
        }
        if (type.contains(TYPE_COIN) || type.contains(TYPE_MATERIAL)) {
            grade = "";
        }
        return true;
    }

    private boolean checkGrade(Map<String, Object> map) {
        return map.containsKey(GRADE) && map.get(GRADE) != null && map.get(GRADE) instanceof String;
    }

    private boolean checkThingId() {
        // Any thingId containing the coin type text passes without a database lookup; other ids
        // must be known to Database.
        if (thingId.contains(TYPE_COIN) || Database.contains(thingId)) {
            return true;
        }
        return false;
    }

    private boolean checkThingId(Map<String, Object> map) {
        return map.containsKey(THINGID) && map.get(THINGID) != null && map.get(THINGID) instanceof String;
    }

    private boolean checkUid(Map<String, Object> map) {
        return map.containsKey(UID) && map.get(UID) != null && map.get(UID) instanceof String;
    }

    private boolean checkValid(Map<String, Object> map) {
        return checkUid(map) && checkThingId(map) && checkCount(map) && checkGrade(map);
    }

    public boolean isValid() {
        return isValid;
    }

    private void setType() {
        // Classification is by substring and checked in order: coin text wins over material
        // membership, and anything else is treated as a thing.
        if (thingId.contains(TYPE_COIN)) {
            type = TYPE_COIN;
        } else if (EMaterial.materials.contains(thingId, false)) {
            type = TYPE_MATERIAL;
        } else {
            type = TYPE_THING;
        }
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> data = new HashMap<>();
        data.put(UID, userId);
        data.put(THINGID, thingId);
        data.put(COUNT, count);
        data.put(GRADE, grade);
        return data;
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
