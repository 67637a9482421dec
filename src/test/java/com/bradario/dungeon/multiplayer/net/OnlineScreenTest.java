/*
 * Plays online mode through the whole game run by GameRun on its own thread, against a loopback
 * KryoServer and OnlinePeer clients that act as the other players. start() opens the multiplayer
 * screen from the main menu. Each test then enters a room through join(), and peers' reports
 * confirm what the game sends. Reads and writes of the UI go through run.onGameThread, and the
 * waits poll it with deadlines. stop() finishes peers, the run and the game's own client, and
 * wipes saves.
 */
package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.lobby.LobbyPanel;
import com.bradario.dungeon.lobby.WaitingPanel;
import com.bradario.dungeon.multiplayer.protocol.ShooterProtocol;
import com.bradario.dungeon.multiplayer.shooter.input.MovingControl;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.player.ShooterScreen;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.spawn.TiledMapActor;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.menus.RoomScreen;
import com.bradario.dungeon.util.ScreenRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The online mode as a desktop player meets it, against the server and other players on loopback:
 * lobby, waiting room, the match on the online map, the kill feed and the winner, leaving, home.
 */
public class OnlineScreenTest {
    private GameRun run;
    private final List<OnlinePeer> peers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        OnlinePeer.startServer();
        GameRun.wipeSaves();
        run = new GameRun("normal");
        // The main menu has to be reached before the platform is set and the router switches
        // screens.
        run.waitForScreen(MainMenuScreen.class);
        run.onGameThread(() -> {
            // the desktop's choice; the headless backend reports HeadlessDesktop
            GameConfig.platform = ClientManager.KRYONET;
            // where the battle menu's Online button goes
            ScreenRouter.showMultiplayer();
            return null;
        });
        run.waitForScreen(ShooterScreen.class);
    }

    @After
    public void stop() throws Exception {
        for (OnlinePeer peer : peers) peer.client.finish();
        run.exit();
        // the game's client outlives a run in this JVM; a new process would start unconnected
        ClientManager.getClient(ClientManager.KRYONET).finish();
        // Saves are wiped again so the next test also starts as a first install.
        GameRun.wipeSaves();
    }

    private OnlinePeer peer(String nick) {
        OnlinePeer peer = new OnlinePeer(nick);
        peers.add(peer);
        return peer;
    }

    private <T extends Group> T hud(Class<T> type) throws Exception {
        // Takes the first actor of the type on the HUD stage, on the game thread where the scene
        // is changed.
        return run.onGameThread(() -> GameRun.find(GameRenderer.instance.hudStage.getRoot(), type).first());
    }

    private static String texts(Group group) {
        // Label texts are joined with '|' in the order find returns them, which the scoreboard
        // check relies on.
        StringBuilder s = new StringBuilder();
        for (Label l : GameRun.find(group, Label.class)) s.append(l.getText()).append('|');
        return s.toString();
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls on the game thread every 20 ms, for up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!run.onGameThread(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the report, past the position updates that keep coming. */
    private static void await(OnlinePeer peer, String report) throws InterruptedException {
        // Each next() waits up to 5 seconds itself; the deadline is checked only after a report
        // that does not match.
        long end = System.currentTimeMillis() + 10_000;
        while (!peer.next().equals(report)) assertTrue("no " + report, System.currentTimeMillis() < end);
    }

    /** A finger on the aim pad, right of its centre. */
    private static Void touchAim(RoomScreen room, InputEvent.Type type) {
        TextureImage pad = room.gamepad.padUnderlayer;
        // The point is the pad's right edge at half its height, in stage coordinates.
        Vector2 at = pad.localToStageCoordinates(new Vector2(pad.getWidth(), pad.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(pad.getStage());
        event.setStageX(at.x);
        event.setStageY(at.y);
        // Fired at the pad itself, without the stage's hit test.
        pad.fire(event);
        return null;
    }

    /** From the lobby into a room for size players; returns this player's id as the server gave it. */
    private int join(int size, OnlinePeer... others) throws Exception {
        LobbyPanel lobby = hud(LobbyPanel.class);
        String nick = run.onGameThread(() -> lobby.changeNickButton.getText().toString());
        run.onGameThread(() -> {
            // The index is size / 4: 0 for two players, 1 for four.
            lobby.gameModeSelect.setSelectedIndex(size / 4);
            lobby.quickGameButton.click();
            return null;
        });
        assertTrue(run.onGameThread(hud(WaitingPanel.class)::isVisible));
        // The other players ask for the same size, filling the room the game waits in.
        for (OnlinePeer p : others) p.client.requestNewGame(size, size, 1);
        int me = -1;
        // The first peer sees size + 1 reports: one join per player, then the start. The game's id
        // comes from the join line "join <id> <nick>" that ends with its nick, and stays -1 if
        // none does.
        for (int i = 0; i <= size; i++) {
            String e = others[0].next();
            if (e.endsWith(" " + nick)) me = Integer.parseInt(e.split(" ")[1]);
        }
        RoomScreen room = hud(RoomScreen.class);
        waitFor(room::isVisible);
        return me;
    }

    @Test
    public void matchStartsOnTheOnlineMapAndThePlayerMovesShootsDiesAndStandsUp() throws Exception {
        LobbyPanel lobby = hud(LobbyPanel.class);
        RoomScreen room = hud(RoomScreen.class);
        String nick = run.onGameThread(() -> lobby.changeNickButton.getText().toString());
        // A fresh install's default nick is "quest" followed by digits, and the lobby is the first
        // panel shown.
        assertTrue(nick, nick.matches("quest\\d+") && run.onGameThread(lobby::isVisible));

        OnlinePeer a = peer("a");
        int me = join(2, a);
        assertEquals("10 kills to win", run.onGameThread(() -> room.headerLabel.getText().toString()));
        // the online map: its back and front layers under the players
        assertEquals(2, (int) run.onGameThread(() -> GameRun.find(GameRenderer.instance.worldStage.getRoot(), TiledMapActor.class).size));

        // the game sends its player's position over UDP, its shots over UDP while the aim is held
        await(a, "packet " + me + " PlayerUpdate");
        // Holding the aim pad makes the game send shots, confirmed by a's next PlayerShoot.
        run.onGameThread(() -> touchAim(room, InputEvent.Type.touchDown));
        await(a, "packet " + me + " PlayerShoot");
        run.onGameThread(() -> touchAim(room, InputEvent.Type.touchUp));

        // killed by a, the player stands up again after the countdown and says so over TCP
        for (int shot = 0; shot < 5; shot++) {
            // Five damage packets naming this player, sent over TCP to everyone in the room.
            ShooterProtocol.PlayerDamage damage = new ShooterProtocol.PlayerDamage();
            damage.victimId = me;
            a.client.sendObjectAll(damage, Transport.TCP);
        }
        // A death shows the respawn countdown in the message popup and a kill line in the chat.
        waitFor(() -> room.messagePopup.isVisible() && texts(room.messagePopup).startsWith("respawn in: "));
        assertTrue(run.onGameThread(() -> texts(room.chatLog)).contains(nick + " killed by a"));
        await(a, "packet " + me + " PlayerRespawn");
        // After the respawn is sent the popup is hidden again.
        assertTrue(!run.onGameThread(room.messagePopup::isVisible));
    }

    @Test
    public void aFingerHeldStillRightOfTheMovingPadCentreMovesRightAtOnce() {
        // A bare pad of 100 by 100, so (100, 50) is the middle of its right edge.
        TextureImage pad = new TextureImage();
        pad.setSize(100, 100);
        MovingControl control = new MovingControl();
        control.setTargetMovingPad(pad);
        ((InputListener) pad.getListeners().first()).touchDown(new InputEvent(), 100, 50, 0, 0);
        // The first touch already sets the direction to +1 on x, with no drag and no frame.
        assertEquals(1, control.movingDir.x);
    }

    @Test
    public void tenKillsWinThenLeavingAndHome() throws Exception {
        LobbyPanel lobby = hud(LobbyPanel.class);
        RoomScreen room = hud(RoomScreen.class);
        OnlinePeer a = peer("a"), b = peer("b"), c = peer("c");
        int me = join(4, a, b, c);

        // a kills b ten times; b stands up again once it has seen the five hits
        int bId = b.client.getId();
        // Before each kill the game shows no winner; the tenth kill must bring it.
        for (int kill = 1; kill <= 10; kill++) {
            assertTrue("won before ten kills", !run.onGameThread(room.scoreboard.winnerLabel::isVisible));
            for (int shot = 0; shot < 5; shot++) {
                ShooterProtocol.PlayerDamage damage = new ShooterProtocol.PlayerDamage();
                damage.victimId = bId;
                a.client.sendObjectAll(damage, Transport.TCP);
            }
            for (int hits = 0; hits < 5; ) {
                // Blocks without a timeout until b has taken all five damage packets, skipping its
                // other packets, before b stands up.
                Object o = b.packets.take();
                if (o instanceof ShooterProtocol.PlayerDamage) hits++;
            }
            b.client.sendObjectAll(new ShooterProtocol.PlayerRespawn(), Transport.TCP);
            // The game's view of the match is ahead only once a also sees b's respawn.
            await(a, "packet " + bId + " PlayerRespawn");
        }
        waitFor(() -> room.scoreboard.isVisible() && room.scoreboard.winnerLabel.isVisible());
        assertEquals("a is winner!", run.onGameThread(() -> room.scoreboard.winnerLabel.getText().toString()));
        assertTrue(run.onGameThread(() -> texts(room.chatLog)).contains("b killed by a"));
        String scores = run.onGameThread(() -> texts(room.scoreboard.scoreTable));
        // The first row after the headers is a, in first place with 10 kills.
        assertTrue(scores, scores.startsWith("place|name|kills|1|a|10|"));

        c.client.leaveGame();
        // A leave by another player is shown in the chat.
        waitFor(() -> texts(room.chatLog).contains("c left from room"));

        run.onGameThread(() -> {
            // The leave button asks for confirmation; the yes button sends the game's leave, which
            // a reports with the game's id.
            room.scoreboard.leaveButton.click();
            room.scoreboard.confirmDialog.yesButton.click();
            return null;
        });
        await(a, "left " + me);
        assertTrue(run.onGameThread(lobby::isVisible));

        run.onGameThread(() -> {
            lobby.homeButton.click();
            return null;
        });
        // The lobby's home button goes back to the gameplay screen.
        run.waitForScreen(GameplayScreen.class);
    }
}
