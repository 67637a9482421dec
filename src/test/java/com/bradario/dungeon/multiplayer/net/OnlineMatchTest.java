/*
 * Runs KryoServer over loopback with OnlinePeer clients and checks what each peer reports as text
 * lines. A new server on free ports is started before each test. Every peer made with peer() is
 * finished after it. One HeadlessApplication serves the whole class, because peer reports arrive
 * on the libGDX thread. Tests read reports in order with next(), and use drain() as a barrier: the
 * server's info answer marks everything that arrived before it.
 */
package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.bradario.dungeon.multiplayer.protocol.ShooterProtocol;

import org.junit.After;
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
 * The game server over loopback, started from its main, with KryoClients as the game uses them:
 * it answers, fills rooms by size, and takes out players who leave or drop.
 */
public class OnlineMatchTest {
    private static HeadlessApplication app;
    private final List<OnlinePeer> peers = new ArrayList<>();

    @BeforeClass
    public static void startApp() {
        // Created once for the class, so all tests share its thread.
        app = new HeadlessApplication(new ApplicationAdapter() {
        });
    }

    @AfterClass
    public static void stopApp() {
        app.exit();
    }

    @Before
    public void startServer() throws Exception {
        // Free ports are taken again for each test, and ServerConfig is pointed at them so new
        // clients connect there.
        OnlinePeer.startServer();
    }

    @After
    public void stopPeers() {
        // Finishes every peer, including those a test has already finished or disconnected.
        for (OnlinePeer peer : peers) peer.client.finish();
    }

    private OnlinePeer peer(String nick) {
        OnlinePeer peer = new OnlinePeer(nick);
        peers.add(peer);
        return peer;
    }

    /** Waits through the joins of a room for size players to the game start. */
    private static void awaitStart(OnlinePeer peer, int size) throws InterruptedException {
        // A full room reports one join for each of its size players, this one included, and then
        // the start.
        for (int i = 0; i < size; i++) assertTrue(peer.next().startsWith("join "));
        assertEquals("started", peer.next());
    }

    @Test
    public void serverAnswersInfo() throws Exception {
        OnlinePeer a = peer("a");
        a.client.requestServerInfo();
        assertEquals("info players: 1 rooms: 0", a.next());
    }

    @Test
    public void leavingOrDroppingRemovesThePlayerForTheOthers() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        // The list holds only a, b and c here, because d is created after the loop.
        for (OnlinePeer p : peers) p.client.requestNewGame(4, 4, 1);
        OnlinePeer d = peer("d");
        d.client.requestNewGame(4, 4, 1);
        for (OnlinePeer p : peers) awaitStart(p, 4);
        int aId = a.client.getId(), bId = b.client.getId();

        a.client.leaveGame();
        for (OnlinePeer p : Arrays.asList(b, c, d)) assertEquals("left " + aId, p.next());
        // finish() drops b without leaving, yet c and d see the same leave report as for a.
        b.client.finish();
        for (OnlinePeer p : Arrays.asList(c, d)) assertEquals("left " + bId, p.next());
        assertEquals(2, c.client.getRoom().players.size);
        // An empty drain means the info answer was a's next report: after leaving, a hears nothing
        // more from the room.
        assertEquals("", a.drain());
    }

    @Test
    public void roomsFillBySize() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        a.client.requestNewGame(2, 2, 1);
        // b and c are two of the four a four-player room needs, so neither starts; a's two-player
        // room waits for d.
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
        // The leaver asks to leave while still waiting, so a later request must not be paired with
        // it.
        leaver.client.leaveGame();
        assertEquals("", leaver.drain());
        OnlinePeer a = peer("a");
        a.client.requestNewGame(2, 2, 1);
        assertEquals("a waits alone", "", a.drain());
        a.client.leaveGame();
        a.drain();

        dropper.client.requestNewGame(2, 2, 1);
        dropper.drain();
        // A drop while waiting, unlike the leave above, is seen by the server only after some
        // delay.
        dropper.client.finish();
        // the server has seen the drop once it counts two players
        long end = System.currentTimeMillis() + 5000;
        // The two players counted are the leaver and a, so the dropper is gone; each info call
        // waits up to 5 seconds on top of this deadline.
        while (!lastInfo(a).equals("info players: 2 rooms: 0")) {
            assertTrue(System.currentTimeMillis() < end);
        }
        OnlinePeer b = peer("b");
        b.client.requestNewGame(2, 2, 1);
        assertEquals("b waits alone", "", b.drain());
    }

    @Test
    public void aPacketForAPlayerWhoJustDroppedLeavesTheServerRunning() throws Exception {
        OnlinePeer a = peer("a"), b = peer("b");
        a.client.requestNewGame(2, 2, 1);
        b.client.requestNewGame(2, 2, 1);
        awaitStart(a, 2);
        int bId = b.client.getId();
        b.client.finish();
        assertEquals("left " + bId, a.next());
        // The packet is addressed to b's id after b has left.
        a.client.sendObjectTo(bId, new ShooterProtocol.PlayerDamage(), Transport.TCP);
        // The server still answers, with a alone in its room.
        assertEquals("info players: 1 rooms: 1", lastInfo(a));
    }

    /**
     * The next report is taken to be the info answer, so earlier reports must already be read.
     */
    private static String lastInfo(OnlinePeer peer) throws InterruptedException {
        peer.client.requestServerInfo();
        return peer.next();
    }
}
