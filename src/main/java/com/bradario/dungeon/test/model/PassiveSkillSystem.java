/*
 * A set of passive skills keyed by id in insertion order, built from a list of ids or loaded from
 * JSON under SaveKeys.PS_SKILLS. Spent points are the sum of the skills' upgrade levels, and reset
 * clears them.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.saving.SaveKeys;

public class PassiveSkillSystem implements Json.Serializable {
    private OrderedMap<String, PassiveSkill> skills = new OrderedMap<>();

    public PassiveSkillSystem() {
    }

    public PassiveSkillSystem(String[] skillIds) {
        createSkills(skillIds);
    }

    private void createSkills(String[] skillIds) {
        for (String id : skillIds) {
            skills.put(id, PassiveSkill.create(id));
        }
    }

    /**
     * Only ids that already exist here are replaced, and ids present only in the source are
     * ignored, so the key set stays as constructed. The source's PassiveSkill objects are put in
     * directly.
     */
    public void copyDataFrom(PassiveSkillSystem system) {
        for (ObjectMap.Entry<String, PassiveSkill> entry : system.skills) {
            if (skills.containsKey(entry.key)) {
                skills.put(entry.key, entry.value);
            }
        }
    }

    public OrderedMap<String, PassiveSkill> getSkills() {
        return skills;
    }

    /**
     * Example: skills at levels 2, 0 and 3 give 5 points.
     */
    public int getUsePoints() {
        int points = 0;
        for (PassiveSkill ps : skills.values()) {
            points += ps.getUpgradeLevel();
        }
        return points;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.PS_SKILLS)) {
            JsonValue object = jsonData.get(SaveKeys.PS_SKILLS);
            for (JsonValue i : object) {
                // Each entry goes through DarkUtils.removeJsonClassTag before the map is read with
                // PassiveSkill as its value type.
                DarkUtils.removeJsonClassTag(i);
            }

            // The whole map is replaced, unlike copyDataFrom. When the key is absent, the current
            // skills stay as they are.
            skills = json.readValue(OrderedMap.class, PassiveSkill.class, object);
        }
    }

    public void reset() {
        for (PassiveSkill ps : skills.values()) {
            ps.resetUpgrade();
        }
    }

    @Override
    public String toString() {
        return "PassiveSkillSystem{" +
                "skills=" + skills +
                '}';
    }

    public void upgrade(String id) {
        // get returns null for an unknown id, so upgrading an id that is not in the map throws.
        skills.get(id).upgrade();
    }

    @Override
    public void write(Json json) {
        json.writeValue(SaveKeys.PS_SKILLS, skills);
    }
}
