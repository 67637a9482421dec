/*
 * Pins a grabbed hero to a part of the boss's ragdoll and drains HP and MP from the hero in bites,
 * healing the boss. onStart disables the hero's input handling, body, movement and skill buttons,
 * and onDetach restores them. The boss calls startVampire and endVampire from its grinder
 * animation events; between those calls bitesTimer runs, and each finish calls doBite.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.revaginademon;

import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroHandling;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.dungeongame.ActiveSkillsView;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.Hero;

public class RevaginaDemonGrabVampire extends Behavior {

    private SpineRagdollPart grabPart;
    private RagdollBehavior bossRagdoll;
    private RevaginaDemonBehavior bossBeh;
    private SimpleHeroBehavior heroBehavior = null;
    private HeroHandling heroHandlingBeh = null;
    private BodyBehavior bodyBeh = null;
    private MovingJumping moving = null;

    private DarkTimer bitesTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            doBite();
        }
    });

    private boolean vampireBiteEnabled = false;
    private float biteHp = 1;
    private float biteMp = 1;
    private ActiveSkillsView activeSkillsView;

    public RevaginaDemonGrabVampire(SpineRagdollPart part, GameObject boss) {
        grabPart = part;
        // Boss behaviors are looked up here, while hero behaviors are looked up in onStart, so
        // startVampire, doBite and onDetach rely on onStart having run.
        bossRagdoll = boss.getBehavior(RagdollBehavior.class);
        bossBeh = boss.getBehavior(RevaginaDemonBehavior.class);
        activeSkillsView = DungeonUILayer.instance.activeSkillsView;
    }

    /**
     * Each bite moves biteHp from the hero to the boss; MP is taken but not given to the boss.
     */
    private void doBite() {
        Hero hero = heroBehavior.hero;
        hero.changeHp(-biteHp);
        hero.changeMp(-biteMp);
        bossBeh.monsterModel.changeHp(biteHp);
    }

    private void setSkillsEnabled(boolean isEnabled) {
        // The skills view may be null, and the toggle is then skipped.
        if (activeSkillsView != null) {
            activeSkillsView.setSkillsEnabled(isEnabled);
        }
    }

    public void endVampire() {
        vampireBiteEnabled = false;
        SoundManager.ins().stopLoopSound(AssetPath.GETTING_DAMAGE);
    }

    @Override
    public void onDetach() {
        boolean isAlive = !heroBehavior.isDie();
        // The body is always reactivated, but handling and movement stay off for a dead hero.
        heroHandlingBeh.setActive(isAlive);
        bodyBeh.setActive(true);
        moving.setActive(isAlive);
        setSkillsEnabled(true);
    }

    @Override
    public void onStart() {
        heroBehavior = go.getBehavior(SimpleHeroBehavior.class);

        heroHandlingBeh = go.getBehavior(HeroHandling.class);
        heroHandlingBeh.setActive(false);
        bodyBeh = go.getBehavior(BodyBehavior.class);
        bodyBeh.setActive(false);
        moving = go.getBehavior(MovingJumping.class);
        moving.setActive(false);
        setSkillsEnabled(false);
    }

    @Override
    public void onUpdate(float deltaTime) {
        // Runs every frame so the hero follows the grab part through the animation with the boss's
        // current facing; both the physics body and the game object position are moved.
        SpineRagdoll.updateBodyFollowSlot(grabPart, false, bossRagdoll.getFlipX());
        bodyBeh.setWorldPosition(grabPart.getWorldX(), grabPart.getWorldY());
        go.position.set(grabPart.getWorldX(), grabPart.getWorldY());

        if (vampireBiteEnabled) {
            bitesTimer.update(deltaTime);
        }
    }

    public void startVampire(float vampirePercent, float vampireTime, float biteCount) {
        vampireBiteEnabled = true;
        Hero hero = heroBehavior.hero;
        // Each bite takes vampirePercent / biteCount of the HP and MP held when the grinder
        // starts. For example, 500 HP at 0.2 with 5 bites gives 20 HP a bite, so five bites remove
        // 100.
        biteHp = hero.getCurrentHp() * vampirePercent / biteCount;
        biteMp = hero.getCurrentMp() * vampirePercent / biteCount;
        // The bite interval divides the grinder span evenly among the bites.
        bitesTimer.setMaxTimerValue(vampireTime / biteCount);
        SoundManager.ins().playSound(AssetPath.GETTING_DAMAGE, true);
    }
}
