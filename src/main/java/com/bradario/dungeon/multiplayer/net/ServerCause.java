package com.bradario.dungeon.multiplayer.net;

/**
 * Why the server refused to start a game; sent in Protocol.ResponseNewGameFailed.
 */
public class ServerCause {
    public static int ROOM_LIMIT = 1;
}
