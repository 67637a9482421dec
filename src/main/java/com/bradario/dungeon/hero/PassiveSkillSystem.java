/*
 * Holds an ordered map of passive skills keyed by id, each created from that id. It can sum or
 * reset their levels, upgrade one skill, and take skills over from another system. The map is
 * saved under PrefKeys.skillsKey and replaced wholesale on read; merging afterwards copies loaded
 * skills only into ids this system already has.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;

@SuppressWarnings("unchecked")
public class PassiveSkillSystem implements Json.Serializable {
    private OrderedMap<String, PassiveSkill> skills = new OrderedMap<>();

    public PassiveSkillSystem() {
    }

    public PassiveSkillSystem(String[] ids) {
        initSkills(ids);
    }

    private void initSkills(String[] ids) {
        for (String id : ids) {
            // The id itself serves as the skill type passed to create.
            String type = id;
            PassiveSkill skill = PassiveSkill.create(type);
            // A duplicate id replaces the skill created for it earlier.
            skills.put(id, skill);
        }
    }

    public void mergeSkills(PassiveSkillSystem sk) {
        // Keys missing from this system are ignored, so merging never adds skills; matching ids
        // take the other system's skill object itself.
        for (ObjectMap.Entry<String, PassiveSkill> e : sk.skills) {
            if (skills.containsKey(e.key)) {
                skills.put(e.key, e.value);
            }
        }
    }

    public OrderedMap<String, PassiveSkill> getSkills() {
        return skills;
    }

    public int getTotalLevel() {
        int level = 0;
        for (PassiveSkill v : skills.values()) {
            level += v.getLevel();
        }
        return level;
    }

    public  void resetSkills() {
        for (PassiveSkill v : skills.values()) {
            v.resetLevel();
        }
    }

    public void upgradeSkill(String id) {
        // The id must be present, since get returns null for an unknown key and upgrade is then
        // called on it.
        PassiveSkill skill = skills.get(id);
        skill.upgrade();
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.skillsKey, skills);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Without the key, the current skills stay as they are.
        if (jsonData.has(PrefKeys.skillsKey)) {
            JsonValue skillJson = jsonData.get(PrefKeys.skillsKey);
            for (JsonValue j : skillJson) {
                // Each entry goes through GameUtils.removeClassAttribute before the typed read
                // into PassiveSkill values.
                GameUtils.removeClassAttribute(j);
            }
            // Replaces the whole map, discarding any skills built by the ids constructor.
            skills = json.readValue(OrderedMap.class, PassiveSkill.class, skillJson);
        }
    }

    @Override
    public String toString() {
        return "PassiveSkillSystem{" +
                "skills=" + skills +
                '}';
    }
}
