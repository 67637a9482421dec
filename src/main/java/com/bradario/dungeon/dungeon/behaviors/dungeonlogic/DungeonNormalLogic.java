/*
 * Runs one dungeon wave as a state machine on the game object it is attached to. The constructor
 * places the hero and builds a queue of microwaves (monster batches). onUpdate then alternates
 * between waiting on nextMicrowaveTimer, which pops the next batch, and ticking
 * generateMonsterTimer, which spawns that batch one monster at a time. Once the queue is empty and
 * no tracked monster is alive, the wave either spawns a boss or ends in victory, and hero death
 * ends it in defeat. startEnd detaches this behavior and fills the shared WaveEndWindow, whose
 * video-reward resurrect button can re-attach it.
 */
package com.bradario.dungeon.dungeon.behaviors.dungeonlogic;

import com.talmetec.Analytic;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.JoinWeaponAndViewBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.bosses.BossCameraZoom;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.boosters.BoostersController;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.missions.MissionsModel;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.newinventory.BuyDialogWindow;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.HeroStatsItemView;
import com.bradario.dungeon.test.ui.WaveEndWindow;

public class DungeonNormalLogic extends Behavior {
    /**
     * Values stored in state; DEFEAT and VICTORY are also the endAction passed to startEnd, and
     * they stay until resurrectHero sets state again.
     */
    protected static final int DEFEAT = 5;
    protected static final int VICTORY = 4;
    protected static final int WAIT_MONSTERS_DIE = 3;
    protected static final int WAIT_FOR_NEXT_MICROWAVE = 1;
    protected static final int GENERATE_MICROWAVE = 0;
    protected static final int BOSS = 2;
    protected static float MSG_SHOW_TIME = 5f;
    /**
     * Passed to DarkUtils.rollChance on each death of a monster whose model has a hash.
     */
    private static int HASH_DROP_CHANCE = 50;
    protected FlatKeeper keeper = GameManager.getInstance().getKeeper();
    /**
     * These four are defaults only; setupValues recomputes them from the wave number in the
     * constructor, before any timer runs.
     */
    protected int maxMicroWaveCount = Balance.DUNGEON_MIN_MICROWAVE_COUNT;
    protected int maxMonstersInMicroWave = Balance.DUNGEON_MIN_MONSTERS_IN_MICROWAVE;
    protected float maxTimeForMonsterSpawn = Balance.DUNGEON_TIME_TO_NEXT_MICROWAVE / maxMicroWaveCount;
    protected float fullWaveTime = Balance.DUNGEON_TIME_TO_NEXT_MICROWAVE * maxMicroWaveCount;
    /**
     * Pending batches; onNextMicrowave pops from the end, and an empty queue is one of the two
     * conditions of allMonstersIsDie.
     */
    protected Array<MicrowaveData> microwaveDatas = new Array<>();
    /**
     * Monsters spawned by this wave; the death listener removes them by identity, and the size is
     * compared against dungeonMaxMonsterOnScreen and shown as the mob count.
     */
    protected Array<SimpleMonsterLogic> spawnedMonsters = new Array<>();
    /**
     * Starting here means the first batch appears only after one full nextMicrowaveTimer period.
     */
    protected int state = WAIT_FOR_NEXT_MICROWAVE;
    protected MicrowaveData currentMicrowave;
    /**
     * How many monsters of currentMicrowave have spawned so far; set back to 0 when the batch is
     * closed.
     */
    protected int currentMonsterNumberInMicrowave = 0;
    protected DungeonData dungeonData;
    protected SimpleHeroBehavior heroBehavior;
    protected SimpleBossBehavior bossBehavior;
    protected BattleDropSpawner dropSpawner;
    /**
     * Only updated in WAIT_FOR_NEXT_MICROWAVE, so it fires onNextMicrowave once per
     * DUNGEON_TIME_TO_NEXT_MICROWAVE of waiting.
     */
    protected DarkTimer nextMicrowaveTimer = new DarkTimer(Balance.DUNGEON_TIME_TO_NEXT_MICROWAVE, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onNextMicrowave();
        }
    });
    /**
     * The period of 1 is replaced in setupValues, and again after every spawn by a random
     * interval.
     */
    protected DarkTimer generateMonsterTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onGenerateMonster();
        }
    });
    protected int dungeonMaxMonsterOnScreen;
    /**
     * Read while the object is constructed, so DungeonUILayer.instance must already exist when
     * this behavior is built.
     */
    protected HeroStatsItemView waveStatus = DungeonUILayer.instance.statsView.waveStatus;
    protected WaveEndWindow endWindow;
    protected SimpleMonsterLogic.Listener monsterListener = new SimpleMonsterLogic.Listener() {
        @Override
        public void onMonsterDie(SimpleMonsterLogic simpleMonsterLogic, boolean fromHero) {
            // Rewards are the model's base values scaled by booster factors and truncated, e.g. 7
            // exp with factor 1.5 gives 10.
            int exp = (int) (simpleMonsterLogic.monsterModel.getExp() * BoostersController.getExpFactor());
            int coins = (int) (simpleMonsterLogic.monsterModel.getGold() * BoostersController.getCoinFactor());
            heroBehavior.hero.addXp(exp);
            dropSpawner.spawnCoin(simpleMonsterLogic.go.position, coins);

            if (simpleMonsterLogic.monsterModel.hasHash() && DarkUtils.rollChance(HASH_DROP_CHANCE))
                GOFactory.createHash(simpleMonsterLogic.go.position, simpleMonsterLogic.monsterModel.getHash());


            // A loot-carrying monster has a MonsterDropBehavior, whose onDetach spawns the carried
            // item; it is removed here when the monster dies.
            MonsterDropBehavior monsterDropBehavior = simpleMonsterLogic.go.getBehavior(MonsterDropBehavior.class);
            if (monsterDropBehavior != null) monsterDropBehavior.remove();

            // Identity removal keeps the list size matching the monsters that are still alive,
            // which the on-screen cap depends on.
            spawnedMonsters.removeValue(simpleMonsterLogic, true);
            dropSpawner.checkMonsterDieCount();

            missions.addKill(false, fromHero);
        }
    };
    protected SimpleMonsterLogic.Listener bossListener = new SimpleMonsterLogic.Listener() {
        @Override
        public void onMonsterDie(SimpleMonsterLogic simpleMonsterLogic, boolean fromHero) {
            int exp = (int) (simpleMonsterLogic.monsterModel.getExp() * BoostersController.getExpFactor());
            int coins = (int) (simpleMonsterLogic.monsterModel.getGold() * BoostersController.getCoinFactor());
            // typeBonus is 1 normally and 5 when the dungeon offers a bonus drop, which is marked
            // as received in DungeonData at the same time.
            int typeBonus = 1;
            if (dungeonData.isBonusDrop()) {
                dungeonData.setBonusDropIsReceived();
                typeBonus = 5;
            }
            // The persisted "bonus_kill1" flag is cleared on every boss death, whether or not a
            // bonus was paid.
            keeper.saveBool("bonus_kill1", false);
            heroBehavior.hero.addXp(exp);

            // Boss loot is placed by the spawner itself, unlike ordinary coins, which drop at the
            // corpse position.
            dropSpawner.spawnBossCoins(coins);
            dropSpawner.spawnBossHashes();
            dropSpawner.spawnBossDrop(typeBonus);
            dropSpawner.spawnContract();

            missions.addKill(true, fromHero);
        }
    };
    /**
     * Allows one resurrection per instance; checked before the resurrect button is shown.
     */
    private boolean resurrectUsed = false;
    protected MissionsModel missions = GameManager.getInstance().getMissions();
    /**
     * Set when the 2x reward is paid, so closing the ad afterwards does not reload a video.
     */
    private boolean x2taken = false;

    /**
     * Order matters: dropSpawner must exist before any monster spawns, and setupWave sizes the
     * timers before the first onUpdate. pickedCoins is reset so the end window and the 2x reward
     * count only this wave's coins.
     */
    public DungeonNormalLogic(DungeonData dungeonData) {
        this.dungeonData = dungeonData;
        dropSpawner = new BattleDropSpawner(dungeonData);
        spawnHero();
        setupWave();
        waveStatus.setVisible(true);
        GameManager.getInstance().pickedCoins = 0;
    }

    /**
     * The end window is shared through DungeonUILayer, so clearListeners drops the click handlers
     * bound at earlier wave ends before a new one is added.
     */
    private void checkCoins2xBtn() {
        endWindow.coins2x.clearListeners();
        endWindow.coins2x.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                BuyDialogWindow dialog = DungeonUILayer.instance.x2Dialog;
                dialog.show(Tr.get("X2_QUE"));
                dialog.addYesListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Disabled before the video starts, so the reward cannot be requested
                        // twice.
                        endWindow.coins2x.setEnabled(false);
                        dialog.hide();
                        DarkVideoRewardRequest request = new DarkVideoRewardRequest() {
                            @Override
                            public String getRewardId() {
                                return "2x_coins";
                            }

                            @Override
                            protected void onReward() {
                                // The coins picked up in this wave are granted once more, subject
                                // to the coin limit, and then doubled for the window, e.g. 40
                                // picked adds 40 and the window shows 80.
                                GameManager.getInstance().addCoinsWithLimit(GameManager.getInstance().pickedCoins);
                                GameManager.getInstance().pickedCoins = GameManager.getInstance().pickedCoins * 2;
                                endWindow.coins2x.setVisible(false);
                                endWindow.UpdateCoins();
                                endWindow.UpdateHomeColor();
                                x2taken = true;
                            }

                            @Override
                            protected void onUserCloseAd() {
                                // An ad closed without a reward reloads the video.
                                if (!x2taken)
                                    VideoManager.reloadVideo();
                            }
                        };
                        ActionResolver.showVideoReward(request);
                    }
                });


            }
        });
        // Requests a rewarded video while the window is being prepared, so one can be ready when
        // the button is pressed.
        VideoManager.loadVideo();
    }

    /**
     * Hidden and rebound at every wave end; clearListeners keeps earlier resurrect handlers from
     * also firing.
     */
    private void checkResurrectBtn() {
        endWindow.resurrect.setVisible(false);
        endWindow.resurrect.clearListeners();

        endWindow.resurrect.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Disabled on click so a second click cannot request a second video.
                endWindow.resurrect.setEnabled(false);
                DarkVideoRewardRequest request = new DarkVideoRewardRequest() {
                    @Override
                    public String getRewardId() {
                        return "resurrect";
                    }

                    @Override
                    protected void onReward() {
                        resurrectHero(1f);
                    }

                    @Override
                    protected void onUserCloseAd() {
                        VideoManager.reloadVideo();
                    }
                };
                ActionResolver.showVideoReward(request);
            }
        });
        // Offered only after a defeat, outside hell dungeons, and if this instance has not
        // resurrected yet.
        if (!isVictory() && !dungeonData.isHell()&& !resurrectUsed) {
            endWindow.resurrect.setVisible(true);
            endWindow.resurrect.setEnabled(false);
        }
        VideoManager.loadVideo();
    }

    /**
     * Undoes startEnd: revives the hero with v (1f from the reward), moves it back to the hero
     * spawn point and re-attaches this behavior so onUpdate runs again.
     */
    private void resurrectHero(float v) {
        resurrectUsed = true;
        heroBehavior.resurrect(v);
        BodyBehavior heroBody = heroBehavior.go.getBehavior(BodyBehavior.class);
        heroBody.setWorldPosition(DungeonBuilder.heroSpawnPosition);
        go.addBehavior(DungeonNormalLogic.this);
        endWindow.hide();
        // bossBehavior stays set once a boss has spawned, so a boss fight resumes in BOSS;
        // otherwise spawning resumes with currentMicrowave and its counter.
        state = bossBehavior != null ? BOSS : GENERATE_MICROWAVE;
    }

    /**
     * True only when no tracked monster is alive and no batch is queued; an empty list with an
     * empty queue counts as done, and dead monsters still in the list do not block it.
     */
    protected boolean allMonstersIsDie() {
        for (int i = 0; i < spawnedMonsters.size; i++) {
            if (!spawnedMonsters.get(i).isDie()) {
                return false;
            }
        }
        return microwaveDatas.size == 0;
    }

    /**
     * A boss wave is any wave number divisible by 5, or any wave of type 1, and only if boss ids
     * exist; e.g. wave 10 spawns a boss, while wave 7 of type 0 ends in plain victory.
     */
    protected boolean canSpawnBoss() {
        boolean dungeonHaveBosses = dungeonData.bossIds.size > 0;
        boolean bossWave = dungeonData.waveNumber % 5 == 0 || dungeonData.type == 1;
        return dungeonHaveBosses && bossWave;
    }

    /**
     * Each of the two builder spawn points is picked with equal chance.
     */
    protected Vector2 getRandomSpawnPosition() {
        return MathUtils.randomBoolean() ? DungeonBuilder.spawn0Position : DungeonBuilder.spawn1Position;
    }

    protected boolean isVictory() {
        return state == VICTORY;
    }

    /**
     * Ends in victory once the boss is dead, and refreshes the status bar with the boss's hit
     * points every frame it runs.
     */
    protected void onBoss(float dt) {
        if (bossBehavior.isDie()) {
            startEnd(VICTORY);
        }

        float current = bossBehavior.monsterModel.getCurrentHp();
        float max = bossBehavior.monsterModel.getMaxHp();

        waveStatus.setNameText(Tr.get("boss"));
        waveStatus.set(current, max);
    }

    /**
     * Called each time generateMonsterTimer finishes during GENERATE_MICROWAVE.
     */
    protected void onGenerateMonster() {
        //if dungeon is full return
        if (spawnedMonsters.size >= dungeonMaxMonsterOnScreen) return;
        //if all monsters is generated change state
        if (currentMonsterNumberInMicrowave < currentMicrowave.monsterCount) {
            spawnMonster(currentMicrowave.monsterId, dungeonData.waveNumber);
            //increase generation counter
            currentMonsterNumberInMicrowave++;
            //generate next monster in random time[max / 2, max]
            generateMonsterTimer.setMaxTimerValue(MathUtils.random(maxTimeForMonsterSpawn / 2, maxTimeForMonsterSpawn));
        } else {
            // The timer firing after the last spawn closes the batch, so each batch takes one
            // spawn interval more than its monster count alone needs.
            currentMonsterNumberInMicrowave = 0;
            state = WAIT_FOR_NEXT_MICROWAVE;
            generateMonsterTimer.reset();
        }
    }


    /**
     * Pops the last queued batch into currentMicrowave and starts spawning; with nothing left, the
     * wave waits for the survivors to die.
     */
    protected void onNextMicrowave() {
        if (microwaveDatas.size > 0) {
            currentMicrowave = microwaveDatas.pop();
            state = GENERATE_MICROWAVE;
            nextMicrowaveTimer.reset();
        } else {
            state = WAIT_MONSTERS_DIE;
        }
    }

    @Override
    public void onStart() {
        // endWindow is fetched here rather than in the constructor, so startEnd depends on onStart
        // having run first.
        endWindow = DungeonUILayer.instance.waveEndWindow;
        endWindow.Init(dungeonData);
        Analytic.ins.WarStart(dungeonData.pointId, dungeonData.getMode(), dungeonData.waveNumber);
    }

    @Override
    public void onUpdate(float dt) {
        // Hero death is checked every frame before the state switch.
        if (heroBehavior.isDie()) {
            startEnd(DEFEAT);
        }
        // The time bar only means something while batches remain; BOSS shows hit points instead.
        if (state == WAIT_FOR_NEXT_MICROWAVE || state == GENERATE_MICROWAVE) {
            updateWaveStatus();
        }
        DungeonUILayer.instance.setMobs(spawnedMonsters.size);

        switch (state) {
            case GENERATE_MICROWAVE:
                generateMonsterTimer.update(dt);
                break;
            case WAIT_FOR_NEXT_MICROWAVE:
                nextMicrowaveTimer.update(dt);
                break;
            case WAIT_MONSTERS_DIE:
                onWaitMonstersDie(dt);
                break;
            case BOSS:
                onBoss(dt);
                break;
        }
    }


    protected void onWaitMonstersDie(float dt) {
        if (allMonstersIsDie()) {
            if (canSpawnBoss()) {
                //Start boss mode
                startBossMode();
            } else {
                //Victory
                startEnd(VICTORY);
            }
        }
    }

    /**
     * Each batch draws from dungeonData.powerRandom one monster type and a count in [max/2, max];
     * e.g. max 5 gives nextInt(4) + 2, so 2 to 5 monsters.
     */
    protected void setupMicrowaves() {
        for (int i = 0; i < maxMicroWaveCount; i++) {
            int monsterCountInMicrowave = dungeonData.powerRandom.nextInt(maxMonstersInMicroWave - maxMonstersInMicroWave / 2 + 1) + maxMonstersInMicroWave / 2;
            int rndIndex = dungeonData.powerRandom.nextInt(dungeonData.monsterIds.size);
            String monsterId = dungeonData.monsterIds.get(rndIndex);
            microwaveDatas.add(new MicrowaveData(monsterCountInMicrowave, monsterId));
        }
    }

    /**
     * Each full multiple of the step constants adds one batch and one monster per batch, capped by
     * the Balance maxima; e.g. wave 25 with a step of 10 gives count 2. A positive
     * dungeonData.microwaveCount overrides the batch count last, after the spawn interval and
     * fullWaveTime were computed from the derived count.
     */
    protected void setupValues() {
        int count = (int) ((float) dungeonData.waveNumber / Balance.DUNGEON_PLUS_ONE_MICROWAVE_ON_WAVE);
        maxMicroWaveCount = Math.min(Balance.DUNGEON_MIN_MICROWAVE_COUNT + count, Balance.DUNGEON_MAX_MICROWAVE_COUNT);
        count = (int) ((float) dungeonData.waveNumber / Balance.DUNGEON_PLUS_ONE_MICROWAVE_MONSTER_ON_WAVE);
        maxMonstersInMicroWave = Math.min(Balance.DUNGEON_MIN_MONSTERS_IN_MICROWAVE + count, Balance.DUNGEON_MAX_MONSTERS_IN_MICROWAVE);
        maxTimeForMonsterSpawn = (Balance.DUNGEON_TIME_FOR_GENERATE_MICROWAVE) / (float) maxMicroWaveCount;
        fullWaveTime = Balance.DUNGEON_TIME_TO_NEXT_MICROWAVE * maxMicroWaveCount;
        // The first spawn of the wave waits the full interval; later spawns wait a random interval
        // set in onGenerateMonster.
        generateMonsterTimer.setMaxTimerValue(maxTimeForMonsterSpawn);
        dungeonMaxMonsterOnScreen = dungeonData.getMaxMonsterOnScreen();
        if (dungeonData.microwaveCount > 0) {
            maxMicroWaveCount = dungeonData.microwaveCount;
        }
    }

    /**
     * Called from the constructor; values must be set before setupMicrowaves reads
     * maxMicroWaveCount and maxMonstersInMicroWave.
     */
    protected void setupWave() {
        setupValues();
        setupMicrowaves();
        waveStatus.setNameText(Tr.get("wave"));
    }

    /**
     * The boss gets bossListener instead of monsterListener, so its death pays boss rewards and it
     * is never added to spawnedMonsters.
     */
    protected void spawnBoss(String bossId, int waveIndex) {
        bossBehavior = GOFactory.createBoss(bossId, waveIndex);
        BodyBehavior body = bossBehavior.go.getBehavior(BodyBehavior.class);
        body.setWorldPosition(getRandomSpawnPosition());
        bossBehavior.setListener(bossListener);
        // The zoom behavior is added at most once per object, even if several bosses need it.
        if (bossBehavior.monsterModel.needCameraZoom() && go.getBehavior(BossCameraZoom.class) == null)
            go.addBehavior(new BossCameraZoom());
    }

    /**
     * Caches the hero's SimpleHeroBehavior, which onUpdate polls for death and the listeners use
     * to grant experience.
     */
    protected void spawnHero() {
        GameObject hero = GOFactory.createHero();
        //Spawn hero
        BodyBehavior body = hero.getBehavior(BodyBehavior.class);
        body.setWorldPosition(DungeonBuilder.heroSpawnPosition);

        heroBehavior = hero.getBehavior(SimpleHeroBehavior.class);
        hero.addBehavior(new JoinWeaponAndViewBehavior());
    }

    /**
     * A monster chosen to carry loot is created with double the wave index, e.g. wave 6 gives
     * waveIndex 12, and gets a MonsterDropBehavior.
     */
    protected void spawnMonster(String monsterId, int waveIndex) {
        boolean addDrop = dropSpawner.canRollMonsterDrop();
        SimpleMonsterLogic monsterLogic = GOFactory.createMonster(monsterId, addDrop ? waveIndex * 2 : waveIndex);
        BodyBehavior body = monsterLogic.go.getBehavior(BodyBehavior.class);
        body.setWorldPosition(getRandomSpawnPosition());
        if (addDrop) monsterLogic.go.addBehavior(new MonsterDropBehavior(dropSpawner));


        monsterLogic.setListener(monsterListener);
        spawnedMonsters.add(monsterLogic);
    }

    /**
     * Picks a random id from bossIds; canSpawnBoss ensures the list is not empty when called from
     * onWaitMonstersDie.
     */
    protected void startBossMode() {
        String bossId = dungeonData.bossIds.random();
        spawnBoss(bossId, dungeonData.waveNumber);
        state = BOSS;
        SoundManager.ins().playSound(AssetPath.LAUGH);
    }

    protected void startEnd(int endAction) {
        // state is set first so every isVictory call below reports this result.
        state = endAction;
        String msg = isVictory() ? Tr.get("victory_quickly") : Tr.get("defeat");
        // Restart is shown after a defeat or in boss dungeons; next wave only after winning a
        // normal dungeon that is not a point.
        boolean showBoss = !isVictory() || dungeonData.isBoss();
        boolean showNext = isVictory() && dungeonData.isNormal() && !dungeonData.isPoint();
        DungeonUILayer.instance.showStatus(msg, MSG_SHOW_TIME);

        endWindow.nextWave.setVisible(showNext);
        endWindow.restart.setVisible(showBoss);

        // The window opens only after the status message has been shown for MSG_SHOW_TIME.
        endWindow.addAction(Actions.delay(MSG_SHOW_TIME, Actions.run(new Runnable() {
            @Override
            public void run() {
                endWindow.show(isVictory());
            }
        })));
        // Detaching stops onUpdate, so the wave freezes until resurrectHero re-attaches it.
        go.removeBehavior(this);

        dungeonData.acceptResult(isVictory());
        // The resurrect button is rebound on every end, the 2x coins button only on victory.
        checkResurrectBtn();
        if (isVictory()) {
            checkCoins2xBtn();
            Analytic.ins.WarFinish(dungeonData.pointId, dungeonData.getMode(), dungeonData.waveNumber);
        }
        else {
            Analytic.ins.Death(dungeonData.pointId, dungeonData.getMode(), dungeonData.waveNumber);
        }
    }

    /**
     * Remaining time: each queued batch after the next one counts a full interval, plus the
     * current timer value; e.g. 3 queued with interval 10 gives 20 plus the timer. An empty queue
     * shows 0 against fullWaveTime.
     */
    protected void updateWaveStatus() {
        float current = 0f;
        if (microwaveDatas.size - 1 >= 0) {
            current = Balance.DUNGEON_TIME_TO_NEXT_MICROWAVE * (microwaveDatas.size - 1);
            current += nextMicrowaveTimer.getTimerValue();
        }

        waveStatus.set(current, fullWaveTime, dungeonData.waveNumber);
    }
}
