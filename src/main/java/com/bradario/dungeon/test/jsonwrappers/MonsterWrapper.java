/*
 * A monster definition read from JSON. id, stats and behavior are required; the other keys are
 * optional and fall back to the field defaults. name is never set by read and stays null. The
 * skeleton name falls back to the id through getSkeleton.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;

public class MonsterWrapper extends ObjectWithId implements Json.Serializable {

    public ObjectMap<String, StatMod> stats = new ObjectMap<>();
    public String behavior;
    public String name;
    /**
     * Whether the monster has blood.
     */
    public boolean hasBlood = false;
    /**
     * Name of skeleton. Falls back to the id when empty.
     */
    public String skeleton = "";

    public boolean ragdollInversionX = false;
    /**
     * category collision this monster
     */
    public short collisionCategory = -100;
    /**
     * mask collision this monster
     */
    public short collisionMask = -100;

    public Array<String> attackParts = new Array<>();

    public boolean needCameraZoom = false;

    public MonsterWrapper() {
    }

    public String getSkeleton() {
        // For example, with skeleton empty and id "goblin" this returns "goblin". A non-empty
        // skeleton is returned as is.
        return skeleton.isEmpty() ? getId() : skeleton;
    }


    @Override
    public void write(Json json) {
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // These three keys are required. get returns null for a missing key, and the call on it
        // then throws.
        id = jsonData.get(Ident.ID).asString();
        stats = json.readValue(ObjectMap.class, StatMod.class, jsonData.get(Ident.STATS));
        behavior = jsonData.get(Ident.BEHAVIOR).asString();

        if (jsonData.has(Ident.HAS_BLOOD)) {
            hasBlood = jsonData.getBoolean(Ident.HAS_BLOOD);
        }
        if (jsonData.has(Ident.SKELETON)) {
            skeleton = jsonData.getString(Ident.SKELETON);
        }
        if (jsonData.has(Ident.RAGDOLL_INVERSION_X)) {
            ragdollInversionX = jsonData.getBoolean(Ident.RAGDOLL_INVERSION_X);
        }
        if (jsonData.has(Ident.COL_CAT)) {
            collisionCategory = jsonData.getShort(Ident.COL_CAT);
        }
        if (jsonData.has(Ident.COL_MASK)) {
            collisionMask = jsonData.getShort(Ident.COL_MASK);
        }
        if (jsonData.has(Ident.ATTACK_PARTS)) {
            // The parts are appended to the existing array, and duplicates are kept.
            attackParts.addAll(json.readValue(Array.class, String.class, jsonData.get(Ident.ATTACK_PARTS)));
        }
        if (jsonData.has(Ident.NEED_CAMERA_ZOOM)) {
            needCameraZoom = jsonData.getBoolean(Ident.NEED_CAMERA_ZOOM);
        }

    }
}
