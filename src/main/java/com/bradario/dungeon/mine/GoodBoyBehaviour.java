/*
 * Drops a dynamic physics ball above its owner and counts how often the hero knocks it while below
 * it. Three such hits before the ball touches ground queue a reward. onContactBegin updates the
 * count, the cooldown and the pending flag. onUpdate turns a pending flag into a menu ball and a
 * message, and counts the cooldown down. A ground touch clears the count and the reward state, so
 * a new streak is needed.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.physics.BodyBuilder;

public class GoodBoyBehaviour extends Effect {
    /**
     * Shared by every instance, so the cap of 10 rewards in onUpdate applies across all balls
     * until resetCount runs.
     */
    private static int goodBoyCount;
    /**
     * Actor for the circular body built in onAttach; each hero contact overwrites its velocity.
     */
    private PhysicsBodyActor dogBody;
    private int bounceCount = 0;
    private boolean pendingReward = false;
    private GameObject rewardTarget = null;

    public static void resetCount() {
        goodBoyCount = 0;
    }

    private GameObject owner = null;
    /**
     * Starts at 0.1, so a hit within the first 0.1 s after creation is not counted.
     */
    private float cooldown = 0.1f;

    public GoodBoyBehaviour(GameObject owner) {
        this.owner = owner;
    }

    @Override
    public void onAttach() {
        BodyBuilder bb = BodyBuilder.create();
        bb.setBodyType(BodyDef.BodyType.DynamicBody);
        // The radius is half the owner's width; category 1024 and mask 14 decide which fixtures
        // the ball collides with.
        bb.setCircle(super.owner.size.x / 2);
        bb.setMaterialValues(1, 1, 0.6f);
        bb.setCategoryBits((short) 1024);
        bb.setMaskBits((short) 14);
        bb.setFixedRotation(false);
        Body body = bb.build();
        dogBody = super.owner.addBehavior(new PhysicsBodyActor(body, true));
        // drop the ball from above the owner
        dogBody.setPosition(owner.position.x, owner.position.y + 300);
        body.setLinearVelocity(MathUtils.random(-10, 10), body.getLinearVelocity().y);
    }

    @Override
    public void onContactBegin(GameObject sender, Object param) {
        if (sender.name.equals(GameIds.heroName)) {
            PhysicsBodyActor hero = sender.getBehavior(PhysicsBodyActor.class);
            // Both components come only from the hero's horizontal speed, so a hero moving at -4
            // sends the ball to (-8, 12) and it never gets a downward push.
            float x = hero.getVelocityX() * 2;
            float y = Math.abs(hero.getVelocityX() * 3);
            dogBody.setVelocity(x, y);
            // count a bounce when the hero hits it from below
            if (sender.position.y < super.owner.position.y && cooldown <= 0f) {
                // A 0.1 s cooldown stops one long contact from counting as several hits.
                // onUpdate counts it down.
                cooldown = 0.1f;
                bounceCount++;
                FloatingText.obtain("" + bounceCount, Color.WHITE, super.owner.position.x, super.owner.position.y + super.owner.size.y);
            }
        } else if (sender.name.equals(GameIds.groundName)) {
            bounceCount = 0;
            pendingReward = false;
            rewardTarget = null;
        }
        // Checked on every contact, including ones from other objects. rewardTarget stays set
        // after a reward, so a second reward needs another ground touch first.
        if (bounceCount >= 3 && rewardTarget == null) {
            pendingReward = true;
        }
    }

    @Override
    public void onUpdate(float delta) {
        // At the shared limit of 10 the flag stays true, and the reward waits until resetCount
        // lowers the count.
        if (pendingReward && goodBoyCount < 10) {
            rewardTarget = EntityFactory.createMenuBall(owner);
            pendingReward = false;
            goodBoyCount++;
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("good_boy"));
        }
        if (cooldown > 0) {
            cooldown -= delta;
        }
    }
}
