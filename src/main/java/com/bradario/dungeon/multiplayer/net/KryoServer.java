/*
 * Runs the standalone matchmaking and relay server. Each connection becomes a Player in
 * playerIdToConnectionMap. A RequestNewGame puts the player into the first waiting room with
 * matching settings or into a new one. When that room reports ready, it moves from waitRooms into
 * roomIdToRoomMap and every member receives ResponseNewGameCreated. After that, P2PInRoom packets
 * are relayed to one player or to the rest of the sender's room, and leaving or disconnecting
 * removes the player and drops a room once it is empty.
 */
package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.multiplayer.protocol.Protocol;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;

import com.esotericsoftware.minlog.Log;

import java.io.IOException;
import java.net.InetSocketAddress;

public class KryoServer {
    private static final String TAG = "Server";

    private Server server = new Server();

    /**
     * Rooms still gathering players; they do not count toward MAX_ROOMS until they start.
     */
    private Array<Room> waitRooms = new Array<>();
    private ObjectMap<Integer, Player> playerIdToConnectionMap = new ObjectMap<>();
    private ObjectMap<Integer, Room> roomIdToRoomMap = new ObjectMap<>();
    /**
     * Set as soon as a player joins a waiting room, so a player who leaves before the start is
     * also removed from that room.
     */
    private ObjectMap<Integer, Room> playerIdToRoomMap = new ObjectMap<>();
    /**
     * Incremented before use, so the first room id is 1.
     */
    private int roomIndex = 0;

    private void addPlayerToRoom(Player player, Room room) {
        room.players.add(player);
        playerIdToRoomMap.put(player.playerId, room);
        // Room.isReady decides when enough players have joined; the game starts right away inside
        // the joining player's request.
        if (room.isReady()) {
            startRoomGame(room);
        }
    }

    private Room addRoom(int minPlayers, int maxPlayers, int typeGame) {
        roomIndex++;
        Room room = new Room(roomIndex, minPlayers, maxPlayers, typeGame);
        waitRooms.add(room);
        return room;
    }

    private Room findWaitRoom(int minPlayers, int maxPlayers, int typeGame) {
        Room availableRoom = null;
        for (Room room : waitRooms) {
            // The first matching room wins, in the order the rooms were created.
            if (room.hasProperties(minPlayers, maxPlayers, typeGame)) {
                availableRoom = room;
                break;
            }
        }
        return availableRoom;
    }

    private boolean isRoomLimit()
    {
        // Counts only started rooms, so waiting rooms are not limited by this check.
        return roomIdToRoomMap.size>= ServerConfig.MAX_ROOMS;
    }

    /**
     * Args: bind address, TCP port, UDP port; without them the server.* system properties that
     * ServerConfig reads apply.
     */
    public static void main(String[] args) {
        // Exactly three arguments override the config and any other count is ignored; a
        // non-numeric port throws NumberFormatException before the server starts.
        if (args.length == 3) {
            ServerConfig.BIND_IP = args[0];
            ServerConfig.PORT_TCP = Integer.parseInt(args[1]);
            ServerConfig.PORT_UDP = Integer.parseInt(args[2]);
        }
        KryoServer kryoServer = new KryoServer();
        kryoServer.start(ServerConfig.PORT_TCP,ServerConfig.PORT_UDP);
    }

    private void onP2PInRoom(int connId, Protocol.P2PInRoom p2p) {
        int receiverId = p2p.receiverId;
        // A broadcast goes only to the room the sender belongs to and skips the sender; a directed
        // packet goes to any connected player id, in the room or not, and is dropped when the id
        // is unknown.
        if (receiverId == Protocol.P2P_BROADCAST_ID) {
            if (playerIdToRoomMap.containsKey(connId)) {
                sendAllInRoomExceptOne(playerIdToRoomMap.get(connId), p2p, connId, p2p.transport);
            }
        } else {
            Player player = playerIdToConnectionMap.get(receiverId);
            if (player == null) return;
            if (p2p.transport == Transport.UDP) {
                player.conn.sendUDP(p2p);
            } else {
                player.conn.sendTCP(p2p);
            }
        }
    }

    private void removePlayerFromRoom(Player player, Room room) {

        // With identity false the removal compares by equals, so by playerId.
        room.players.removeValue(player, false);
        playerIdToRoomMap.remove(player.playerId);
        // An emptied room is dropped from roomIdToRoomMap; the players who remain receive the
        // updated room over TCP.
        if (room.isEmpty()) {
            removeRoom(room.roomId);
        } else {
            sendAllInRoom(room, new Protocol.RequestUpdateRoom(room));
        }
    }

    private void removePlayerFromRoomIfContains(int playerId) {
        if (playerIdToRoomMap.containsKey(playerId)) {
            removePlayerFromRoom(playerIdToConnectionMap.get(playerId), playerIdToRoomMap.get(playerId));
        }
    }

    private void removeRoom(int roomId) {
        roomIdToRoomMap.remove(roomId);
    }

    private void sendAllInRoom(Room room, Object o) {
        // -1 matches no connection id, so every player in the room receives the object.
        sendAllInRoomExceptOne(room, o, -1, Transport.TCP);
    }

    private void sendAllInRoomExceptOne(Room room, Object o, int id, int transport) {
        for (int i = 0; i < room.players.size; i++) {
            Player p = room.players.get(i);
            if (p.playerId == id) continue;
            if (transport == Transport.UDP) {
                p.conn.sendUDP(o);
            } else {
                p.conn.sendTCP(o);
            }
        }
    }

    private void startRoomGame(Room room) {
        // Identity comparison, so only this exact Room instance is removed from the waiting list.
        waitRooms.removeValue(room, true);
        roomIdToRoomMap.put(room.roomId, room);
        // Puts the mapping again for each member; addPlayerToRoom has already set it while they
        // joined.
        for (int i = 0; i < room.players.size; i++) {
            Player p = room.players.get(i);
            playerIdToRoomMap.put(p.playerId, room);
        }
        sendAllInRoom(room, new Protocol.ResponseNewGameCreated(room));
    }

    private Listener serverListener = new Listener() {
        @Override
        public void connected(Connection connection) {
            Player player = new Player();
            player.playerId = connection.getID();
            player.conn = connection;
            playerIdToConnectionMap.put(connection.getID(), player);
        }

        @Override
        public void disconnected(Connection connection) {
            int id = connection.getID();
            removePlayerFromRoomIfContains(id);
            playerIdToConnectionMap.remove(id);
        }

        @Override
        public void received(Connection connection, Object object) {
            if (object instanceof Protocol.P2PInRoom) {
                onP2PInRoom(connection.getID(), (Protocol.P2PInRoom) object);
                return;
            } else if (object instanceof Protocol.RequestNewGame) {
                onRequestNewGame(connection, (Protocol.RequestNewGame) object);
            } else if (object instanceof Protocol.RequestLeaveGame) {
                removePlayerFromRoomIfContains(connection.getID());
            }else if(object instanceof Protocol.RequestServerInfo)
            {
                // Reports the number of connected players and the number of started rooms.
                connection.sendTCP(new Protocol.ResponseServerInfo(playerIdToConnectionMap.size, roomIdToRoomMap.size));
            }
        }
    };

    public void onRequestNewGame(Connection conn, Protocol.RequestNewGame request) {
        if(isRoomLimit())
        {
            conn.sendTCP(new Protocol.ResponseNewGameFailed(ServerCause.ROOM_LIMIT));
            return;
        }

        // Assumes connected() has already registered this connection's Player.
        Player player = playerIdToConnectionMap.get(conn.getID());
        player.nick = request.newPlayerNick;
        Room room = findWaitRoom(request.minPlayers, request.maxPlayers, request.gameType);
        if (room == null) room = addRoom(request.minPlayers, request.maxPlayers, request.gameType);
        addPlayerToRoom(player, room);
    }

    public void start(int tcpPort, int udpPort) {
        // Turns off KryoNet's own logging.
        Log.set(Log.LEVEL_NONE);
        server.start();
        try {
            server.bind(new InetSocketAddress(ServerConfig.BIND_IP, tcpPort), new InetSocketAddress(ServerConfig.BIND_IP, udpPort));
        } catch (IOException e) {
            // Stops the thread started above before raising the bind failure, so main ends with
            // the exception.
            server.stop();
            throw new IllegalStateException("Could not bind server", e);
        }
        server.addListener(serverListener);
        // Register all protocol classes with the serializer.
        Protocol.register(server.getKryo());
    }
}
