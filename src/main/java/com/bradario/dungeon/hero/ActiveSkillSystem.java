/*
 * Keeps the hero's active skills as a map from id to ActiveSkill, plus a separate map from slot
 * name to skill id, so equipping stores only ids and getEquippedSkills resolves them back to
 * objects. Constructing with ids creates each skill fresh. merge then overlays saved state onto
 * that known set, and read and write persist both maps under PrefKeys keys through libGDX Json.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;

public class ActiveSkillSystem implements Json.Serializable {
    // number of slots
    public static int slotCount = 3;
    private OrderedMap<String, ActiveSkill> skills = new OrderedMap<>();
    private OrderedMap<String, String> usedSkills = new OrderedMap<>();

    public ActiveSkillSystem() {

    }

    public ActiveSkillSystem(String[] ids) {
        addSkills(ids);
    }

    private void addSkills(String[] ids) {
        for (String id : ids) {
            skills.put(id, ActiveSkill.create(id));
        }
    }

    private ActiveSkill findSkill(String id) {
        if (skills.containsKey(id)) {
            return skills.get(id);
        }
        return null;
    }

    /**
     * For shared ids, the other system's instances replace the skill objects here. Its slot
     * bindings are copied only when the bound id is known here, and slots it doesn't mention keep
     * their current binding.
     */
    public void merge(ActiveSkillSystem targetData) {
        // only skills already known here are taken over
        for (ObjectMap.Entry<String, ActiveSkill> entry : targetData.skills) {
            if (skills.containsKey(entry.key)) {
                skills.put(entry.key, entry.value);
            }
        }

        for (ObjectMap.Entry<String, String> entry : targetData.usedSkills) {
            String key = entry.key;
            String value = entry.value;
            if (skills.containsKey(value)) {
                usedSkills.put(key, value);
            }
        }
    }

    public ObjectMap<String, ActiveSkill> getSkills() {
        return skills;
    }

    public OrderedMap<String, ActiveSkill> getEquippedSkills() {
        OrderedMap<String, ActiveSkill> equiped = new OrderedMap<>();

        for (ObjectMap.Entry<String, String> entry : usedSkills) {
            String slot = entry.key;
            String id = entry.value;
            // A slot bound to an id missing from skills gets a null value here; the result follows
            // usedSkills' insertion order.
            equiped.put(slot, findSkill(id));
        }

        return equiped;
    }

    public boolean isUsed(ActiveSkill item) {
        // containsValue compares with equals when the identity flag is false.
        return usedSkills.containsValue(item.getId(), false);
    }

    /**
     * Slot names, slotCount and the id's existence are not checked. Binding a slot again
     * overwrites it, and one id may sit in several slots.
     */
    public void bind(String slot, String id) {
        usedSkills.put(slot, id);
    }

    public void upgradeSkill(String id) {
        // The id must be a key in skills, since get returns null for an unknown key.
        skills.get(id).upgrade();
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(PrefKeys.skillListKey)) {
            JsonValue skillListData = jsonData.get(PrefKeys.skillListKey);
            for (JsonValue skillData :
                    skillListData) {
                GameUtils.removeClassAttribute(skillData);
            }
            // Each entry goes through GameUtils.removeClassAttribute before the whole object is
            // read as an OrderedMap of ActiveSkill, replacing skills entirely; a missing key keeps
            // the current map.
            skills = json.readValue(OrderedMap.class, ActiveSkill.class, skillListData);
        }
        if (jsonData.has(PrefKeys.usedKey)) {
            usedSkills = json.readValue(OrderedMap.class, String.class, jsonData.get(PrefKeys.usedKey));
        }
    }

    @Override
    public String toString() {
        return "ActiveSkillSystem{" +
                "skills=" + skills +
                ", used=" + usedSkills +
                '}';
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.skillListKey, skills);
        json.writeValue(PrefKeys.usedKey, usedSkills);
    }
}
