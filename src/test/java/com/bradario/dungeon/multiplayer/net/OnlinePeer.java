package com.bradario.dungeon.multiplayer.net;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One game client for the tests: a KryoClient whose reports are kept as lines ("join 3 nick",
 * "started", "left 3", "packet 3 PlayerDamage", ...). Reports come on the libGDX thread the test
 * runs.
 */
class OnlinePeer implements NetClient.EventListener {
    final KryoClient client = new KryoClient();
    final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
    final LinkedBlockingQueue<Object> packets = new LinkedBlockingQueue<>();

    OnlinePeer(String nick) {
        client.nick = nick;
        client.setEventListener(this);
        client.init();
    }

    /** Starts a KryoServer as its README command does, on 127.0.0.1 and free ports, and points clients at it. */
    static void startServer() throws IOException {
        int tcp, udp;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try (ServerSocket s = new ServerSocket(0, 1, loopback); DatagramSocket d = new DatagramSocket(0, loopback)) {
            tcp = s.getLocalPort();
            udp = d.getLocalPort();
        }
        KryoServer.main(new String[]{"127.0.0.1", "" + tcp, "" + udp});
        ServerConfig.SERVER_IP = "127.0.0.1";
        ServerConfig.PORT_TCP = tcp;
        ServerConfig.PORT_UDP = udp;
    }

    String next() throws InterruptedException {
        String e = events.poll(5, TimeUnit.SECONDS);
        if (e == null) throw new AssertionError("no report within 5 s");
        return e;
    }

    /** Asks the server for its info and returns every report that came before the answer. */
    String drain() throws InterruptedException {
        client.requestServerInfo();
        StringBuilder seen = new StringBuilder();
        for (String e = next(); !e.startsWith("info"); e = next()) seen.append(e).append(';');
        return seen.toString();
    }

    @Override
    public void onDisconnect() {
        events.add("disconnect");
    }

    @Override
    public void onGameStartFailed(int code) {
        events.add("failed " + code);
    }

    @Override
    public void onGameStarted() {
        events.add("started");
    }

    @Override
    public void onPacket(int senderId, Object message) {
        packets.add(message);
        events.add("packet " + senderId + " " + message.getClass().getSimpleName());
    }

    @Override
    public void onPlayerJoin(Player player) {
        events.add("join " + player.playerId + " " + player.nick);
    }

    @Override
    public void onPlayerLeft(int playerId) {
        events.add("left " + playerId);
    }

    @Override
    public void onServerInfo(String info) {
        events.add("info " + info);
    }
}
