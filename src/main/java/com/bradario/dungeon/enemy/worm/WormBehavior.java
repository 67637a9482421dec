/*
 * Drives a segmented worm whose head is this behavior and whose body and tail are separate objects
 * following it. onStart builds the chain, and each onUpdate checks contact with the hero, switches
 * between roaming and leaping, and moves the head along queued Bezier paths through PathSteering.
 * It then pulls each segment toward the one ahead and places and rotates every body. All parts
 * share one health pool through applyHit, which also triggers death and the one-time enraged mode.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.FloatLimit;

public class WormBehavior extends GroundMonsterBehavior implements WormPart {
    public static String TAG = "WormBehavior";
    /**
     * Arc distance the head's target moves ahead each time the head reaches it.
     */
    private int stepSize = 100;
    /**
     * Clamp for segment speed multipliers, from stopped to three times the head speed.
     */
    private final FloatLimit speedRange = new FloatLimit(0f, 3f);
    /**
     * Region for roam targets: x from -100 to the map width, y from -200 to 200.
     */
    private final Rectangle bounds = new Rectangle(-100, -200, LevelMap.getWidth() + 100f, 400);
    private boolean enraged = false;
    private float speed = 600f;
    private Array<Vector2> targets = new Array<>();
    // paths
    private PathSteering pathSet = new PathSteering();
    /**
     * Holds the leap path while a leap is under way; being non-empty tells onUpdate that the leap
     * was already launched.
     */
    private Array<BezierPath> activePaths = new Array<>();
    // segments
    private Array<WormPart> segments = new Array<>();
    private SegmentState headState = new SegmentState();
    /**
     * Counts down only while roaming; when it ends the worm switches to the leap state and plays a
     * warning sound, and the leap starts once the head finishes its current path.
     */
    private CooldownTimer timer = new CooldownTimer(3f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            timer.restart();
            attackState = 21;
            AudioManager.getInstance().playSound(AssetPaths.wormPrepareJumpSound);
        }
    });
    private DistanceComparator comparator = new DistanceComparator();
    private Vector2 targetLeft = new Vector2();
    private Vector2 targetMid = new Vector2();
    private Vector2 targetRight = new Vector2();
    private Vector2 toHead = new Vector2();
    private Vector2 aimFrom = new Vector2();
    private Vector2 spawnPoint = new Vector2();

    public WormBehavior(MonsterModel stats) {
        super(stats);
    }

    private void spawnShield() {
        // Skips when the hero already carries a HeadAttack or is invulnerable, so bites don't
        // stack.
        if (entity.getBehavior(HeadAttack.class) != null || player.isInvulnerable())
            return;
        String slotName = "head";
        // head does not touch the hero
        if (!animator.overlaps(slotName, entity.getBounds())) {
            return;
        }

        // bite the hero
        HitType bite = stats.getAttackHit();
        // The bite damage is scaled by 5 before it is dealt to the player.
        bite.multiply(5f);
        player.takeDamage(bite);
        // The HeadAttack then slows and tints the hero until its 3 second warn timer removes it.
        entity.addBehavior(new HeadAttack(stats, 3f, 1f));
        AudioManager.getInstance().playSound(AssetPaths.wormBiteSound);
    }

    private void checkSegmentHits() {
        // A TimedShockwave on the hero acts as a 0.5 second cooldown between contact hits.
        if (entity.getBehavior(TimedShockwave.class) != null)
            return;
        // Starts at 1 to skip the head, whose contact is handled by spawnShield; only the first
        // overlapping segment deals damage.
        for (int index = 1; index < segments.size; index++) {
            WormPart part = segments.get(index);
            GameObject target = part.getEntity();

            // segment does not overlap the player
            if (!entity.getBounds().overlaps(target.getBounds())) {
                continue;
            }

            // entity touched the player
            player.takeDamage(stats.getAttackHit());
            BloodSplash.obtain(entity.position.x, entity.position.y);
            entity.addBehavior(new TimedShockwave(0.5f));
            break;
        }
    }

    private void updateEnrage() {
        // Enrage happens at most once, as the flag is never cleared.
        if (enraged)
            return;
        // HP check
        enraged = stats.getCurrentHp() / stats.getMaxHp() <= 0.5f;
        // just enraged
        if (enraged) {
            // Once enraged, the leap timer runs for 1 second instead of 3, and the worm moves at
            // 800 instead of 600.
            timer.setDuration(1f);
            speed = 800f;
            AudioManager.getInstance().playSound(AssetPaths.wormRoarSound);
        }
    }

    private void spawnProjectile() {
        SegmentState state = segments.first().getState();
        // The direction from the head to entity picks the landing side: with the head at x 800 and
        // entity at x 500, relative.x is negative, so a random distance such as 200 lands at x 300
        // on entity's far side, at y -100.
        Vector2 relative = toHead.set(entity.position).sub(state.position).nor();
        // The control point 500 above entity makes the curve arc over it.
        Vector2 target = aimFrom.set(entity.position).add(0, 500f);
        float distance = MathUtils.random(100, 300);
        Vector2 landing = spawnPoint.set(relative.x < 0 ? entity.position.x - distance : entity.position.x + distance, -100f);
        // create the path and add it to the worm
        BezierPath path = BezierPath.obtain(state.position, target, landing);
        // Added to both lists: pathSet so the head follows it, activePaths so onUpdate knows the
        // leap is in flight.
        pathSet.paths.add(path);
        activePaths.add(path);
    }

    private BezierPath createAimPath() {
        SegmentState state = segments.first().getState();
        // generate random target spots on the map
        targets.clear();
        // create new spots
        if (enraged) {
            // Enraged targets fall anywhere in the left and right halves, while calm ones sit on
            // the left and right edges; the middle target is the same in both.
            targets.add(targetLeft.set(MathUtils.random(bounds.x, bounds.x + bounds.width / 2f), bounds.y + MathUtils.random(0, bounds.height)));
            targets.add(targetMid.set(bounds.x + bounds.width / 2f, bounds.y + MathUtils.random(0, bounds.height)));
            targets.add(targetRight.set(MathUtils.random(bounds.x + bounds.width / 2f, bounds.x + bounds.width), bounds.y + MathUtils.random(0, bounds.height)));
        } else {
            targets.add(targetLeft.set(bounds.x, bounds.y + MathUtils.random(0, bounds.height)));
            targets.add(targetMid.set(bounds.x + bounds.width / 2f, bounds.y + MathUtils.random(0, bounds.height)));
            targets.add(targetRight.set(bounds.x + bounds.width, bounds.y + MathUtils.random(0, bounds.height)));
        }
        // sort by distance from the head
        targets.sort(comparator.setOrigin(state.position));
        // skip the closest spot and curve through the other two
        BezierPath path = BezierPath.obtain(state.position, targets.get(1), targets.get(2));

        return path;
    }

    private WormPart createSegment(String segmentName) {
        GameObject ent = GameObject.create(GameIds.monsterName);
        // load graphics
        Skeleton skeleton = Skeleton.create(AssetPaths.monsterDir + segmentName, (short) 0x800, (short) 0xC0, true);
        ent.addBehavior(skeleton);
        // add standard movement
        ent.addBehavior(new PlayerMotor());
        WormSegment behavior = new WormSegment(stats, this);
        ent.addBehavior(behavior);
        return behavior;
    }

    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        applyHit(hit, owner);
    }

    @Override
    public void playDeath() {
        super.playDeath();
        // The head is in segments too but is not a WormSegment, so only body and tail parts run
        // this.
        for (WormPart segment : segments) {
            if (segment instanceof WormSegment) {
                ((WormSegment) segment).playDeath();
            }
        }
        AudioManager.getInstance().playSound(AssetPaths.wormDieSound);
    }

    @Override
    public Skeleton getSkeleton() {
        return animator;
    }

    @Override
    public SegmentState getState() {
        return headState;
    }

    @Override
    public PhysicsBodyActor getBody() {
        return body;
    }

    @Override
    public GameObject getEntity() {
        return owner;
    }

    public WormPart createBodySegment() {
        return createSegment("worm_body");
    }

    public WormPart createTailSegment() {
        return createSegment("worm_tail");
    }

    public WormPart getHead() {
        return this;
    }

    @Override
    public void setDisabled(boolean disabled) {

    }

    public void buildSegments() {
        segments.add(createTailSegment());
        // idx runs 1..18, which gives 18 body segments. Reversing the list puts the head first and
        // the tail last, which the follow loop in onUpdate relies on.
        for (int idx = 1; idx < 19; idx++) {
            WormPart segment = createBodySegment();
            segments.add(segment);
        }
        // getHead returns this, so the head is a member of segments and sits first after the
        // reverse.
        segments.add(getHead());
        segments.reverse();
    }

    public void applyHit(HitType hit, GameObject target) {
        // Hits are ignored once the worm is dead or while it is not active.
        if (isDead() || !active)
            return;
        // Every part calls here, so all parts drain one shared health pool.
        stats.changeHp(-hit.getValue());
        if (isDead()) {
            playDeath();
            notifyAttackListener(false);
        }
        // show the damage
        FloatingText.obtain(hit.getText(), hit.getColor(), target.position.x, target.position.y);
        // blood only when allowed
        if (stats.bleeds() && GameProfile.getInstance().isBloodOn()) {
            BloodSplash.obtain(target.position.x, target.position.y);
        }
        updateEnrage();
    }

    public void orientSegment(WormPart part, float angle) {
        if (part.getBody() == null)
            return;
        // move to the right place
        part.getBody().setPositionVector(part.getState().position);
        // rotate the view
        part.getSkeleton().getView().setRotation(angle);
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        super.drawDebug(renderer);
        Color temp = renderer.getColor().cpy();
        // bounds
        renderer.setColor(Color.YELLOW);
        renderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
        // paths
        renderer.setColor(Color.RED);
        for (int index = 0; index < pathSet.paths.size; index++) {
            BezierPath path = pathSet.paths.get(index);
            for (Vector2 point : path.getPoints()) {
                renderer.circle(point.x, point.y, 25);
            }
        }
        // points
        renderer.setColor(Color.GREEN);
        for (int index = 0; index < segments.size; index++) {
            WormPart part = segments.get(index);
            Vector2 w = part.getState().position;
            renderer.circle(w.x, w.y, 50f);
        }
        // targets
        for (Vector2 aim : targets) {
            renderer.setColor(Color.PINK);
            renderer.circle(aim.x, aim.y, 50f);
        }
        renderer.setColor(temp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // State 20 is roaming, where the leap timer runs; 21 is the leap state set by the timer.
        attackState = 20;

        animator.setFilter((short) 0x800, (short) 0xC0);
        body.setGravityScale(0);
        // tail first
        buildSegments();
        animator.getView().toFront();
    }

    @Override
    public void onUpdate(float delta) {
        // look for collisions
        if (!player.isDead() && !isDead()) {
            checkSegmentHits();
            spawnShield();
        }

        WormPart part = segments.first();
        SegmentState parentPart = part.getState();
        pathSet.trimPaths();

        if (attackState == 20) {
            timer.tick(delta);
        }
        // fetch a new path in case the old finished
        PathFollower follower = parentPart.pathFollower;
        // A new path is only chosen when the head has none or has reached the end of its current
        // one.
        if (follower.path == null || follower.isFinished()) {
            // leap state: start a leap, or go back to roaming once it was started
            if (attackState == 21 && activePaths.size > 0) {
                activePaths.clear();
                attackState = 20;
            } else if (attackState == 21 && activePaths.size == 0) {
                spawnProjectile();
            }

            if (attackState == 20) {
                // Appended to the queue; PathSteering.advance switches the finished follower to
                // the next index in it.
                BezierPath path = createAimPath();
                pathSet.paths.add(path);
            }

        }

        if (!isDead()) {
            // move the head
            pathSet.advance(parentPart, speed * delta, stepSize);
        }
        scratch.set(headState.position);
        // Head rotation is the angle from segment 1 to the head plus 90, so a head directly right
        // of segment 1 gets 0 + 90 = 90 degrees.
        float angle = scratch.sub(segments.get(1).getState().position).angle() - 90 + 180;
        orientSegment(part, angle);

        for (int ndex = 1; ndex < segments.size; ndex++) {
            part = segments.get(ndex);
            SegmentState state = part.getState();
            // A segment speeds up with its gap to the part ahead: a 150 gap gives 150 / 75 = 2, so
            // it moves at twice the head speed, and a gap under 75 makes it move slower.
            float throttle = MathUtils.clamp(Vector2.dst(parentPart.position.x, parentPart.position.y, state.position.x, state.position.y) / 75f, speedRange.min, speedRange.max);
            float step = throttle * speed * delta;
            // dead worms won't move
            if (!isDead()) {
                // follow the parent
                pathSet.follow(parentPart, state, step);
            }
            // Segments use the angle from the part ahead minus 90, so a segment directly below its
            // parent, at 270 degrees, gets 180.
            orientSegment(part, scratch.set(state.position).sub(parentPart.position).angle() - 90);
            // Each segment then becomes the parent of the next, so the chain follows from head to
            // tail.
            parentPart = state;
        }
    }
}
