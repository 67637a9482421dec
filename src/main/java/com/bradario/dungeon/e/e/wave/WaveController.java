/*
 * Runs a wave-based fight as an Effect through an integer state machine in waveState. The
 * constructor creates the hero, computes wave parameters from the level's wave number and fills
 * waveQueue with WaveEntry bursts. In state 1, waveTimer counts down and advanceSpawnQueue pops
 * the next burst into state 0. There, spawnTimer spawns that burst's monsters one by one, up to
 * maxAlive alive, and then returns to state 1. An empty queue leads to state 3, which waits for
 * every enemy to die and then starts a boss fight (state 2) or ends in victory. A hero death ends
 * in defeat. endGame removes the effect and opens the result dialog with resurrect and
 * double-reward video offers; resurrect re-adds the effect to resume. The kill listeners turn
 * deaths into XP, coins, hashes, items and mission progress through MobSpawner.
 */
package com.bradario.dungeon.e.e.wave;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.DodgeController;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.behavior.ShakeEffect;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OfferTimer;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.controls.ResultDialog;
import com.bradario.dungeon.controls.WaveBarWidget;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mission.MissionManager;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Controls waves.
 */
public class WaveController extends Effect {
    /**
     * Main properties.
     */
    protected static float resultDelay = 5f;
    /**
     * hashDropChance is passed to GameUtils.chance as the chance that an enemy which drops hashes
     * leaves them.
     */
    private static int hashDropChance = 50;
    protected PlayerBehavior hero;
    protected DungeonData level;
    /**
     * Shared reward spawner; its static kill counter also decides when spawnMonster makes a
     * highlighted drop monster.
     */
    protected MobSpawner spawner;
    protected WaveEntry currentWave;
    /**
     * Set only by spawnBoss. Once set, it makes resurrect resume in the boss state instead of
     * spawning.
     */
    protected GroundMonsterBehavior bossEnemy;
    protected ResultDialog resultDialog;
    /**
     * Wave settings.
     */
    protected int maxAlive;         // How many enemies can spawn at once
    /**
     * Number of WaveEntry bursts that fillWaveQueue adds, unless the level's microwaveCount
     * overrides it.
     */
    protected int waveSize;     // How many waves in full round
    protected int spawnCountMax;    // How many enemies in single spawn burst

    protected float spawnIntervalMin;   // Base time between single spawns
    /**
     * Maximum of the wave bar in updateWaveLabel: one waveDuration per queued burst.
     */
    protected float spawnIntervalMax;   // Full length of the wave bar

    /**
     * Array of spawn bursts.
     */
    protected Array<WaveEntry> waveQueue;
    /**
     * Regular monsters only; the boss is never added. Listeners remove entries on death, and the
     * size caps spawning and is shown as the mob count.
     */
    protected Array<Monster> activeEnemies;
    // 0 spawning a burst, 1 waiting for the next burst, 2 boss fight, 3 waiting for the field to clear, 4 victory, 5 defeat
    protected int waveState;
    /**
     * Monsters spawned so far from currentWave; reset once the burst's count is reached.
     */
    protected int spawnedInWave;
    protected CooldownTimer waveTimer;
    protected CooldownTimer spawnTimer;
    protected WaveBarWidget waveLabel;
    /**
     * Default death handling for regular monsters. It gives boosted XP and a coin pickup at the
     * death position (10 coins at a 2x multiplier drop a 20-coin pickup). Hashes drop on a
     * hashDropChance roll. Removing a MobHighlight makes it drop its rolled item.
     */
    protected Monster.AttackListener enemyDiedListener = new Monster.AttackListener() {
        @Override
        public void onMonsterDied(Monster monster, boolean headShot) {
            int expReward = (int) (monster.stats.getExp() * BoosterManager.getExpMultiplier());
            int coinReward = (int) (monster.stats.getCoins() * BoosterManager.getCoinMultiplier());
            hero.hero.addXp(expReward);
            spawner.spawnCoin(monster.owner.position, coinReward);
            //spawn hashes
            if (monster.stats.dropsHashes() && GameUtils.chance(hashDropChance)) {
                EntityFactory.createHash(monster.owner.position, monster.stats.getHashCount());
            }

            // Turn off coin effect on enemy
            Effect coinEffect = monster.owner.getBehavior(MobHighlight.class);
            if (coinEffect != null) {
                coinEffect.remove();
            }

            activeEnemies.removeValue(monster, true);

            // Increment
            spawner.incrementKillCounter();
            missions.recordKill(false, headShot);
        }
    };
    /**
     * The boss is not in activeEnemies. Its death is detected by updateBossFight polling isDead,
     * while this listener only pays the boss rewards.
     */
    protected Monster.AttackListener bossDiedListener = new Monster.AttackListener() {
        @Override
        public void onMonsterDied(Monster monster, boolean headShot) {
            // Reward for exp and coins.
            int expReward = (int) (monster.stats.getExp() * BoosterManager.getExpMultiplier());
            int coinReward = (int) (monster.stats.getCoins() * BoosterManager.getCoinMultiplier());
            hero.hero.addXp(expReward);

            spawner.spawnBossCoins(coinReward);
            spawner.spawnBossHashes();
            spawner.spawnBossDrop();
            spawner.spawnContract();

            missions.recordKill(true, headShot);
        }

    };
    /**
     * Whether the revive offer was already used.
     */
    private boolean resurrectUsed = false;
    protected MissionManager missions = GameProfile.getInstance().getMissions();
    /**
     * Set once the double reward is granted, so cancelling a later ad does not offer a retry.
     */
    private boolean x2Taken;

    public WaveController(DungeonData level) {
        // Static values
        waveSize = GameConfig.baseWaveSize;
        spawnCountMax = GameConfig.baseSpawnCount;

        // Provisional values; startWave's computeWaveParams replaces them before any spawning.
        spawnIntervalMin = (GameConfig.waveDuration / this.waveSize);
        spawnIntervalMax = GameConfig.waveDuration * waveSize;

        waveQueue = new Array<>();
        activeEnemies = new Array<>();
        // Starting in state 1 means the first burst is popped only after waveTimer first finishes.
        waveState = 1;
        spawnedInWave = 0;

        // Each time it finishes, the next burst is taken or the mode moves to waiting for the
        // field to clear.
        waveTimer = new CooldownTimer(GameConfig.waveDuration, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                advanceSpawnQueue();
            }
        });
        // The 1-second start is replaced in computeWaveParams and again after each spawn.
        spawnTimer = new CooldownTimer(1f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                spawnWaveTick();
            }
        });

        // Must be assigned before startWave, which sets this bar's label.
        waveLabel = GameHud.instance.statusBars.waveLabel;

        this.level = level;
        this.spawner = new MobSpawner(level);

        initHero();
        startWave();

        waveLabel.setVisible(true);

        GameProfile.getInstance().stage = 0;
    }

    private void setupX2Button() {
        // Clearing first keeps listeners from piling up if endGame runs again after a resurrect.
        resultDialog.x2Button.clearListeners();

        resultDialog.x2Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Disabled on click so a second tap cannot start another ad while one is pending.
                resultDialog.x2Button.setEnabledState(false);
                PlatformServices.showVideoReward(new VideoRewardAd() {
                    @Override
                    protected void onReward() {
                        // x2 Reward
                        GameProfile profile = GameProfile.getInstance();
                        // The reward adds profile.stage as energy and doubles stage: 40 adds 40
                        // energy and leaves stage at 80.
                        int earnedCoins = profile.stage;
                        profile.addEnergy(earnedCoins);
                        profile.stage *= 2;

                        resultDialog.x2Button.setVisible(false);
                        resultDialog.updateCoins();
                        resultDialog.refreshHomeButton();

                        x2Taken = true;
                    }

                    @Override
                    protected void onCancel() {
                        if (!x2Taken) AdListenerRegistry.retryOffer();
                    }
                });
            }
        });
        AdListenerRegistry.offerResurrect();
    }

    private void setupResurrectButton() {
        resultDialog.resurrectButton.setVisible(false);

        resultDialog.resurrectButton.clearListeners();

        resultDialog.resurrectButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                resultDialog.resurrectButton.setEnabledState(false);
                PlatformServices.showVideoReward(new VideoRewardAd() {
                    @Override
                    protected void onReward() {
                        resurrect(1f);
                    }

                    @Override
                    protected void onCancel() {
                        AdListenerRegistry.retryOffer();
                    }
                });
            }
        });
        // Resurrect is offered only after a defeat, on a non-boss level, and only once per
        // controller; the button is shown disabled.
        if (!isVictory() && !level.isBossType() && !resurrectUsed) {
            resultDialog.resurrectButton.setVisible(true);
            resultDialog.resurrectButton.setEnabledState(false);
        }

        AdListenerRegistry.offerResurrect();
    }

    private void resurrect(float percentHp) {
        // Marked up front so setupResurrectButton hides the offer at any later defeat.
        resurrectUsed = true;
        hero.revive(percentHp);
        PhysicsBodyActor disabledBody = hero.owner.getBehavior(PhysicsBodyActor.class);
        disabledBody.setPositionVector(LevelMap.heroSpawn);
        // endGame removed this behavior; adding it back makes onUpdate run again.
        owner.addBehavior(this);
        resultDialog.hide();

        // Returns to the boss fight if a boss was ever spawned, otherwise to spawning the current
        // burst.
        waveState = bossEnemy != null ? 2 : 0;

        EventSink.onResurrect();
    }

    protected boolean allEnemiesDead() {
        // Any living monster in the list is enough to report false.
        for (int i = 0; i < activeEnemies.size; i++) {
            if (!activeEnemies.get(i).isDead()) {
                return false;
            }
        }

        // An empty list with bursts still queued also gives false, so state 3 waits for the queue
        // too.
        return waveQueue.size == 0;
    }

    protected boolean shouldSpawnBoss() {
        boolean bossAvailable = level.bossIds.size > 0;
        boolean atWaveMilestone = level.waveNumber % 5 == 0;
        boolean isBossLevel = level.type == 1;
        // A boss comes when the level has boss ids and either the wave number is a multiple of 5
        // (wave 10 yes, wave 12 no) or the level type is 1.
        return bossAvailable && (atWaveMilestone || isBossLevel);
    }

    protected Vector2 randomSpawnPoint() {
        // Each of the two fixed spawn points is picked with equal chance.
        return MathUtils.randomBoolean() ? LevelMap.spawnPoint0 : LevelMap.spawnPoint1;
    }

    /**
     * ==============================================
     * State updates
     * ==============================================
     */
    protected boolean isVictory() {
        return waveState == 4;
    }

    protected void updateBossFight(float delta) {
        // Victory comes from polling the boss each frame; the bar then shows the boss's health in
        // place of wave progress.
        if (bossEnemy.isDead()) {
            endGame(4);
        }
        float health = bossEnemy.stats.getHealth();
        float max = bossEnemy.stats.getMaxHealth();
        waveLabel.setLabel(Translator.translate("boss"));
        waveLabel.setValue(health, max);
    }

    protected void spawnWaveTick() {
        // While the cap is reached, no spawn and no state change happens on this tick.
        if (activeEnemies.size >= maxAlive) {
            return;
        }

        if (spawnedInWave < currentWave.count) {
            spawnMonster(currentWave.monsterId, level.waveNumber);
            spawnedInWave++;
            // The next gap is random, between half of spawnIntervalMin and all of it.
            spawnTimer.setDuration(MathUtils.random(spawnIntervalMin / 2f, spawnIntervalMin));
        } else {
            // With the burst complete, the mode goes back to state 1 so waveTimer can bring the
            // next burst.
            spawnedInWave = 0;
            waveState = 1;
            spawnTimer.restart();
        }
    }

    protected void advanceSpawnQueue() {
        if (waveQueue.size > 0) {
            // Array.pop takes the last entry, so bursts come out in reverse order of insertion.
            currentWave = waveQueue.pop();
            waveState = 0;
            waveTimer.restart();
        } else {
            // No bursts left, so onUpdate now runs checkWaveEnd each frame.
            waveState = 3;
        }
    }

    protected void checkWaveEnd(float delta) {
        // Runs only in state 3; it either starts the boss or ends the game in victory.
        if (allEnemiesDead()) {
            if (shouldSpawnBoss()) {
                startBossWave();
            } else {
                endGame(4);
            }
        }
    }

    /**
     * ==============================================
     * Controls
     * ==============================================
     */
    protected void fillWaveQueue() {
        for (int i = 0; i < waveSize; i++) {
            // Burst size is from spawnCountMax / 2 up to spawnCountMax: for 7, it is 3 +
            // nextInt(5), giving 3 to 7.
            int randomCount = spawnCountMax / 2 + level.powerRandom.nextInt(spawnCountMax - spawnCountMax / 2 + 1);
            // Both rolls use the level's powerRandom, so the monster mix follows that generator's
            // sequence.
            int index = level.powerRandom.nextInt(level.monsterIds.size);
            String referenceName = level.monsterIds.get(index);
            waveQueue.add(new WaveEntry(randomCount, referenceName));
        }
    }

    protected void computeWaveParams() {

        // How many waves
        int extraWaves = (int) ((float) level.waveNumber / GameConfig.waveSizeDivisor);
        // Burst count grows by one per waveSizeDivisor waves above the base, up to maxWaveSize;
        // burst size grows the same way through spawnCountDivisor, up to maxSpawnCount.
        waveSize = Math.min(GameConfig.baseWaveSize + extraWaves, GameConfig.maxWaveSize);

        int spawnCount = (int) ((float) level.waveNumber / GameConfig.spawnCountDivisor);
        spawnCountMax = Math.min(GameConfig.baseSpawnCount + (spawnCount), GameConfig.maxSpawnCount);
        // The spawn window is shared across the bursts, so more bursts give shorter gaps between
        // spawns.
        float spawnCooldown = (GameConfig.spawnWindow / waveSize);

        spawnIntervalMin = spawnCooldown;
        spawnIntervalMax = GameConfig.waveDuration * waveSize;

        spawnTimer.setDuration(spawnCooldown);

        // The cap on live enemies is the level's maxMonsterOnScreen.
        maxAlive = level.getMaxMonstersOnScreen();

        //Override
        int m = level.microwaveCount;
        // This override is applied after the intervals and spawnIntervalMax were derived from the
        // computed waveSize.
        if (m > 0) {
            waveSize = m;
        }
    }

    protected void startWave() {
        // Parameters must be computed before the queue is filled, since fillWaveQueue reads
        // waveSize and spawnCountMax.
        computeWaveParams();
        fillWaveQueue();
        waveLabel.setLabel(Translator.translate("wave"));
    }

    protected void spawnBoss(String bossID, int level) {
        // The boss uses its own factory method and listener and is tracked in bossEnemy instead of
        // activeEnemies.
        bossEnemy = EntityFactory.createMonsterEntity(bossID, level);
        PhysicsBodyActor physics = bossEnemy.owner.getBehavior(PhysicsBodyActor.class);
        physics.setPositionVector(randomSpawnPoint());
        bossEnemy.setAttackListener(bossDiedListener);

        // A boss that shakes the screen adds one ShakeEffect to this controller's owner; an
        // existing one is not doubled.
        if (bossEnemy.stats.shakesScreen() && owner.getBehavior(ShakeEffect.class) == null) {
            owner.addBehavior(new ShakeEffect());
        }
    }

    protected void initHero() {
        GameObject player = EntityFactory.createHero();
        PhysicsBodyActor physics = player.getBehavior(PhysicsBodyActor.class);
        // The hero always starts at LevelMap.heroSpawn, the same point resurrect moves it back to.
        physics.setPositionVector(LevelMap.heroSpawn);
        hero = player.getBehavior(PlayerBehavior.class);
        player.addBehavior(new DodgeController());
    }

    protected void spawnMonster(String monsterId, int level) {
        // isDropMonsterReady uses up the kill count, so the spawn after every killsPerDropMonster kills is
        // created at double level and carries a MobHighlight.
        boolean isGoldMonsterReady = spawner.isDropMonsterReady();
        int waveIndex = isGoldMonsterReady ? level * 2 : level;
        Monster enemy = EntityFactory.createMonster(monsterId, waveIndex);
        Vector2 spawnPoint = randomSpawnPoint();
        PhysicsBodyActor physics = enemy.owner.getBehavior(PhysicsBodyActor.class);
        physics.setPositionVector(spawnPoint);
        if (isGoldMonsterReady) {
            enemy.owner.addBehavior(new MobHighlight(spawner));
        }
        enemy.setAttackListener(enemyDiedListener);
        // Tracked so the maxAlive cap, the mob count and allEnemiesDead see it.
        activeEnemies.add(enemy);
    }

    protected void startBossWave() {
        spawnBoss(level.bossIds.random(), level.waveNumber);
        waveState = 2;
        // Entering state 2 hands each frame to updateBossFight.
        AudioManager.getInstance().playSound(AssetPaths.laughSound);
    }

    protected void endGame(int result) {
        // Restart shows on defeat or on levels of single type. Next wave shows only after a
        // victory on a monster-type level that is not loaded. Removing this behavior stops further
        // updates, and the result dialog opens after resultDelay.
        waveState = result;
        String message = isVictory() ? Translator.translate("victory_quickly") : Translator.translate("defeat");
        boolean victory = isVictory();
        boolean showRestart = !victory || level.isSingleType();
        // Nothing changes visibility of the resurrect button here; setupResurrectButton below
        // decides it.
        boolean showNextWave = isVictory() && level.isMonsterType() && !level.isLoaded();
        GameHud.instance.showMessage(message, resultDelay);
        resultDialog.nextWaveButton.setVisible(showNextWave);
        resultDialog.restartGroup.setVisible(showRestart);

        resultDialog.addAction(Actions.delay(resultDelay, Actions.run(new Runnable() {
            @Override
            public void run() {
                resultDialog.showResult(isVictory());
                OfferTimer.getInstance().tryShowAd();
            }
        })));
        owner.removeBehavior(this);

        level.save(isVictory());

        // The resurrect offer is set up after every end, while the double-reward offer is set up
        // only after a victory.
        setupResurrectButton();

        if (isVictory()) {
            setupX2Button();
        }
    }

    protected void updateWaveLabel() {
        float fill = 0;
        int queueSize = waveQueue.size;
        if (queueSize - 1 >= 0) {
            // Bar fill is waveDuration times the queued bursts minus one, plus waveTimer's
            // remaining time: three queued bursts give 2 × waveDuration + remaining. An empty
            // queue gives 0.
            fill = GameConfig.waveDuration * (queueSize - 1);
            fill += waveTimer.getRemaining();
        }
        waveLabel.setValueSmoothed(fill, spawnIntervalMax, level.waveNumber);
    }

    @Override
    public void onStart() {
        // resultDialog is assigned only here; endGame and the button setup depend on it.
        resultDialog = GameHud.instance.resultDialog;
        resultDialog.setState(level);
    }

    @Override
    public void onUpdate(float delta) {
        // A hero death is checked first; after endGame(5), the switch has no case for 4 or 5, so
        // nothing else ticks.
        if (hero.isDead()) {
            endGame(5);
        }

        // The wave bar is only driven in states 0 and 1; in state 2 updateBossFight uses it for
        // boss health.
        if (waveState == 1 || waveState == 0)
            updateWaveLabel();

        GameHud.instance.setMobCount(activeEnemies.size);
        switch (waveState) {
            case 1:
                waveTimer.tick(delta);
                break;
            case 2:
                updateBossFight(delta);
                break;
            case 3:
                checkWaveEnd(delta);
                break;
            case 0:
                spawnTimer.tick(delta);
                break;
        }
    }
}
