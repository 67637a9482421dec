/*
 * Monster variant whose damage comes from attack slots that are live only between animation events
 * whose names contain START_ATTACK and END_ATTACK. chasePlayer sets ATTACK_STATE and plays the
 * attack animation when in range and the player is alive; while attackState holds that value and
 * both are alive, each update calls attackIfActive. Inside the attack window that hides every
 * slot, then damages the player once for each hidden slot whose bounds overlap entity and marks it
 * visible. An attack animation ending out of range resumes walking, and the end of the death
 * animation marks the owner for removal.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.SlotGroup;
import com.bradario.dungeon.misc.SpineSlotHolder;
import com.bradario.dungeon.hero.MonsterModel;

/** Монстр, который наносит урон слотами атаки между событиями анимации START_ATTACK и END_ATTACK. */
public class UberMonsterLogic extends Monster {

    public static String logicName = "UberMonsterLogic";
    /**
     * Multiplier on the hit from stats.createHit; 1 leaves the damage unchanged.
     */
    private static float damage = 1;
    private static String START_ATTACK = "START_ATTACK";
    private static String END_ATTACK = "END_ATTACK";
    /**
     * Value written to attackState by enterAttackState; onUpdate runs the hit check only while
     * attackState equals it.
     */
    private static int ATTACK_STATE = 10;

    private SlotGroup attacks;
    private boolean attacking = false;

    public UberMonsterLogic(MonsterModel model) {
        super(model);
    }


    private void hitTargets() {
        // A slot deals damage only while hidden and turns visible after hitting, so within one
        // pass each slot hits at most once.
        for (SpineSlotHolder sh : attacks.slots) {
            Rectangle r = sh.getSlot().physicsShape.getBoundingRectangle();
            if (!sh.isVisible() && entity.overlaps(r)) {
                HitType type = stats.createHit();
                type.multiply(damage);
                player.takeDamage(type);
                sh.setVisible(true);
            }
        }
    }

    private void attackIfActive() {
        if (attacking) {
            // Every slot is hidden just before the check, so each overlapping slot deals a hit on
            // every update of the attack window.
            attacks.setAllVisible(false);
            hitTargets();
            // A player killed by this pass sends the monster back to the walk animation.
            if (player.isDead()) {
                playWalk();
            }
        }
    }

    private void enterAttackState() {
        // playAnimationIfIdle is used for the attack animation rather than forcing a restart.
        attackState = ATTACK_STATE;
        animator.playAnimationIfIdle(attackAnim, true);
    }

    @Override
    protected void chasePlayer() {
        // The attack state is entered before the base chase logic runs in the same call.
        if (isInRange() && !player.isDead()) {
            enterAttackState();
        }
        super.chasePlayer();
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
        String animName = event.getAnimation().getName();
        // An attack animation ending while still in range changes nothing here, leaving the attack
        // to continue.
        if (animName.equals(attackAnim) && !isInRange()) {
            playWalk();
        } else if (animName.equals("death")) {
            owner.markForRemoval();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String eventName = event.getData().getName();
        // Matching uses contains, so any event name that includes the marker text opens or closes
        // the window.
        if (eventName.contains(START_ATTACK)) {
            attacking = true;
            attacks.setAllActive(false);
        } else if (eventName.contains(END_ATTACK)) {
            attacking = false;
        }
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        // The renderer colour is copied so it can be restored after drawing the slot boxes in
        // brown.
        Color c = renderer.getColor().cpy();
        for (SpineSlotHolder sh : attacks.slots) {
            Rectangle r = sh.getSlot().physicsShape.getBoundingRectangle();
            renderer.setColor(Color.BROWN);
            renderer.rect(r.x, r.y, r.width, r.height);
        }
        renderer.setColor(c);
    }

    @Override
    public void onStart() {
        super.onStart();
        // attacks exists only after onStart, so drawDebug and the hit checks need it to have run.
        attacks = new SlotGroup(animator);
        attacks.addSlots(stats.getAttackSlots(), false);
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        // Hit checks run only while in the attack state and while both player and monster are
        // alive.
        if (attackState == ATTACK_STATE && !player.isDead() && !isDead()) {
            attackIfActive();
        }
        updateState(delta);
    }

}
