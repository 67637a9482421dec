/*
 * Holds one match's settings (id, player limits, game type) and its player list, and serves as
 * both a Kryo message field and the client's local copy of the server's room.
 */
package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.utils.Array;

/**
 * Players matched for one game. The server fills a room until isReady, then sends it to every member;
 * the client keeps its copy to learn who left.
 */
public class Room {
    public int roomId;
    public int minPlayers;
    public int maxPlayers;
    public int gameType;
    public Array<Player> players = new Array<>();

    /**
     * Kryo uses the no-argument constructor to create a Room when reading one from the network.
     */
    public Room() {
    }

    public Room(int roomId, int minPlayers, int maxPlayers, int gameType) {
        this.roomId = roomId;
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.gameType = gameType;
    }

    /**
     * Only the minimum is checked: with minPlayers 2, two players make it ready; maxPlayers plays
     * no part here.
     */
    public boolean isReady() {
        return players.size >= minPlayers;
    }

    public boolean isEmpty() {
        return players.size == 0;
    }

    /**
     * Compares settings only; roomId and players are ignored.
     */
    public boolean hasProperties(int minPlayers, int maxPlayers, int gameType) {
        return this.minPlayers == minPlayers && this.maxPlayers == maxPlayers && this.gameType == gameType;
    }

    /**
     * Resets only the id and players; the limits and game type stay.
     */
    public void clear() {
        roomId = 0;
        players.clear();
    }

    public void updateRoom(Room room) {
        roomId = room.roomId;
        minPlayers = room.minPlayers;
        maxPlayers = room.maxPlayers;
        gameType = room.gameType;
        // Clearing then adding copies the element references into this room's own array, so the
        // Player objects are shared but later changes to the other array do not alter this list.
        players.clear();
        players.addAll(room.players);
    }

    @Override
    public String toString() {
        return "Room{" +
                "roomId=" + roomId +
                ", minPlayers=" + minPlayers +
                ", maxPlayers=" + maxPlayers +
                ", gameType=" + gameType +
                ", players=" + players +
                '}';
    }
}
