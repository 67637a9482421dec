/*
 * Bit-flag movement state for a shooter player. Each constant holds one power-of-two bit, so
 * several flags, such as a jump and a horizontal move, can be held at once in the inherited
 * category value.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.bradario.dungeon.common.BitState;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;

public class PlayerState extends BitState {
    public static final BitState IDLE = new BitState(1);
    public static final BitState MOVE_LEFT = new BitState(2);
    public static final BitState MOVE_RIGHT = new BitState(4);
    public static final BitState JUMP_UP = new BitState(8);
    public static final BitState JUMP_DOWN = new BitState(16);

    public PlayerState() {
        super(0);
    }

    /**
     * These checks test the flags of MovingJumping.State rather than this class's own constants.
     */
    public boolean isIdle() {
        return has(MovingJumping.State.IDLE);
    }

    public boolean isJumping() {
        return has(MovingJumping.State.JUMP_DOWN) || has(MovingJumping.State.JUMP_UP);
    }

    public boolean isMoving() {
        return has(MovingJumping.State.MOVE_LEFT) || has(MovingJumping.State.MOVE_RIGHT);
    }

    @Override
    public String toString() {
        String s = "PlayerState.toString(): ";
        // Prints the raw value in decimal and binary, so 6 gives bin 110, then names each set
        // flag.
        s += "dex: " + (int) category + " bin: " + Integer.toBinaryString(category);
        s += " [";
        if (has(IDLE)) s += ",IDLE ";
        if (has(MOVE_LEFT)) s += ",MOVE_LEFT ";
        if (has(MOVE_RIGHT)) s += ",MOVE_RIGHT ";
        if (has(JUMP_UP)) s += ",JUMP_UP ";
        if (has(JUMP_DOWN)) s += ",JUMP_DOWN ";
        s += "]";
        return s;
    }

    public PlayerState(int category) {
        super(category);
    }

    public PlayerState(BitState state) {
        super(state);
    }


}
