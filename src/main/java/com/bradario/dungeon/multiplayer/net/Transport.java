package com.bradario.dungeon.multiplayer.net;

/**
 * How a message travels: TCP for what must arrive (damage, respawn, room messages), UDP for what
 * may be lost (position updates, shots).
 */
public class Transport {
    public static final byte TCP = 0;
    public static final byte UDP = 1;
}
