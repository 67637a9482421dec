/*
 * Implements NetClient over a KryoNet connection to the matchmaking server. init starts the client
 * thread, attaches the listener and registers the protocol classes, while checkConnect connects on
 * demand before new-game and server-info requests. clientListener dispatches incoming packets by
 * type to the NetClient hooks. Peer-to-peer packets are stamped with sender and receiver ids so
 * that the server can relay them to one player or to the whole room.
 */
package com.bradario.dungeon.multiplayer.net;

import com.bradario.dungeon.multiplayer.protocol.Protocol;
import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;

public class KryoClient extends NetClient {
    private Client client = new Client();

    /**
     * Connects only when not already connected, with a 5000 ms timeout; a failed connect is
     * reported as a disconnect instead of throwing, and the caller still goes on to send.
     */
    private void checkConnect() {
        if (!client.isConnected()) {
            try {
                client.connect(5000, ServerConfig.SERVER_IP, ServerConfig.PORT_TCP, ServerConfig.PORT_UDP);
            } catch (IOException e) {
                onDisconnect();
            }
        }
    }

    @Override
    public void finish() {
        client.stop();
    }

    @Override
    public int getId() {
        return client.getID();
    }

    @Override
    public void init() {
        client.start();
        client.addListener(clientListener);
        // Register all protocol classes with the serializer.
        Protocol.register(client.getKryo());
    }

    @Override
    public void leaveGame() {
        client.sendTCP(new Protocol.RequestLeaveGame());
    }

    @Override
    protected void onP2PInRoom(Protocol.P2PInRoom p2p) {
        onPacket(p2p.senderId, p2p);
    }

    @Override
    protected void onResponseNewGameCreate(Protocol.ResponseNewGameCreated response) {
        // Copies the server's room state first, then reports each listed player as joined, and
        // only then signals that the game started.
        room.updateRoom(response.room);
        for (Player player : room.players) {
            onPlayerJoin(player);
        }
        onGameStarted();
    }

    @Override
    protected void onResponseNewGameFailed(Protocol.ResponseNewGameFailed response) {
        onGameStartFailed(response.cause);
    }

    @Override
    public void requestNewGame(int minPlayers, int maxPlayers, int type) {
        checkConnect();
        // The local room is reset and filled with the requested settings before the request is
        // sent, so while ResponseNewGameCreated is pending it describes the search in progress.
        this.room.clear();
        room.minPlayers = minPlayers;
        room.maxPlayers = maxPlayers;
        room.gameType = type;
        client.sendTCP(new Protocol.RequestNewGame(minPlayers, maxPlayers, type, nick));
    }

    @Override
    public void requestServerInfo() {
        checkConnect();
        client.sendTCP(new Protocol.RequestServerInfo());
    }

    @Override
    public void sendObject(Object object, byte transport) {
        if (transport == Transport.UDP) {
            client.sendUDP(object);
        } else {
            client.sendTCP(object);
        }
    }

    @Override
    public void sendObjectAll(Object object, byte transport) {
        ((Protocol.P2PInRoom) object).setUp(client.getID(), Protocol.P2P_BROADCAST_ID, transport);
        sendObject(object, transport);
    }

    @Override
    public void sendObjectTo(int id, Object object, byte transport) {
        ((Protocol.P2PInRoom) object).setUp(client.getID(), id, transport);
        sendObject(object, transport);
    }

    private Listener clientListener = new Listener() {
        public void connected(Connection connection) {
            System.out.println("NetClient connected: id: " + connection.getID());
        }

        public void disconnected(Connection connection) {
            System.out.println("NetClient disconnected: id: " + connection.getID());
            onDisconnect();
        }

        public void received(Connection connection, Object object) {
            // Server info is passed on as the response's string form; any other message type is
            // ignored.
            if (object instanceof Protocol.P2PInRoom) {
                onP2PInRoom((Protocol.P2PInRoom) object);
            } else if (object instanceof Protocol.ResponseNewGameCreated) {
                System.out.println("NetClient received: ResponseNewGameCreated: " + object.toString());
                onResponseNewGameCreate((Protocol.ResponseNewGameCreated) object);
            } else if (object instanceof Protocol.ResponseNewGameFailed) {
                System.out.println("NetClient received: ResponseNewGameFailed: " + object.toString());
                onResponseNewGameFailed((Protocol.ResponseNewGameFailed) object);
            } else if (object instanceof Protocol.RequestUpdateRoom) {
                System.out.println("NetClient received: RequestUpdateRoom: " + object.toString());
                onRequestUpdateRoom((Protocol.RequestUpdateRoom) object);
            } else if (object instanceof Protocol.ResponseServerInfo) {
                onServerInfo(object.toString());
            }

        }
    };
}
