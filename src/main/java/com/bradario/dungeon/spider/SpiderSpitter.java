/*
 * Web projectile the boss spits: while flying it runs the beam update, and findTarget traps a hero
 * who overlaps it and is not invulnerable, or dissolves it on ground or outside the level.
 * Trapping attaches a WebTrap to the hero, which hides movement, aiming and skills, and calls
 * beginChase on the boss. The spitter then sits on the hero until its stick timer ends, the hero
 * aims in melee mode, or the boss's finishing strike calls destroySpitter. dissolve removes a trap
 * only if this spitter owns it, then fades and marks the object for removal.
 */
package com.bradario.dungeon.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.e.e.aim.AimModeController;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.entity.weapon.BeamBehavior;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.hud.ActiveSkillsView;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.ui.CooldownTimer;

public class SpiderSpitter extends BeamBehavior {
    private PlayerBehavior player;
    private SpiderBoss boss;
    private AnimatedView animation;
    private AimSystem aimSystem;
    private PlayerMotor motor;
    private boolean isWebbed = false;
    /**
     * Stick duration set through init; finishing dissolves the web and frees the hero.
     */
    private CooldownTimer fadeTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            dissolve();
        }
    });
    private AimModeController aimMode = null;
    private PhysicsBodyActor body = null;
    /**
     * Cleared by dissolve so updates stop during the fade.
     */
    private boolean alive = true;
    /**
     * Once the "hit" animation ends, "idle" loops. The listener is registered in onStart, and
     * again in onDestroy for a pooled reuse.
     */
    protected com.esotericsoftware.spine.AnimationState.AnimationStateAdapter animationListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {

        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
            String name = event.getAnimation().getName();

            if (name.equals("hit")) {
                animation.playAnimation("idle", true);
            }
        }
    };

    /**
     * A trap made by another spitter is left in place, so dissolving this spitter cannot free a
     * hero held by a different one.
     */
    private void dissolve() {
        WebTrap trap = player.owner.getBehavior(WebTrap.class);
        if (trap != null && trap.isOwnedBy(this)) {
            trap.remove();
        }

        alive = false;
        animation.getView().addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                stop();
                owner.markForRemoval();
            }
        })));
    }

    /**
     * One trap per hero: a spitter arriving while a trap exists dissolves itself instead of adding
     * another. Zero rotation and toFront show the web upright in front.
     */
    private void startWebTrap() {
        if (player.owner.getBehavior(WebTrap.class) != null) {
            dissolve();
            return;
        }
        isWebbed = true;
        animation.playAnimation("hit", false);
        owner.rotation = 0;
        animation.getView().toFront();
        player.owner.addBehavior(new WebTrap(this));
        boss.beginChase();
    }

    private void startSpit() {
        animation.playAnimation("spit", true);
        isWebbed = false;
        alive = true;
    }

    @Override
    public void start(float maxSpeed, Vector2 origin, Vector2 target, float acceleration, boolean homing) {
        super.start(maxSpeed, origin, target, acceleration, homing);
        owner.rotation += 90;
    }

    public void init(SpiderBoss boss, float stickDuration) {
        this.boss = boss;
        this.fadeTimer.setDuration(stickDuration);
    }

    /**
     * Clears every listener on the animation state, not only this one, and registers this one
     * again for the next reuse.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        animation.getView().getAnimationState().clearListeners();
        animation.getView().getAnimationState().addListener(animationListener);
    }

    @Override
    public void drawDebug(ShapeRenderer shape) {
        super.drawDebug(shape);
        Rectangle r = owner.getBounds();
        shape.rect(r.x, r.y, r.width, r.height);
    }

    @Override
    public void onReset() {
        super.onReset();
        fadeTimer.restart();
        animation.getView().setColor(Color.WHITE);
        startSpit();
    }

    @Override
    public void onStart() {
        super.onStart();
        GameObject hero = GameObject.find(GameIds.heroName);
        player = hero.getBehavior(PlayerBehavior.class);
        aimSystem = hero.getBehavior(AimSystem.class);
        motor = hero.getBehavior(PlayerMotor.class);
        aimMode = hero.getBehavior(AimModeController.class);
        body = hero.getBehavior(PhysicsBodyActor.class);

        animation = owner.getBehavior(AnimatedView.class);
        animation.getView().getAnimationState().addListener(animationListener);
        startSpit();
    }

    @Override
    public void onUpdate(float delta) {
        if (!alive) {
            return;
        }

        // While webbed the spitter is pinned to the hero's position every frame and runs no beam
        // update.
        if (isWebbed) {
            owner.position.set(player.owner.position);

            WeaponBehavior weapon = player.owner.getBehavior(WeaponBehavior.class);
            // Aiming in melee mode breaks the web early; with no weapon behaviour the check is
            // skipped.
            if (weapon != null && weapon.currentMode.equals(WeaponBehavior.MELEE_MODE) && aimSystem.isAiming()) {
                dissolve();
            }

            fadeTimer.tick(delta);
        } else {
            super.onUpdate(delta);
        }
    }

    @Override
    protected void findTarget() {
        Rectangle myRect = owner.getBounds();
        // An invulnerable hero passes through; because the hero test comes first, it wins over
        // ground or out-of-bounds on the same frame.
        boolean isPlayerHit = player.owner.overlaps(owner) && !player.isInvulnerable();
        boolean hitGround = LevelMap.groundPolygon.contains(owner.position);
        boolean isOutside = !LevelMap.bounds.overlaps(myRect);

        if (isPlayerHit) {
            // Spawn trap on player
            startWebTrap();
        } else if (hitGround || isOutside) {
            dissolve();
        }
    }

    /**
     * Non-static inner class: it uses the creating spitter's cached hero behaviors (player,
     * motor, aimSystem, aimMode, body).
     */
    public class WebTrap extends Effect {
        private SpiderSpitter spitter;
        private ActiveSkillsView skillsView;

        public WebTrap(SpiderSpitter spitter) {
            this.spitter = spitter;
            skillsView = GameHud.instance.skillsView;
        }

        private void setSkillSlotsVisible(boolean visible) {
            if (skillsView != null) {
                skillsView.setSlotsVisible(visible);
            }
        }

        /**
         * Aiming and the body always come back; movement and aim mode come back only while the
         * hero is alive; the skill slots are shown again.
         */
        @Override
        public void onRemove() {
            boolean allowControlAndAttack = !player.isDead();

            motor.setVisible2(allowControlAndAttack);
            aimSystem.setEnabled(true);
            aimMode.setVisible2(allowControlAndAttack);
            body.setVisible2(true);
            player.setBringToFront(true);

            setSkillSlotsVisible(true);
        }

        @Override
        public void onStart() {
            // Sets speed to zero and runs one motor update at once, then switches off aiming, aim
            // mode, the body and front ordering, and hides the skill slots.
            motor.setVisible2(false);
            motor.setSpeed(0);
            motor.onUpdate(1);

            aimSystem.setEnabled(false);
            aimMode.setVisible2(false);
            body.setVisible2(false);
            player.setBringToFront(false);

            setSkillSlotsVisible(false);
        }

        /**
         * Identity comparison with the spitter that created this trap.
         */
        public boolean isOwnedBy(SpiderSpitter spitter) {
            return this.spitter == spitter;
        }

        public void destroySpitter() {
            spitter.dissolve();
        }
    }
}
