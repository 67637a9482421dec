/*
 * Bullet behavior that loops a fly animation on its skeleton and tints each monster it damages.
 * onAttach caches the SkeletonBehavior, and init then uses it on start and on every reuse from the
 * pool, so onAttach must run before either. init also replaces the 0.1 s tint length with the
 * hero's shot delay.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.GameManager;

public class PlasmaBullet extends BulletBehaviour {
    static final String ANIMATION_FLY = "fly";
    private static final Color effectColor = new Color(Color.FOREST);

    private SkeletonBehavior skeletonBehavior;
    private float effectRemoveTime = 0.1f;

    /**
     * Adds a tint only when the monster holds no MonsterColorEffect yet, so a hit during a running
     * tint neither stacks a second effect nor restarts the first.
     */
    private void createEffectIfCan(SimpleMonsterLogic logic) {
        SpineSkeletonActor skeletonActor = logic.ragdoll.getActor();
        MonsterColorEffect effect = logic.go.getBehavior(MonsterColorEffect.class);
        if (effect == null) {
            effect = MonsterColorEffect.create(skeletonActor, effectColor, effectRemoveTime);
            logic.go.addBehavior(effect);
        }
    }

    public void init() {
        skeletonBehavior.playAnimation(ANIMATION_FLY, true);
        // Read again on each start and pool reset, so the tint length follows the hero's current
        // shot delay.
        effectRemoveTime = GameManager.getInstance().getHero().getShotDelay();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        this.skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
    }

    @Override
    protected void onMonsterDamage(SimpleMonsterLogic logic, SpineRagdollPart ragdollPart) {
        super.onMonsterDamage(logic, ragdollPart);
        createEffectIfCan(logic);
    }

    @Override
    public void onResetAfterPool() {
        super.onResetAfterPool();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        init();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        // Raised every frame, so the bullet stays drawn above actors that were added after it.
        skeletonBehavior.getActor().toFront();
    }

}
