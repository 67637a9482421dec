/*
 * Defines the message classes exchanged between clients and KryoServer and registers them, plus a
 * serializer for libGDX Array, with a Kryo instance. Kryo gives registered classes ids in the
 * order of registration, so adding or reordering a line here changes the ids of every class after
 * it. Room-level messages pair a request with a response; peer messages extend P2PInRoom so the
 * server can route them by their sender, receiver and transport fields.
 */
package com.bradario.dungeon.multiplayer.protocol;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.multiplayer.net.Player;
import com.bradario.dungeon.multiplayer.net.Room;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/**
 * Messages between the game clients and KryoServer. Client and server register the same classes
 * in the same order.
 */
public class Protocol {
    /**
     * Negative, so it can stand apart from receiver ids that name one player.
     */
    public static int P2P_BROADCAST_ID = -1;

    public static void register(Kryo kryo) {
        // Array gets its own serializer: the size goes first, then each element with its class, so
        // an array of mixed or subclassed elements can be read back.
        kryo.register(Array.class, new Serializer<Array>() {
            @Override
            public void write(Kryo kryo, Output output, Array array) {
                // The true flag favours small positive values, so a size under 128 takes one byte.
                output.writeInt(array.size, true);
                for (int i = 0; i < array.size; i++) {
                    kryo.writeClassAndObject(output, array.get(i));
                }
            }

            @Override
            public Array read(Kryo kryo, Input input, Class<Array> type) {
                // Must read with the same true flag used in write, or the size is decoded wrongly.
                int size = input.readInt(true);
                // Preallocates for size elements; the result is an untyped Array holding whatever
                // classes were written.
                Array array = new Array(size);
                for (int i = 0; i < size; i++) {
                    array.add(kryo.readClassAndObject(input));
                }
                return array;
            }
        });
        // Room holds an Array of Player, so both rely on the Array serializer registered above.
        kryo.register(Player.class);
        kryo.register(Room.class);
        kryo.register(RequestServerInfo.class);
        kryo.register(ResponseServerInfo.class);
        kryo.register(RequestNewGame.class);
        kryo.register(ResponseNewGameCreated.class);
        kryo.register(ResponseNewGameFailed.class);
        kryo.register(RequestLeaveGame.class);
        kryo.register(RequestUpdateRoom.class);
        // Shooter messages are registered here too, after the room messages, and so take the ids
        // that follow them.
        kryo.register(ShooterProtocol.PlayerUpdate.class);
        kryo.register(ShooterProtocol.PlayerShoot.class);
        kryo.register(ShooterProtocol.PlayerDamage.class);
        kryo.register(ShooterProtocol.PlayerRespawn.class);
    }

    /**
     * A message for the other players of the sender's room; the server passes it on to receiverId,
     * or to everyone else when that is P2P_BROADCAST_ID.
     */
    public static class P2PInRoom {
        public int senderId;
        public int receiverId;
        public byte transport;

        /**
         * Fills the routing fields that every peer message inherits.
         */
        public void setUp(int senderId, int receiverId, byte transport) {
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.transport = transport;
        }
    }

    /**
     * Carries no fields; the message type alone is the request.
     */
    public static class RequestServerInfo {
    }

    public static class ResponseServerInfo {
        public int players;
        public int rooms;

        /**
         * Kryo needs this no-argument constructor to build the object when reading; the other
         * message classes keep one for the same reason.
         */
        public ResponseServerInfo() {
        }

        public ResponseServerInfo(int players, int rooms) {
            this.players = players;
            this.rooms = rooms;
        }

        @Override
        public String toString() {
            return "players: " + players + " rooms: " + rooms;
        }
    }

    public static class RequestNewGame {
        public int minPlayers;
        public int maxPlayers;
        public int gameType;
        public String newPlayerNick;

        public RequestNewGame() {
        }

        public RequestNewGame(int minPlayers, int maxPlayers, int gameType, String newPlayerNick) {
            this.minPlayers = minPlayers;
            this.maxPlayers = maxPlayers;
            this.gameType = gameType;
            this.newPlayerNick = newPlayerNick;
        }
    }

    public static class ResponseNewGameCreated {
        public Room room;

        public ResponseNewGameCreated() {
        }

        public ResponseNewGameCreated(Room room) {
            this.room = room;
        }

        @Override
        public String toString() {
            return "ResponseNewGameCreated{room=" + room + '}';
        }
    }

    public static class ResponseNewGameFailed {
        /**
         * Holds a value from ServerCause, such as ROOM_LIMIT, which is 1.
         */
        public int cause;

        public ResponseNewGameFailed() {
        }

        public ResponseNewGameFailed(int cause) {
            this.cause = cause;
        }

        @Override
        public String toString() {
            return "ResponseNewGameFailed{cause=" + cause + '}';
        }
    }

    /**
     * Empty; receiving the type is enough to mean the sender leaves.
     */
    public static class RequestLeaveGame {
    }

    /**
     * Carries the whole room, which NetClient compares with its copy to find who left.
     */
    public static class RequestUpdateRoom {
        public Room room;

        public RequestUpdateRoom() {
        }

        public RequestUpdateRoom(Room room) {
            this.room = room;
        }

        @Override
        public String toString() {
            return "RequestUpdateRoom{room=" + room + '}';
        }
    }
}
