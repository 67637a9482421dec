/*
 * Equips every weapon found in the item tables and fires it at a monster pinned in front of the
 * hero, listing those that never lower its health. It also checks the elf bow's low-health
 * invulnerability, and that a flamethrower flame which has played out leaves a new monster unhurt.
 * Each test takes the wave controller off its object and drives the weapon through Trigger.
 * Trigger is added to the target monster, aims and fires once per update, and records the result
 * in its frames and hurt fields. The test thread polls those fields through game(...) with 20 ms
 * sleeps.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.custom.EffectEmitter;
import com.bradario.dungeon.ui.hud.SkeletonActor;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every weapon of the item tables, equipped from the bag in a fight, aimed at a monster and
 * fired: each hurts it in its own way.
 */
public class WeaponsTest extends FightRun {

    @Test
    public void everyWeaponKindHurtsTheMonsterItIsAimedAt() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        Array<String> weapons = game(() -> {
            // Removing the wave controller's behavior from its object keeps the wave logic from
            // updating during the checks.
            wc.owner.removeBehavior(wc);
            wc.hero.startInvulnerability();
            // the weapon keeps the aim it is given, as while a trap holds the hero
            wc.hero.owner.getBehavior(AimSystem.class).setEnabled(false);
            // every frame is 1/60 s of game time, however fast the machine runs the frames
            Graphics graphics = Gdx.graphics;
            // Every Graphics call except getDeltaTime goes to the real object. getDeltaTime always
            // answers 1/60, so Trigger's limit of 900 frames is 15 s of game time on any machine.
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                    (proxy, method, args) -> method.getName().equals("getDeltaTime") ? 1 / 60f : method.invoke(graphics, args));
            Array<String> ids = new Array<>();
            // Keeps the key of each registry entry whose value is a ThingWrapper typed for the
            // weapon slot.
            for (ObjectMap.Entry<String, Object> e : DataRegistry.getData()) {
                if (e.value instanceof ThingWrapper && Equipment.weaponSlot.equals(((ThingWrapper) e.value).type)) {
                    ids.add(e.key);
                }
            }
            return ids;
        });
        // Fails when the tables yield 30 or fewer weapons, for instance if they did not load.
        assertTrue(weapons.size > 30);

        Array<String> harmless = new Array<>();
        for (String id : weapons) {
            Trigger trigger = game(() -> {
                // Each weapon starts with the hero's vitals and mana full and invulnerability
                // renewed, so an earlier weapon's firing cannot spoil its run.
                wc.hero.hero.restoreVitals(1f);
                wc.hero.hero.restoreMpToMax();
                wc.hero.startInvulnerability();
                GameProfile.getInstance().getHero().equipItem(Equipment.weaponSlot, ThingModel.create(id, ""));
                Monster m = EntityFactory.createMonster(DungeonData.INS.monsterIds.first(), 1000);
                // the monster stands where it is put: within a swing's reach of a melee weapon,
                // past the muzzle of a gun
                m.owner.getBehavior(PlayerMotor.class).setSpeedScale(0);
                Vector2 hero = wc.hero.owner.position;
                // Range weapons get the monster 110 units ahead and melee weapons 40, at the
                // hero's height. For example, a hero at (500, 300) with a gun puts the monster at
                // (610, 300).
                m.owner.getBehavior(PhysicsBodyActor.class).setPosition(hero.x + (wc.hero.weapon.isRangeMode() ? 110 : 40), hero.y);
                return m.owner.addBehavior(new Trigger(wc, m));
            });
            // Waits until the monster is hurt or Trigger has counted 900 frames. The wall time
            // spent depends on how fast frames run.
            while (!game(() -> trigger.hurt || trigger.frames >= 900)) {
                run.checkNoFailure();
                Thread.sleep(20);
            }
            run.checkNoFailure();
            // A weapon that never hurt the monster within 900 frames goes on the list. The list is
            // compared as the string "[]", so a failure names the weapons.
            if (!game(() -> trigger.hurt)) harmless.add(id);
            game(() -> {
                // Trigger is a behavior of the monster's object, so marking that object for
                // removal also takes the trigger out before the next weapon.
                trigger.target.owner.markForRemoval();
                return null;
            });
        }
        assertEquals("weapons that did no harm", "[]", harmless.toString());
    }

    @Test
    public void theElfBowMakesTheHeroInvulnerableWhenHisHealthFallsLow() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        game(() -> {
            wc.owner.removeBehavior(wc);
            GameProfile.getInstance().getHero().equipItem(Equipment.weaponSlot, ThingModel.create("elf_bow", ""));
            return null;
        });
        Thread.sleep(500);
        // No startInvulnerability call is made here, so after 500 ms at full health the hero must
        // not be invulnerable.
        assertFalse(game(() -> wc.hero.isInvulnerable()));
        game(() -> {
            // restoreVitals with 0.05 is the low-health case that the assertion message below puts
            // under a tenth of his health.
            wc.hero.hero.restoreVitals(0.05f);
            return null;
        });
        // Polls for up to 5 s of wall time; the assertion after the loop decides.
        long end = System.currentTimeMillis() + 5_000;
        while (!game(() -> wc.hero.isInvulnerable()) && System.currentTimeMillis() < end) {
            run.checkNoFailure();
            Thread.sleep(20);
        }
        assertTrue("below a tenth of his health the hero is invulnerable", game(() -> wc.hero.isInvulnerable()));
    }

    @Test
    public void aFlameThatHasDiedOutBurnsNoMonsterStandingWhereItWent() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        Trigger trigger = game(() -> {
            wc.owner.removeBehavior(wc);
            wc.hero.startInvulnerability();
            wc.hero.owner.getBehavior(AimSystem.class).setEnabled(false);
            GameProfile.getInstance().getHero().equipItem(Equipment.weaponSlot, ThingModel.create("flamethrower", ""));
            Monster m = EntityFactory.createMonster(DungeonData.INS.monsterIds.first(), 1000);
            m.owner.getBehavior(PlayerMotor.class).setSpeedScale(0);
            Vector2 hero = wc.hero.owner.position;
            m.owner.getBehavior(PhysicsBodyActor.class).setPosition(hero.x + 110, hero.y);
            return m.owner.addBehavior(new Trigger(wc, m));
        });
        while (!game(() -> trigger.hurt || trigger.frames >= 900)) {
            run.checkNoFailure();
            Thread.sleep(20);
        }
        assertTrue(game(() -> trigger.hurt));
        // the trigger lets go once the monster is hurt, so the flame plays out and dies; a shot
        // still charging restarts it, so the wait is for the whole emission, not a count of 0
        EffectEmitter flame = game(() -> {
            trigger.target.owner.markForRemoval();
            // The flame is the "collision" emitter of the particle effect of the first
            // SkeletonActor found under the world stage's root.
            return GameRun.find(GameRenderer.instance.worldStage.getRoot(), SkeletonActor.class).first()
                    .getParticleEffect().findEmitter("collision");
        });
        while (!game(() -> flame.isComplete())) {
            run.checkNoFailure();
            Thread.sleep(20);
        }
        // The new monster is placed at the centre of the emitter's first particle, at x + width/2
        // and y + height/2, where the flame had reached.
        Monster next = game(() -> {
            EffectEmitter.EmitterParticle last = flame.getParticles()[0];
            Monster m = EntityFactory.createMonster(DungeonData.INS.monsterIds.first(), 1000);
            m.owner.getBehavior(PlayerMotor.class).setSpeedScale(0);
            m.owner.getBehavior(PhysicsBodyActor.class).setPosition(last.getX() + last.getWidth() / 2, last.getY() + last.getHeight() / 2);
            return m;
        });
        Thread.sleep(1000);
        run.checkNoFailure();
        // After a second there, the monster's current health must still equal its maximum exactly.
        assertEquals(game(() -> next.stats.getMaxHp()), game(() -> next.stats.getCurrentHp()), 0);
    }

    /**
     * Aims the hero's weapon at the monster and works its trigger once a frame, the way the aim
     * control does: held for 240 frames (4 s), then pulled for 36 and let go for 54, so a swing
     * plays out to its slash.
     */
    private static class Trigger extends Effect {
        final WaveController wc;
        final Monster target;
        /**
         * Counts the updates since the trigger was added. It stops growing once hurt is set,
         * because onUpdate returns early from then on.
         */
        int frames;
        boolean hurt;

        Trigger(WaveController wc, Monster target) {
            this.wc = wc;
            this.target = target;
        }

        @Override
        public void onUpdate(float delta) {
            if (hurt) return;
            WeaponBehavior w = wc.hero.weapon;
            // The aim runs from the gun position to the monster's position, and Vector2.angle()
            // gives that direction in degrees.
            Vector2 to = new Vector2(target.owner.position).sub(w.getGunPosition());
            w.setAim(to.angle());
            // Fires on each of the first 240 frames, then on the first 36 of every 90. For
            // example, frame 270 gives 270 % 90 = 0 and fires, while frame 250 gives 70 and holds.
            if (frames < 240 || frames % 90 < 36) w.tryShoot();
            frames++;
            // Health is read after the shot, so a hit landing in this frame sets hurt and stops
            // all firing from the next update on.
            hurt = target.stats.getCurrentHp() < target.stats.getMaxHp();
        }
    }
}
