/*
 * Gives the basic monster a melee attack that lasts while the hero is in contact. Walking into the
 * hero switches to a separate attack state with a looping attack animation. The Spine events
 * START_ATTACK and END_ATTACK open and close a hit window. Inside the window, each attack part's
 * bounding box is tested against the hero every frame, and each part hits at most once per window.
 * onUpdate replaces the parent's contact-attack check with this flow.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.test.AttackPart;
import com.bradario.dungeon.test.MultiPartAttack;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class UberMonsterLogic extends SimpleMonsterLogic {

    /**
     * Its own code, 10, not the parent's 1; updateStates has no case for it, so the monster does
     * not walk while attacking.
     */
    private static int ATTACK_STATE = 10;
    private static float ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 1f;
    private static String START_ATTACK = "START_ATTACK";
    private static String END_ATTACK = "END_ATTACK";
    private boolean isAttack = false;
    private MultiPartAttack multiPartAttack;

    public static String TAG = "UberMonsterLogic";

    public UberMonsterLogic(MonsterModel m) {
        super(m);
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String name = event.getData().getName();
        // Event names are matched by substring, so they only need to contain these markers;
        // opening a window calls setHit(false) so the parts can hit again.
        if (name.contains(START_ATTACK)) {
            isAttack = true;
            multiPartAttack.setHit(false);
        } else if (name.contains(END_ATTACK)) {
            isAttack = false;
        }
    }

    private void setAttackState() {
        state = ATTACK_STATE;
        ragdoll.playAnimationIfNot(ATTACK_ANIM, true);
    }

    private void onAttackState() {
        if (isAttack) {
            multiPartAttack.update(false);
            checkAttack();
            // If the hero dies during a window, the monster goes back to walking.
            if(heroBehavior.isDie()) {
                startMove();
            }
        }
    }
    private void checkAttack() {
        for (AttackPart p: multiPartAttack.parts) {
            Polygon p1 = p.getRagdollPart().polygon;
            Rectangle rectangle = p1.getBoundingRectangle();
            if (!p.isHit()) {
                if (hero.overlaps(rectangle)) {
                    heroBehavior.damage(monsterModel.calcDamage().scale(ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
                    p.setHit(true);
                }
            }
        }
    }

    @Override
    protected void moveToHero() {
        // Switching to attack does not skip this frame's step toward the hero.
        if (overlapsHero() && !heroBehavior.isDie()) {
            setAttackState();
        }
        super.moveToHero();
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        String animName = entry.getAnimation().getName();
        // While the hero is still in contact, the looping attack keeps going; walking resumes only
        // after contact is lost.
        if (animName.equals(ATTACK_ANIM) && !overlapsHero()) {
            startMove();
        } else if (animName.equals(DEATH_ANIM)) {
            go.remove();
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer sr) {
        // A copy is kept because setColor changes the renderer's own colour object in place.
        Color prev = sr.getColor().cpy();
        for (AttackPart p: multiPartAttack.parts) {
            Polygon p1 = p.getRagdollPart().polygon;
            Rectangle rectangle = p1.getBoundingRectangle();
            sr.setColor(Color.BROWN);
            sr.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }
        sr.setColor(prev);
    }

    @Override
    public void onStart() {
        // The parent's start must run first so ragdoll is set before the attack parts are built
        // from it.
        super.onStart();
        multiPartAttack = new MultiPartAttack(ragdoll);
        multiPartAttack.createParts(monsterModel.getAttackParts(), false);
    }

    @Override
    public void onUpdate(float dt) {

        updateHealthBarPosition();
        updateHeroTarget(dt);

        if (state == ATTACK_STATE
                && !heroBehavior.isDie() && !isDie()){
            onAttackState();
        }

        updateStates(dt);
    }
}
