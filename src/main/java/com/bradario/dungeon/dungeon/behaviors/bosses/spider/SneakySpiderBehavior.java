/*
 * Drives a spider boss as a state machine. Each frame, onUpdate runs the handler for the current
 * state and then recomputes a speed bonus from lost health. In evasion walk the spider roams
 * toward random points in a band of the map, avoiding grid cells crossed by the hero's aim, and
 * deals contact damage. While the hero lives, it also counts down to a random acid or web volley.
 * A volley loops an attack animation: its events spawn bullets, and its completions count toward a
 * limit that returns the spider to walking. A web hit reports back through onHeroCatch, which
 * starts a charge toward the hero that ends in a scaled bite.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class SneakySpiderBehavior extends SimpleBossBehavior {
    public static final String TAG = SneakySpiderBehavior.class.getSimpleName();
    /**
     * Upper bound of the bonus added to move speed. It is reached only at zero health (see
     * checkSpeedBoost).
     */
    static final float SPEED_BOOST_MAX = 6;
    public static final float ACID_BULLET_PLASH_REMOVE_TIME = 5f;
    public static final float WEB_BULLET_PLASH_REMOVE_TIME = 5f;
    /**
     * Limits passed to incAttackCount. An acid volley ends on its sixth animation completion and a
     * web volley on its tenth.
     */
    static final int ACID_ATTACK_COUNT = 5;
    static final int WEB_ATTACK_COUNT = 9;
    public static final float BITE_DAMAGE_SCALE = 3f;
    public static final float ACID_DEBUFF_REMOVE_TIME = 5, ACID_DEBUFF_BLEEDING_TIME = 1;
    /**
     * State ids stored in the inherited state field. They are kept apart from 3, which
     * updateStates treats as the dying state.
     */
    private static final int EVASION_WALK = 20;
    private static final int WEB_ATTACK = 21;
    private static final int ACID_ATTACK = 22;
    private static final int BITE_MOVE = 23;
    private static final int BITE_ATTACK = 24;
    /**
     * The bite reuses this animation and its event, so onAnimationEvent tells bite and acid volley
     * apart by state.
     */
    private static final String ACID_ATTACK_ANIMATION = "attack1";
    private static final String ACID_ATTACK_EVENT = "attack1";
    private static final String WEB_ATTACK_ANIMATION = "attack2";
    private static final String WEB_ATTACK_EVENT = "attack2";
    private static final float ACID_BULLET_SPEED = 1000;
    private static final float WEB_BULLET_SPEED = 1000;
    /**
     * Band the spider roams in: the full dungeon width, from y 300 up by half the border height.
     * findSafePoint and onRenderShapes split it into an 8 by 4 grid of cells.
     */
    private static final Rectangle WALK_RECT = new Rectangle(0, 300, DungeonBuilder.getWidth(),
            DungeonBuilder.borderRect.getHeight() / 2f);
    private static final float WAY_RECTS_WIDTH_COUNT = 8;
    private static final float WAY_RECTS_HEIGHT_COUNT = 4;
    private static final float WAY_RECT_WIDTH = WALK_RECT.width / WAY_RECTS_WIDTH_COUNT;
    private static final float WAY_RECT_HEIGHT = WALK_RECT.height / WAY_RECTS_HEIGHT_COUNT;
    private static final String ACID_BULLET_SKELETON_PATH = AssetPath.FX + "drops";
    private static final String WEB_BULLET_SKELETON_PATH = AssetPath.FX + "web";
    //current speed boost depends on health
    private float currentSpeedBoost = 0;

    private int attackCount = 0;

    /**
     * Destination for both evasion walk and the bite charge. Coming within 30 units of it ends the
     * current leg.
     */
    private Vector2 targetWalkPoint = new Vector2();
    //how often spider uses a random super attack
    private DarkTimer superAttackTimer = new DarkTimer(10, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            randomSupperAttack();
        }
    });
    /**
     * Scratch four-corner polygon (eight floats), reused for every grid cell in findSafePoint so
     * no polygon is allocated per cell.
     */
    private Polygon tmpPoly0 = new Polygon(new float[8]);

    /**
     * Contact-damage gate. It is cleared by a hit and set again when bodyDamageLimitTimer
     * finishes, so touching deals damage at most once per second.
     */
    private boolean canDamageBody = true;
    private DarkTimer bodyDamageLimitTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            canDamageBody = true;
        }
    });

    public SneakySpiderBehavior(MonsterModel model) {
        super(model);
    }

    private void bossLookAtHero(float offset) {
        // Uses the shared tmp vector. The offset adjusts for sprite facing and differs between
        // acid (+90) and web (-90).
        Vector2 dir = tmp.set(hero.position).sub(go.position).nor();
        ragdoll.getActor().setRotation(dir.angle() + offset);
    }

    private void checkBodyDamage(float delta) {
        // The timer advances only while the gate is closed, and it is reset at each hit so the
        // one-second window counts from that hit.
        if (!canDamageBody) {
            bodyDamageLimitTimer.update(delta);
        } else if (hero.overlaps(go)) {
            heroBehavior.damage(monsterModel.calcDamage());
            canDamageBody = false;
            bodyDamageLimitTimer.reset();
        }
    }

    private void checkSpeedBoost() {
        // Scales with the fraction of health lost: full health gives 0 and zero health gives the
        // maximum of 6.
        currentSpeedBoost = SPEED_BOOST_MAX * (1 - monsterModel.getCurrentHp() / monsterModel.getMaxHp());
    }

    private void createAcidAttack() {
        Vector2 dir = tmp.set(hero.position).sub(go.position).nor();
        // The bullet starts at the spider, aimed at the hero's current position. This behavior is
        // passed along so the drop can call createAcidDebuff on a hit.
        GOFactory.createSpiderAcidBullet(ACID_BULLET_SKELETON_PATH, 1, dir, go.position,
                ACID_BULLET_SPEED, false, this, ACID_BULLET_PLASH_REMOVE_TIME);
        // Moves the spider's actor to the front of its parent's draw order, above the new bullet.
        ragdoll.getActor().toFront();
        SoundManager.ins().playSound(AssetPath.THROW);
    }

    private void createWebAttack() {
        Vector2 dir = tmp.set(hero.position).sub(go.position).nor();
        GOFactory.createSpiderWebBullet(WEB_BULLET_SKELETON_PATH, 1, dir, go.position,
                WEB_BULLET_SPEED, false, this, WEB_BULLET_PLASH_REMOVE_TIME);
        ragdoll.getActor().toFront();
        SoundManager.ins().playSound(AssetPath.THROW);
    }

    private Vector2 findSafePoint() {
        // find weapon shoot direction
        WeaponBehavior heroWeapon = hero.getBehavior(WeaponBehavior.class);
        if (heroWeapon != null) {
            // Cells not crossed by the hero's aim line; the list is rebuilt on each call.
            Array<Rectangle> rects = new Array<>();
            Vector2 start = new Vector2(hero.position);
            // The aim line starts at the hero and runs 1000 units along the weapon's shoot
            // direction.
            Vector2 end = (new Vector2(heroWeapon.getShootDir())).scl(1000).add(start);
            for (int i = 0; i < WAY_RECTS_WIDTH_COUNT; i++) {
                for (int j = 0; j < WAY_RECTS_HEIGHT_COUNT; j++) {
                    Rectangle rect = new Rectangle(WALK_RECT.x + i * WAY_RECT_WIDTH, WALK_RECT.y + j * WAY_RECT_HEIGHT,
                            WAY_RECT_WIDTH, WAY_RECT_HEIGHT);
                    Polygon poly = DarkUtils.rectToPoly(rect, tmpPoly0);
                    if (!Intersector.intersectLinePolygon(start, end, poly)) {
                        rects.add(rect);
                    }
                }
            }
            // random returns null when every cell is crossed. In that case, or when the hero has
            // no weapon, a point anywhere in the band is used.
            Rectangle safeRect = rects.random();
            if (safeRect != null) {
                return DarkUtils.randomPointFromRect(safeRect, new Vector2());
            }
        }
        return DarkUtils.randomPointFromRect(WALK_RECT, new Vector2());
    }

    private void incAttackCount(int maxCount) {
        // The check runs before the increment. With max 5, completions one to five raise the count
        // from 0 to 5, and the sixth switches to evasion walk.
        if (attackCount >= maxCount) {
            startEvasionWalk();
        } else {
            attackCount++;
        }
    }

    private void moveTo(Vector2 target, float delta) {
        Vector2 dir = tmp.set(target).sub(go.position).nor();
        float angle = dir.angle();
        angle += 90;
        // The step is (moveSpeed + boost) per 1/60 s, scaled by delta*60. For example, speed 5,
        // boost 3 and delta 1/30 move 16 units. The +90 turns the sprite to face along its path.
        bodyBehavior.setWorldPosition(dir.scl(monsterModel.getMoveSpeed() + currentSpeedBoost).scl(delta * 60).add(go.position));
        ragdoll.getActor().setRotation(angle);
    }

    private void onAcidAttack(float delta) {
        bossLookAtHero(90);
    }

    private void onBiteAttackComplete() {
        // Bite damage is calcDamage scaled by 3; afterwards the hero is freed from any web holding
        // it.
        heroBehavior.rageDamage(monsterModel.calcDamage().scale(BITE_DAMAGE_SCALE));
        SpiderWebBulletBehavior.HeroInSpiderWeb spiderWeb = heroBehavior.go.getBehavior(SpiderWebBulletBehavior.HeroInSpiderWeb.class);
        if (spiderWeb != null) {
            spiderWeb.removeWeb();
        }
        SoundManager.ins().playSound(AssetPath.WORM_BITE);
    }

    private void onBiteMove(float delta) {
        // The target was fixed when the charge began. If the spider reaches that spot without
        // touching the hero, it gives up and walks again.
        moveTo(targetWalkPoint, delta);
        if (go.position.epsilonEquals(targetWalkPoint, 30)) {
            startEvasionWalk();
        } else if (go.overlaps(hero)) {
            startBiteAttack();
        }
    }

    private void onEvasionWalk(float delta) {
        if (isHeroAlive()) {
            superAttackTimer.update(delta);
        }
        // Right after onStart the target equals the spawn point, so the first update stops at once
        // and picks a safe point.
        boolean stop = go.position.epsilonEquals(targetWalkPoint, 30);
        if (!stop) {
            moveTo(targetWalkPoint, delta);
        }
        if (stop) {
            targetWalkPoint.set(findSafePoint());
        }
        // Contact damage is checked only in this state.
        checkBodyDamage(delta);
    }

    private void onWebAttack(float delta) {
        bossLookAtHero(-90);
    }

    private void randomSupperAttack() {
        // Even odds between web and acid.
        if (MathUtils.randomBoolean()) {
            startWebAttack();
        } else {
            startAcidAttack();
        }
    }

    private void startAcidAttack() {
        state = ACID_ATTACK;
        ragdoll.playAnimation(ACID_ATTACK_ANIMATION, true);
        // The counter restarts at the start of each volley.
        attackCount = 0;
    }

    private void startBiteAttack() {
        state = BITE_ATTACK;
        // Non-looping. BITE_ATTACK has no case in updateStates, so the spider stands still until
        // the animation's event applies the bite.
        ragdoll.playAnimation(ACID_ATTACK_ANIMATION, false);
    }

    private void startBiteMove() {
        state = BITE_MOVE;
        ragdoll.playAnimation("walk", true);
        // Snapshot of the hero's position at the moment of the catch; later hero movement is not
        // followed.
        targetWalkPoint.set(hero.position);
    }

    private void startEvasionWalk() {
        state = EVASION_WALK;
        // Keeps the previous target, so a spider returning from a charge first walks to where the
        // charge aimed.
        ragdoll.playAnimation("walk", true);
    }

    private void startWebAttack() {
        state = WEB_ATTACK;
        ragdoll.playAnimation(WEB_ATTACK_ANIMATION, true);
        attackCount = 0;
    }

    public void createAcidDebuff() {
        // A hero in god mode takes no debuff.
        if (heroBehavior.isGod()) {
            return;
        }
        SpiderAcidDebuffBehavior acidDebuff = heroBehavior.go.getBehavior(SpiderAcidDebuffBehavior.class);
        // The hero holds at most one debuff. A repeat hit restarts its removal timer instead of
        // adding a second one.
        if (acidDebuff == null) {
            heroBehavior.go.addBehavior(new SpiderAcidDebuffBehavior(monsterModel, ACID_DEBUFF_REMOVE_TIME, ACID_DEBUFF_BLEEDING_TIME));
        } else {
            acidDebuff.reset();
        }
    }

    @Override
    public void freeze(boolean b) {
        //do nothing
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        // Completions fire on every loop of a looping animation, so each one counts one attack of
        // the volley.
        String name = entry.getAnimation().getName();
        if (name.equals(ACID_ATTACK_ANIMATION)) {
            incAttackCount(ACID_ATTACK_COUNT);
        } else if (name.equals(WEB_ATTACK_ANIMATION)) {
            incAttackCount(WEB_ATTACK_COUNT);
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String name = event.getData().getName();
        if (name.equals(ACID_ATTACK_EVENT)) {
            // The acid event serves both the bite and the acid volley; in any other state it does
            // nothing.
            if (state == BITE_ATTACK) {
                onBiteAttackComplete();
                startEvasionWalk();
            } else if (state == ACID_ATTACK) {
                createAcidAttack();
            }
        } else if (name.equals(WEB_ATTACK_EVENT)) {
            // The web event spawns a web bullet whatever the current state.
            createWebAttack();
        }
    }

    /**
     * Entry point for the bite: begins a charge toward the hero's current position.
     */
    public void onHeroCatch() {
        startBiteMove();
    }

    @Override
    public void onRenderShapes(ShapeRenderer renderer) {
        super.onRenderShapes(renderer);
        // The copy is needed because getColor returns the renderer's own color instance, which
        // setColor overwrites.
        Color prev = renderer.getColor().cpy();
        renderer.setColor(Color.YELLOW);
        renderer.rect(WALK_RECT.x, WALK_RECT.y, WALK_RECT.width, WALK_RECT.height);

        // Draws the same grid that findSafePoint tests against.
        for (int i = 0; i < WAY_RECTS_WIDTH_COUNT; i++) {
            for (int j = 0; j < WAY_RECTS_HEIGHT_COUNT; j++) {
                renderer.rect(WALK_RECT.x + i * WAY_RECT_WIDTH, WALK_RECT.y + j * WAY_RECT_HEIGHT,
                        WAY_RECT_WIDTH, WAY_RECT_HEIGHT);
            }
        }
        renderer.setColor(prev);
    }

    @Override
    public void onStart() {
        super.onStart();
        //turn off base behaviors
        movingJumping.setCanPush(false);
        // With base movement off, velocity forced to zero and gravity at 0, only setWorldPosition
        // moves the spider.
        movingJumping.setActive(false);
        bodyBehavior.setVelocityAlwaysZero(true);
        ragdoll.setBoundingBoxFilter((short) 2048, (short) 192);
        bodyBehavior.setGravityScale(0);

        // Spawns 1000 units above the hero's spawn point, with a random horizontal offset of up to
        // 300 either way.
        Vector2 spawnPos = DungeonBuilder.heroSpawnPosition.cpy().add(MathUtils.random(-300, 300), 1000);
        bodyBehavior.setWorldPosition(spawnPos);
        targetWalkPoint.set(spawnPos);
        startEvasionWalk();
    }

    @Override
    public void onUpdate(float delta) {
        updateStates(delta);
        // The bonus is recomputed after the state step, so a change in health affects speed from
        // the next frame on.
        checkSpeedBoost();
    }

    @Override
    public void startDie() {
        super.startDie();
        SoundManager.ins().playSound(AssetPath.WORM_DIE);
    }

    @Override
    protected void updateStates(float delta) {
        // States without a case here, such as BITE_ATTACK, do nothing per frame.
        switch (state) {
            case EVASION_WALK:
                onEvasionWalk(delta);
                break;
            case WEB_ATTACK:
                onWebAttack(delta);
                break;
            case ACID_ATTACK:
                onAcidAttack(delta);
                break;
            case BITE_MOVE:
                onBiteMove(delta);
                break;
            // dying state
            case 3:
                updateDieTimers(delta);
                break;
        }
    }

}
