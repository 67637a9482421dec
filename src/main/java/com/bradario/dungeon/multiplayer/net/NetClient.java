/*
 * Exposes the online game as an abstract client: subclasses supply the transport and the request
 * methods, and when network events arrive they call the protected on* methods here. Each on*
 * method wraps its report in a Runnable and hands it to post, which queues it with
 * Gdx.app.postRunnable. Room changes go through onRequestUpdateRoom, which compares the server's
 * room with the local copy before overwriting it. Reports posted while no listener is set are
 * dropped rather than queued for later.
 */
package com.bradario.dungeon.multiplayer.net;

import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.multiplayer.protocol.Protocol;

/**
 * A connection to the online game. Implementations report to one EventListener; the reports come
 * on the render thread, whatever thread the network delivers them on.
 */
public abstract class NetClient {
    public static int GAME_TYPE = 1;
    public static int NICK_LENGTH = 12;

    public String nick = "";
    /**
     * Starts with roomId 0 and no players, and is overwritten in place by updateRoom, so a
     * reference taken from getRoom stays the same object across updates.
     */
    protected Room room = new Room();
    /**
     * Null until setEventListener is called; post checks it only when the report runs, so a
     * listener cleared after posting also drops the report.
     */
    private EventListener eventListener;

    public interface EventListener {
        void onDisconnect();

        void onGameStartFailed(int code);

        void onGameStarted();

        void onPacket(int senderId, Object message);

        void onPlayerJoin(Player player);

        void onPlayerLeft(int playerId);

        void onServerInfo(String info);
    }

    public abstract void init();

    public abstract void finish();

    public abstract int getId();

    public abstract void leaveGame();

    public abstract void requestNewGame(int minPlayers, int maxPlayers, int type);

    public abstract void requestServerInfo();

    public abstract void sendObject(Object object, byte transport);

    public abstract void sendObjectAll(Object object, byte transport);

    public abstract void sendObjectTo(int id, Object object, byte transport);

    protected abstract void onP2PInRoom(Protocol.P2PInRoom p2p);

    protected abstract void onResponseNewGameCreate(Protocol.ResponseNewGameCreated response);

    protected abstract void onResponseNewGameFailed(Protocol.ResponseNewGameFailed response);

    /**
     * Default does nothing; a subclass may override it, as with acceptInvites.
     */
    public void inviteFriends(int type) {
    }

    public void acceptInvites(int type) {
    }

    public Room getRoom() {
        return room;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Players missing from the server's new room have left it.
     */
    protected void onRequestUpdateRoom(Protocol.RequestUpdateRoom request) {
        // This must run before updateRoom below, because it needs the old player list to find who
        // is gone. contains with false compares by equals, so whether a player counts as still
        // present depends on Player's equals. Players who joined are not reported here.
        for (int i = 0; i < room.players.size; i++) {
            final Player player = room.players.get(i);
            if (!request.room.players.contains(player, false)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // playerId is read when the report runs on the render thread, not when the
                        // departure was found.
                        eventListener.onPlayerLeft(player.playerId);
                    }
                });
            }
        }
        // Copies the server's settings and players into the local room only after every departure
        // has been posted.
        room.updateRoom(request.room);
    }

    protected void onDisconnect() {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onDisconnect();
            }
        });
    }

    /**
     * Parameters are final because the anonymous Runnable captures them for the later run.
     */
    protected void onGameStartFailed(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onGameStartFailed(code);
            }
        });
    }

    protected void onGameStarted() {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onGameStarted();
            }
        });
    }

    protected void onPacket(final int senderId, final Object message) {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onPacket(senderId, message);
            }
        });
    }

    protected void onPlayerJoin(final Player player) {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onPlayerJoin(player);
            }
        });
    }

    protected void onServerInfo(final String info) {
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onServerInfo(info);
            }
        });
    }

    /**
     * Runs the report on the render thread, and only while a listener is set.
     */
    private void post(final Runnable report) {
        // The null check sits inside the posted Runnable, so it sees the listener as it is at run
        // time, not at post time.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    report.run();
                }
            }
        });
    }
}
