/*
 * Implements a spider's web projectile that flies like a bullet until it overlaps a hero who is
 * not in god mode, touches the ground polygon or leaves the border rectangle. On a hero hit it
 * switches to a catch state: it stays on the hero's position, plays the hit animation and then
 * loops idle, and attaches a HeroInSpiderWeb behavior that locks the hero's movement, weapon
 * rotation, handling, body and active skills. The catch ends when the remove timer runs out or the
 * hero uses a melee weapon. removeWeb then detaches the hero's web behavior if this bullet owns
 * it, fades the skeleton out and removes the object. onStart caches the hero behaviors that the
 * catch and the nested class use, and setNewParams supplies the boss that startCatch notifies.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletBehaviour;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.dungeongame.ActiveSkillsView;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.esotericsoftware.spine.AnimationState;

public class SpiderWebBulletBehavior extends BulletBehaviour {

    private static final String SPIT_ANIMATION = "spit";
    private static final String HIT_ANIMATION = "hit";
    private static final String IDLE_ANIMATION = "idle";
    private static final String DEATH_ANIMATION = "death";

    private SkeletonBehavior skeletonBehavior;
    private SimpleHeroBehavior heroBehavior;
    private HeroWeaponController weaponController;
    private MovingJumping moving;
    private BodyBehavior heroBodyBeh;
    private HeroHandling heroHandlingBeh;
    private boolean inCatch = false;
    private SneakySpiderBehavior bossBehavior;
    /**
     * setNewParams replaces the one-second limit; the timer only advances while caught, so it
     * measures how long the hero is held.
     */
    private DarkTimer removeTimer = new DarkTimer(1f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            removeWeb();

        }
    });
    /**
     * Cleared by removeWeb so that onUpdate does nothing during the fade-out; startFly sets it
     * again for the next flight.
     */
    private boolean isReady;

    {
        heroHandlingBeh = null;
        heroBodyBeh = null;
        inCatch = false;
        isReady = true;
    }

    @Override
    protected void checkTargets() {
        Rectangle bRect = go.getRectangle();
        // The hero test comes first, so a web that overlaps the hero while also over the ground or
        // outside the border still catches.
        boolean hitHero = heroBehavior.go.overlaps(go) && !heroBehavior.isGod();
        boolean hitGround = DungeonBuilder.groundPolygon.contains(go.position);
        boolean inBorder = DungeonBuilder.borderRect.overlaps(bRect);
        if (hitHero) {
            startCatch();
        } else if (hitGround || !inBorder) {
            removeWeb();
        }
    }

    private void removeWeb() {
        // Only this bullet's own HeroInSpiderWeb is detached; a web held by another bullet is left
        // in place.
        HeroInSpiderWeb spiderWeb = heroBehavior.go.getBehavior(HeroInSpiderWeb.class);
        if (spiderWeb != null && spiderWeb.isOurWeb(this))
            spiderWeb.remove();
        // Set before the fade starts so the web stops following the hero and stops checking
        // targets while it disappears.
        isReady = false;
        // The bullet is stopped and the game object removed only after the 0.1 second fade has run
        // on the actor.
        Action seq = Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                stopBullet();
                go.remove();
            }
        }));
        skeletonBehavior.getActor().addAction(seq);

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This clears every listener on the animation state, not only the one onStart adds; the
        // listener is attached again for a pooled reuse, which onStart does not reach.
        skeletonBehavior.getActor().getAnimationState().clearListeners();
        skeletonBehavior.getActor().getAnimationState().addListener(animationStatelistener);
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        super.onRenderShapes(shapeRenderer);
        Rectangle r = go.getRectangle();
        // Draws the collision rectangle on top of whatever the base class renders.
        shapeRenderer.rect(r.x, r.y, r.width, r.height);
    }

    @Override
    public void onResetAfterPool() {
        super.onResetAfterPool();
        // The timer is reset so a pooled web starts with its full hold time, and white restores
        // the alpha that removeWeb's fade-out took to zero.
        removeTimer.reset();
        skeletonBehavior.getActor().setColor(Color.WHITE);
        // startFly also clears inCatch and sets isReady, which reuse from the pool depends on.
        startFly();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hero behaviors are looked up once here and reused by the catch logic and by
        // HeroInSpiderWeb.
        GameObject h = GameObject.find(GONames.HERO);
        heroBehavior = h.getBehavior(SimpleHeroBehavior.class);
        weaponController = h.getBehavior(HeroWeaponController.class);
        moving = h.getBehavior(MovingJumping.class);
        heroHandlingBeh = h.getBehavior(HeroHandling.class);
        heroBodyBeh = h.getBehavior(BodyBehavior.class);
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        skeletonBehavior.getActor().getAnimationState().addListener(animationStatelistener);
        startFly();
    }

    @Override
    public void onUpdate(float dt) {
        if (!isReady) return;
        // While flying, the base bullet update runs instead of the catch logic.
        if (inCatch) {
            // The position is copied every frame, so the stuck web moves with the hero.
            go.position.set(heroBehavior.go.position);
            WeaponBehavior wb = heroBehavior.go.getBehavior(WeaponBehavior.class);
            // The hero breaks free only with a melee weapon equipped while the weapon controller
            // reports handling.
            if (wb != null && wb.weaponType.equals(WeaponBehavior.MELEE) && weaponController.isHandling()) {
                removeWeb();
            }
            removeTimer.update(dt);
        } else super.onUpdate(dt);
    }

    @Override
    public void set(float range, Vector2 start, Vector2 dir, float rndFireRange, boolean rebound) {
        super.set(range, start, dir, rndFireRange, rebound);
        // The sprite is turned a quarter turn from the rotation set by the base; startCatch sets
        // it back to 0 once the web sticks.
        go.rotation += 90;
    }

    public void setNewParams(SneakySpiderBehavior boss, float timeToRemove) {
        bossBehavior = boss;
        removeTimer.setMaxTimerValue(timeToRemove);
    }

    private void startCatch() {
        // If the hero is already held by a web, this one is removed instead of adding a second
        // lock.
        if (heroBehavior.go.getBehavior(HeroInSpiderWeb.class) != null) {
            removeWeb();
            return;
        }
        inCatch = true;
        skeletonBehavior.playAnimation(HIT_ANIMATION, false);
        go.rotation = 0;
        skeletonBehavior.getActor().toFront();
        // Attaching this behavior to the hero runs its onStart, which applies the lock.
        heroBehavior.go.addBehavior(new HeroInSpiderWeb(this));
        bossBehavior.onHeroCatch();
    }

    private void startFly() {
        skeletonBehavior.playAnimation(SPIT_ANIMATION, true);
        inCatch = false;
        isReady = true;
    }

    /**
     * The hit animation is played once, and when it completes this listener switches the skeleton
     * to a looping idle.
     */
    protected AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(HIT_ANIMATION)) {
                skeletonBehavior.playAnimation(IDLE_ANIMATION, true);
            }
        }
    };

    /**
     * Uses the enclosing bullet's cached hero behaviors to lock the hero while attached and to
     * unlock it on detach.
     */
    public class HeroInSpiderWeb extends Behavior {
        private ActiveSkillsView activeSkillsView;
        private SpiderWebBulletBehavior spiderWebBulletBehavior;

        public HeroInSpiderWeb(SpiderWebBulletBehavior spiderWebBulletBehavior) {
            this.spiderWebBulletBehavior = spiderWebBulletBehavior;
            // The skills view is captured once and may be null; setSkillsEnabled skips it in that
            // case.
            this.activeSkillsView = DungeonUILayer.instance.activeSkillsView;
        }

        private void setSkillsEnabled(boolean enabled) {
            if (activeSkillsView != null)
                activeSkillsView.setSkillsEnabled(enabled);
        }

        /**
         * Compares by identity, so only the exact bullet that made this web matches.
         */
        public boolean isOurWeb(SpiderWebBulletBehavior spiderWebBulletBehavior) {
            return this.spiderWebBulletBehavior == spiderWebBulletBehavior;
        }

        @Override
        public void onDetach() {
            // Movement and handling return only if the hero is alive, while weapon rotation, body,
            // front-pushing and skills are restored either way.
            boolean heroAlive = !heroBehavior.isDie();
            moving.setActive(heroAlive);
            weaponController.setCanRotateWeapon(true);
            heroHandlingBeh.setActive(heroAlive);
            heroBodyBeh.setActive(true);
            heroBehavior.setNeedPushHeroToFront(true);
            setSkillsEnabled(true);
        }

        @Override
        public void onStart() {
            // Movement is deactivated, set to zero and updated once by hand, so the zero move is
            // applied in this frame.
            moving.setActive(false);
            moving.move(0);
            moving.onUpdate(1);
            weaponController.setCanRotateWeapon(false);
            heroHandlingBeh.setActive(false);
            heroBodyBeh.setActive(false);
            heroBehavior.setNeedPushHeroToFront(false);
            setSkillsEnabled(false);
        }

        /**
         * Lets code that holds the hero's behavior end the catch through the owning bullet.
         */
        public void removeWeb() {
            spiderWebBulletBehavior.removeWeb();
        }
    }
}
