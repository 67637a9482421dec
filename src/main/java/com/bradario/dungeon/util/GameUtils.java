/*
 * Static helpers used across the game. Factory methods turn a model's behavior string into an
 * enemy, unit, pet or weapon object, using the first substring that matches in a fixed order.
 * Other helpers cover segment-against-polygon geometry, random picks built on MathUtils, small
 * number formatters, and scene2d and Box2D setup shortcuts. Some helpers reuse static scratch
 * objects (segStart, segEnd, sharedBuilder) instead of allocating, so every caller shares that
 * state. The ray methods report "no hit" with the maxDistance and maxVector sentinels.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.FlyMonsterBehavior;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.UberMonsterLogic;
import com.bradario.dungeon.behavior.ComboAttack;
import com.bradario.dungeon.behavior.EveAttackBoss;
import com.bradario.dungeon.behavior.FistBossBehavior;
import com.bradario.dungeon.behavior.HornStingBoss;
import com.bradario.dungeon.behavior.KupidonBehavior;
import com.bradario.dungeon.behavior.LolheadBehavior;
import com.bradario.dungeon.behavior.MakaronaBossBehavior;
import com.bradario.dungeon.behavior.RayBehavior;
import com.bradario.dungeon.behavior.SimpleFlyBehavior;
import com.bradario.dungeon.behavior.SnowballBoss;
import com.bradario.dungeon.behavior.StarfallBehavior;
import com.bradario.dungeon.enemy.demon.drill.DemonDrill;
import com.bradario.dungeon.boss.hands.HeadHandsBossBehavior;
import com.bradario.dungeon.spider.SpiderBoss;
import com.bradario.dungeon.enemy.worm.WormBehavior;
import com.bradario.dungeon.enemy.behavior.AttackTutorial;
import com.bradario.dungeon.enemy.behavior.ChaseAttackBehavior;
import com.bradario.dungeon.enemy.behavior.ChaseTargetBehavior;
import com.bradario.dungeon.enemy.behavior.EnemyBehavior;
import com.bradario.dungeon.enemy.behavior.NearestTargetBehavior;
import com.bradario.dungeon.entity.weapon.ArrowWeapon;
import com.bradario.dungeon.entity.weapon.BeamWeapon;
import com.bradario.dungeon.entity.weapon.BulletBehavior;
import com.bradario.dungeon.entity.weapon.ChainLightningWeapon;
import com.bradario.dungeon.entity.weapon.FireBehavior;
import com.bradario.dungeon.entity.weapon.GrenadeBehavior;
import com.bradario.dungeon.entity.weapon.KryoTestBehavior;
import com.bradario.dungeon.entity.weapon.LaserWeaponBehavior;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.PlasmaGun;
import com.bradario.dungeon.entity.weapon.ProjectileShotBehavior;
import com.bradario.dungeon.entity.weapon.SchoolerRageBehavior;
import com.bradario.dungeon.entity.weapon.ShurikenBehavior;
import com.bradario.dungeon.entity.weapon.SlingshotBehavior;
import com.bradario.dungeon.entity.weapon.SpreadShotBehavior;
import com.bradario.dungeon.entity.weapon.SweepWeapon;
import com.bradario.dungeon.entity.weapon.TrajectoryWeapon;
import com.bradario.dungeon.entity.weapon.ViktorBehavior;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.entity.weapon.melee.ComboMeleeWeaponBehavior;
import com.bradario.dungeon.entity.weapon.melee.MeleeWeaponBehavior;
import com.bradario.dungeon.entity.weapon.ranged.BulletWeapon;
import com.bradario.dungeon.entity.weapon.ranged.FreezerWeapon;
import com.bradario.dungeon.entity.weapon.ranged.GrenadeWeapon;
import com.bradario.dungeon.entity.weapon.ranged.LotOfShotWeapon;
import com.bradario.dungeon.entity.weapon.ranged.LowHealthWeapon;
import com.bradario.dungeon.entity.weapon.ranged.ShootOnDamageWeapon;
import com.bradario.dungeon.entity.weapon.ranged.VampireWeapon;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class GameUtils {
    public static final Polygon emptyPolygon = new Polygon(new float[8]);
    private static String logTag = "ONE_GUN";
    public static Frame longPatch = new Frame(20, 20, 20, 20, 275, 76);
    /**
     * Sentinel returned by rayPolygonDistance and rayPolygonIntersection when the segment crosses
     * no edge; any real hit is shorter.
     */
    public static float maxDistance = 1e9f;
    /**
     * Sentinel point that rayPolygonIntersection writes when nothing is hit.
     */
    public static Vector2 maxVector = new Vector2(maxDistance, maxDistance);
    /**
     * Scratch vectors that polygonsIntersect overwrites for each edge, so the check allocates
     * nothing per call.
     */
    private static Vector2 segStart = new Vector2(), segEnd = new Vector2();
    /**
     * Scratch buffer for formatCompactNumber, cleared with setLength(0) before each use.
     */
    private static StringBuilder sharedBuilder = new StringBuilder();

    /**
     * Moves capHeight halfway toward lineHeight by changing the font's data in place, then returns
     * the same font. Example: lineHeight 30 and capHeight 20 give d = 5 and a new capHeight of 25.
     */
    public static BitmapFont adjustCapHeight(BitmapFont bitmapFont) {
        BitmapFont.BitmapFontData data = bitmapFont.getData();
        float lh = data.lineHeight;
        float ch = data.capHeight;
        float d = (lh - ch) / 2;
        data.capHeight = lh - d;

        return bitmapFont;
    }

    public static void addCenteredQuad(BaseGroup group) {
        Actor marker = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        // Align.center anchors the marker's own center, not its corner, at half the group's size,
        // so the marker sits centered whatever its size.
        marker.setPosition(group.getWidth() / 2, group.getHeight() / 2, Align.center);
        group.addActor(marker);
    }

    /**
     * Each click on pane hides group and then plays the window sound; the listener stays attached,
     * so every later click does both again.
     */
    public static void addClickToHide(Actor pane, BaseGroup group) {
        pane.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                group.hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });
    }

    /**
     * delay is one full cycle: the actor is shown for delay/2 and then hidden for delay/2, looping
     * until the action is removed. Example: delay 1 gives 0.5 visible and 0.5 hidden.
     */
    public static void blinkForever(Actor actor, float delay) {
        float w = delay / 2;
        SequenceAction blink = Actions.sequence(Actions.show(), Actions.delay(w), Actions.hide(), Actions.delay(w));
        actor.addAction(Actions.forever(blink));
    }

    /**
     * The view is added first because the box is sized from the animation actor's half width and
     * half height. bitsCollision and bitsMask become the fixture's category and mask for Box2D
     * filtering. The view and a PhysicsBodyActor wrapping the body both end up as behaviors of
     * shooter, but only the view is returned.
     */
    public static AnimatedView createPhysicsActor(GameObject shooter, String atlasName, short bitsCollision, short bitsMask) {
        AnimatedView view = shooter.addBehavior(new AnimatedView(atlasName));
        Actor animation = view.getView();
        BodyBuilder bodyBuilder = BodyBuilder.create();
        bodyBuilder.setBox(animation.getWidth() / 2, animation.getHeight() / 2);
        bodyBuilder.setBodyType(BodyDef.BodyType.DynamicBody);
        bodyBuilder.setFixedRotation(true);
        bodyBuilder.setMaterialValues(1f, 1, 0.01f);
        bodyBuilder.setCategoryBits(bitsCollision);
        bodyBuilder.setMaskBits(bitsMask);
        Body body = bodyBuilder.build();
        shooter.addBehavior(new PhysicsBodyActor(body));
        return view;
    }

    /**
     * Linear scan using equals. An empty array or a null s gives false, and a null element throws
     * if the scan reaches it.
     */
    public static boolean containsString(String[] array, String s) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * First match wins on a substring of the behavior name, checked top to bottom, so a name
     * containing both "Fly" and FistBossBehavior.BEHAVIOR_NAME gets SimpleFlyBehavior. A null name
     * throws.
     */
    public static GroundMonsterBehavior createEnemy(MonsterModel model) {
        String name = model.getBehavior();

        if (name.contains("Dollarman")) {
            return new EveAttackBoss(model);
        } else if (name.contains("DemonBee")) {
            return new HornStingBoss(model);
        } else if (name.contains("AncientDragon")) {
            return new ComboAttack(model);
        } else if (name.contains("DeadMorose")) {
            return new SnowballBoss(model);
        } else if (name.contains("Lolhead")) {
            return new LolheadBehavior(model);
        } else if (name.contains("PonyBoss")) {
            return new StarfallBehavior(model);
        } else if (name.contains("MushroomBaron")) {
            return new RayBehavior(model);
        } else if (name.contains(KupidonBehavior.BEHAVIOR_NAME)) {
            return new KupidonBehavior(model);
        } else if (name.contains("RevaginaDemonBehavior")) {
            return new DemonDrill(model);
        } else if (name.contains(WormBehavior.TAG)) {
            return new WormBehavior(model);
        } else if (name.contains("SneakySpiderBehavior")) {
            return new SpiderBoss(model);
        } else if (name.contains(HeadHandsBossBehavior.NAME)) {
            return new HeadHandsBossBehavior(model);
        } else if (name.contains(MakaronaBossBehavior.BEHAVIOR_NAME)) {
            return new MakaronaBossBehavior(model);
        } else if (name.contains("Fly")) {
            return new SimpleFlyBehavior(model);
        } else if (name.contains(FistBossBehavior.BEHAVIOR_NAME)) {
            return new FistBossBehavior(model);
        } else {
            // A name that matches none of the substrings, an empty one included, gets the plain
            // ground behavior.
            return new GroundMonsterBehavior(model);
        }
    }

    /**
     * Same first-match rule as createEnemy: a name containing both FlyMonsterBehavior.NAME and
     * UberMonsterLogic.logicName gets FlyMonsterBehavior, and a null name throws.
     */
    public static Monster createUnit(MonsterModel model) {
        String name = model.getBehavior();

        if (name.contains(FlyMonsterBehavior.NAME)) {
            return new FlyMonsterBehavior(model);
        } else if (name.contains(UberMonsterLogic.logicName)) {
            return new UberMonsterLogic(model);
        } else {
            return new Monster(model);
        }
    }

    /**
     * A w or h of -1 keeps the middle size taken from the region; any other value sets the middle
     * so the whole patch spans that size. Example: w = 100 with left 10 and right 10 gives a
     * middle width of 80.
     */
    public static NinePatch createNinePatch(TextureRegion lockBackground, int left, int right, int top, int bottom, float w, float h) {
        NinePatch patch = new NinePatch(lockBackground, left, right, top, bottom);
        if (w != -1)
            patch.setMiddleWidth(w - (left + right));
        if (h != -1)
            patch.setMiddleHeight(h - (top + bottom));
        return patch;
    }

    /**
     * First substring match on the behavior name wins; unmatched names get the base EnemyBehavior.
     */
    public static EnemyBehavior createPet(ThingModel petModel) {
        // A null behavior name throws at the first contains.
        String name = petModel.getBehavior();

        if (name.contains("CollectPet")) {
            return new NearestTargetBehavior(petModel);
        } else if (name.contains("AttackPet")) {
            return new ChaseAttackBehavior(petModel);
        } else if (name.contains("TimePet")) {
            return new AttackTutorial(petModel);
        } else if (name.contains("FlyPet")) {
            return new ChaseTargetBehavior(petModel);
        } else {
            return new EnemyBehavior(petModel);
        }
    }

    /**
     * Order settles overlaps, because every test is a substring check. A name holding both "Melee"
     * and "PirateSwordBehavior" gets MeleeWeaponBehavior, and the MeleeWeaponBehavior.TAG branch
     * sees only names without "Melee". Names that match nothing get the base WeaponBehavior.
     */
    public static WeaponBehavior createWeapon(ThingModel weaponModel) {
        String name = weaponModel.getBehavior();

        if (name.contains("Rifle")) {
            return new TrajectoryWeapon(weaponModel);
        } else if (name.contains("GrenadeLauncher")) {
            return new GrenadeBehavior(weaponModel);
        } else if (name.contains("RocketLauncher")) {
            return new ProjectileShotBehavior(weaponModel);
        } else if (name.contains("LightGun")) {
            return new ChainLightningWeapon(weaponModel);
        } else if (name.contains("Shotgun")) {
            return new SpreadShotBehavior(weaponModel);
        } else if (name.contains("Sniper")) {
            return new LaserWeaponBehavior(weaponModel);
        } else if (name.contains("Flame")) {
            return new FireBehavior(weaponModel);
        } else if (name.contains("LaserPistol")) {
            return new BeamWeapon(weaponModel);
        } else if (name.contains("Kryogun")) {
            return new KryoTestBehavior(weaponModel);
        } else if (name.contains("Scar")) {
            return new BulletBehavior(weaponModel);
        } else if (name.contains("PonyGun")) {
            return new SweepWeapon(weaponModel);
        } else if (name.contains("Bow") && !name.contains("ElfBowBehavior")) {
            return new ArrowWeapon(weaponModel);
        } else if (name.contains(ViktorBehavior.NAME)) {
            return new ViktorBehavior(weaponModel);
        } else if (name.contains("Melee")) {
            return new MeleeWeaponBehavior(weaponModel);
        } else if (name.contains("PirateSwordBehavior")) {
            return new ComboMeleeWeaponBehavior(weaponModel);
        } else if (name.contains(MeleeWeaponBehavior.TAG)) {
            return new MeleeWeaponBehavior(weaponModel);
        } else if (name.contains(ShurikenBehavior.NAME)) {
            return new ShurikenBehavior(weaponModel);
        } else if (name.contains(SlingshotBehavior.NAME)) {
            return new SlingshotBehavior(weaponModel);
        } else if (name.contains(PlasmaGun.BEHAVIOR_NAME)) {
            return new PlasmaGun(weaponModel);
        } else if (name.contains(SchoolerRageBehavior.rageName)) {
            return new SchoolerRageBehavior(weaponModel);
        } else if (name.contains("ElfBowBehavior")) {
            return new LowHealthWeapon(weaponModel);
        } else if (name.contains("VampireWeapon")) {
            return new VampireWeapon(weaponModel);
        } else if (name.contains("FreezerWeapon")) {
            return new FreezerWeapon(weaponModel);
        } else if (name.contains("Lotofshot")) {
            return new LotOfShotWeapon(weaponModel);
        } else if (name.contains("Minebunch")) {
            return new ShootOnDamageWeapon(weaponModel);
        } else if (name.contains("Airstrike")) {
            return new BulletWeapon(weaponModel);
        } else if (name.contains("ParasiteWeapon")) {
            return new GrenadeWeapon(weaponModel);
        } else {
            return new WeaponBehavior(weaponModel);
        }
    }

    /**
     * String.format uses the default locale, so the separator may be a comma; 3.14159f gives "3.1"
     * where it is a point.
     */
    public static String formatOneDecimal(float n) {
        return String.format("%.1f", n);
    }

    /**
     * Distance from p1 to the nearest point where segment p1-p2 crosses an edge of the polygon,
     * or maxDistance if it crosses none.
     */
    public static float rayPolygonDistance(Vector2 p1, Vector2 p2, Polygon p) {
        float[] vts = p.getTransformedVertices();
        float minDist = maxDistance;
        float p1x = p1.x, p1y = p1.y, p2x = p2.x, p2y = p2.y;
        int n = vts.length;
        // Starting from the last vertex makes the first pass test the closing edge back to the
        // first vertex.
        float x3 = vts[n - 2], y3 = vts[n - 1];

        for (int i = 0; i < n; i += 2) {
            float x4 = vts[i], y4 = vts[i + 1];
            // Zero means the segment and the edge are parallel or collinear, so that edge is
            // skipped instead of dividing by zero.
            float denom = (y4 - y3) * (p2x - p1x) - (x4 - x3) * (p2y - p1y);
            if (denom != 0) {
                // ua is the crossing's fraction along p1-p2 and ub its fraction along the edge;
                // both in [0,1] means the two segments really cross.
                float ua = ((x4 - x3) * (p1y - y3) - (y4 - y3) * (p1x - x3)) / denom;
                if (ua >= 0 && ua <= 1) {
                    float ub = ((p2x - p1x) * (p1y - y3) - (p2y - p1y) * (p1x - x3)) / denom;
                    if (ub >= 0 && ub <= 1) {
                        // Example: p1 (0,0), p2 (10,0) and the edge (5,-1) to (5,1) give denom 20,
                        // ua 0.5 and ub 0.5, so the crossing is (5,0) at distance 5.
                        float x = p1x + ua * (p2x - p1x), y = p1y + ua * (p2y - p1y);
                        float dst = Vector2.len(x - p1.x, y - p1.y);
                        if (dst < minDist) {
                            minDist = dst;
                        }
                    }
                }
            }
            x3 = x4;
            y3 = y4;
        }
        return minDist;
    }

    /**
     * Same as rayPolygonDistance, and stores the nearest crossing point in intersection
     * (maxVector if there is none).
     */
    public static float rayPolygonIntersection(Vector2 p1, Vector2 p2, Polygon p, Vector2 intersection) {
        float[] vts = p.getTransformedVertices();
        float minDist = maxDistance;
        float p1x = p1.x, p1y = p1.y, p2x = p2.x, p2y = p2.y;
        // Reset first so that intersection holds maxVector when no edge is crossed.
        intersection.set(maxVector);
        int n = vts.length;
        float x3 = vts[n - 2], y3 = vts[n - 1];

        for (int i = 0; i < n; i += 2) {
            float x4 = vts[i], y4 = vts[i + 1];
            float denom = (y4 - y3) * (p2x - p1x) - (x4 - x3) * (p2y - p1y);
            if (denom != 0) {
                float ua = ((x4 - x3) * (p1y - y3) - (y4 - y3) * (p1x - x3)) / denom;
                if (ua >= 0 && ua <= 1) {
                    float ub = ((p2x - p1x) * (p1y - y3) - (p2y - p1y) * (p1x - x3)) / denom;
                    if (ub >= 0 && ub <= 1) {
                        float x = p1x + ua * (p2x - p1x), y = p1y + ua * (p2y - p1y);
                        float dst = Vector2.len(x - p1.x, y - p1.y);
                        if (dst < minDist) {
                            // Set together with minDist, so the point always belongs to the
                            // returned distance.
                            intersection.set(x, y);
                            minDist = dst;
                        }
                    }
                }
            }
            x3 = x4;
            y3 = y4;
        }
        return minDist;
    }

    /**
     * Each argument is appended with a trailing space, and a null argument appears as "null"; the
     * line is logged under logTag.
     */
    public static void log(Object... objects) {
        String s = "";

        for (Object o : objects) {
            s += o + " ";
        }
        Gdx.app.log(logTag, s);
    }

    public static boolean polygonsIntersect(Polygon poly1, Polygon poly2) {
        float[] points1 = poly1.getTransformedVertices();

        // Tests each edge of poly1, the closing one from the last vertex back to the first too, as a
        // segment against poly2 and stops at the first hit.
        for (int i = 2; i <= points1.length; i += 2) {
            // With four vertices (eight floats), the last pass, i = 8, wraps through the modulo
            // and joins points 6,7 to points 0,1.
            boolean overlaps = Intersector.intersectSegmentPolygon(
                    segStart.set(points1[i - 2], points1[i - 1]),
                    segEnd.set(points1[i % points1.length], points1[(i + 1) % points1.length]),
                    poly2);

            if (overlaps) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverses the digits so that "000" groups are matched from the ones end, turns each group
     * into "k", then reverses back. Example: 12000 becomes "00021", then "k21", then "12k";
     * 1000000 gives "1kk".
     */
    public static String formatCompactNumber(long score) {
        sharedBuilder.setLength(0);
        sharedBuilder.append(score);
        sharedBuilder.reverse();
        String s = sharedBuilder.toString();
        s = s.replaceAll("000", "k");

        sharedBuilder.setLength(0);
        sharedBuilder.append(s);
        return sharedBuilder.reverse().toString();
    }

    /**
     * Picks one of the two ranges with equal odds whatever their widths, then a uniform value
     * inside it. Example: (-5,-2,2,5) returns a value in [-5,-2] or [2,5], never one between them.
     */
    public static float randomRange(float x, float y, float x1, float y1) {
        if (MathUtils.randomBoolean()) {
            return MathUtils.random(x, y);
        } else {
            return MathUtils.random(x1, y1);
        }
    }

    public static float randomPercent() {
        return MathUtils.random(0f, 100.0f);
    }

    /**
     * Writes into out and returns it; each axis is drawn on its own across the rectangle's full
     * span.
     */
    public static Vector2 randomPointInRect(Rectangle r, Vector2 out) {
        return out.set(MathUtils.random(r.x, r.x + r.width), MathUtils.random(r.y, r.y + r.height));
    }

    /**
     * Picks random keys until one passes its percent chance; never returns if no chance is positive.
     */
    public static String randomKeyByChance(ObjectMap<String, Float> chances) {
        while (true) {
            // Each pass draws a key uniformly and keeps it with its percent odds, so keys are
            // chosen in proportion to their percents: with {a: 50, b: 25}, a comes back two thirds
            // of the time.
            String value = chances.keys().toArray().random();
            Float percent = chances.get(value);
            if (randomPercent() < percent) {
                return value;
            }
        }
    }

    /**
     * Overwrites the polygon's own vertex array, which needs at least eight floats, starting at
     * the bottom-left corner and going counterclockwise in y-up coordinates. Calling setVertices
     * marks the transformed vertices for recalculation.
     */
    public static Polygon setPolygonToRect(Rectangle r, Polygon p) {
        float[] vertices = p.getVertices();
        vertices[0] = r.x;
        vertices[1] = r.y;
        vertices[2] = r.x + r.width;
        vertices[3] = r.y;
        vertices[4] = r.width + r.x;
        vertices[5] = r.height + r.y;
        vertices[6] = r.x;
        vertices[7] = r.height + r.y;

        p.setVertices(vertices);
        return p;
    }

    /**
     * Builds a fresh array ordered bottom-left, top-left, top-right, bottom-right. keepOriginPos
     * shifts every corner by half the scaled size. Example: r at (0,0) of size 10 by 4 with scale
     * 2 spans (0,0) to (20,8), or (10,4) to (30,12) when shifted.
     */
    public static Polygon setPolygonToRectScaled(Rectangle r, Polygon p, float scale, boolean keepOriginPos) {
        float dx = keepOriginPos ? r.getWidth() * scale * 0.5f : 0;
        float dy = keepOriginPos ? r.getHeight() * scale * 0.5f : 0;
        float[] vertices = new float[8];
        vertices[0] = r.x + dx;
        vertices[1] = r.y + dy;
        vertices[2] = r.x + dx;
        vertices[3] = r.y + r.getHeight() * scale + dy;
        vertices[4] = r.x + r.getWidth() * scale + dx;
        vertices[5] = r.y + r.getHeight() * scale + dy;
        vertices[6] = r.x + r.getWidth() * scale + dx;
        vertices[7] = r.y + dy;

        p.setVertices(vertices);
        return p;
    }

    public static void removeActorByName(BaseGroup baseGroup, String actorName) {
        Actor actor = baseGroup.findActor(actorName);
        // If no actor has that name, the group is left unchanged.
        if (actor != null)
            actor.remove();
    }

    public static void removeClassAttribute(JsonValue json) {
        // Removes only the direct child named "class"; nested objects keep theirs.
        json.remove("class");
    }

    /**
     * chance is a percent compared with a roll from 0 to 100: 25 passes about one call in four,
     * and 0 or below never passes.
     */
    public static boolean chance(float chance) {
        return randomPercent() < chance;
    }

    /**
     * Sum of n terms starting at firstItem and stepping by difference. Example: 2, 3 and 4 give (4
     * + 9)·4/2 = 26, which is 2 + 5 + 8 + 11.
     */
    public static float arithmeticSeriesSum(float firstItem, float difference, float n) {
        return (firstItem * 2 + difference * (n - 1)) * n / 2;
    }

    public static float roundTo(float n, int decimals) {
        // Multiplier is 10 to the power of decimals, and the int cast truncates toward zero:
        // roundTo(1.27f, 1) gives 1.2, and -1.27f gives -1.2.
        int o = (int) Math.pow(10, decimals);
        return ((float) ((int) (n * o))) / o;
    }

    /**
     * Truncates exactly as roundTo does and does not round to the nearest value.
     */
    public static float roundToDecimals(float n, int decimals) {
        return roundTo(n, decimals);
    }
}
