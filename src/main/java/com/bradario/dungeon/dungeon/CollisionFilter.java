/*
 * Holds the Box2D category bits and collision masks used when bodies are built, plus a check that
 * replaces an out-of-range category or mask with a default. Each category is one distinct bit, and
 * each mask is the OR of the categories a body may touch.
 */
package com.bradario.dungeon.dungeon;

import com.bradario.dungeon.util.GameUtils;

public class CollisionFilter {
    /**
     * As a short, -1 has all 16 bits set, and it is the lowest value checkValid keeps.
     */
    public static final short CAT_MINUS_ONE = -1;
    public static final short CAT_MONSTER = 0x1;
    public static final short CAT_HERO = 0x2;
    public static final short CAT_GROUND = 0x4;
    public static final short CAT_BORDER = 0x8;
    public static final short CAT_RAGDOLL_NORMAL = 0x10;
    public static final short CAT_RAGDOLL_BREAK = 0x20;
    public static final short CAT_GRENADE = 0x40;
    public static final short CAT_ROCKET = 0x0080;
    public static final short CAT_PET = 0x0100;
    public static final short CAT_DROP = 0x0200;
    public static final short CAT_KUPIDON_BOW = 0x0400;
    public static final short CAT_WORM = 0x0800;

    /**
     * Box2D lets two fixtures collide only when each one's mask holds the other's category. A
     * grenade hits a monster because MASK_GRENADE holds CAT_MONSTER and this mask holds
     * CAT_GRENADE. A hero and a monster pass through each other because neither mask holds the
     * other's category.
     */
    public static final short MASK_MONSTER =
            CAT_GROUND
                    | CAT_GRENADE
                    | CAT_ROCKET;
    public static final short MASK_WORM =
            CAT_GRENADE
                    | CAT_ROCKET;
    public static final short MASK_HERO =
            CAT_GROUND
                    | CAT_BORDER
                    | CAT_KUPIDON_BOW;
    public static final short MASK_GROUND =
            CAT_MONSTER | CAT_HERO | CAT_RAGDOLL_BREAK | CAT_GRENADE
                    | CAT_ROCKET | CAT_PET | CAT_DROP | CAT_KUPIDON_BOW;
    public static final short MASK_BORDER =
            CAT_HERO | CAT_RAGDOLL_BREAK | CAT_GRENADE
                    | CAT_ROCKET | CAT_DROP | CAT_KUPIDON_BOW;

    public static final short MASK_RAGDOLL_NORMAL =
            CAT_GROUND;
    public static final short MASK_RAGDOLL_BREAK =
            CAT_GROUND | CAT_BORDER;

    //Grenade Mask
    public static final short MASK_GRENADE = CAT_MONSTER | CAT_GROUND | CAT_BORDER | CAT_WORM;
    public static final short MASK_ROCKET = CAT_MONSTER | CAT_GROUND | CAT_BORDER | CAT_WORM;
    public static final short MASK_PET = CAT_GROUND;
    public static final short MASK_DROP = CAT_GROUND | CAT_BORDER;

    public static final short MASK_KUPIDON_BOW = CAT_HERO | CAT_GROUND | CAT_BORDER;

    public static final short MASK_NULL = 0;

    /**
     * Any value below -1 yields the default, so -1 and every non-negative value pass through:
     * checkValid(-2, CAT_MONSTER) gives 0x1, while checkValid(0, x) gives 0.
     */
    public static short checkValid(short id, short defaultId) {
        return id < CAT_MINUS_ONE ? defaultId : id;
    }

    public static void show(short p) {
        GameUtils.log(p);
    }
}
