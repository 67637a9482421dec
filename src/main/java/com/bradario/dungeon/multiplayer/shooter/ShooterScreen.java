/*
 * Runs a networked side-view shooter screen. show() builds the map, windows and controls, then the
 * start window asks the NetClient for a game, and the client event listener moves the state
 * between waiting, playing, respawning, showing a winner and finished. Each render frame moves the
 * local player by input, gravity and box collisions, sends its snapshot on a timer over UDP, and
 * updates every player. Shots are resolved locally: a ray is cut short by the nearest box, the
 * nearest living player on it takes damage, and shot, damage and respawn packets are broadcast so
 * peers replay them. Players are kept both in an array, used for ranking and iteration, and in a
 * map keyed by player id; addPlayer, removePlayer and endGame keep the two in step.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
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
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.MapActor;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.EngineDebugButtons;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.multiplayer.StartWindow;
import com.bradario.dungeon.multiplayer.WaitWindow;
import com.bradario.dungeon.multiplayer.net.ClientManager;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.multiplayer.net.Player;
import com.bradario.dungeon.multiplayer.net.Transport;
import com.bradario.dungeon.multiplayer.protocol.ShooterProtocol;
import com.bradario.dungeon.multiplayer.shooter.input.OnlinePlayerControl;
import com.bradario.dungeon.multiplayer.shooter.input.OnlineWeaponControl;
import com.bradario.dungeon.multiplayer.shooter.ui.GameUI;
import com.bradario.dungeon.multiplayer.shooter.ui.LeaveDialog;
import com.bradario.dungeon.multiplayer.shooter.ui.NickInput;
import com.bradario.dungeon.test.AssetPath;

import java.util.Comparator;

public class ShooterScreen extends ScreenAdapter{
    private static String TAG = "ShooterScreen";
    //WAITE_PLAYERS,PLAYING,WAIT_RESPAWN,SHOW_WINER,FINISHED
    private static final int WAITE_PLAYERS = 0, PLAYING = 1, WAIT_RESPAWN = 2, SHOW_WINER = 3, FINISHED = 4;
    /**
     * The quick-game handler turns selected index i into 2^(i+1), so indices 0, 1 and 2 give 2, 4
     * and 8 players, matching these labels.
     */
    private static final String[] selectBoxList = {"2 players", "4 players", "8 players"};
    private static Comparator<ShooterPlayer> rankSort = new Comparator<ShooterPlayer>() {
        @Override
        public int compare(ShooterPlayer player, ShooterPlayer t1) {
            // Sorts by kills, highest first: if player has 5 kills and t1 has 3, signum(3 - 5) is
            // -1, so player comes first; equal kills give 0.
            return (int) Math.signum(t1.kills - player.kills);
        }
    };
    /**
     * Objects whose name contains the SPAWN text become spawn points; every other rectangle on
     * this layer becomes a solid box.
     */
    private static String OBJECTS_LAYER_NAME = "objects";
    private static String SPAWN = "spawn";
    /**
     * Both paths are loaded when a Map is constructed and unloaded in Map.onFinish.
     */
    public static String backFileName = "test/back.tmx";
    public static String frontFileName = "test/front.tmx";

    private int state = WAITE_PLAYERS;
    private OrthographicCamera camera;
    private Map map;
    /**
     * Only startTestMode sets this to true, and startGame resets it; while it is true, the leave
     * dialog ends the game without calling client.leaveGame().
     */
    private boolean isTestMode = false;
    private OnlinePlayerControl movingControl;
    private OnlineWeaponControl weaponControl;
    //temporaries
    private Vector2 tmp0 = new Vector2();
    private Vector2 tmp1 = new Vector2();
    private Vector2 tmp2 = new Vector2();
    /**
     * Keyed by hit distance along the shot ray; two players hit at exactly the same distance share
     * one key, so the later put replaces the earlier one.
     */
    private OrderedMap<Float, ShooterPlayer> collisionOutput = new OrderedMap<>();
    /**
     * Eight floats hold the four corners that rectToPoly writes for each rectangle being tested.
     */
    private Polygon tmpPolygon = new Polygon(new float[8]);

    /**
     * Longest shot in world units; boxes and players beyond it are never hit.
     */
    private float SHOOT_RAY_LEN = 500;
    /**
     * Outgoing packets are reused objects whose fields are overwritten before each send.
     */
    private ShooterProtocol.PlayerUpdate writePlayerUpdate = new ShooterProtocol.PlayerUpdate();
    private ShooterProtocol.PlayerShoot writePlayerShoot = new ShooterProtocol.PlayerShoot();
    private ShooterProtocol.PlayerDamage writePlayerDamage = new ShooterProtocol.PlayerDamage();
    private ShooterProtocol.PlayerRespawn writePlayerRespawn = new ShooterProtocol.PlayerRespawn();

    //players List
    private ShooterPlayer myPlayer = null;
    /**
     * Same players as playersMap, but ordered; updateRank sorts this array in place, so its order
     * changes whenever the ranking is shown or a win is checked.
     */
    private Array<ShooterPlayer> playersArr = new Array<>();
    private ObjectMap<Integer, ShooterPlayer> playersMap = new ObjectMap<>();

    //UI
    private StartWindow startWindow = new StartWindow();
    private WaitWindow waitWindow = new WaitWindow();
    private GameUI gameUI = new GameUI();

    private NetClient client = ClientManager.getClient(ShooterConf.clientType);

    private void addMapToStage() {
        map.addToStage(Engine.instance.gameStage);

        // Centres the background on the centre of the front map and points the camera at that same
        // centre, so the view starts at the middle of the level.
        map.back.setPosition(map.front.getWidth() / 2, map.front.getHeight() / 2, Align.center);
        camera.position.x = map.front.getWidth() / 2;
        camera.position.y = map.front.getHeight() / 2;
    }

    /**
     * Every new player is put on the game stage, placed at a random spawn, and registered under
     * its playerId in both collections.
     */
    private ShooterPlayer addPlayer(Player player) {
        ShooterPlayer shooterPlayer = new ShooterPlayer(player);
        shooterPlayer.addToStage(Engine.instance.gameStage);
        shooterPlayer.respawn(getRandomSpawnPoint());
        playersMap.put(player.playerId, shooterPlayer);
        playersArr.add(shooterPlayer);
        return shooterPlayer;
    }

    /**
     * A kill counts only when the damage just applied has left the victim dead, so hits that do
     * not kill change nothing but hp.
     */
    private void checkPlayerKill(ShooterPlayer killer, ShooterPlayer killed) {
        if (killed.isDie()) {
            onPlayerKill(killer, killed);
        }
    }

    private float checkShootLenWithBoxes(Vector2 playerPos, float angle, float maxLen) {
        //ray parameters
        Vector2 pos = tmp0.set(playerPos);
        // setAngle keeps the vector's current length, so the vector must be non-zero before it is
        // turned to the angle (in degrees) and stretched to maxLen.
        tmp1.set(1, 1);
        tmp1.setAngle(angle);
        tmp1.setLength(maxLen);
        // farPos is the ray end point, maxLen away from playerPos in the direction of the angle.
        Vector2 farPos = tmp1.add(playerPos);

        shootLenToBoxes.clear();
        //find intersections with boxes
        for (Rectangle rectangle : map.boxes) {
            // Each box is turned into a four-point polygon and tested against the segment from pos
            // to farPos.
            float len = DarkUtils.intersectSegmentPolygon(pos, farPos, DarkUtils.rectToPoly(rectangle, tmpPolygon));
            if (len != DarkUtils.NO_INTERSECTION) {
                shootLenToBoxes.add(len);
            }
        }
        if (shootLenToBoxes.size != 0) {
            // Sorting puts the nearest hit first: with hits at 320 and 150, the method returns
            // 150; with no hits, it returns maxLen unchanged.
            shootLenToBoxes.sort();
            return shootLenToBoxes.first();
        }
        return maxLen;
    }

    private void checkWinner() {
        // After sorting, the first player has the most kills, so only that player needs checking
        // against KILLS_TO_WIN.
        updateRank();

        ShooterPlayer bestP = playersArr.first();
        if (bestP.kills >= ShooterConf.KILLS_TO_WIN) {
            state = SHOW_WINER;
            gameUI.messageWindow.hide();
            gameUI.rankWindow.showEnd(playersArr, myPlayer);

            playGameEndSound();
        }
    }

    private void createGameUI() {
        Engine.instance.uiStage.addActor(gameUI);
        gameUI.target.setText(ShooterConf.KILLS_TO_WIN + " kills to win");
        gameUI.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        setUpLeaveUi(gameUI.rankWindow.leaveBtn, gameUI.rankWindow.leaveDialog);

        gameUI.zoomBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Toggles zoom between 1 and 1.5 and scales the background by the same factor, so
                // the background keeps covering the wider view.
                camera.zoom = camera.zoom == 1 ? 1.5f : 1;
                map.back.setScale(camera.zoom);
            }
        });
        gameUI.rankBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Sorts the players before the rank window reads playersArr.
                updateRank();
                gameUI.rankWindow.show(playersArr, myPlayer);
            }
        });
    }

    private void createNetClient() {
        // From here on, network events arrive through clientEventListener.
        client.setEventListener(clientEventListener);
    }

    private void createStartWindow() {
        startWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        Engine.instance.uiStage.addActor(startWindow);

        startWindow.playersCountSelectBox.setItems(selectBoxList);

        startWindow.quickGameBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // With connectOnShow set, the selection is ignored and the configured count is
                // used instead.
                int playersCount = (int) Math.pow(2, startWindow.playersCountSelectBox.getSelectedIndex() + 1);
                if (ShooterConf.connectOnShow) {
                    playersCount = ShooterConf.playersCount;
                }
                // The state is set to waiting before the request, so onPlayerJoin accepts the
                // players that arrive for the new room.
                state = WAITE_PLAYERS;
                showWindow(waitWindow);
                // The same count is passed for both of the first two arguments of requestNewGame.
                client.requestNewGame(playersCount, playersCount, ShooterConf.gameType);
            }
        });
        startWindow.severStatBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                client.requestServerInfo();
            }
        });
        startWindow.test.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startTestMode();
            }
        });
        startWindow.changeNick.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                NickInput.startInput(client, startWindow.changeNick);
            }
        });
        startWindow.menu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SceneManager.showMenu();
            }
        });

        startWindow.inviteFriendsBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Inviting and accepting both enter the same waiting state as a quick game and
                // wait for the start event.
                state = WAITE_PLAYERS;
                showWindow(waitWindow);
                client.inviteFriends(ShooterConf.gameType);
            }
        });

        startWindow.acceptInvitesBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                state = WAITE_PLAYERS;
                showWindow(waitWindow);
                client.acceptInvites(ShooterConf.gameType);
            }
        });

        // The window shows or hides its controls according to the client type and the engine debug
        // flag.
        startWindow.updateView(ShooterConf.isGoogleClient(), Engine.debugAll);
    }

    private void createWaitWindow() {
        waitWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        Engine.instance.uiStage.addActor(waitWindow);

        // The wait window gets the same leave button and dialog wiring as the rank window.
        setUpLeaveUi(waitWindow.leaveBtn, waitWindow.leaveDialog);
    }

    private void endGame() {
        // Disconnects, failed starts and the leave dialog can all call this, so the guard makes
        // repeated calls do nothing.
        if (state == FINISHED) {
            return;
        }
        DarkUtils.log("endGame()");
        state = FINISHED;

        //remove players
        for (int i = playersArr.size - 1; i >= 0; i--) {
            ShooterPlayer p = playersArr.get(i);
            removePlayer(p.player.playerId);
        }
        playersArr.clear();
        playersMap.clear();
        myPlayer = null;

        gameUI.resetView();
        // Clearing the game stage also removes the map actors, so the map is added again and the
        // camera re-centred straight after.
        Engine.instance.gameStage.clear();
        addMapToStage();

        showWindow(startWindow);
    }

    private Vector2 getRandomSpawnPoint() {
        // Copies the spawn vector so the offset does not change the stored spawn point, then moves
        // it by a random whole number from -100 to 100 on each axis.
        Vector2 v = new Vector2(map.getRandomSpawnPoint());
        v.add(MathUtils.random(-100, 100), MathUtils.random(-100, 100));
        return v;
    }

    private void onPacket(int fromId, Object object) {
        // Packets from ids not in playersMap are dropped, including packets that arrive after a
        // player has left.
        if (!playersMap.containsKey(fromId)) {
            return;
        }

        ShooterPlayer player = playersMap.get(fromId, null);
        if (player == null) {
            return;
        }

        if (object instanceof ShooterProtocol.PlayerUpdate) {
            // check timestamp
            ShooterProtocol.PlayerUpdate packet = (ShooterProtocol.PlayerUpdate) object;
            long timeStamp = packet.timestamp;
            // Keeps only newer snapshots: if timestamp 1000 has been applied, a late UDP packet
            // stamped 990 is ignored.
            if (timeStamp > player.lastTimeStamp) {
                player.lastTimeStamp = timeStamp;
                // Resets the interpolation period before the new target position is set.
                player.interpolationPeriod = ShooterConf.DEBUG_LATENCY;
                player.setTargetPosition(packet.x, packet.y);

                player.state.category = packet.state;
                player.setWeaponRotation(packet.weaponRotation);
            }
        } else if (object instanceof ShooterProtocol.PlayerShoot) {
            ShooterProtocol.PlayerShoot packet = (ShooterProtocol.PlayerShoot) object;
            player.playShootAnimation();
            // Replays the sender's shot with the origin, angle and length it computed, without any
            // new collision test here.
            ShootRayActor.create(packet.shootPosX, packet.shootPosY, packet.shootRotation, packet.shootLen);
            playShootSound();
        } else if (object instanceof ShooterProtocol.PlayerDamage) {
            ShooterProtocol.PlayerDamage packet = (ShooterProtocol.PlayerDamage) object;
            // The sender is the shooter, so the sender is passed as the killer when the damage
            // kills the victim.
            ShooterPlayer victim = playersMap.get(packet.victimId, null);
            if (victim != null) {
                victim.changeHp(ShooterConf.PISTOL_DAMAGE);
                checkPlayerKill(player, victim);
            }
        } else if (object instanceof ShooterProtocol.PlayerRespawn) {
            ShooterProtocol.PlayerRespawn p = (ShooterProtocol.PlayerRespawn) object;
            // Restores full hp and moves the sender to the spawn point it reported.
            player.hp = 100;
            player.setTargetPosition(p.spawnX, p.spawnY);
        }
    }

    private void onPlayerKill(ShooterPlayer killer, ShooterPlayer killed) {
        killer.kills++;
        // Only the local player enters the respawn countdown; remote players respawn when their
        // PlayerRespawn packet arrives.
        if (killed == myPlayer) {
            startRespawn();
        }
        gameUI.console.addMessage(killed.getDisplayName() + " killed by " + killer.getDisplayName());
        // Each kill may end the match, so the winner check runs after every kill.
        checkWinner();
    }

    private void onRespawn(float delta) {
        // Shows the time left rounded to one decimal, then advances the timer; when it finishes,
        // its listener respawns the player and sets the state back to PLAYING.
        gameUI.messageWindow.show("respawn in: " + (DarkUtils.cutFractionFloat(respawnTimer.getTimerValue(), 1)));
        respawnTimer.update(delta);
    }

    private void playGameEndSound() {
        SoundManager.ins().playSound(AssetPath.LAUGH);
    }

    private void playShootSound() {
        SoundManager.ins().playSound(AssetPath.MAGNUM_SHOOT);
    }

    private void removePlayer(int id) {
        // Unknown ids are ignored, so a second leave event for the same player does nothing.
        if (playersMap.containsKey(id)) {
            ShooterPlayer p = playersMap.get(id);
            p.remove();
            playersMap.remove(id);
            playersArr.removeValue(p, true);
            gameUI.console.addMessage(p.getDisplayName() + " left from room");
        }
    }

    private void sendMySnapshot() {
        // The timestamp lets receivers drop snapshots that arrive out of order.
        writePlayerUpdate.timestamp = TimeUtils.millis();
        // Positions and rotation are cast to short, which drops the fractional part; values
        // outside the short range wrap.
        writePlayerUpdate.x = (short) myPlayer.getX();
        writePlayerUpdate.y = (short) myPlayer.getY();

        writePlayerUpdate.state = myPlayer.state.category;
        writePlayerUpdate.weaponRotation = (short) myPlayer.targetWeaponRotation;

        // Snapshots go over UDP because each one replaces the last, and a lost one is soon
        // followed by another.
        client.sendObjectAll(writePlayerUpdate, Transport.UDP);
    }

    /**
     * Shared by the wait window and the rank window, so leaving behaves the same from either.
     */
    private void setUpLeaveUi(DarkButton leaveBtn, final LeaveDialog leaveDialog) {
        leaveDialog.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        leaveBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                leaveDialog.show();
            }
        });

        leaveDialog.yes.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isTestMode) {
                    client.leaveGame();
                }
                endGame();
            }
        });

        leaveDialog.no.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                leaveDialog.hide();
            }
        });
    }

    private void showWindow(DarkGroup dialog) {
        // Exactly one of the three groups is shown for a matching argument; any other group hides
        // all three.
        startWindow.setVisible(startWindow == dialog);
        waitWindow.setVisible(waitWindow == dialog);
        gameUI.setVisible(gameUI == dialog);
    }

    private void startGame() {
        isTestMode = false;
        showWindow(gameUI);
        state = PLAYING;
        // Own player is looked up before the weapon control updates its handling, since joins may
        // have arrived before the start event.
        updateMyPlayerRef();
        weaponControl.updateHandlingLogic();
    }

    private void startRespawn() {
        state = WAIT_RESPAWN;
    }

    private void startTestMode() {
        Player player = new Player();
        // The fixed id 999 and the nick exist only for the local test player, which is never sent
        // to a server.
        player.playerId = 999;
        player.nick = "debug";
        myPlayer = addPlayer(player);
        myPlayer.setFromNet(false);

        startGame();
        // Set after startGame, because startGame resets the flag to false.
        isTestMode = true;
    }

    private void updateCamera(ShooterPlayer player) {
        //camera
        camera.position.x = player.getX();
        camera.position.y = player.getY();

        //back
        float targetX = (map.front.getWidth() / 2 - player.getX()) * 0.75f;
        float x = map.front.getWidth() / 2 - targetX;

        // The vertical factor is 1/zoom, for example about 0.667 at zoom 1.5, so zooming out
        // changes only the vertical parallax.
        targetX = 1 / camera.zoom;
        float targetY = (map.front.getHeight() / 2 - player.getY()) * targetX;
        float y = map.front.getHeight() / 2 - targetY;

        // lerp(target, current, 0.1) moves the background 90 percent of the way to its target each
        // frame; subtracting half the scaled size turns the centre point into the lower-left
        // position that setPosition expects.
        map.back.setPosition(MathUtils.lerp(x, map.back.getX(Align.center), 0.1f) - map.back.getWidth() / 2 * map.back.getScaleX(),
                MathUtils.lerp(y, map.back.getY(Align.center), 0.1f) - map.back.getHeight() / 2 * map.back.getScaleY());

    }

    private void updateCollisions(ShooterPlayer player, float delta) {
        Rectangle bounds = player.actor.getBoundingBox();

        // The box is shifted by one frame of velocity to test where the player would be next,
        // since velocity is not scaled by delta here.
        bounds.x += player.velocity.x;
        bounds.y += player.velocity.y;

        for (Rectangle rec : map.boxes) {
            boolean end = false;
            // A box is tested only if the player now lies fully on the near side of it in the
            // direction of motion; with zero x velocity, no box is tested.
            if (player.velocity.x > 0) end = player.getX() + bounds.width <= rec.x;
            if (player.velocity.x < 0) end = player.getX() >= rec.x + rec.width;

            if (end) {
                if (bounds.overlaps(rec)) {
                    player.velocity.x = 0;
                    break;
                }
            }
        }

        // A player on the ground skips the vertical tests; updateControlling clears onGround every
        // frame, so landing is checked again on the next frame.
        if (player.onGround) {
            return;
        }
        for (Rectangle rec : map.boxes) {
            boolean end = false;
            if (player.velocity.y > 0) end = player.getY() + bounds.height <= rec.y;
            if (player.velocity.y < 0) end = player.getY() >= rec.y + rec.height;

            if (end) {
                if (bounds.overlaps(rec)) {
                    if (player.velocity.y > 0) {
                        // Moving up into a box places the player just below it; moving down places
                        // the player on top of it and marks them grounded.
                        player.actor.setY(rec.y - bounds.height);
                    } else {
                        player.actor.setY(rec.y + rec.height);
                        player.onGround = true;
                    }

                    player.velocity.y = 0;
                    break;
                }
            }
        }
    }

    private void updateControlling(ShooterPlayer player, float delta) {
        // Horizontal speed is set directly each frame from the stick, 10 units per frame at full
        // tilt.
        player.velocity.x = movingControl.movingDir.x * 10;

        if (player.onGround) {
            // A jump is possible only from the ground: the stick's y value times 21 becomes the
            // upward speed, and clearing onGround lets gravity and the vertical collision tests
            // act again.
            player.velocity.y = movingControl.movingDir.y * 21;
            player.onGround = false;
        }
    }

    private void updateGravity(ShooterPlayer player, float delta) {
        final float GRAVITY = -40;
        // True once the fall speed is -40 or lower, so gravity stops adding there: from -39.5 with
        // delta 0.016, one more step gives about -40.14, and then no further steps are added.
        boolean reachMaxFallSpeed = GRAVITY - player.velocity.y >= 0;
        if (!player.onGround && !reachMaxFallSpeed)
            player.velocity.y += delta * GRAVITY;
    }

    private void updateMyPlayer(float delta) {
        if (myPlayer == null) {
            return;
        }

        // Input, aiming and shooting work only while playing and alive; gravity, collisions,
        // snapshots and the camera keep running in the other states.
        if (state == PLAYING && !myPlayer.isDie()) {
            movingControl.onUpdate(delta);
            weaponControl.onUpdate(tmp0.set(myPlayer.getX(), myPlayer.getY()));
            updateControlling(myPlayer, delta);
            updatePlayerWeaponRotation(myPlayer);
            updatePlayerShoot(myPlayer);
        }
        updateGravity(myPlayer, delta);
        updateCollisions(myPlayer, delta);
        sendMyPlayerSnapshotTimer.update(delta);
        updateCamera(myPlayer);
    }

    private void updateMyPlayerRef() {
        // Finds the local entry by client id and marks it as locally driven; if getId throws, the
        // exception is swallowed and myPlayer is left unchanged.
        try {
            int id = client.getId();
            if (playersMap.containsKey(id)) {
                myPlayer = playersMap.get(id);
                myPlayer.setFromNet(false);
            }
        } catch (Exception e) {
        }
    }

    private void updatePlayerShoot(ShooterPlayer player) {
        // Fires only while the weapon control is touched and the player is allowed to shoot;
        // canShoot is cleared below and set true again by code outside this class.
        if (!weaponControl.isTouched() || !player.canShoot)
            return;

        //find shootLen and victim
        collisionOutput.clear();
        // -1 means no victim.
        writePlayerDamage.victimId = -1;
        //ray parameters
        Vector2 pos = tmp0.set(player.getShootPos());
        float angle = player.targetWeaponRotation;
        // Boxes are tested first so that the player test runs only over the unobstructed part of
        // the ray.
        float len = checkShootLenWithBoxes(pos, angle, SHOOT_RAY_LEN);
        // dir is read after checkShootLenWithBoxes, because that call overwrites tmp1.
        Vector2 dir = tmp1.set(player.getShootDir());
        Vector2 farPos = tmp2.set(dir).scl(len).add(pos);

        //find intersections with players
        for (int i = 0; i < playersArr.size; i++) {
            ShooterPlayer p = playersArr.get(i);
            // The shooter and dead players are skipped, so a shot can never hit its own owner.
            if (p != player && !p.isDie()) {
                float l = DarkUtils.intersectSegmentPolygon(pos, farPos, DarkUtils.rectToPoly(p.actor.getBoundingBox(), tmpPolygon));
                if (l != DarkUtils.NO_INTERSECTION) {
                    collisionOutput.put(l, p);
                }
            }
        }
        if (collisionOutput.size != 0) {
            // After sorting the keys, the first one is the nearest hit: with players at 120 and
            // 80, the victim is the one at 80 and the ray is drawn 80 long.
            collisionOutput.orderedKeys().sort();
            len = collisionOutput.orderedKeys().first();
            ShooterPlayer victim = collisionOutput.get(len);
            victim.changeHp(ShooterConf.PISTOL_DAMAGE);
            checkPlayerKill(player, victim);

            writePlayerDamage.victimId = victim.player.playerId;
            // Damage goes over TCP, so peers do not lose hits; the shot visual below goes over
            // UDP.
            client.sendObjectAll(writePlayerDamage, Transport.TCP);
        }


        player.canShoot = false;
        player.playShootAnimation();
        ShootRayActor.create(pos.x, pos.y, player.targetWeaponRotation, len);
        playShootSound();

        //send info
        writePlayerShoot.shootPosX = (short) pos.x;
        writePlayerShoot.shootPosY = (short) pos.y;
        writePlayerShoot.shootRotation = (short) angle;
        // Length, position and angle are cast to short for the packet, so receivers draw the ray
        // with whole-number values.
        writePlayerShoot.shootLen = (short) len;
        client.sendObjectAll(writePlayerShoot, Transport.UDP);
    }

    private void updatePlayerWeaponRotation(ShooterPlayer player) {
        player.setWeaponRotation(weaponControl.rotation);
    }

    private void updatePlayers(float delta) {
        // Every player, local and remote, gets its per-frame update here.
        for (int i = 0; i < playersArr.size; i++) {
            playersArr.get(i).update(delta);
        }
    }

    private void updateRank() {
        playersArr.sort(rankSort);
    }

    /**
     * Connects network events to the screen: failures and disconnects end the game, the start
     * event starts it, and packets go to onPacket.
     */
    private NetClient.EventListener clientEventListener = new NetClient.EventListener() {
        @Override
        public void onDisconnect() {
            DarkUtils.log("onDisconnect");
            endGame();
        }

        @Override
        public void onGameStartFailed(int error) {
            DarkUtils.log("onGameStartFailed " + error);
            endGame();
        }

        @Override
        public void onGameStarted() {
            DarkUtils.log("onGameStarted " + client.getRoom());
            startGame();
        }

        @Override
        public void onPacket(int fromId, Object object) {
            ShooterScreen.this.onPacket(fromId, object);
        }

        @Override
        public void onPlayerJoin(Player player) {
            // Joins are accepted only while waiting, so players joining mid-match are not added.
            if (state != WAITE_PLAYERS) {
                return;
            }
            DarkUtils.log("onPlayerJoin " + player);
            addPlayer(player);
            // The local player's own join may be among these, so the lookup runs again after each
            // join.
            updateMyPlayerRef();
        }

        @Override
        public void onPlayerLeft(int playerId) {
            DarkUtils.log("onPlayerLeft " + playerId);
            removePlayer(playerId);
        }

        @Override
        public void onServerInfo(String info) {
            startWindow.serverStat.setText(info);
        }
    };

    /**
     * Advanced only inside updateMyPlayer, so snapshots are sent only while a local player exists
     * and the state is not WAITE_PLAYERS.
     */
    private DarkTimer sendMyPlayerSnapshotTimer = new DarkTimer(ShooterConf.UPDATE_TIME_HZ, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            sendMySnapshot();
        }
    });

    /**
     * Reused list of box hit distances, cleared at the start of each call to
     * checkShootLenWithBoxes.
     */
    private Array<Float> shootLenToBoxes = new Array<>();

    private DarkTimer respawnTimer = new DarkTimer(3, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            // Respawns at a spawn point other than the one nearest the death spot, then broadcasts
            // the new position over TCP so peers move the player there.
            myPlayer.respawn(map.getFarPoint(new Vector2(myPlayer.getX(), myPlayer.getY())));
            gameUI.messageWindow.hide();
            state = PLAYING;

            //send info
            writePlayerRespawn.spawnX = (short) myPlayer.getX();
            writePlayerRespawn.spawnY = (short) myPlayer.getY();
            client.sendObjectAll(writePlayerRespawn, Transport.TCP);
        }
    });

    @Override
    public void hide() {
        // Zoom is reset because the camera belongs to the engine's game stage and would keep its
        // setting after this screen.
        camera.zoom = 1;
        Engine.instance.clear();
        client.finish();
    }

    @Override
    public void render(float delta) {
        // Nothing is simulated while waiting for players; in every other state, the local player
        // is updated before all players.
        if (state != WAITE_PLAYERS) {
            updateMyPlayer(delta);
            updatePlayers(delta);
        }

        // The countdown runs alongside the normal update, so the dead player's body keeps falling
        // during it.
        if (state == WAIT_RESPAWN) {
            onRespawn(delta);
        }
    }

    @Override
    public void show() {
        SceneManager.isMenu = false;
        // The client is initialised before its listener is attached in createNetClient.
        client.init();
        map = GameObject.create("map").addBehavior(new Map());

        createNetClient();

        createStartWindow();
        createWaitWindow();

        createGameUI();

        showWindow(startWindow);

        // Control image positions are updated before both control objects are built from the
        // gamepad view.
        gameUI.gamepadView.updateControllImagesPositions();

        movingControl = new OnlinePlayerControl(gameUI.gamepadView);
        weaponControl = new OnlineWeaponControl(gameUI.gamepadView);

        // The camera must be assigned before addMapToStage, which moves it; the auto-click above
        // does not use it.
        camera = (OrthographicCamera) Engine.instance.gameStage.getCamera();

        if (ShooterConf.connectOnShow) {
            // Clicks Quick Game straight away, so the screen skips the start menu and waits for
            // players.
            startWindow.quickGameBtn.click();
        }

        if (ShooterConf.isKryoClient()) {
            NickInput.setRandomNick(client, startWindow.changeNick);
        }

        EngineDebugButtons.addToStage(Engine.instance.uiStage);
        addMapToStage();
    }

    /**
     * Inner class, so it reads the screen's tmp0 and the file-name fields; both tiled maps load
     * synchronously in the field initialisers.
     */
    public class Map extends Behavior {

        public TiledMap backTiledMap = Assets.loadNow(ShooterScreen.backFileName, TiledMap.class);
        public TiledMap frontTiledMap = Assets.loadNow(ShooterScreen.frontFileName, TiledMap.class);

        public MapActor back, front;
        public float startBackW, startBackH;

        public Array<Vector2> spawns = new Array<>();
        public Array<Rectangle> boxes = new Array<>();

        public Map() {
            back = new MapActor(backTiledMap);
            // The background view covers its own size, while the front map uses a fixed 5000 by
            // 5000 view.
            back.setViewBounds(0, 0, back.getWidth(), back.getHeight());

            front = new MapActor(frontTiledMap);
            front.setViewBounds(0, 0, 5000, 5000);

            MapLayer objects = frontTiledMap.getLayers().get(OBJECTS_LAYER_NAME);
            for (MapObject mo : objects.getObjects()) {
                // Each object on the layer is cast to RectangleMapObject, so any other object type
                // there throws a ClassCastException.
                RectangleMapObject object = (RectangleMapObject) mo;
                Rectangle rect = object.getRectangle();

                String name = object.getName();
                if (name != null && name.contains(SPAWN)) {
                    // A spawn is stored as the centre of its rectangle: a rectangle at (100, 200)
                    // of size 40 by 60 gives (120, 230).
                    spawns.add(new Vector2(rect.x + rect.getWidth() / 2, rect.y + rect.getHeight() / 2));
                } else {
                    boxes.add(rect);
                }
            }

            startBackW = back.getWidth();
            startBackH = back.getHeight();
        }

        // random spawn point other than the one nearest to the given point
        private Vector2 getFarPoint(Vector2 point) {
            // Despite its name, farPoint first holds the spawn nearest to point, which is then
            // removed from the copy.
            Vector2 farPoint = null;
            float minLen = 9999999;
            for (Vector2 v : spawns) {
                float len = tmp0.set(point).sub(v).len();
                if (len < minLen) {
                    minLen = len;
                    farPoint = v;
                }
            }

            Array<Vector2> res = new Array<>();
            res.addAll(spawns);
            res.removeValue(farPoint, true);

            // With only one spawn, the copy is empty and libGDX Array.random() returns null.
            return res.random();
        }

        private Vector2 getRandomSpawnPoint() {
            return spawns.random();
        }

        public void addToStage(DarkStage stage) {
            stage.addActor(back);
            stage.addActor(front);
            // Sending front and then back to the back leaves the background lowest, the front map
            // above it, and players above both.
            front.toBack();
            back.toBack();
        }

        @Override
        public void onFinish() {
            // Frees both tiled maps loaded by the field initialisers.
            Assets.unloadNow(backFileName);
            Assets.unloadNow(frontFileName);
        }
    }
}
