/*
 * Describes one client as the server and its rooms see it: the connection id, the nickname and the
 * KryoNet connection. Equality compares playerId only. conn is transient, so serializers that skip
 * transient fields leave it out.
 */
package com.bradario.dungeon.multiplayer.net;

import com.esotericsoftware.kryonet.Connection;

public class Player {
    public int playerId;
    public transient Connection conn;
    public String nick;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Player player = (Player) o;

        return playerId == player.playerId;
    }

    @Override
    public String toString() {
        return "Player{" +
                "playerId=" + playerId +
                ", nick='" + nick + '\'' +
                ", conn=" + conn +
                '}';
    }
}
