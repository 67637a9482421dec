package com.bradario.dungeon.hero;

/**
 * Inventory entry whose type name is "skill", drawn as a sprite.
 */
public class SkillItem extends ItemBase{

    public String getTypeName() {
        return "skill";
    }

    public String getViewType() {
        return "sprite";
    }
}
