/*
 * Describes a monster type loaded from JSON: its id, stat table and behavior name, plus optional
 * rendering and physics settings. read requires id, stats and behavior, and leaves every other
 * field at its initializer when its key is absent. Two keys are spelled in snake_case in the JSON
 * ("attack_parts", "need_camera_zoom") while their fields use camelCase.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;

public class MonsterWrapper extends NamedValue implements Json.Serializable {
    public String displayName;
    public ObjectMap<String, Stat> stats = new ObjectMap<>();
    public String behavior;
    public boolean hasBlood = false;
    public String skeleton = "";
    public boolean ragdollInversionX = false;
    /**
     * Both collision fields keep -100 when the JSON gives no value for them.
     */
    public short collisionCategory = -100;
    public short collisionMask = -100;
    public Array<String> attackParts = new Array<>();
    public boolean needCameraZoom = false;

    // Falls back to the id when no skeleton is set.
    public String getSkeleton() {
        // An explicit empty "skeleton" string in the JSON also falls back to the id.
        return skeleton.isEmpty() ? getId() : skeleton;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // get returns null for a missing key, so an absent id, stats or behavior makes read throw.
        value = jsonData.get("id").asString();
        stats = json.readValue(ObjectMap.class, Stat.class, jsonData.get("stats"));
        behavior = jsonData.get("behavior").asString();
        if (jsonData.has("hasBlood")) {
            hasBlood = jsonData.getBoolean("hasBlood");
        }
        if (jsonData.has("skeleton")) {
            skeleton = jsonData.getString("skeleton");
        }
        if (jsonData.has("ragdollInversionX")) {
            ragdollInversionX = jsonData.getBoolean("ragdollInversionX");
        }

        if (jsonData.has("collisionCategory")) {
            collisionCategory = jsonData.getShort("collisionCategory");
        }

        if (jsonData.has("collisionMask")) {
            collisionMask = jsonData.getShort("collisionMask");
        }

        if (jsonData.has("attack_parts")) {
            // addAll appends to the list created with the object, keeping the JSON order.
            attackParts.addAll(json.readValue(Array.class, String.class, jsonData.get("attack_parts")));
        }

        if (jsonData.has("need_camera_zoom")) {
            needCameraZoom = jsonData.getBoolean("need_camera_zoom");
        }

    }

    @Override
    public void write(Json json) {

    }
}
