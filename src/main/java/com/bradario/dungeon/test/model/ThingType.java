/*
 * Fixed set of equipment slots, each paired with a lowercase string, so string data can be matched
 * against a slot.
 */
package com.bradario.dungeon.test.model;

/*Type of thing.
 * */
public enum ThingType {
    NONE(""),
    WEAPON("weapon"),
    HELMET("helmet"),
    AMULET("amulet"),
    RING("ring"),
    BOOTS("boots"),
    PET("pet");

    public String type;

    ThingType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isEqualString(String s) {
        return type.equals(s);
    }
}
