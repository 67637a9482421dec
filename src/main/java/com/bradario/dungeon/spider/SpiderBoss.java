/*
 * Drives a gravity-free spider boss through numbered attack states: walking between random points
 * in the upper half of the level (20), spitting webs (21), throwing drops (22), chasing a webbed
 * target (23) and a finishing strike (24). updateState picks the per-frame work from attackState,
 * the start* methods switch state and animation, and Spine animation events and ends advance the
 * attacks. The walk state ticks a 10-second timer whose callback starts one of the two ranged
 * attacks at random. SpiderSpitter calls beginChase when its web traps the hero, and SpiderDrop
 * calls attachWebEffect when a drop reaches the hero.
 */
package com.bradario.dungeon.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.GameUtils;

import com.esotericsoftware.spine.Event;

public class SpiderBoss extends GroundMonsterBehavior {
    /**
     * Region the boss roams in: full level width, starting at y 300, half the level's height tall.
     * Static fields initialise in source order, so the static block below already sees this
     * rectangle.
     */
    private static final Rectangle spawnArea = new Rectangle(0, 300, LevelMap.getWidth(), LevelMap.bounds.getHeight() / 2);
    private static final float cellWidth, cellHeight;
    private static final int cellColumns = 8, cellRows = 4;
    private static final String dropsPrefix;
    private static final String webPrefix;

    static {
        // The area is cut into an 8 by 4 grid of 32 cells; for example, a level width of 1600
        // gives cells 200 wide.
        cellWidth = spawnArea.width / cellColumns;
        cellHeight = spawnArea.height / cellRows;
        dropsPrefix = AssetPaths.fxDir + "drops";
        webPrefix = AssetPaths.fxDir + "web";
    }

    /**
     * Extra speed added in moveTowardTarget, recomputed every update from lost health.
     */
    private float reach = 0f;
    /**
     * Animation ends counted during the current ranged attack; each attack start resets it to 0.
     */
    private int attackCount = 0;
    /**
     * Point the walk and chase states steer toward; being within 30 units on each axis counts as
     * arrived.
     */
    private Vector2 targetPosition = new Vector2();
    /**
     * Ticks only while walking and while canTurn() allows; when it finishes, a random ranged
     * attack starts.
     */
    private CooldownTimer attackTimer = new CooldownTimer(10f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            chooseAttack();
        }
    });
    /**
     * Four-vertex polygon reused for every grid cell tested in pickSafeTarget, so one polygon
     * serves all 32 tests.
     */
    private Polygon hitbox = new Polygon(new float[8]);
    /**
     * Contact-damage gate: false after a hit until cooldownTimer finishes one second later and
     * sets it back.
     */
    private boolean canAttack = true;
    private CooldownTimer cooldownTimer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            canAttack = true;
        }
    });

    public SpiderBoss(MonsterModel model) {
        super(model);
    }

    private void aimAt(float angle) {
        // Direction from the boss to the entity; the offset lets callers turn the view a quarter
        // turn either way from that line.
        Vector2 dir = scratch.set(entity.position).sub(owner.position).nor();
        animator.getView().setRotation(dir.angle() + angle);
    }

    /**
     * Deals the attack hit once on overlap, then skips the overlap check while the cooldown ticks,
     * so a lasting overlap hurts at most once per second.
     */
    private void updateContactDamage(float dt) {
        if (!canAttack) {
            cooldownTimer.tick(dt);
            return;
        }

        if (entity.overlaps(owner)) {
            player.takeDamage(stats.getAttackHit());
            canAttack = false;
            cooldownTimer.restart();
        }
    }

    private void updateReach() {
        // Goes from 0 at full health to 6 at zero health; with fractional stats, half health gives
        // 3.
        reach = (1 - stats.getCurrentHp() / stats.getMaxHp()) * 6;
    }

    private void throwDrop() {
        // Thrown from the boss's position along the line toward the entity; toFront then moves the
        // boss view to the front of its draw order after the projectile is created.
        Vector2 dir = scratch.set(entity.position).sub(owner.position).nor();
        EntityFactory.createSpiderDrop(dropsPrefix, 1f, dir, owner.position, 1000f, false, this, 5);
        animator.getView().toFront();
        AudioManager.getInstance().playSound(AssetPaths.throwSound);
    }

    private void throwWeb() {
        Vector2 dir = scratch.set(entity.position).sub(owner.position).nor();
        EntityFactory.createSpiderSpitter(webPrefix, 1f, dir, owner.position, 1000f, false, this, 5);
        animator.getView().toFront();
        AudioManager.getInstance().playSound(AssetPaths.throwSound);
    }

    // Picks a random grid cell that the hero's aim line does not cross.
    private Vector2 pickSafeTarget() {
        // With no weapon behaviour there is no aim line to avoid, so any point in the whole area
        // is used.
        WeaponBehavior weaponBehavior = entity.getBehavior(WeaponBehavior.class);
        if (weaponBehavior == null) {
            return GameUtils.randomPointInRect(spawnArea, new Vector2());
        }

        Array<Rectangle> activeRects = new Array<>();
        Vector2 p1 = new Vector2(entity.position);
        // Second point 1000 units along the aim direction from the entity; the two points define
        // the aim line tested against each cell.
        Vector2 p2 = new Vector2(weaponBehavior.getAimDirection()).scl(1000).add(p1);

        for (int i = 0; i < cellColumns; i++) {
            for (int j = 0; j < cellRows; j++) {
                Rectangle area = new Rectangle(spawnArea.x + i * cellWidth, spawnArea.y + j * cellHeight,
                        cellWidth, cellHeight);
                GameUtils.setPolygonToRect(area, hitbox);

                if (!Intersector.intersectLinePolygon(p1, p2, hitbox)) {
                    activeRects.add(area);
                }
            }
        }

        // Array.random returns null when the array is empty, which happens when the aim line
        // crosses every cell; the whole area is then the fallback.
        Rectangle randomArea = activeRects.random();
        if (randomArea != null) {
            return GameUtils.randomPointInRect(randomArea, new Vector2());
        } else {
            return GameUtils.randomPointInRect(spawnArea, new Vector2());
        }
    }

    /**
     * Called on each attack animation end; counting up from 0 it increments until it reaches
     * maxAttacks, and the next call returns to walking, so maxAttacks 5 means six ends.
     */
    private void countAttack(int maxAttacks) {
        if (attackCount >= maxAttacks) {
            startWalk();
        } else {
            attackCount++;
        }
    }

    private void moveTowardTarget(Vector2 target, float dt) {
        Vector2 dir = scratch.set(target).sub(owner.position).nor();
        float angle = dir.angle() + 90f;
        // Position is set directly, stepping (moveSpeed + reach) * dt * 60 along dir, so speed is
        // measured per 1/60-second frame; for example speed 4, reach 3 and dt 1/60 move 7 units.
        body.setPositionVector(dir.scl(stats.getMoveSpeed() + reach).scl(dt * 60f).add(owner.position));
        animator.getView().setRotation(angle);
    }

    /**
     * Used in the drop attack state; delta is not used.
     */
    private void aimUp(float delta) {
        aimAt(90f);
    }

    private void finishWeb() {
        // Triples the attack hit and applies it as direct damage, then dissolves the spitter
        // holding the hero through its WebTrap, which also removes that trap.
        HitType damage = stats.getAttackHit();
        damage.multiply(3);
        player.takeDirectDamage(damage);

        SpiderSpitter.WebTrap trap = player.owner.getBehavior(SpiderSpitter.WebTrap.class);
        if (trap != null) {
            trap.destroySpitter();
        }

        AudioManager.getInstance().playSound(AssetPaths.wormBiteSound);
    }

    /**
     * The target was fixed at the entity's position when the chase began; reaching it without
     * contact ends the chase, while touching the entity starts the finishing strike.
     */
    private void updateChaseState(float delta) {
        moveTowardTarget(targetPosition, delta);

        if (owner.position.epsilonEquals(targetPosition, 30)) {
            startWalk();
        } else if (owner.overlaps(entity)) {
            startRecovery();
        }
    }

    private void updateWalk(float dt) {
        // The attack countdown pauses whenever canTurn() is false; movement and target picking go
        // on regardless.
        if (canTurn()) {
            attackTimer.tick(dt);
        }

        // Once within 30 units on each axis, a fresh safe target is chosen and the boss does not
        // move that frame.
        boolean isCloseEnough = owner.position.epsilonEquals(targetPosition, 30);
        if (!isCloseEnough) {
            moveTowardTarget(targetPosition, dt);
        }

        if (isCloseEnough) {
            targetPosition.set(pickSafeTarget());
        }

        updateContactDamage(dt);
    }

    private void aimDown(float delta) {
        aimAt(-90f);
    }

    /**
     * Even odds between the web attack and the drop attack.
     */
    private void chooseAttack() {
        if (MathUtils.randomBoolean()) {
            startWebAttack();
        } else {
            startDropAttack();
        }
    }

    /**
     * attack1 loops; its events throw drops, and its ends count toward the limit of 5 set in
     * onAnimEnd.
     */
    private void startDropAttack() {
        attackState = 22;
        animator.playAnimation("attack1", true);
        attackCount = 0;
    }

    /**
     * attack1 plays once; its event calls finishWeb. State 24 has no case in updateState, so the
     * boss does not move meanwhile.
     */
    private void startRecovery() {
        attackState = 24;
        animator.playAnimation("attack1", false);
    }

    /**
     * Records the entity's position once; the chase heads to that point and does not follow later
     * movement.
     */
    private void startChase() {
        attackState = 23;
        animator.playAnimation("walk", true);
        targetPosition.set(entity.position);
    }

    private void startWalk() {
        attackState = 20;
        animator.playAnimation("walk", true);
    }

    private void startWebAttack() {
        attackState = 21;
        animator.playAnimation("attack2", true);
        attackCount = 0;
    }

    /**
     * Animation ends drive the repeat limits: 5 for attack1 (drops) and 9 for attack2 (webs).
     */
    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
        String animName = event.getAnimation().getName();

        if (animName.equals("attack1")) {
            countAttack(5);
        } else if (animName.equals("attack2")) {
            countAttack(9);
        }
    }

    /**
     * Keys on the event's name: an "attack1" event finishes the strike and returns to walking in
     * state 24, throws a drop in state 22, and does nothing in other states.
     */
    @Override
    protected void onAnimEvent(Event event) {
        String animation = event.getData().getName();
        if (animation.equals("attack1")) {
            if (attackState == 24) {
                finishWeb();
                startWalk();
            } else if (attackState == 22) {
                throwDrop();
            }
        } else if (animation.equals("attack2")) {
            throwWeb();
        }
    }

    @Override
    public void playDeath() {
        super.playDeath();
        AudioManager.getInstance().playSound(AssetPaths.wormDieSound);
    }

    @Override
    protected void updateState(float dt) {

        // States without a case, including 24, get no per-frame work here; state 3 only ticks
        // timers.
        switch (attackState) {
            case 22:
                aimUp(dt);
                break;
            case 21:
                aimDown(dt);
                break;
            case 23:
                updateChaseState(dt);
                break;
            case 20:
                updateWalk(dt);
                break;
            case 3:
                updateTimers(dt);
                break;
        }
    }

    /**
     * Called by drops that reach the hero; an invulnerable hero is skipped, an existing web only
     * has its stick time restarted, and otherwise a new web is added with a 5-second stick time
     * and 1-second damage ticks.
     */
    public void attachWebEffect() {
        if (player.isInvulnerable()) {
            return;
        }

        WebEffect webEffect = player.owner.getBehavior(WebEffect.class);
        if (webEffect == null) {
            player.owner.addBehavior(new WebEffect(stats, 5f, 1f));
        } else {
            webEffect.refreshTimer();
        }
    }

    @Override
    public void setDisabled(boolean disabled) {

    }

    /**
     * Entry point used by SpiderSpitter once its web traps the hero.
     */
    public void beginChase() {
        startChase();
    }

    @Override
    public void drawDebug(ShapeRenderer shape) {
        super.drawDebug(shape);

        // Copied because ShapeRenderer.setColor overwrites the colour object getColor returns, so
        // restoring needs a separate copy.
        Color oldColor = shape.getColor().cpy();
        shape.setColor(Color.YELLOW);

        shape.rect(spawnArea.x, spawnArea.y, spawnArea.width, spawnArea.height);

        for (int i = 0; i < cellColumns; i++) {
            for (int j = 0; j < cellRows; j++) {
                shape.rect(spawnArea.x + i * cellWidth, spawnArea.y + j * cellHeight, cellWidth, cellHeight);
            }
        }

        shape.setColor(oldColor);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The boss cannot be pushed, ignores gravity and stops when idle; the animator gets a
        // fixed collision category and mask.
        movement.setPushEnabled(false);
        movement.setVisible2(false);
        body.setStopWhenIdle(true);
        animator.setFilter((short) 2048, (short) 192);
        body.setGravityScale(0);

        // Starts 1000 units above the hero spawn, shifted by up to 300 either side; making the
        // target the same point means the first walk update counts as arrived and picks a safe
        // target at once.
        Vector2 startPosition = LevelMap.heroSpawn.cpy().add(MathUtils.random(-300, 300), 1000);
        body.setPositionVector(startPosition);

        targetPosition.set(startPosition);

        startWalk();
    }

    @Override
    public void onUpdate(float delta) {
        // State runs before reach, so a new reach value takes effect on the next frame.
        updateState(delta);
        updateReach();
    }
}
