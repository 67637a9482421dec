/*
 * Drives a worm boss as a chain of twenty parts: this behavior's own object is the head, and the
 * body and tail are separate game objects, each carrying a WormBodyPartBehavior that points back
 * here. Each update the head steers along the Bezier curves queued in wormPath, and every later
 * part moves straight toward the part before it. The state switches from WALK to BITE when
 * biteTimer runs out, and a bite curve aimed at the hero is queued; once the head finishes that
 * curve the state returns to WALK. Hits on any part feed the shared HP in damage(Damage,
 * GameObject), which can start rage. onStart must run before onUpdate, because onUpdate reads
 * wormParts.first() and wormParts.get(1).
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkLimitFloat;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.model.MonsterModel;

public class WormBehavior extends SimpleBossBehavior implements WormPartInterface {
    public static String TAG = WormBehavior.class.getSimpleName();
    static final String WORM_BODY_SKELETON_PATH = "worm_body";
    static final String WORM_TAIL_SKELETON_PATH = "worm_tail";
    static final String HEAD_SLOT = "head";
    private final int WALK = 20;
    private final int BITE = 21;
    // distance between bezier segments (points)
    private int DST_BETWEEN_POINTS = 100;
    // distance between worm parts
    private final float WORM_SEGMENT_RADIUS = 50;
    /**
     * Used only for the debug circles drawn on path points.
     */
    private final float PATH_CIRCLE_RADIUS = 25;

    private final float COMMON_SPEED = 600;
    private final float RAGE_SPEED = 800;
    private final int WORM_SEGMENTS = 20;
    // worm acceleration limit
    private final DarkLimitFloat ACCEL_LIMIT = new DarkLimitFloat(0, 3);
    // rect for wormSegment walk points generation
    private final Rectangle WALK_RECT = new Rectangle(-100, -200, DungeonBuilder.getWidth() + 100, 400);
    private final float RAGE_HP_PERCENT = 0.5f;
    private final float RAGE_BITE_TIMER = 1.0f;
    private final float COMMON_BITE_TIMER = 3.0f;
    private final float BITE_DAMAGE_SCALER = 5.0f;
    private final float BITE_REMOVE_TIME = 3.0f;
    private final float BITE_BLEEDING_TIME = 1.0f;
    /**
     * Set only by checkRage, and nothing here clears it, so rage is one-way.
     */
    private boolean inRage = false;
    private float speed = COMMON_SPEED;

    /**
     * Holds the three candidate points of the latest walk curve; it is kept between frames only
     * for the pink debug circles.
     */
    private Array<Vector2> wayPoints = new Array<>();
    private WormPath wormPath = new WormPath();

    /**
     * Non-empty means a bite curve is already queued, and onUpdate uses it as the flag that the
     * bite has been started.
     */
    private Array<BezierSegment> bitePathSegments = new Array<>();

    private Array<WormPartInterface> wormParts = new Array<>();

    private WormSegment headSegment = new WormSegment();

    /**
     * Ticks only in WALK; when it runs out it rearms itself and sets BITE, but the bite curve is
     * built only after the head finishes its current curve.
     */
    private DarkTimer biteTimer = new DarkTimer(COMMON_BITE_TIMER, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            biteTimer.reset();
            state = BITE;
            SoundManager.ins().playSound(AssetPath.WORM_PREPARE_JUMP);
        }
    });
    private WaypointComparator waypointComparator = new WaypointComparator();
    // Reused temp vectors to avoid allocations
    private Vector2 wayPoint0 = new Vector2(),
            wayPoint1 = new Vector2(),
            wayPoint2 = new Vector2(),
            bitePoint0 = new Vector2(),
            bitePoint1 = new Vector2(),
            bitePoint2 = new Vector2();

    public WormBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    /**
     * Runs in every state, not only BITE, and while the hero carries a WormBite no new bite can
     * land.
     */
    private void checkBiteDamage() {
        if (hero.getBehavior(WormBite.class) != null) {
            return;
        }

        // A head-slot hit deals 5x the rolled damage and attaches a WormBite for 3 s with 1 s
        // bleeding steps.
        if (!heroBehavior.isGod() && ragdoll.checkSlotCollisionWithRect(HEAD_SLOT, hero.getRectangle())) {
            heroBehavior.damage(monsterModel.calcDamage().scale(BITE_DAMAGE_SCALER));
            hero.addBehavior(new WormBite(monsterModel, BITE_REMOVE_TIME, BITE_BLEEDING_TIME));
            SoundManager.ins().playSound(AssetPath.WORM_BITE);
        }
    }

    /**
     * The WormBodyDamageLimit behavior gates contact damage. Only the first part overlapping the
     * hero in a frame deals damage.
     */
    private void checkBodyDamage() {
        if (hero.getBehavior(WormBodyDamageLimit.class) != null) {
            return;
        }

        //WARNING skip 0 partIndex. Damage only from bodyParts
        for (int i = 1; i < wormParts.size; i++) {
            WormPartInterface partInterface = wormParts.get(i);
            GameObject bodyPart = partInterface.getGameObject();

            if (hero.getRectangle().overlaps(bodyPart.getRectangle())) {
                heroBehavior.damage(monsterModel.calcDamage());

                Vector2 heroPosition = hero.position;
                BloodActor.create(heroPosition.x, heroPosition.y);

                // While this behavior sits on the hero, the early return above blocks all body
                // contact damage for 0.5 s.
                hero.addBehavior(new WormBodyDamageLimit(0.5f));
                break;
            }
        }
    }

    private void checkRage() {
        if (!inRage) {
            // The ratio is checked only until rage is entered; afterwards the bite interval drops
            // from 3 s to 1 s and speed goes from 600 to 800.
            inRage = monsterModel.getCurrentHp() / monsterModel.getMaxHp() <= RAGE_HP_PERCENT;
            if (inRage) {
                biteTimer.setMaxTimerValue(RAGE_BITE_TIMER);
                speed = RAGE_SPEED;
                SoundManager.ins().playSound(AssetPath.WORM_ROAR);
            }
        }
    }

    /**
     * Builds a curve from the head's position, through a control point 500 units above the hero,
     * down to y = -100 past the hero. If v.x < 0 the hero is left of the head and the end lands
     * 100–300 units further left: with the head at x=800 and the hero at x=400, it ends at x
     * 100–300. The curve goes into both lists, so onUpdate can tell it has been queued.
     */
    private void createBiteSegments() {
        WormSegment wormSegment = wormParts.first().getSegment();
        Vector2 v = bitePoint0.set(hero.position).sub(wormSegment.position).nor();
        Vector2 p0 = wormSegment.position;
        Vector2 p1 = bitePoint1.set(hero.position).add(0, 500);
        Vector2 p2 = bitePoint2.set(v.x < 0 ? hero.position.x - MathUtils.random(100, 300) : hero.position.x + MathUtils.random(100, 300), -100);
        BezierSegment bezierSegment = BezierSegment.create(p0, p1, p2);

        wormPath.segments.add(bezierSegment);
        bitePathSegments.add(bezierSegment);
    }

    /**
     * In calm mode the three waypoints sit at the left edge, the centre and the right edge; in
     * rage mode the outer two get a random x within their half. Each has a random height inside
     * WALK_RECT. After WaypointComparator orders them against the head position, entry 0 is
     * dropped and the curve runs from the head through entries 1 and 2.
     */
    private BezierSegment createWalkSegment() {
        WormSegment wormSegment = wormParts.first().getSegment();
        wayPoints.clear();

        if (inRage) {
            wayPoints.add(wayPoint0.set(MathUtils.random(WALK_RECT.x, WALK_RECT.x + WALK_RECT.width / 2),
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
            wayPoints.add(wayPoint1.set(WALK_RECT.x + WALK_RECT.width / 2,
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
            wayPoints.add(wayPoint2.set(MathUtils.random(WALK_RECT.x + WALK_RECT.width / 2, WALK_RECT.x + WALK_RECT.width),
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
        } else {
            wayPoints.add(wayPoint0.set(WALK_RECT.x,
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
            wayPoints.add(wayPoint1.set(WALK_RECT.x + WALK_RECT.width / 2,
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
            wayPoints.add(wayPoint2.set(WALK_RECT.x + WALK_RECT.width,
                    WALK_RECT.y + MathUtils.random(0, WALK_RECT.height)));
        }

        wayPoints.sort(waypointComparator.setTargetPosition(wormSegment.position));
        return BezierSegment.create(wormSegment.position, wayPoints.get(1), wayPoints.get(2));
    }

    /**
     * Each part is its own MONSTER object, with a ragdoll from AssetPath.MONSTER plus the skeleton
     * name and the same collision filter the head sets in onStart. Its WormBodyPartBehavior is
     * what gets returned and stored in wormParts.
     */
    private WormPartInterface createWormPartGo(String skeletonPath) {
        GameObject wormGo = GameObject.create(GONames.MONSTER);
        wormGo.addBehavior(
                RagdollBehavior.create(AssetPath.MONSTER + skeletonPath,
                        (short) 2048,
                        (short) 192,
                        true));
        wormGo.addBehavior(new MovingJumping());

        return wormGo.addBehavior(new WormBodyPartBehavior(monsterModel, this));
    }

    public WormPartInterface createBodyPart() {
        return createWormPartGo(WORM_BODY_SKELETON_PATH);
    }

    /**
     * The head is the boss object itself, so its part interface is this behavior.
     */
    public WormPartInterface createHead() {
        return this;
    }

    public WormPartInterface createTail() {
        return createWormPartGo(WORM_TAIL_SKELETON_PATH);
    }

    /**
     * Adds the tail, then WORM_SEGMENTS - 2 = 18 body parts, then the head, which makes 20; the
     * reverse puts the head at index 0 and the tail last, the order onUpdate and checkBodyDamage
     * index by.
     */
    public void createWormBody() {
        wormParts.add(createTail());
        for (int i = 1; i < WORM_SEGMENTS - 1; i++) {
            wormParts.add(createBodyPart());
        }
        wormParts.add(createHead());

        wormParts.reverse();
    }

    @Override
    public void damage(Damage damage, SpineRagdollPart damagedPart, float damagePushScale, byte hitLocation) {
        // Hits on the head's ragdoll go into the shared HP path, with effects drawn at the head's
        // position.
        damage(damage, go);
    }

    @Override
    public void freeze(boolean toggle) {
    }

    @Override
    public BodyBehavior getBody() {
        return bodyBehavior;
    }

    @Override
    public GameObject getGameObject() {
        return go;
    }

    @Override
    public RagdollBehavior getRagdoll() {
        return ragdoll;
    }

    @Override
    public WormSegment getSegment() {
        return headSegment;
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        super.onRenderShapes(shapeRenderer);

        Color color = shapeRenderer.getColor().cpy();
        shapeRenderer.setColor(Color.YELLOW);
        shapeRenderer.rect(WALK_RECT.x, WALK_RECT.y, WALK_RECT.width, WALK_RECT.height);

        shapeRenderer.setColor(Color.RED);
        for (int i = 0; i < wormPath.segments.size; i++) {
            for (Vector2 v : wormPath.segments.get(i).getPath()) {
                shapeRenderer.circle(v.x, v.y, PATH_CIRCLE_RADIUS);
            }
        }

        shapeRenderer.setColor(Color.GREEN);
        for (int i = 0; i < wormParts.size; i++) {
            WormSegment wormSegment = wormParts.get(i).getSegment();
            shapeRenderer.circle(wormSegment.position.x, wormSegment.position.y, WORM_SEGMENT_RADIUS);
        }

        for (Vector2 v : wayPoints) {
            shapeRenderer.setColor(Color.PINK);
            shapeRenderer.circle(v.x, v.y, 50);
        }

        shapeRenderer.setColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
        state = WALK;
        // Gravity is zeroed because the body is placed each frame from headSegment, not moved by
        // physics.
        ragdoll.setBoundingBoxFilter((short) 2048, (short) 192);
        bodyBehavior.setGravityScale(0);
        createWormBody();
        // Runs after createWormBody, so the head actor is raised in front once the parts exist.
        ragdoll.getActor().toFront();
    }

    @Override
    public void onUpdate(float delta) {
        // Contact and bite damage apply only while both the hero and the worm are alive.
        if (!heroBehavior.isDie() && !isDie()) {
            checkBodyDamage();
            checkBiteDamage();
        }

        WormPartInterface headPart = wormParts.first();
        WormSegment headWormSegment = headPart.getSegment();

        wormPath.checkSize();

        if (state == WALK) {
            biteTimer.update(delta);
        }

        // When the head has no curve or has finished one: in BITE, if no bite curve exists yet,
        // one is queued. If one exists, the head has just finished it, so the list is cleared and
        // the WALK branch below queues a walk curve in the same frame.
        if (headWormSegment.movement.segment == null || headWormSegment.movement.finished()) {
            if (state == BITE) {
                if (bitePathSegments.size > 0) {
                    bitePathSegments.clear();
                    state = WALK;
                } else if (bitePathSegments.size == 0) {
                    createBiteSegments();
                }
            }

            if (state == WALK) {
                wormPath.segments.add(createWalkSegment());
            }
        }

        // After death the parts stop moving along the path but still get their view transform
        // below.
        if (!isDie()) {
            wormPath.moveHead(headWormSegment, speed * delta, DST_BETWEEN_POINTS);
        }

        // The angle runs from part 1 to the head, then -90 + 180: with the head directly right of
        // part 1, it is 0 and the rotation is 90.
        updateWormPartViewTransform(headPart, tmp.set(headWormSegment.position).sub(wormParts.get(1).getSegment().position).angle() - 90 + 180);

        for (int i = 1; i < wormParts.size; i++) {
            WormPartInterface segmentPart = wormParts.get(i);
            WormSegment wormSegment = segmentPart.getSegment();

            // The ratio is measured to the preceding part, not the head; at 75 units apart, d is
            // 1.
            float d = Vector2.dst(headWormSegment.position.x, headWormSegment.position.y, wormSegment.position.x, wormSegment.position.y) / (WORM_SEGMENT_RADIUS + (WORM_SEGMENT_RADIUS / 2));
            float acceleration = MathUtils.clamp(d, ACCEL_LIMIT.min, ACCEL_LIMIT.max);

            if (!isDie()) {
                wormPath.moveSegment(headWormSegment, wormSegment, acceleration * speed * delta);
            }

            // The angle runs from the preceding part to this one, minus 90: a part straight below
            // its predecessor gets 270 - 90 = 180.
            float angel = tmp.set(wormSegment.position).sub(headWormSegment.position).angle() - 90;
            updateWormPartViewTransform(segmentPart, angel);

            // Each part becomes the target of the next, so the chain follows link by link.
            headWormSegment = wormSegment;
        }
    }

    @Override
    public void startDie() {
        super.startDie();

        // The head is this behavior, not a WormBodyPartBehavior, so only body and tail parts get
        // their own death here.
        for (WormPartInterface part : wormParts) {
            if (part instanceof WormBodyPartBehavior) {
                ((WormBodyPartBehavior) part).startDie();
            }
        }

        SoundManager.ins().playSound(AssetPath.WORM_DIE);
    }

    /**
     * Copies the logical segment position onto the physics body and rotates the ragdoll actor;
     * parts without a body are skipped.
     */
    public void updateWormPartViewTransform(WormPartInterface wormPartInterface, float angle) {
        if (wormPartInterface.getBody() != null) {
            wormPartInterface.getBody().setWorldPosition(wormPartInterface.getSegment().position);
            wormPartInterface.getRagdoll().getActor().setRotation(angle);
        }
    }

    public void damage(Damage damage, GameObject go) {
        // Once dead, later hits are ignored, so startDie and onMonsterDie run only once.
        if (isDie() || !active) return;

        // Every part shares this monsterModel, so a hit on any part lowers the one HP pool.
        monsterModel.changeHp(-damage.getValue());
        if (isDie()) {
            startDie();
            onMonsterDie(false);
        }

        //View
        PopTextActor.create(
                damage.getValueCharSequence(),
                damage.getColor(),
                go.position.x, go.position.y);
        // Blood needs both a model that bleeds and the blood setting turned on.
        if (monsterModel.hasBlood() && GameManager.getInstance().getShowBloodState())
            BloodActor.create(go.position.x, go.position.y);

        checkRage();
    }
}
