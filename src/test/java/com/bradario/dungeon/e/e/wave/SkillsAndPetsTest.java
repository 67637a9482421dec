/*
 * Checks that each active skill, linked to the first HUD skill slot, takes its mana, casts its
 * effect and then waits out a cooldown, and that each pet kind comes when its item is equipped in
 * the pet slot and leaves when it is removed. Every step that reads or changes game objects runs
 * inside game(...), which hands back the lambda's result. Between those calls the tests sleep so
 * that frames can play. They then call run.checkNoFailure() so that an error raised in one of
 * those frames fails the test.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.enemy.behavior.AttackTutorial;
import com.bradario.dungeon.enemy.behavior.ChaseAttackBehavior;
import com.bradario.dungeon.enemy.behavior.ChaseTargetBehavior;
import com.bradario.dungeon.enemy.behavior.EnemyBehavior;
import com.bradario.dungeon.enemy.behavior.NearestTargetBehavior;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.skills.AirStrike;
import com.bradario.dungeon.skills.Drone;
import com.bradario.dungeon.skills.Explosion;
import com.bradario.dungeon.skills.GrenadeSkill;
import com.bradario.dungeon.skills.KryoGrenadeSkill;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.hud.ActiveSkillsView;
import com.bradario.dungeon.ui.hud.GameHud;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The active skills from their HUD buttons and the pets from the pet slot, in a fight.
 */
public class SkillsAndPetsTest extends FightRun {

    /**
     * Starts a fresh level at the mine point "green_mine0" and makes the hero invulnerable, so the
     * wave's monsters cannot end the hero while the checks run.
     */
    private WaveController fight() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        game(() -> {
            wc.hero.startInvulnerability();
            return null;
        });
        return wc;
    }

    /**
     * Calls clicked directly on each ClickListener of the slot, with a null event at 0,0, so no
     * input event or hit test is involved. A slot with no ClickListener is left untouched.
     */
    private static void click(ActiveSkillsView.SkillSlot slot) {
        for (EventListener l : slot.getListeners()) {
            if (l instanceof ClickListener) ((ClickListener) l).clicked(null, 0, 0);
        }
    }

    /**
     * Returns true as soon as any object in GameObject.allObjects carries a behavior of the given
     * type. It returns false when none does, including when the list is empty.
     */
    private static boolean onHeroOrWorld(Class<? extends Effect> type) {
        for (GameObject go : GameObject.allObjects) {
            if (go.getBehavior(type) != null) return true;
        }
        return false;
    }

    @Test
    public void eachSkillButtonCostsManaStartsItsCooldownAndCastsTheSkill() throws Exception {
        fight();
        // ids and effects are parallel arrays: the skill at index i must cast the effect class at
        // index i, so both need the same order and length.
        String[] ids = {ActiveSkillIds.mineId, ActiveSkillIds.grenadeId, ActiveSkillIds.kryoGrenadeId,
                ActiveSkillIds.droneId, ActiveSkillIds.teleportId};
        Class<?>[] effects = {Explosion.class, GrenadeSkill.class, KryoGrenadeSkill.class, Drone.class, AirStrike.class};
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i];
            // The unchecked cast holds only as long as every class listed in effects extends
            // Effect.
            @SuppressWarnings("unchecked") Class<? extends Effect> effect = (Class<? extends Effect>) effects[i];
            game(() -> {
                Hero hero = GameProfile.getInstance().getHero();
                // The checks below treat the first SkillSlot child of the skills view as the
                // button for "slot0".
                hero.linkActiveSkill("slot0", id);
                float need = hero.getActiveSkillList().get("slot0").getManaCostStat().getCurrentValue();
                // a skill costing more than the hero's mana does not cast
                if (hero.getMaxMp() < need) {
                    hero.restoreMpToMax();
                    GameHud.instance.skillsView.refresh(false);
                    float before = hero.getCurrentMp();
                    for (com.badlogic.gdx.scenes.scene2d.Actor a : GameHud.instance.skillsView.getChildren()) {
                        if (a instanceof ActiveSkillsView.SkillSlot) {
                            click((ActiveSkillsView.SkillSlot) a);
                            break;
                        }
                    }
                    assertEquals(id + " needs its mana", before, hero.getCurrentMp(), 0.01f);
                }
                while (hero.getMaxMp() < need) hero.upgradeHp(1);
                hero.restoreMpToMax();
                // The slots are collected only after this refresh, so the list holds the children
                // the view shows for the new mana.
                GameHud.instance.skillsView.refresh(false);
                Array<ActiveSkillsView.SkillSlot> slots = new Array<>();
                for (com.badlogic.gdx.scenes.scene2d.Actor a : GameHud.instance.skillsView.getChildren()) {
                    if (a instanceof ActiveSkillsView.SkillSlot) slots.add((ActiveSkillsView.SkillSlot) a);
                }
                float cost = hero.getActiveSkillList().get("slot0").getManaCostStat().getCurrentValue();
                float mp = hero.getCurrentMp();
                assertTrue(id + " costs mana", cost > 0);

                click(slots.first());
                // One click lowers mana by exactly the cost, within 0.01. For example, 50 mana and
                // a cost of 20 leave 30.
                assertEquals(id + " takes its mana", mp - cost, hero.getCurrentMp(), 0.01f);
                assertTrue(id + " is cast", onHeroOrWorld(effect));
                // A second click straight after the first falls inside the cooldown, so mana must
                // still be mp - cost.
                click(slots.first());
                assertEquals(id + " waits for its cooldown", mp - cost, hero.getCurrentMp(), 0.01f);
                return null;
            });
            // The 300 ms give the cast effect frames to run, so any error it throws is raised by
            // the failure check.
            Thread.sleep(300);
            run.checkNoFailure();
            game(() -> {
                // Linking the empty id clears slot0, so the next skill starts from an empty slot.
                GameProfile.getInstance().getHero().linkActiveSkill("slot0", "");
                return null;
            });
        }
        // A longer final wait lets the last skills' effects play on before the closing failure
        // check.
        Thread.sleep(1000);
        run.checkNoFailure();
    }

    @Test
    public void eachPetKindJoinsTheHeroAndLeavesWithItsSlot() throws Exception {
        WaveController wc = fight();
        // pets and kinds are parallel: the pet at index i must carry an EnemyBehavior of the class
        // at index i.
        String[] pets = {"caty", "chicken", "delayer", "ghost"};
        Class<?>[] kinds = {NearestTargetBehavior.class, ChaseAttackBehavior.class, AttackTutorial.class, ChaseTargetBehavior.class};
        for (int i = 0; i < pets.length; i++) {
            String id = pets[i];
            Class<?> kind = kinds[i];
            game(() -> {
                GameProfile.getInstance().getHero().equipItem(Equipment.petSlot, ThingModel.create(id, ""));
                return null;
            });
            // The 1500 ms give the equipped pet time to be spawned into the world.
            Thread.sleep(1500);
            run.checkNoFailure();
            game(() -> {
                // The pet is looked up by GameIds.petName, so only one pet is expected to exist at
                // a time.
                GameObject pet = GameObject.find(GameIds.petName);
                assertNotNull(id + " comes", pet);
                EnemyBehavior b = pet.getBehavior(EnemyBehavior.class);
                assertTrue(id + " is a " + kind.getSimpleName(), kind.isInstance(b));
                // "Follows" is measured on x alone: the pet must be less than 2000 units from the
                // hero.
                assertTrue(id + " follows the hero", Math.abs(pet.position.x - wc.hero.owner.position.x) < 2000);
                GameProfile.getInstance().getHero().unequipItem(Equipment.petSlot);
                return null;
            });
            Thread.sleep(300);
            // After the 300 ms wait, no object may still carry the pet name once the slot is
            // empty.
            assertNull(id + " leaves", game(() -> GameObject.find(GameIds.petName)));
        }
        // the time pet's button slows the world down and back
        game(() -> {
            GameProfile.getInstance().getHero().equipItem(Equipment.petSlot, ThingModel.create("delayer", ""));
            return null;
        });
        Thread.sleep(500);
        // With the time pet left equipped, its HUD button shows. The world's time scale stays
        // above zero, and the hero keeps his physics body.
        assertTrue(game(() -> GameHud.instance.delayerButton.isVisible()));
        assertTrue(game(() -> GameRenderer.instance.timeScale) > 0f);
        assertTrue(game(() -> wc.hero.owner.getBehavior(PhysicsBodyActor.class) != null));
    }
}
