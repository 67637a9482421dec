/*
 * Runs an endless variant of the wave mode on top of WaveController: it keeps a running clock in a
 * HUD label and swaps the base kill listener for one that pools coin rewards in pendingReward
 * instead of dropping them. A 10-second goldSpawnTimer spawns a double-level gold monster, and it
 * ticks only while no gold monster is alive and the wave number has gone up since the last one.
 * When the gold monster dies, its listener pays out the pooled coins at its position through
 * rewardSpawner and lets the timer run again. When the spawn queue runs dry, the wave number
 * doubles and a new queue is filled, so play continues until the hero dies. onUpdate advances the
 * clock and the gold timer first, then hands over to the base state machine.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.enemy.marker.GoldMarker;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.MonsterSpawner;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.controls.WaveBarWidget;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Endless wave mode that tracks survival time and spawns gold monsters.
 */
public class BossWave extends WaveController {
    /**
     * Seconds since the mode started, added up each frame by updateElapsedTime and read again in
     * endGame for the result dialog.
     */
    private float elapsedTime = 0;
    /**
     * Bar that shows goldSpawnTimer's remaining time out of 10; initTimerLabels places it just
     * under the inherited waveLabel.
     */
    private WaveBarWidget goldMonsterLabel = new WaveBarWidget(
            Translator.translate("gold_monster"),
            Color.GOLD, "lvl_back", "lvl_front"
    );
    private Label timeLabel = new Label(Translator.translate("time"), GameStyles.outlineStyle);

    /**
     * Fires after 10 seconds of ticking, which updateSpawnTimer allows only under its conditions.
     * It spawns the gold monster from the current wave entry's monster id, then clears any potion
     * still left from the previous gold kill.
     */
    private CooldownTimer goldSpawnTimer = new CooldownTimer(10, new CooldownTimer.Callback() {
        @Override public void onFinished() {
            spawnGoldMonster(currentWave.monsterId, level.waveNumber);
            removeHpPotion();
        }
    });

    /**
     * When the gold monster dies, its potion is kept in hpPotion so the next spawn clears it.
     * The pooled coin reward is then dropped, and waitingForSpawn lets the spawn timer run again.
     */
    private Monster.AttackListener goldMonsterListener = new Monster.AttackListener() {
        @Override
        public void onMonsterDied(Monster monster, boolean headShot) {
            hero.hero.addXp(monster.stats.getExp());
            hpPotion = EntityFactory.createHpPotion(monster.owner.position);
            rewardSpawner.spawnMonsterDrop(monster.owner.position);

            // The GoldMarker is taken off first so the gold visual does not stay on the dead
            // monster's object.
            monster.owner.removeBehaviorOfType(GoldMarker.class);
            // Dropping it from activeEnemies frees a slot in the maxAlive cap that spawnWaveTick
            // checks.
            activeEnemies.removeValue(monster, true);

            missions.recordKill(false, headShot);

            dropReward(monster.owner.position);
            // Until this is set, updateSpawnTimer does not tick the timer, so at most one gold
            // monster is alive at a time.
            waitingForSpawn = true;
        }
    };
    private GameObject hpPotion = null;
    /**
     * Sum of the boosted coin values of regular kills since the last gold monster died; dropReward
     * pays it out and resets it.
     */
    private int pendingReward = 0;
    private boolean waitingForSpawn = true;
    /**
     * Wave number at which the last gold monster spawned; since it starts at 1, nothing spawns
     * until waveNumber is above 1.
     */
    private int goldMonsterSpawnWave = 1;

    /**
     * Separate from the inherited MobSpawner; it handles only the gold monster's drop and the
     * pooled coin payout.
     */
    private MonsterSpawner rewardSpawner;

    public BossWave(DungeonData level) {
        super(level);
        // Replaces the base listener. Regular kills still give boosted XP, but coins are deferred:
        // a monster worth 10 coins with a 1.5 multiplier adds (int) 15 to pendingReward. No coins,
        // hashes or item drops appear here, and the spawner's kill counter is not advanced.
        enemyDiedListener = new Monster.AttackListener() {
            @Override
            public void onMonsterDied(Monster monster, boolean headShot) {
                int expReward = (int) (monster.stats.getExp() * BoosterManager.getExpMultiplier());
                int coinReward = (int) (monster.stats.getCoins() * BoosterManager.getCoinMultiplier());
                hero.hero.addXp(expReward);

                pendingReward += coinReward;

                activeEnemies.removeValue(monster, true);
                missions.recordKill(false, headShot);
            }
        };

        rewardSpawner = new MonsterSpawner(level);

        initTimerLabels();
        GameProfile.getInstance().stage = 0;
    }

    private void initTimerLabels() {
        //Gold monster label
        GameHud.instance.statusBars.addActor(goldMonsterLabel);
        // getX(1) is waveLabel's horizontal center; the bar hangs from waveLabel's bottom edge by
        // its own top.
        goldMonsterLabel.setPosition(waveLabel.getX(1), waveLabel.getY(Align.bottom), Align.top);
        goldMonsterLabel.setLabel(Translator.translate("gold_monster"));
        goldMonsterLabel.setActive(false);
        // Sharing waveLabel's z-index keeps both bars in the same draw layer of statusBars.
        goldMonsterLabel.setZIndex(waveLabel.getZIndex());

        //Time label
        GameHud.instance.statusBars.addActor(timeLabel);
        timeLabel.setAlignment(Align.center);
        // Stacks the clock directly under the gold bar, centered on it.
        timeLabel.setPosition(goldMonsterLabel.getX(Align.center), goldMonsterLabel.getY(Align.bottom), Align.top);
        timeLabel.setZIndex(waveLabel.getZIndex());
    }

    private void updateElapsedTime(float delta) {
        elapsedTime += delta;
        // The clock is truncated to whole seconds before formatting; 125.7 seconds shows as 02:05.
        timeLabel.setText(Translator.translate("time") + ": " + formatTime((int) elapsedTime));
    }

    private void removeHpPotion() {
        // Skipped when no gold monster has died yet, or when the potion is already flagged for
        // removal.
        if (hpPotion != null && !hpPotion.isNeedRemove()) {
            hpPotion.markForRemoval();
        }
    }

    private String formatTime(int time) {
        // Minutes do not wrap into hours: 3725 seconds gives "62:05".
        return String.format("%02d:%02d", time / 60, time % 60);
    }

    private void updateSpawnTimer(float delta) {
        // The timer runs only while no gold monster is alive and the wave number is above
        // goldMonsterSpawnWave. spawnGoldMonster sets it to the current wave number.
        if (waitingForSpawn && goldMonsterSpawnWave < level.waveNumber) {
            goldSpawnTimer.tick(delta);
        }

        // The bar updates every frame, even while the timer is paused.
        goldMonsterLabel.setValue(goldSpawnTimer.getRemaining(), 10);
    }

    /**
     * The level parameter is the wave number; the monster is built at twice that, so wave 3 gives
     * level 6.
     */
    private void spawnGoldMonster(String id, int level) {
        Monster enemy = EntityFactory.createMonster(id, level * 2);

        Vector2 spawnPoint = randomSpawnPoint();
        PhysicsBodyActor physics = enemy.owner.getBehavior(PhysicsBodyActor.class);
        physics.setPositionVector(spawnPoint);
        Skeleton enemySprite = enemy.owner.getBehavior(Skeleton.class);
        GoldMarker marker = GoldMarker.obtain(enemySprite.getView());
        enemy.owner.addBehavior(marker);
        // Listen for his death, so we can continue.
        enemy.setAttackListener(goldMonsterListener);
        activeEnemies.add(enemy);

        // Pauses the gold timer until goldMonsterListener sets this back to true.
        waitingForSpawn = false;
        // Recording the wave means the timer stays paused after this kill until advanceSpawnQueue
        // raises waveNumber again.
        goldMonsterSpawnWave = level;
    }

    protected void dropReward(Vector2 position) {
        // Even with no pooled kills, the gold monster pays at least 1, and the payout is capped at
        // 11111.
        pendingReward = MathUtils.clamp(pendingReward, 1, 11111);
        rewardSpawner.spawnGoldMonsterCoins(position, pendingReward);
        pendingReward = 0;
    }

    @Override
    protected void advanceSpawnQueue() {
        // Instead of going to waveState 3 as the base class does, an empty queue doubles the wave
        // number (4 becomes 8), recomputes the wave parameters and refills the queue before
        // popping.
        if (waveQueue.size == 0) {
            level.waveNumber *= 2;
            startWave();
        }
        currentWave = waveQueue.pop();
        waveTimer.restart();
        // Goes straight back to spawning the popped entry.
        waveState = 0;
    }

    @Override
    protected void endGame(int result) {
        // Any result ends the same way in this mode. The defeat message is shown, the wave number
        // reached is sent as the score, and only the restart group stays visible; the resurrect
        // and x2 setup of the base class is not run.
        waveState = result;
        PlatformServices.submitScore(level.waveNumber, "LEADERBOARD_ID");

        String message = Translator.translate("defeat");
        GameHud.instance.showMessage(message, resultDelay);
        resultDialog.nextWaveButton.setVisible(false);
        resultDialog.restartGroup.setVisible(true);
        resultDialog.resurrectButton.setVisible(false);
        // After resultDelay, the dialog opens and shows the survival time in mm:ss form.
        resultDialog.addAction(Actions.delay(resultDelay, Actions.run(new Runnable() {
            @Override
            public void run() {
                String elapsedTimeLabel = Translator.translate("time") + ": " + formatTime((int) elapsedTime);
                resultDialog.showResult(isVictory());
                resultDialog.setHellTime(formatTime((int) elapsedTime));
            }
        })));
        // Removing this behavior stops onUpdate, which freezes elapsedTime at the value shown.
        owner.removeBehavior(this);
        level.save(isVictory());
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onUpdate(float delta) {
        // Clock and gold timer run every frame in any waveState, before the base update can end
        // the game.
        updateElapsedTime(delta);
        updateSpawnTimer(delta);

        super.onUpdate(delta);
    }
}
