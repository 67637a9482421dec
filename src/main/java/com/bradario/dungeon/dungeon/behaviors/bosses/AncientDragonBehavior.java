/*
 * Boss logic on top of SimpleBossBehavior that alternates between moving toward the hero and one
 * of two randomly chosen attacks. Below 30% health it moves at 0.6 of its speed and uses the
 * finish_him loop instead of walk. A finished attack animation returns it to moving, and a
 * finished death animation removes the game object. onStart adds blend times between the
 * animations it uses.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;

public class AncientDragonBehavior extends SimpleBossBehavior {
    public static final String TAG = "AncientDragonBehavior";
    static String ATTACK1_ANIM = "attack1";
    static String ATTACK2_ANIM = "attack2";
    static String FINISH_HIM_ANIM = "finish_him";
    protected static float LOW_HP_PERCENT = 0.3f;
    protected static float LOW_HP_SPEED_PERCENT_IN_HUNDREDS = 0.6f;

    protected static float ATTACK1_DAMAGE_PERCENT = 2f;
    protected static float ATTACK2_DAMAGE_PERCENT = 3f;

    protected static float MIX_TIME = 0.2f;

    public AncientDragonBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    private boolean isLowHp() {
        // This is the ratio of current to max HP; for example, 250 of 1000 gives 0.25, which
        // counts as low.
        return ((monsterModel.getCurrentHp() / monsterModel.getMaxHp()) < LOW_HP_PERCENT);
    }

    private void moveToHeroWithSpeedScale(float speedScale) {
        // The step takes the negated sign of dirToHeroX. At move speed 10 with low HP the step is
        // 6, and if the hero is only 4 away the step becomes -dstToHeroX instead.
        float deltaMoveToHeroX = monsterModel.getMoveSpeed() * speedScale * -dirToHeroX;

        // do not step past the hero: a step at least as long as the distance becomes exactly the distance
        if (!(Math.abs(deltaMoveToHeroX) < dstToHeroAbsX)) deltaMoveToHeroX = -dstToHeroX;

        movingJumping.move(deltaMoveToHeroX);
    }

    @Override
    protected void moveToHero() {
        moveToHeroWithSpeedScale(isLowHp() ? LOW_HP_SPEED_PERCENT_IN_HUNDREDS : 1);
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry trackEntry) {
        String animationName = trackEntry.getAnimation().getName();

        if (animationName.equals(ATTACK1_ANIM) || animationName.equals(ATTACK2_ANIM)) {
            startMove();
        } else {
            if (trackEntry.getAnimation().getName().equals("death")) {
                go.remove();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpMix();
    }

    protected void setUpMix() {
        // Every listed pair of walk, both attacks and finish_him gets a 0.2 blend, so Spine
        // crossfades between them instead of cutting.
        AnimationStateData animationStateData = ragdoll.getActor().getAnimationState().getData();

        animationStateData.setMix("walk", ATTACK1_ANIM, MIX_TIME);
        animationStateData.setMix("walk", ATTACK2_ANIM, MIX_TIME);
        animationStateData.setMix("walk", FINISH_HIM_ANIM, MIX_TIME);

        animationStateData.setMix(ATTACK1_ANIM, FINISH_HIM_ANIM, MIX_TIME);
        animationStateData.setMix(ATTACK1_ANIM, "walk", MIX_TIME);

        animationStateData.setMix(ATTACK2_ANIM, FINISH_HIM_ANIM, MIX_TIME);
        animationStateData.setMix(ATTACK2_ANIM, "walk", MIX_TIME);

        animationStateData.setMix(FINISH_HIM_ANIM, ATTACK1_ANIM, MIX_TIME);
        animationStateData.setMix(FINISH_HIM_ANIM, ATTACK2_ANIM, MIX_TIME);
    }

    @Override
    protected void startAttack() {
        // State 1 marks an attack in progress; startMove sets it back to 0 when an attack
        // animation completes.
        state = 1;

        boolean isAttack1 = MathUtils.randomBoolean();

        float attackDamage = isAttack1 ? ATTACK1_DAMAGE_PERCENT : ATTACK2_DAMAGE_PERCENT;
        String animationName = isAttack1 ? ATTACK1_ANIM : ATTACK2_ANIM;

        ragdoll.playAnimation(animationName, false);
        // Damage is dealt at once when the attack starts, at 2x or 3x of calcDamage, and not when
        // the animation ends.
        heroBehavior.damage(monsterModel.calcDamage().scale(attackDamage));
    }

    @Override
    protected void startMove() {
        String animationName = isLowHp() ? FINISH_HIM_ANIM : "walk";

        // Replaying a looping animation that is already running would restart it, so it is only
        // started when not playing. A call after HP drops below 30% switches walk to finish_him.
        if (!ragdoll.isPlayingAnimation(animationName)) {
            ragdoll.playAnimation(animationName, true);
        }

        state = 0;
    }

}
