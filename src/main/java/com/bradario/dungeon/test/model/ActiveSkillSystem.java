/*
 * Holds the active skills keyed by id, plus a map from slot name to the id of the skill equipped
 * in that slot, and saves both through libGDX Json. copyDataFrom merges another system into this
 * one, keeping only skills whose ids this system already has, and getUsed turns the slot-to-id map
 * into slot-to-skill objects on each call.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.saving.SaveKeys;

public class ActiveSkillSystem implements Json.Serializable {
    public static int MAX_USED_SKILLS = 3;

    private OrderedMap<String, ActiveSkill> skills = new OrderedMap<>();
    private OrderedMap<String, String> used = new OrderedMap<>();

    public ActiveSkillSystem() {

    }

    public ActiveSkillSystem(String[] skillsKeys) {
        createSkills(skillsKeys);
    }

    private void createSkills(String[] skillsKeys) {
        for (String key : skillsKeys) {
            skills.put(key, ActiveSkill.create(key));
        }
    }

    private ActiveSkill getSkill(String skillName){
        // Gives null for an id not present in skills.
        return skills.containsKey(skillName) ? skills.get(skillName) : null;
    }

    public void copyDataFrom(ActiveSkillSystem data) {
        // Replaces only keys already present, so the set of skills stays the one given to the
        // constructor; the other system's ActiveSkill objects are taken over by reference.
        for (ObjectMap.Entry<String, ActiveSkill> skillEntry : data.skills) {
            if (skills.containsKey(skillEntry.key)) {
                skills.put(skillEntry.key, skillEntry.value);
            }
        }

        for (ObjectMap.Entry<String, String> usedEntry : data.used) {
            String usedSlot = usedEntry.key;
            String usedSkillName = usedEntry.value;
            // A slot is copied only if its skill id exists here; slots set here and absent from
            // data keep their value.
            if(skills.containsKey(usedSkillName)){
                used.put(usedSlot, usedSkillName);
            }
        }
    }

    public ObjectMap<String, ActiveSkill> getSkills() {
        return skills;
    }

    public OrderedMap<String, ActiveSkill> getUsed() {
        OrderedMap<String, ActiveSkill> result = new OrderedMap<>();
        for (ObjectMap.Entry<String, String> usedEntry : used) {
            String usedSlot = usedEntry.key;
            String usedSkillName = usedEntry.value;
            // setUseSkill does not check the name, so a slot naming an unknown id maps to null in
            // the result.
            result.put(usedSlot, getSkill(usedSkillName));
        }
        return result;
    }

    public boolean isSkillUsed(ActiveSkill skill){
        // The false flag makes the search compare ids with equals rather than by reference.
        return used.containsValue(skill.getId(),false);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.AS_SKILLS)) {
            JsonValue skillsJson = jsonData.get(SaveKeys.AS_SKILLS);
            for (JsonValue entryJson : skillsJson) {
                // Class tags are stripped from every entry before the map is read with ActiveSkill
                // as the value type.
                DarkUtils.removeJsonClassTag(entryJson);
            }
            // Each map is replaced as a whole; a save lacking one of the keys leaves that map
            // unchanged.
            skills = json.readValue(OrderedMap.class, ActiveSkill.class, skillsJson);
        }

        if (jsonData.has(SaveKeys.AS_USED)) {
            used = json.readValue(OrderedMap.class, String.class, jsonData.get(SaveKeys.AS_USED));
        }
    }

    public void setUseSkill(String slot, String skillName) {
        used.put(slot, skillName);
    }

    @Override
    public String toString() {
        return "ActiveSkillSystem{" +
                "skills=" + skills +
                ", used=" + used +
                '}';
    }

    public void upgrade(String id) {
        // The id must be a key in skills, since get returns null otherwise.
        skills.get(id).upgrade();
    }

    @Override
    public void write(Json json) {
        json.writeValue(SaveKeys.AS_SKILLS, skills);
        json.writeValue(SaveKeys.AS_USED, used);
    }

}
