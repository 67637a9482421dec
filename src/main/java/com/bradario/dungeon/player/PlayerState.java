/*
 * Defines the five single-bit flags that a PlayerActor combines into its state mask, starting from
 * an empty mask. toString renders a mask as decimal, binary and the names of the flags it
 * contains.
 */
package com.bradario.dungeon.player;

import com.bradario.dungeon.util.ByteFlags;

/**
 * Bitmask to define player state.
 */
public class PlayerState extends ByteFlags {
    /**
     * Each flag owns one bit (IDLE 1, MOVE_LEFT 2, MOVE_RIGHT 4, JUMP_UP 8, JUMP_DOWN 16), so
     * flags combine without overlap.
     */
    public static final ByteFlags IDLE = new ByteFlags(0x1);
    public static final ByteFlags MOVE_LEFT = new ByteFlags(0x1 << 1);
    public static final ByteFlags MOVE_RIGHT = new ByteFlags(0x1 << 2);
    public static final ByteFlags JUMP_UP = new ByteFlags(0x1 << 3);
    public static final ByteFlags JUMP_DOWN = new ByteFlags(0x1 << 4);

    public PlayerState() {
        super(0);
    }

    @Override
    public String toString() {
        // For IDLE|MOVE_RIGHT this prints 5 and binary 101, then lists both names.
        String result = "PlayerState.toString(): dex: " + value + " bin: " + Integer.toBinaryString(value);
        result += " [";

        if (intersects(IDLE))
            result += ",IDLE ";
        if (intersects(MOVE_LEFT))
            result += ",MOVE_LEFT ";
        if (intersects(MOVE_RIGHT))
            result += ",MOVE_RIGHT ";
        if (intersects(JUMP_UP))
            result += ",JUMP_UP ";
        if (intersects(JUMP_DOWN))
            result += ",JUMP_DOWN ";

        result += "]";
        return result;
    }
}
