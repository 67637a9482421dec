/*
 * Holds a grabbed player on a bone of the demon and drains hit and mana points while grinding.
 * onStart runs on the object the effect is attached to: it disables that object's physics body,
 * aiming and motor and hides the skill slots, and onRemove restores them. Every update moves the
 * body to the bone, and between startGrinder and stopGrinder a timer calls drain with the amounts
 * that startGrinder computes.
 */
package com.bradario.dungeon.enemy.demon.drill;

import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.e.e.aim.AimModeController;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.ui.hud.ActiveSkillsView;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.ui.CooldownTimer;

public class GrinderAttack extends Effect {

    private BodyPart body;
    private PlayerBehavior player;
    private PhysicsBodyActor playerBody;
    private AimModeController aimMode;
    private PlayerMotor motor;


    private Skeleton demonSkeleton;
    private DemonDrill attackHolder;
    private ActiveSkillsView skillsView;

    private CooldownTimer stopTimer;
    private float hpDrain;
    private float mpDrain;

    /**
     * The owner parameter here is the demon, used to find its Skeleton and DemonDrill; the
     * inherited owner used in onStart is the grabbed object.
     */
    public GrinderAttack(BodyPart body, GameObject owner) {
        // Amounts of 1 apply until startGrinder computes them from the hero's current points.
        hpDrain = mpDrain = 1;
        this.body = body;

        stopTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                drain();
            }
        });

        demonSkeleton = owner.getBehavior(Skeleton.class);
        attackHolder = owner.getBehavior(DemonDrill.class);
        // The HUD may have no skills view, so setSkillSlotsVisible checks for null.
        skillsView = GameHud.instance.skillsView;
    }

    private void setSkillSlotsVisible(boolean b) {
        if (skillsView != null) {
            skillsView.setSlotsVisible(b);
        }
    }

    private void drain() {
        Hero hero = player.hero;
        // Each timer finish takes hpDrain and mpDrain from the hero and pushes the demon's stats
        // by hpDrain.
        hero.heal(-hpDrain);
        hero.changeMp(-mpDrain);
        attackHolder.stats.applyPush(hpDrain);
    }

    private boolean grinding = false;

    public void startGrinder(float ratio, float stopTime, float totalTime) {
        this.grinding = true;

        Hero hero = player.hero;
        // Example: 100 HP, ratio 0.2, totalTime 5 gives hpDrain 4. A stopTime of 2 gives a 0.4 s
        // timer.
        hpDrain = hero.getCurrentHp() * ratio / totalTime;
        // Both amounts are fixed from the points at grinder start, so every drain step removes the
        // same amount.
        mpDrain = hero.getCurrentMp() * ratio / totalTime;
        stopTimer.setDuration(stopTime / totalTime);

        AudioManager.getInstance().playSoundWithLoop(AssetPaths.gettingDamageSound, true);
    }

    @Override
    public void onRemove() {
        // Restores what onStart hid. The player's body and motor stay hidden only if the player is
        // dead.
        boolean isVisible = !player.isDead();

        playerBody.setActive(isVisible);
        aimMode.setActive(true);
        motor.setActive(isVisible);

        setSkillSlotsVisible(true);
    }

    @Override
    public void onStart() {
        player = owner.getBehavior(PlayerBehavior.class);
        playerBody = owner.getBehavior(PhysicsBodyActor.class);
        playerBody.setActive(false);
        aimMode = owner.getBehavior(AimModeController.class);
        // Aiming stays off until onRemove turns it back on, even if the player dies.
        aimMode.setActive(false);

        motor = owner.getBehavior(PlayerMotor.class);
        motor.setActive(false);

        setSkillSlotsVisible(false);
    }

    @Override
    public void onUpdate(float delta) {
        // Recomputes the bone's transform for the demon's current flip before its position is
        // read.
        SkeletonBodies.updateTransform(body, false, demonSkeleton.isFlipped());
        playerBody.setPosition(body.getX(), body.getY());
        owner.position.set(body.getX(), body.getY());

        // The drain timer advances only between startGrinder and stopGrinder.
        if (grinding)
            stopTimer.tick(delta);
    }

    public void stopGrinder() {
        this.grinding = false;
        AudioManager.getInstance().stopLooping(AssetPaths.gettingDamageSound);
    }
}
