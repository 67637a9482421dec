/*
 * Gives upgradable skills a default name and sprite, which PassiveSkill overrides.
 */
package com.bradario.dungeon.test.model;

public class Skill extends UpgradableStats {
    public String getName() {
        return "skill";
    }

    public String getUISprite() {
        return "sprite";
    }
}
