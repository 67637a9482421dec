/*
 * Runs a networked side-view shooter: lobby and waiting panels ask the NetClient for a room, and
 * the client's event listener starts, feeds and ends the match. Each render frame moves the local
 * player with input, gravity and wall collision against rectangles read from the front Tiled map.
 * It ray-casts shots against walls and other players, sends the player's position by UDP on a
 * timer, and sends shots, hits and respawns as protocol messages. Incoming packets update the
 * PlayerActor found by sender id. The integer gameState gates what render and the listener do, and
 * show must run first because it creates the world, controllers and camera.
 */
package com.bradario.dungeon.player;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.DebugMenu;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.lobby.LobbyPanel;
import com.bradario.dungeon.lobby.WaitingPanel;
import com.bradario.dungeon.control.AimController;
import com.bradario.dungeon.control.MovementController;
import com.bradario.dungeon.ui.menus.ConfirmDialog;
import com.bradario.dungeon.ui.menus.NickInputListener;
import com.bradario.dungeon.ui.menus.RoomScreen;
import com.bradario.dungeon.ui.menus.Scoreboard;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.multiplayer.net.ClientManager;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.multiplayer.net.Player;
import com.bradario.dungeon.multiplayer.net.Transport;
import com.bradario.dungeon.multiplayer.protocol.ShooterProtocol;
import com.bradario.dungeon.spawn.TiledMapActor;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

import java.util.Comparator;

public class ShooterScreen extends ScreenAdapter {

    /**
     * Index i of these options becomes 2^(i+1) players in the quick game handler, so the order
     * must stay 2, 4, 8.
     */
    private static final String[] playerCountOptions = {"2 players", "4 players", "8 players"};

    /**
     * Orders by kills, most first: rhs minus lhs is positive when rhs has more, so players with 3
     * and 5 kills end up with the 5-kill player first.
     */
    private static Comparator<PlayerActor> killOrderComparator =
            new Comparator<PlayerActor>() {
                @Override
                public int compare(PlayerActor lhs, PlayerActor rhs) {
                    return (int) Math.signum(rhs.kills - lhs.kills);
                }
            };
    private OrthographicCamera camera;
    private MovementController playerInput;
    private AimController aimController;
    private GameWorld world;
    /**
     * Match phase: 0 lobby or waiting for a room, 1 playing, 2 local player dead and counting
     * down, 3 winner shown, 4 ended; endGame treats 4 as already done.
     */
    private int gameState = 0;
    /**
     * Set only by the offline single game; it skips client.leaveGame when leaving and is cleared
     * again by startGame.
     */
    private boolean debugMode = false;

    /**
     * Reusable vectors shared by castToWall, tryShoot, updateLocalPlayer and pickSpawnAwayFrom; a
     * call into one of these may overwrite a value another still holds, so read them right after
     * setting.
     */
    private Vector2 scratchVectorA = new Vector2();
    private Vector2 scratchVectorB = new Vector2();
    private Vector2 scratchVectorC = new Vector2();

    /**
     * Keyed by ray entry distance so that sorting the keys finds the nearest target; two targets
     * at exactly the same distance share one key, and the later put stays.
     */
    private OrderedMap<Float, PlayerActor> hitCandidates = new OrderedMap<Float, PlayerActor>();
    /**
     * One four-vertex polygon is reused for every wall and player rectangle a ray is tested
     * against.
     */
    private Polygon hitPolygon = new Polygon(new float[8]);

    /**
     * Longest a shot's ray can be when no wall is closer.
     */
    private float shotRange = 500;

    /**
     * Message objects are reused for each send; their fields are overwritten just before
     * sendObjectAll.
     */
    private ShooterProtocol.PlayerUpdate updateMessage = new ShooterProtocol.PlayerUpdate();
    private ShooterProtocol.PlayerShoot shootMessage = new ShooterProtocol.PlayerShoot();
    private ShooterProtocol.PlayerDamage damageMessage = new ShooterProtocol.PlayerDamage();
    private ShooterProtocol.PlayerRespawn respawnMessage = new ShooterProtocol.PlayerRespawn();

    private PlayerActor localPlayer = null;
    /**
     * players keeps an order, sorted by kills for the scoreboard, while playersById resolves
     * network sender ids; addPlayer and removePlayer keep both in step.
     */
    private Array<PlayerActor> players = new Array<PlayerActor>();
    private ObjectMap<Integer, PlayerActor> playersById = new ObjectMap<Integer, PlayerActor>();

    private LobbyPanel lobbyPanel = new LobbyPanel();
    private WaitingPanel waitingPanel = new WaitingPanel();
    private RoomScreen gameHud = new RoomScreen();
    private NetClient client = ClientManager.getClient(GameConfig.platform);

    /**
     * Routes NetClient callbacks into the screen; hide detaches it before closing the client.
     */
    private NetClient.EventListener clientListener = new NetClient.EventListener() {
        @Override
        public void onDisconnect() {
            GameUtils.log("onDisconnect");
            endGame();
        }

        @Override
        public void onGameStartFailed(int code) {
            GameUtils.log("onGameStartFailed " + code);
            endGame();
        }

        @Override
        public void onGameStarted() {
            GameUtils.log("onGameStarted " + client.getRoom());
            startGame();
        }

        @Override
        public void onPacket(int senderId, Object message) {
            handlePacket(senderId, message);
        }

        @Override
        public void onPlayerJoin(Player player) {
            // Joins are taken only in the lobby phase, and each one retries matching the local
            // player by client id so it is found once its own id has joined.
            if (gameState == 0) {
                GameUtils.log("onPlayerJoin " + player);
                addPlayer(player);

                syncLocalPlayer();
            }
        }

        @Override
        public void onPlayerLeft(int playerId) {
            GameUtils.log("onPlayerLeft " + playerId);
            removePlayer(playerId);
        }

        @Override
        public void onServerInfo(String info) {
            lobbyPanel.statusLabel.setText(info);
        }
    };
    /**
     * Calls sendPlayerUpdate when its GameConfig.tickInterval runs out; it is ticked only from
     * updateLocalPlayer, so no updates go out before a local player exists.
     */
    private CooldownTimer updateTimer = new CooldownTimer(
            GameConfig.tickInterval,
            new CooldownTimer.Callback() {
                @Override
                public void onFinished() {
                    sendPlayerUpdate();
                }
            });
    /**
     * Wall hit distances, rebuilt on each castToWall call.
     */
    private Array<Float> hitDistances = new Array<Float>();
    /**
     * Runs when the death countdown ends: respawns at a random spawn point other than the one
     * nearest to where the player died, goes back to playing, and tells all peers by TCP where it
     * reappeared, with coordinates cut to short.
     */
    private CooldownTimer respawnTimer = new CooldownTimer(3, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            localPlayer.spawnAt(world.pickSpawnAwayFrom(new Vector2(localPlayer.getX(), localPlayer.getY())));
            gameHud.messagePopup.hide();
            gameState = 1;
            respawnMessage.spawnX = (short) localPlayer.getX();
            respawnMessage.spawnY = (short) localPlayer.getY();
            client.sendObjectAll(respawnMessage, Transport.TCP);
        }
    });

    /**
     * Creates the actor for a network player, places it within 100 units of a random spawn point
     * and registers it in both the list and the id map.
     */
    private PlayerActor addPlayer(Player player) {
        PlayerActor playerActor = new PlayerActor(player);
        playerActor.addToStage(GameRenderer.instance.worldStage);
        playerActor.spawnAt(randomSpawnPosition());
        playersById.put(player.playerId, playerActor);
        players.add(playerActor);
        return playerActor;
    }

    /**
     * The caller has already applied the damage; this only turns a hit that left the target dead
     * into a kill.
     */
    private void handleHit(PlayerActor shooter, PlayerActor target) {
        if (target.isDead()) {
            registerKill(shooter, target);
        }
    }

    /**
     * Returns the distance along a ray from source at angle (in degrees, as Vector2.setAngle takes
     * it) to the closest wall, or maxDist when no wall is hit; walls hit at 320 and 180 with
     * maxDist 500 give 180.
     */
    private float castToWall(Vector2 source, float angle, float maxDist) {
        Vector2 sourcePoint = scratchVectorA.set(source);

        // Any nonzero vector works as a seed; setAngle and setLength turn it into an offset of
        // maxDist in the aim direction, and adding source gives the ray's end point.
        scratchVectorB.set(1, 1);
        scratchVectorB.setAngle(angle);
        scratchVectorB.setLength(maxDist);
        Vector2 destPoint = scratchVectorB.add(source);

        hitDistances.clear();
        for (Rectangle rectangle : world.walls) {
            Polygon rectPoly = hitPolygon;
            GameUtils.setPolygonToRect(rectangle, rectPoly);
            float distance = GameUtils.rayPolygonDistance(sourcePoint, destPoint, rectPoly);
            // GameUtils.maxDistance marks a miss, so only real intersections are kept.
            if (distance != GameUtils.maxDistance) {
                hitDistances.add(distance);
            }
        }
        float distance;
        if (hitDistances.size != 0) {
            hitDistances.sort();
            distance = hitDistances.first();
        } else {
            distance = maxDist;
        }
        return distance;
    }

    /**
     * Sorting first makes players.first() the kill leader; reaching killsToWin kills moves to state
     * 3 and shows the winner.
     */
    private void checkWin() {
        sortPlayersByKills();
        PlayerActor firstPlace = players.first();
        if (firstPlace.kills >= GameConfig.killsToWin) {
            gameState = 3;
            gameHud.messagePopup.hide();
            gameHud.scoreboard.showWinner(players, localPlayer);
            playWinSound();
        }
    }

    /**
     * Adds the in-match HUD to the hud stage and wires its buttons; the rank button sorts again
     * first so the scoreboard shows the current kill order.
     */
    private void setupHud() {
        GameRenderer.instance.hudStage.addActor(gameHud);
        gameHud.headerLabel.setText(GameConfig.killsToWin + " kills to win");
        gameHud.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        Scoreboard scoreboard = gameHud.scoreboard;
        wireConfirmDialog(scoreboard.leaveButton, scoreboard.confirmDialog);

        gameHud.zoomButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Zoom toggles between 1 and 1.5, and the back map is scaled to match so the
                // placement in followCamera uses the same scale.
                camera.zoom = camera.zoom == 1 ? 1.5f : 1;
                world.backRenderer.setScale(camera.zoom);
            }
        });
        gameHud.rankButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                sortPlayersByKills();
                gameHud.scoreboard.showScores(players, localPlayer);
            }
        });
    }

    private void bindNetListener() {
        client.setEventListener(clientListener);
    }

    /**
     * The quick game, invite and accept buttons all reset gameState to 0 and show the waiting
     * panel before asking the client, so onPlayerJoin will accept the joins that follow.
     */
    private void setupLobby() {
        LobbyPanel lobby = lobbyPanel;
        lobby.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        GameRenderer.instance.hudStage.addActor(lobby);
        lobby.gameModeSelect.setItems(playerCountOptions);
        lobby.quickGameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // match start
                com.bradario.dungeon.events.EventSink.beginMatch();

                // Selected index 0, 1 or 2 becomes 2, 4 or 8 players, passed as both counts to
                // requestNewGame; debug mode overrides it.
                int players = (int) Math.pow(2, lobbyPanel.gameModeSelect.getSelectedIndex() + 1);
                if (GameConfig.debugMode) {
                    players = GameConfig.debugPlayerCount;
                }

                gameState = 0;
                showPanel(waitingPanel);
                client.requestNewGame(players, players, GameConfig.gameType);
            }
        });
        lobby.serverStatsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                client.requestServerInfo();
            }
        });
        lobby.singleGameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startDebugGame();
            }
        });
        lobby.changeNickButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                NickInputListener.promptNick(client, lobbyPanel.changeNickButton);
            }
        });
        lobby.homeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ScreenRouter.showMenu();
            }
        });
        lobby.inviteFriendsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameState = 0;
                showPanel(waitingPanel);
                client.inviteFriends(GameConfig.gameType);
            }
        });
        lobby.acceptInvitesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameState = 0;
                showPanel(waitingPanel);
                client.acceptInvites(GameConfig.gameType);
            }
        });

        lobby.layoutButtons(GameConfig.isGoogleGames(), GameRenderer.overlayEnabled);
    }

    /**
     * The waiting panel gets the same leave confirmation flow as the scoreboard.
     */
    private void setupWaiting() {
        WaitingPanel waiting = waitingPanel;
        waiting.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        GameRenderer.instance.hudStage.addActor(waiting);

        wireConfirmDialog(waiting.leaveRoomButton, waiting.leaveDialog);
    }

    /**
     * Tears the match down once; a second call, such as a disconnect after leaving, returns at
     * state 4. Players are removed from last to first because removePlayer removes from the same
     * array. Clearing the world stage also drops the map actors, so setupWorldView re-adds them
     * and recentres the camera.
     */
    private void endGame() {
        if (gameState == 4) {
            return;
        }
        GameUtils.log("endGame()");
        gameState = 4;
        localPlayer = null;
        for (int i = players.size - 1; i >= 0; i--) {
            removePlayer(players.get(i).player.playerId);
        }
        players.clear();
        playersById.clear();
        gameHud.refresh();
        GameRenderer.instance.worldStage.clear();
        setupWorldView();
        showPanel(lobbyPanel);
        // match end
        com.bradario.dungeon.events.EventSink.endMatch();
    }

    /**
     * A random spawn point is jittered by up to 100 units on each axis, so (400, 300) may become
     * (472, 261); cpy leaves the world's stored point unchanged.
     */
    private Vector2 randomSpawnPosition() {
        Vector2 position = world.randomSpawnPoint().cpy();
        int offsetRange = 100;
        position.add(MathUtils.random(-offsetRange, offsetRange),
                MathUtils.random(-offsetRange, offsetRange));
        return position;
    }

    /**
     * Applies a peer's message to that peer's actor; packets from ids not in playersById, such as
     * a player who has already left, are dropped.
     */
    private void handlePacket(int senderId, Object message) {
        if (!playersById.containsKey(senderId)) {
            return;
        }

        PlayerActor sender = playersById.get(senderId, null);
        if (sender == null) {
            return;
        }
        if (message instanceof ShooterProtocol.PlayerUpdate) {
            ShooterProtocol.PlayerUpdate updateMsg = (ShooterProtocol.PlayerUpdate) message;
            // Updates come by UDP and may arrive out of order; only a timestamp newer than the
            // last one applied is used, so a late older packet cannot move the actor back.
            if (updateMsg.timestamp > sender.lastTimestamp) {
                sender.lastTimestamp = updateMsg.timestamp;
                sender.syncInterval = GameConfig.tickIntervalSlow;

                sender.setNetPosition(updateMsg.x, updateMsg.y);
                sender.state.value = updateMsg.state;
                sender.setWeaponRotation(updateMsg.weaponRotation);
            }
        } else if (message instanceof ShooterProtocol.PlayerShoot) {
            ShooterProtocol.PlayerShoot shootMsg = (ShooterProtocol.PlayerShoot) message;

            sender.playShootAnimation();
            Tracer.spawn(shootMsg.shootPosX, shootMsg.shootPosY, shootMsg.shootRotation, shootMsg.shootLen);

            playShotSound();
        } else if (message instanceof ShooterProtocol.PlayerDamage) {
            ShooterProtocol.PlayerDamage hitMsg = (ShooterProtocol.PlayerDamage) message;

            // Each client applies the damage and kill credit itself from this message, the same
            // way tryShoot does for the local shooter.
            PlayerActor victim = playersById.get(hitMsg.victimId, null);
            if (victim != null) {
                victim.takeDamage(GameConfig.shotDamage);
                handleHit(sender, victim);
            }
        } else if (message instanceof ShooterProtocol.PlayerRespawn) {
            ShooterProtocol.PlayerRespawn spawnMsg = (ShooterProtocol.PlayerRespawn) message;
            // The sender gets full health again here and moves to the position it picked.
            sender.health = PlayerActor.MAX_HEALTH;
            sender.setNetPosition(spawnMsg.spawnX, spawnMsg.spawnY);
        }
    }

    /**
     * Credits the kill, starts the local respawn countdown if the local player died, logs the kill
     * to chat and checks for a winner, which may move gameState to 3.
     */
    private void registerKill(PlayerActor from, PlayerActor to) {
        from.kills++;
        if (to == localPlayer) {
            enterRespawn();
        }

        gameHud.chatLog.addLine(to.getNick() + " killed by " + from.getNick());
        checkWin();
    }

    /**
     * Shows the remaining time rounded to one decimal, then advances the timer, whose callback
     * ends state 2.
     */
    private void updateRespawnCountdown(float delta) {
        gameHud.messagePopup.show("respawn in: " +
                GameUtils.roundTo(respawnTimer.getRemaining(), 1));
        respawnTimer.tick(delta);
    }

    private void playWinSound() {
        AudioManager.getInstance().playSound(AssetPaths.laughSound);
    }

    private void playShotSound() {
        AudioManager.getInstance().playSound(AssetPaths.magnumShootSound);
    }

    /**
     * Detaches the actor and drops it from both collections; unknown ids are ignored.
     */
    private void removePlayer(int playerId) {
        if (playersById.containsKey(playerId)) {
            PlayerActor leftPlayer = playersById.get(playerId);
            leftPlayer.removeAll();
            playersById.remove(playerId);
            players.removeValue(leftPlayer, true);

            gameHud.chatLog.addLine(leftPlayer.getNick() + " left from room");
        }
    }

    /**
     * Broadcasts the local position, animation state and aim angle by UDP, cut to short; the
     * millisecond timestamp lets receivers discard stale packets.
     */
    private void sendPlayerUpdate() {
        updateMessage.timestamp = TimeUtils.millis();
        updateMessage.x = (short) localPlayer.getX();
        updateMessage.y = (short) localPlayer.getY();
        updateMessage.state = localPlayer.state.value;
        updateMessage.weaponRotation = (short) localPlayer.aimAngle;
        client.sendObjectAll(updateMessage, Transport.UDP);
    }

    /**
     * Shared leave flow: the button opens the dialog, yes leaves the network room unless in debug
     * mode and then ends the game, and no closes the dialog.
     */
    private void wireConfirmDialog(DarkButton button, final ConfirmDialog confirmDialog) {
        confirmDialog.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                confirmDialog.show();
            }
        });
        confirmDialog.yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!debugMode) {
                    client.leaveGame();
                }
                endGame();
            }
        });
        confirmDialog.noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                confirmDialog.hide();
            }
        });
    }

    /**
     * Shows only the given panel; passing any other group hides all three.
     */
    private void showPanel(BaseGroup panel) {
        lobbyPanel.setVisible(lobbyPanel == panel);
        waitingPanel.setVisible(waitingPanel == panel);
        gameHud.setVisible(gameHud == panel);
    }

    /**
     * Called from onGameStarted and from startDebugGame; the aim handler is created here, and
     * tryShoot does nothing until that handler is active.
     */
    private void startGame() {
        debugMode = false;
        showPanel(gameHud);
        gameState = 1;
        syncLocalPlayer();
        aimController.createHandler();
    }

    private void enterRespawn() {
        gameState = 2;
    }

    /**
     * Offline match with one local player under id 999; debugMode is set after startGame because
     * startGame clears it.
     */
    private void startDebugGame() {
        Player player = new Player();
        player.playerId = 999;
        player.nick = "debug";
        localPlayer = addPlayer(player);
        localPlayer.setRemote(false);
        startGame();
        debugMode = true;
    }

    /**
     * The camera sits on the player, and the back map is moved for parallax. Horizontally it
     * shifts by 0.75 of the player's offset from the map centre: width 2000 and player x 1400 give
     * an offset of -300 and a target of 1300. Vertically the offset is divided by zoom: height
     * 1000, y 800 and zoom 1.5 give -200 and a target of 700.
     */
    private void followCamera(PlayerActor player) {
        camera.position.x = player.getX();
        camera.position.y = player.getY();

        float parallaxFactor = 0.75f;
        float xOffset = (world.frontRenderer.getWidth() / 2 - player.getX()) * parallaxFactor;
        float camX = world.frontRenderer.getWidth() / 2 - xOffset;

        xOffset = (world.frontRenderer.getHeight() / 2 - player.getY()) * 1 / camera.zoom;
        float camY = world.frontRenderer.getHeight() / 2 - xOffset;

        // lerp(target, current, 0.1) keeps 90% of the target and 10% of the current centre; half
        // the scaled size is then subtracted because setPosition takes the lower-left corner.
        world.backRenderer.setPosition(
                MathUtils.lerp(camX, world.backRenderer.getX(Align.center), 0.1f) -
                        world.backRenderer.getWidth() / 2 * world.backRenderer.getScaleX(),
                MathUtils.lerp(camY, world.backRenderer.getY(Align.center), 0.1f) -
                        world.backRenderer.getHeight() / 2 * world.backRenderer.getScaleY());
    }

    /**
     * Velocity is treated as this frame's displacement of the predicted bounds; x is checked
     * against every wall, while y stops at the first wall hit.
     */
    private void resolveWallCollisions(PlayerActor player, float delta) {
        // Collision resolving
        Rectangle playerRect = player.body.getBounds();
        playerRect.x += player.velocity.x;
        playerRect.y += player.velocity.y;

        for (Rectangle wallRect : world.walls) {
            // Only walls lying wholly on the side the player moves toward are tested, so a wall
            // behind it or already overlapped does not stop motion; a hit zeroes x velocity
            // without moving the body.
            boolean doNeedXCollisionCheck = (player.velocity.x > 0 && player.getX() + playerRect.width <= wallRect.x) ||
                    (player.velocity.x < 0 && player.getX() >= wallRect.x + wallRect.width);
            if (doNeedXCollisionCheck && playerRect.overlaps(wallRect)) {
                player.velocity.x = 0;
            }
        }

        // A grounded player skips the vertical checks; applyInput clears onGround on each playing
        // frame, so this skip mostly happens while dead or outside state 1.
        if (player.onGround) {
            return;
        }
        for (Rectangle wallRect : world.walls) {
            boolean doNeedYCollisionCheck = (player.velocity.y > 0 && player.getY() + playerRect.height <= wallRect.y) ||
                    (player.velocity.y < 0 && player.getY() >= wallRect.y + wallRect.height);
            if (doNeedYCollisionCheck && playerRect.overlaps(wallRect)) {
                // Moving up puts the body just below the wall; moving down lands it on top and
                // marks it grounded.
                if (player.velocity.y > 0) {
                    player.body.setY(wallRect.y - playerRect.height);
                } else {
                    player.body.setY(wallRect.y + wallRect.height);
                    player.onGround = true;
                }
                player.velocity.y = 0;
                break;
            }
        }
    }

    /**
     * Horizontal velocity is 10 per frame times the input; a jump of 21 times the input's y is set
     * only while grounded, and onGround is then cleared so gravity and the vertical collision
     * check run next.
     */
    private void applyInput(PlayerActor player, float delta) {
        float moveSpeed = 10f;
        player.velocity.x = playerInput.direction.x * moveSpeed;
        if (player.onGround) {
            float jumpForce = 21f;
            player.velocity.y = playerInput.direction.y * jumpForce;
            player.onGround = false;
        }
    }

    /**
     * Adds delta times -40 while airborne and while vertical velocity is still above -40, so
     * falling speed stops growing near -40; for example -39.9 plus one 0.016 s step gives -40.54,
     * after which gravity stops.
     */
    private void applyGravity(PlayerActor player, float delta) {
        float maxVelY = -40f;
        boolean doNeedGravity = maxVelY - player.velocity.y >= 0;
        if (!player.onGround && !doNeedGravity) {
            player.velocity.y += delta * maxVelY;
        }
    }

    /**
     * Input, aiming and shooting run only while playing and alive; gravity, collision, the update
     * timer and the camera run in every phase that has a local player, so a dead player keeps
     * falling and broadcasting.
     */
    private void updateLocalPlayer(float delta) {
        if (localPlayer != null) {
            if (gameState == 1 && !localPlayer.isDead()) {
                playerInput.update(delta);

                aimController.setAim(scratchVectorA.set(localPlayer.getX(), localPlayer.getY()));

                applyInput(localPlayer, delta);
                applyAim(localPlayer);
                tryShoot(localPlayer);
            }

            applyGravity(localPlayer, delta);
            resolveWallCollisions(localPlayer, delta);

            updateTimer.tick(delta);

            followCamera(localPlayer);
        }
    }

    /**
     * Picks the actor whose id matches the client's own id and marks it local; if getId throws,
     * the local player stays as it was.
     */
    private void syncLocalPlayer() {
        try {
            int id = client.getId();
            if (playersById.containsKey(id)) {
                localPlayer = playersById.get(id);
                localPlayer.setRemote(false);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Fires once per canShoot: the ray is first cut at the nearest wall, then tested against every
     * living player except the shooter, and the nearest one takes damage. A hit is broadcast by
     * TCP and the shot itself by UDP, so peers draw the same tracer and play the same sound.
     */
    private void tryShoot(PlayerActor player) {
        if (!aimController.isHandlerActive() || !player.canShoot) {
            return;
        }

        hitCandidates.clear();
        // -1 means no victim; damageMessage is sent only when a hit is found.
        damageMessage.victimId = -1;

        Vector2 sourcePoint = scratchVectorA.set(player.getMuzzle());
        float rotation = player.aimAngle;
        float distance = castToWall(sourcePoint, rotation, shotRange);

        // scratchVectorB is set again here because castToWall used it for its own end point.
        Vector2 aimDirection = scratchVectorB.set(player.getAimDirection());
        Vector2 destPoint = scratchVectorC.set(aimDirection).scl(distance).add(sourcePoint);
        for (int i = 0; i < players.size; i++) {
            PlayerActor target = players.get(i);
            if (target != player && !target.isDead()) {
                Rectangle rectangle = target.body.getBounds();
                Polygon rectPoly = hitPolygon;
                GameUtils.setPolygonToRect(rectangle, rectPoly);

                float entryDistance = GameUtils.rayPolygonDistance(sourcePoint, destPoint, rectPoly);
                if (entryDistance != GameUtils.maxDistance) {
                    hitCandidates.put(entryDistance, target);
                }
            }
        }

        if (hitCandidates.size != 0) {
            // Sorting the ordered keys ascending makes the first key the nearest entry distance,
            // which also becomes the tracer length.
            hitCandidates.orderedKeys().sort();
            distance = hitCandidates.orderedKeys().first();
            PlayerActor hitPlayer = hitCandidates.get(distance);
            hitPlayer.takeDamage(GameConfig.shotDamage);
            handleHit(player, hitPlayer);
            damageMessage.victimId = hitPlayer.player.playerId;
            client.sendObjectAll(damageMessage, Transport.TCP);
        }

        player.canShoot = false;
        player.playShootAnimation();

        Tracer.spawn(sourcePoint.x, sourcePoint.y, player.aimAngle, distance);

        playShotSound();

        shootMessage.shootPosX = (short) sourcePoint.x;
        shootMessage.shootPosY = (short) sourcePoint.y;
        shootMessage.shootRotation = (short) rotation;
        shootMessage.shootLen = (short) distance;
        client.sendObjectAll(shootMessage, Transport.UDP);
    }

    private void applyAim(PlayerActor player) {
        player.setWeaponRotation(aimController.aimValue);
    }

    /**
     * Advances every actor, local and remote alike.
     */
    private void updatePlayers(float delta) {
        for (int i = 0; i < players.size; i++) {
            PlayerActor player = players.get(i);
            player.act(delta);
        }
    }

    private void sortPlayersByKills() {
        players.sort(killOrderComparator);
    }

    private void setupWorldView() {
        world.addToStage(GameRenderer.instance.worldStage);
        // Centres the back map and the camera on the front map, the same reset endGame relies on.
        world.backRenderer.setPosition(world.frontRenderer.getWidth() / 2,
                world.frontRenderer.getHeight() / 2, Align.center);

        camera.position.x = world.frontRenderer.getWidth() / 2;
        camera.position.y = world.frontRenderer.getHeight() / 2;
    }

    /**
     * Resets zoom and the world stage so the next screen starts clean, then closes the client.
     */
    @Override
    public void hide() {
        camera.zoom = 1;
        GameRenderer.instance.resetWorld();
        // The screen is gone: the disconnect that finish reports must not end a game on the next one.
        client.setEventListener(null);
        client.finish();
    }

    /**
     * Nothing is simulated in the lobby phase, and the respawn countdown runs only in state 2.
     */
    @Override
    public void render(float delta) {
        if (gameState != 0) {
            updateLocalPlayer(delta);
            updatePlayers(delta);
        }
        if (gameState == 2) {
            updateRespawnCountdown(delta);
        }
    }

    /**
     * The world must exist before the panels and the world view are set up, and the controllers
     * and camera must exist before the debug auto-click asks for a match.
     */
    @Override
    public void show() {
        ScreenRouter.inMenu = false;
        client.init();

        GameObject.create("map").addBehavior(world = new GameWorld());

        bindNetListener();

        setupLobby();
        setupWaiting();
        setupHud();
        showPanel(lobbyPanel);

        gameHud.gamepad.refreshBindings();
        playerInput = new MovementController(gameHud.gamepad);
        aimController = new AimController(gameHud.gamepad);

        camera = (OrthographicCamera) GameRenderer.instance.worldStage.getCamera();

        if (GameConfig.debugMode) {
            lobbyPanel.quickGameButton.click();
        }
        if (GameConfig.isKryonet()) {
            NickInputListener.assignRandomNick(client, lobbyPanel.changeNickButton);
        }

        DebugMenu.attachTo(GameRenderer.instance.hudStage);
        setupWorldView();

        // presence online
        com.bradario.dungeon.events.EventSink.setPresence("online");
    }

    /**
     * Map paths loaded by each GameWorld and unloaded in its onDestroy.
     */
    public static String backMapPath = "test/back.tmx";
    public static String frontMapPath = "test/front.tmx";
    /**
     * Objects in this layer whose name contains spawnMarkerName become spawn points; every other
     * object becomes a wall.
     */
    private static String objectLayerName = "objects";
    private static String spawnMarkerName = "spawn";

    /**
     * Loads the two Tiled maps, builds their actors and splits the front map's object layer into
     * spawn points and wall rectangles; as an inner class it shares the screen's scratchVectorA.
     */
    public class GameWorld extends Effect {
        public TiledMap backTiledMap = Assets.load(backMapPath, TiledMap.class);
        public TiledMap frontTiledMap = Assets.load(frontMapPath, TiledMap.class);

        public TiledMapActor backRenderer;
        public TiledMapActor frontRenderer;

        public Array<Vector2> spawnPoints = new Array<Vector2>();
        public Array<Rectangle> walls = new Array<Rectangle>();

        public GameWorld() {
            backRenderer = new TiledMapActor(backTiledMap);
            backRenderer.setViewBounds(0, 0, backRenderer.getWidth(), backRenderer.getHeight());

            frontRenderer = new TiledMapActor(frontTiledMap);
            // The front map's view bounds are fixed at 5000 by 5000, while the back map's match
            // its own size.
            frontRenderer.setViewBounds(0, 0, 5000, 5000);

            MapObjects objects = frontTiledMap.getLayers().get(objectLayerName).getObjects();
            for (MapObject object : objects) {
                // Every object in the layer must be a RectangleMapObject for this cast. A spawn
                // point stores the rectangle's centre: x 100, y 200 and size 32 by 64 give (116,
                // 232).
                Rectangle rectangle = ((RectangleMapObject) object).getRectangle();
                String objectName = object.getName();

                if (objectName != null && objectName.contains(spawnMarkerName)) {
                    spawnPoints.add(new Vector2(
                            rectangle.x + rectangle.getWidth() / 2,
                            rectangle.y + rectangle.getHeight() / 2
                    ));
                } else {
                    walls.add(rectangle);
                }
            }
        }

        // Random spawn point other than the one nearest to the given position
        private Vector2 pickSpawnAwayFrom(Vector2 source) {
            // The first pass finds the nearest spawn point; the large starting minimum lets any
            // real distance win.
            Vector2 tempPoint = null;
            float minDistance = 9.999999E6f;
            for (Vector2 aSpawnPoint : spawnPoints) {
                float distance = scratchVectorA.set(source).sub(aSpawnPoint).len();
                if (distance < minDistance) {
                    minDistance = distance;
                    tempPoint = aSpawnPoint;
                }
            }
            // The random pick is drawn from a copy with the nearest point removed, leaving
            // spawnPoints untouched.
            Array<Vector2> tempArray = new Array<Vector2>();
            tempArray.addAll(spawnPoints);
            tempArray.removeValue(tempPoint, true);
            return tempArray.random();
        }

        private Vector2 randomSpawnPoint() {
            return spawnPoints.random();
        }

        /**
         * Releases both maps through Assets when the world object is destroyed.
         */
        @Override
        public void onDestroy() {
            Assets.unload(backMapPath);
            Assets.unload(frontMapPath);
        }

        /**
         * Calling toBack in this order leaves the back map lowest and the front map above it, with
         * actors added later drawn on top.
         */
        public void addToStage(GameStage stage) {
            stage.addActor(backRenderer);
            stage.addActor(frontRenderer);
            frontRenderer.toBack();
            backRenderer.toBack();
        }
    }
}
