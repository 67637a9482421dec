package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.bradario.dungeon.multiplayer.protocol.ShooterProtocol;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The online mode's network jobs over loopback: the game server from its main, KryoClients as the
 * game uses them.
 */
public class OnlineMatchTest {
    private static HeadlessApplication app;
    private final List<OnlinePeer> peers = new ArrayList<>();

    @BeforeClass
    public static void startApp() {
        app = new HeadlessApplication(new ApplicationAdapter() {
        });
    }

    @AfterClass
    public static void stopApp() {
        app.exit();
    }

    @Before
    public void startServer() throws Exception {
        OnlinePeer.startServer();
    }

    @org.junit.After
    public void stopPeers() {
        for (OnlinePeer peer : peers) peer.client.finish();
    }

    private OnlinePeer peer(String nick) {
        OnlinePeer peer = new OnlinePeer(nick);
        peers.add(peer);
        return peer;
    }

    /** Joins a room for size players and returns the reports up to the game start. */
    private static List<String> awaitStart(OnlinePeer peer, int size) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i <= size; i++) seen.add(peer.next());
        assertEquals("started", seen.get(size));
        return seen;
    }

    @Test
    public void serverAnswersInfo() throws Exception {
        OnlinePeer a = peer("a");
        a.client.requestServerInfo();
        assertEquals("info players: 1 rooms: 0", a.next());
    }

    @Test
    public void fullRoomStartsTheMatchForAll() throws Exception {
        OnlinePeer a = peer("alice"), b = peer("bob");
        a.client.requestNewGame(2, 2, 1);
        assertEquals("", a.drain());
        b.client.requestNewGame(2, 2, 1);
        List<String> joins = Arrays.asList("join " + a.client.getId() + " alice", "join " + b.client.getId() + " bob", "started");
        assertEquals(joins, awaitStart(a, 2));
        assertEquals(joins, awaitStart(b, 2));
        assertEquals(2, a.client.getRoom().players.size);
        a.client.requestServerInfo();
        assertEquals("info players: 2 rooms: 1", a.next());
    }

    @Test
    public void matchMessagesReachTheOthers() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        a.client.requestNewGame(4, 4, 1);
        b.client.requestNewGame(4, 4, 1);
        c.client.requestNewGame(4, 4, 1);
        OnlinePeer d = peer("d");
        d.client.requestNewGame(4, 4, 1);
        for (OnlinePeer p : peers) awaitStart(p, 4);
        int aId = a.client.getId();

        ShooterProtocol.PlayerUpdate update = new ShooterProtocol.PlayerUpdate();
        update.timestamp = 42;
        update.x = 100;
        update.y = 200;
        update.state = 5;
        update.weaponRotation = 90;
        a.client.sendObjectAll(update, Transport.UDP);
        ShooterProtocol.PlayerShoot shoot = new ShooterProtocol.PlayerShoot();
        shoot.shootLen = 300;
        a.client.sendObjectAll(shoot, Transport.UDP);
        ShooterProtocol.PlayerDamage damage = new ShooterProtocol.PlayerDamage();
        damage.victimId = b.client.getId();
        a.client.sendObjectAll(damage, Transport.TCP);
        ShooterProtocol.PlayerRespawn respawn = new ShooterProtocol.PlayerRespawn();
        respawn.spawnX = 7;
        a.client.sendObjectAll(respawn, Transport.TCP);

        for (OnlinePeer p : Arrays.asList(b, c, d)) {
            List<String> got = new ArrayList<>();
            for (int i = 0; i < 4; i++) got.add(p.next());
            // UDP keeps no order with TCP
            assertTrue(got.toString(), got.containsAll(Arrays.asList("packet " + aId + " PlayerUpdate",
                    "packet " + aId + " PlayerShoot", "packet " + aId + " PlayerDamage", "packet " + aId + " PlayerRespawn")));
            for (Object o = p.packets.poll(); o != null; o = p.packets.poll()) {
                if (o instanceof ShooterProtocol.PlayerUpdate) {
                    ShooterProtocol.PlayerUpdate u = (ShooterProtocol.PlayerUpdate) o;
                    assertEquals(Arrays.asList(42L, 100, 200, 5, 90), Arrays.asList(u.timestamp, (int) u.x, (int) u.y, (int) u.state, (int) u.weaponRotation));
                } else if (o instanceof ShooterProtocol.PlayerDamage) {
                    assertEquals(b.client.getId(), ((ShooterProtocol.PlayerDamage) o).victimId);
                }
            }
        }
        assertEquals("the sender gets nothing back", "", a.drain());
    }

    @Test
    public void leavingOrDroppingRemovesThePlayerForTheOthers() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        for (OnlinePeer p : peers) p.client.requestNewGame(4, 4, 1);
        OnlinePeer d = peer("d");
        d.client.requestNewGame(4, 4, 1);
        for (OnlinePeer p : peers) awaitStart(p, 4);
        int aId = a.client.getId(), bId = b.client.getId();

        a.client.leaveGame();
        for (OnlinePeer p : Arrays.asList(b, c, d)) assertEquals("left " + aId, p.next());
        b.client.finish();
        for (OnlinePeer p : Arrays.asList(c, d)) assertEquals("left " + bId, p.next());
        assertEquals(2, c.client.getRoom().players.size);
        assertEquals("", a.drain());
    }

    @Test
    public void roomsFillBySize() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        a.client.requestNewGame(2, 2, 1);
        b.client.requestNewGame(4, 4, 1);
        c.client.requestNewGame(4, 4, 1);
        assertEquals("", a.drain());
        assertEquals("", b.drain());
        OnlinePeer d = peer("d");
        d.client.requestNewGame(2, 2, 1);
        awaitStart(a, 2);
        awaitStart(d, 2);
        assertEquals("", c.drain());
    }

    @Test
    public void waitingPlayerWhoLeavesOrDropsIsNotInTheNextMatch() throws Exception {
        OnlinePeer leaver = peer("leaver"), dropper = peer("dropper");
        leaver.client.requestNewGame(2, 2, 1);
        leaver.drain();
        leaver.client.leaveGame();
        assertEquals("", leaver.drain());
        OnlinePeer a = peer("a");
        a.client.requestNewGame(2, 2, 1);
        assertEquals("a waits alone", "", a.drain());
        a.client.leaveGame();
        a.drain();

        dropper.client.requestNewGame(2, 2, 1);
        dropper.drain();
        dropper.client.finish();
        // the server has seen the drop once it counts two players
        long end = System.currentTimeMillis() + 5000;
        while (!lastInfo(a).equals("info players: 2 rooms: 0")) {
            assertTrue(System.currentTimeMillis() < end);
        }
        OnlinePeer b = peer("b");
        b.client.requestNewGame(2, 2, 1);
        assertEquals("b waits alone", "", b.drain());
    }

    private static String lastInfo(OnlinePeer peer) throws InterruptedException {
        peer.client.requestServerInfo();
        return peer.next();
    }
}
