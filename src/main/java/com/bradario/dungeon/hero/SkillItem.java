package com.bradario.dungeon.hero;

/**
 * An ItemBase with a fixed name and sprite string; stats and leveling are inherited.
 */
public class SkillItem extends ItemBase{

    public String getName() {
        return "skill";
    }

    public String getSpriteName() {
        return "sprite";
    }
}
