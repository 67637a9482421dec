/*
 * Integer ids for messages that behaviors send through a game object.
 */
package com.bradario.dungeon.dungeon;

public class MessageIds {
    public static final int COIN_ON_GROUND=0;
    public static final int HAS_NOT_COLLECTED_COINS=1;
}
