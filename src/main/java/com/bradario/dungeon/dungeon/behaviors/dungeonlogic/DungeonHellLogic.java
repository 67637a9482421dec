/*
 * Runs the endless hell mode on top of the normal dungeon logic. Ordinary kills grant boosted
 * experience and add boosted gold to a pooled coin counter instead of dropping coins. A timed gold
 * monster, once killed, pays that pool out clamped to 1..11111, leaves an HP potion and a monster
 * drop, and lets its timer start again. The timer only advances while no gold monster is alive and
 * the current wave is past the one the last gold monster spawned on. When the micro-waves run out
 * the wave number doubles, and elapsed time is shown live and on the end window.
 */
package com.bradario.dungeon.dungeon.behaviors.dungeonlogic;

import com.talmetec.Analytic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.hell.MonsterGoldColor;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.dungeon.model.HellDropSpawner;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.boosters.BoostersController;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.HeroStatsItemView;

/**
 * Logic for hell.
 */
public class DungeonHellLogic extends DungeonNormalLogic {
    static final float GOLD_MONSTER_TIME = 10;
    private float timeInHell = 0;
    private HeroStatsItemView goldMonsterStatus = new HeroStatsItemView(Tr.get("gold_monster"), Color.GOLD, "lvl_back", "lvl_front");
    private Label timeInHellLabel = new Label(Tr.get("time"), LabelStyles.showcard_gothicoutline25);
    /**
     * On finishing, spawns a gold monster of the current micro-wave's monster type and removes the
     * HP potion left by the previous gold monster if it is still on the field.
     */
    private DarkTimer spawnGoldMonsterTimer = new DarkTimer(GOLD_MONSTER_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            spawnGoldMonster(currentMicrowave.monsterId, dungeonData.waveNumber);
            removeHpPotion();
        }
    });

    /**
     * Death handling for gold monsters: experience is added without booster factors, the pooled
     * coins are paid out at its position, and the potion is kept so the next timer finish can
     * remove it.
     */
    private SimpleMonsterLogic.Listener goldMonsterListener = new SimpleMonsterLogic.Listener() {
        @Override
        public void onMonsterDie(SimpleMonsterLogic monster, boolean killedByPlayer) {
            int exp = monster.monsterModel.getExp();
            heroBehavior.hero.addXp(exp);
            hpPotion = GOFactory.createHpPotion(monster.go.position);
            hellDropSpawner.spawnMonsterDrop(monster.go.position);
            monster.go.removeBehavior(MonsterGoldColor.class);
            spawnedMonsters.removeValue(monster, true);
            missions.addKill(false, killedByPlayer);
            spawnGoldMonsterCoins(monster.go.position);

            // Re-opens the timer path in spawnGoldMonster(float), which also still requires a
            // later wave.
            goldMonsterKilled = true;
        }
    };
    private GameObject hpPotion = null;
    private int goldMonsterCoins = 0;
    static final int MAX_COINS_FROM_GOLD_MONSTER = 11111;
    /**
     * Starts true with spawn wave 1, so the first gold monster timer only runs once the wave
     * number exceeds 1.
     */
    private boolean goldMonsterKilled = true;
    private int goldMonsterSpawnWave = 1;
    private HellDropSpawner hellDropSpawner;

    public DungeonHellLogic(DungeonData dungeonData) {
        super(dungeonData);

        // For normal kills, experience and gold are scaled by booster factors and truncated by the
        // int cast. For example, gold 7 with factor 1.5 adds 10 to the pool; no coin objects are
        // spawned here.
        this.monsterListener = new SimpleMonsterLogic.Listener() {
            @Override
            public void onMonsterDie(SimpleMonsterLogic monster, boolean killedByPlayer) {
                int exp = (int) (monster.monsterModel.getExp() * BoostersController.getExpFactor());
                int coins = (int) (monster.monsterModel.getGold() * BoostersController.getCoinFactor());

                heroBehavior.hero.addXp(exp);
                goldMonsterCoins += coins;
                spawnedMonsters.removeValue(monster, true);
                missions.addKill(false, killedByPlayer);
            }
        };
        this.hellDropSpawner = new HellDropSpawner(dungeonData);
        addUIElements();
        // Resets the game-wide picked-coin count for this run.
        GameManager.getInstance().pickedCoins = 0;
    }

    private void addUIElements() {
        DungeonUILayer.instance.addActor(goldMonsterStatus);
        // Align.center (1) and Align.bottom (4) hang the status bar top-aligned from the bottom
        // centre of the wave status, and the time label is placed under the bar the same way.
        goldMonsterStatus.setPosition(waveStatus.getX(1), waveStatus.getY(4), Align.top);
        goldMonsterStatus.setNameText(Tr.get("gold_monster"));
        goldMonsterStatus.showLineText(false);
        goldMonsterStatus.setZIndex(waveStatus.getZIndex());

        DungeonUILayer.instance.addActor(timeInHellLabel);
        timeInHellLabel.setAlignment(Align.center);
        timeInHellLabel.setPosition(goldMonsterStatus.getX(1), goldMonsterStatus.getY(4), Align.top);
        timeInHellLabel.setZIndex(waveStatus.getZIndex());


    }

    private void hellTimerUpdate(float delta) {
        timeInHell += delta;
        timeInHellLabel.setText(Tr.get("time") + ": " + secondsToString((int) timeInHell));
    }

    private void removeHpPotion() {
        if (hpPotion != null && !hpPotion.isNeedRemove()) {
            hpPotion.remove();
        }
    }

    private String secondsToString(int sec) {
        int minutes = sec / 60;
        // Holds the seconds part, not tens of seconds: 125 seconds formats as 02:05.
        int tenSeconds = sec % 60;
        return String.format("%02d:%02d", minutes, tenSeconds);
    }

    private void spawnGoldMonster(String type, int wave) {
        // Passes twice the wave number to the factory, then places the monster at a random spawn
        // point.
        SimpleMonsterLogic monster = GOFactory.createMonster(type, wave * 2);
        monster.go.getBehavior(BodyBehavior.class).setWorldPosition(getRandomSpawnPosition());

        RagdollBehavior ragdollBehavior = monster.go.getBehavior(RagdollBehavior.class);
        monster.go.addBehavior(MonsterGoldColor.create(ragdollBehavior.getActor()));
        monster.setListener(goldMonsterListener);
        spawnedMonsters.add(monster);
        goldMonsterKilled = false;
        // Recording the wave keeps the timer paused until the wave number grows past it.
        goldMonsterSpawnWave = wave;
    }

    @Override
    protected void onNextMicrowave() {
        // When the queued micro-waves are exhausted, the wave number doubles (3 becomes 6) and
        // setupWave runs before the pop, so the pop depends on it refilling the queue.
        if (microwaveDatas.size == 0) {
            dungeonData.waveNumber = 2 * dungeonData.waveNumber;
            setupWave();
        }
        currentMicrowave = microwaveDatas.pop();
        nextMicrowaveTimer.reset();
        state = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUpdate(float delta) {
        // Hell time accumulates first, then the gold monster timer advances, then the base logic
        // updates.
        hellTimerUpdate(delta);
        spawnGoldMonster(delta);
        super.onUpdate(delta);
    }

    protected void spawnGoldMonsterCoins(Vector2 monsterPosition) {
        // An empty pool still pays 1 coin and a large one is capped at 11111; the pool is then
        // cleared for the next gold monster.
        goldMonsterCoins = MathUtils.clamp(goldMonsterCoins, 1, MAX_COINS_FROM_GOLD_MONSTER);
        hellDropSpawner.spawnGoldMonsterCoins(monsterPosition, goldMonsterCoins);
        goldMonsterCoins = 0;
    }

    @Override
    protected void startEnd(final int action) {
        // The status always reads defeat here, and only the restart button stays visible.
        state = action;

        DungeonUILayer.instance.showStatus(Tr.get("defeat"), MSG_SHOW_TIME);

        endWindow.nextWave.setVisible(false);
        endWindow.restart.setVisible(true);
        endWindow.resurrect.setVisible(false);

        // After the status message delay, the window is shown with the final time spent in hell.
        endWindow.addAction(Actions.delay(MSG_SHOW_TIME, Actions.run(new Runnable() {
            @Override
            public void run() {
                String time = Tr.get("time");
                String timeText = secondsToString((int) timeInHell);
                endWindow.show(isVictory());
                endWindow.SetHellTimer(timeText = secondsToString((int) timeInHell));
            }
        })));

        go.removeBehavior(this);

        // Reports the death with the point id, mode and reached wave number.
        Analytic.ins.Death(dungeonData.pointId, dungeonData.getMode(), dungeonData.waveNumber);

    }

    private void spawnGoldMonster(float delta) {
        if (goldMonsterKilled) {
            if (goldMonsterSpawnWave < dungeonData.waveNumber) {
                spawnGoldMonsterTimer.update(delta);
            }
        }
        // Refreshes the gold monster bar every frame, even while the timer is paused.
        goldMonsterStatus.set(spawnGoldMonsterTimer.getTimerValue(), GOLD_MONSTER_TIME);
    }
}
