/*
 * Equipment slots, each tied to a type key; matches uses exact equality, so NONE matches only the
 * empty string.
 */
package com.bradario.dungeon.hero;

public enum ItemSlot {
    NONE(""), WEAPON("weapon"), HELMET("helmet"), AMULET("amulet"), RING("ring"), BOOTS("boots"), PET("pet");
    public String typeKey;

    ItemSlot(String typeKey) {
        this.typeKey = typeKey;
    }

    public boolean matches(String type) {
        return typeKey.equals(type);
    }
}
