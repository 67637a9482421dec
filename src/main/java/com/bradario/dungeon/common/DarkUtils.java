/*
 * Static helpers shared across a libGDX game. They cover scene2d UI tweaks (overlays, close
 * buttons, blinking and centring actors), number formatting and random rolls, segment and polygon
 * intersection tests, and factories that turn a model's behavior string into a boss, monster, pet
 * or weapon behavior object. The members are independent of each other except for the static
 * scratch objects (tmpPolygon, tmp0, tmp1, priceBuilder) that several calls reuse. Because that
 * scratch state is shared and unguarded, these helpers should be called from the render thread
 * only.
 */
package com.bradario.dungeon.common;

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
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleFlyMonsterBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.UberMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.bosses.AncientDragonBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.DeadMoroseBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.DemonBeeBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.DollarmanBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.KupidonBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.LolheadBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.MakaronaBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.MushroomBaronBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.PonyBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.RockmanBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.SimpleFlyBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.headhands.HeadHandsBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.revaginademon.RevaginaDemonBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.spider.SneakySpiderBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.worm.WormBehavior;
import com.bradario.dungeon.dungeon.behaviors.pet.AttackPetBeh;
import com.bradario.dungeon.dungeon.behaviors.pet.CollectPetBeh;
import com.bradario.dungeon.dungeon.behaviors.pet.FlyPetBehavior;
import com.bradario.dungeon.dungeon.behaviors.pet.SimplePetBehavior;
import com.bradario.dungeon.dungeon.behaviors.pet.TimePetBeh;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BowBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.FlamethrowerBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.GrenadeLauncherBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.KryogunBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.LaserPistolBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.LightGunBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.PlasmaGunBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.PonyGunBehaviour;
import com.bradario.dungeon.dungeon.behaviors.weapon.RifleBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.RocketLauncherBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.ScarBehaviour;
import com.bradario.dungeon.dungeon.behaviors.weapon.SchoolersRageBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.ShotgunBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.ShurikenBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.SlingshotBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.SniperBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.ViktorBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.melee.MeleeWeaponBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.melee.PirateSwordBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Airstrike;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.ElfBowBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.FreezerWeapon;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Lotofshot;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Minebunch;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.ParasiteWeapon;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.VampireWeapon;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.MonsterModel;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Every field and method is static; the class holds no per-instance state.
 */
public class DarkUtils {

    public static NinePatchParameter longPatch = new NinePatchParameter(20, 20, 20, 20, 275, 76);

    /**
     * Scratch polygon with room for exactly four vertices, the size the in-place
     * rectToPoly(Rectangle, Polygon) needs. The reference is final but its vertices change on
     * every use.
     */
    public static final Polygon tmpPolygon = new Polygon(new float[8]);

    public static void addBlackQuad(DarkGroup darkGroup) {
        // Centres the overlay on the group's midpoint, so a stage-sized quad covers the group and
        // spills past it evenly.
        addBlackQuad(darkGroup, darkGroup.getWidth() / 2, darkGroup.getHeight() / 2, Align.center);
    }

    public static void addBlackQuad(DarkGroup darkGroup, float x, float y, int align) {
        // The quad is sized to the whole stage (DarkStage.w by DarkStage.h) and is added as the
        // group's last child, so it draws above the children already present.
        Actor quad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        quad.setPosition(x, y, align);
        darkGroup.addActor(quad);
    }

    public static void addCloseListener(Actor closeButton, final DarkGroup darkGroup) {
        // The listener keeps a reference to darkGroup, so each click hides that same group and
        // then plays the window sound.
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                darkGroup.hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });
    }

    /**
     * Adds a skeleton behavior and a dynamic box body sized to half of the skeleton actor.
     */
    public static SkeletonBehavior addSkeletonBehaviorWithBB(GameObject gameObject, String skeletonName, short category, short mask) {
        // The skeleton behavior is added first because its actor's size is what the physics body
        // below is built from.
        SkeletonBehavior skeletonBehavior = gameObject.addBehavior(new SkeletonBehavior(skeletonName));
        Actor actor = skeletonBehavior.getActor();
        // Rotation is fixed, so collisions move the body but never spin it.
        Body body = BodyFactory.create().Box(actor.getWidth() / 2, actor.getHeight() / 2)
                .Type(BodyDef.BodyType.DynamicBody).FixedRotation(true).Mat(1f, 1f, 0.01f).Category(category).Mask(mask)
                .build();
        gameObject.addBehavior(new BodyBehavior(body));
        return skeletonBehavior;
    }

    /**
     * Compares with arr[i].equals(str), so a null element in arr throws, while a null str simply
     * returns false. An empty array returns false.
     */
    public static boolean contains(String[] arr, String str) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(str))
                return true;
        }

        return false;
    }

    public static float cutFractionFloat(float value, int numZeros) {
        // Truncates toward zero rather than rounding. For example, value 3.14159 with numZeros 2
        // gives pow 100, then 314.159, then 314, and finally 3.14. A value of -1.239 becomes
        // -1.23.
        int pow = (int) Math.pow(10, numZeros);
        value = value * pow;
        // Java saturates a float-to-int cast, so if value * pow exceeds the int range the result
        // clamps to Integer.MAX_VALUE before the division.
        value = (int) value;
        value = value / pow;
        return value;
    }

    public static String formatFloat(float value) {
        // Rounds to one decimal place using the default locale, so 3.14 gives "3.1" and the
        // decimal separator follows the device's locale.
        return String.format("%.1f", value);
    }

    public static String checkStringLimitLength(String str, int numLetter) {
        String res = str;

        // Keeps only the first numLetter characters, so "Dragon" with 3 gives "Dra". Shorter
        // strings are returned unchanged, and a null str throws.
        if (str.length() > numLetter) {
            res = str.substring(0, numLetter);
        }

        return res;
    }

    public static boolean checkCategory(Body body, short category) {
        // Only the first fixture is inspected. A body without fixtures makes first() throw.
        Fixture fixture = body.getFixtureList().first();
        short bodyCategory = fixture.getFilterData().categoryBits;
        // This is an exact comparison, not a bitwise test, so categoryBits 0x0003 does not match a
        // category of 0x0001.
        return bodyCategory == category;
    }

    public static void addMigAction(Actor a, float delay) {
        // The delay is split between the shown and hidden phases, so one full blink takes the
        // given time. For example, delay 1 gives 0.5 s visible followed by 0.5 s hidden, repeated
        // with no end.
        delay /= 2;
        RepeatAction r = Actions.forever(Actions.sequence(Actions.show(), Actions.delay(delay), Actions.hide(), Actions.delay(delay)));
        a.addAction(r);
    }

    public static float sumOfArithmeticProgression(float startItem, float step, float maxChoose) {
        // Closed form n*(2a+(n-1)d)/2. With startItem 10, step 5 and maxChoose 3 it gives
        // 3*(20+10)/2 = 45, which equals 10+15+20.
        return maxChoose * (2 * startItem + step * (maxChoose - 1)) / 2;
    }

    private static String TAG = "ONE_GUN";

    public static void log(Object... msg) {
        String tmp = "";

        for (Object i : msg) {
            // Each argument is followed by a space, so log("hp", 5) writes "hp 5 " with a trailing
            // space under the ONE_GUN tag.
            tmp += i + " ";
        }
        Gdx.app.log(TAG, tmp);
    }

    public static void removeActorWithName(DarkGroup darkGroup, String name) {
        // Does nothing when no actor with that name is found, so it is harmless to call
        // repeatedly.
        Actor actor = darkGroup.findActor(name);
        if (actor != null) {
            actor.remove();
        }
    }

    public static void toCenter(Actor superchild, Actor base) {
        // Reads base's centre in base's parent coordinates and writes it into superchild's parent
        // coordinates, so the two only line up visually when they share a coordinate space.
        superchild.setPosition(base.getX(Align.center), base.getY(Align.center), Align.center);
    }

    public static Vector2 randomPointFromRect(Rectangle rectangle, Vector2 res) {
        float x = rectangle.x;
        float y = rectangle.y;
        float width = rectangle.width;
        float height = rectangle.height;
        // Each axis is drawn independently from x..x+width and y..y+height. The result is written
        // into res, which is returned so callers can reuse one vector instead of allocating.
        return res.set(MathUtils.random(x, x + width), MathUtils.random(y, y + height));
    }

    public static BitmapFont setUpCenterFontLetters(BitmapFont currentFont) {
        BitmapFont.BitmapFontData fontData = currentFont.getData();
        // Moves capHeight halfway toward lineHeight. With lineHeight 40 and capHeight 20 it
        // becomes 40 - (20/2) = 30. The font data is changed in place, so every user of this font
        // sees the change.
        fontData.capHeight = fontData.lineHeight - ((fontData.lineHeight - fontData.capHeight) / 2);
        return currentFont;
    }

    public static float random4(int a1, int b1, int a2, int b2) {
        // Each range is chosen with probability one half regardless of its width. For example,
        // random4(-10, -5, 5, 10) returns a value at least 5 away from zero, on either side.
        return MathUtils.randomBoolean() ? MathUtils.random(a1, b1) : MathUtils.random(a2, b2);
    }

    public static float random4(float a1, float b1, float a2, float b2) {
        return MathUtils.randomBoolean() ? MathUtils.random(a1, b1) : MathUtils.random(a2, b2);
    }

    public static Vector2 clampPointWithRect(Vector2 center, Rectangle rect) {
        // Works on a copy, so center is left unchanged, but a new Vector2 is allocated on every
        // call.
        Vector2 clampPoint = center.cpy();

        // A point inside the rectangle comes back unchanged, and a point outside moves to the
        // nearest edge or corner.
        clampPoint.x = MathUtils.clamp(clampPoint.x, rect.x, rect.x + rect.width);
        clampPoint.y = MathUtils.clamp(clampPoint.y, rect.y, rect.y + rect.height);

        return clampPoint;
    }

    /**
     * Replaces trailing groups of three zeros with "k", e.g. 12000 -> 12k.
     */
    public static String priceKFromLong(long i) {
        priceBuilder.setLength(0);
        priceBuilder.append(i);
        // Reversing first makes replaceAll consume zeros from the lowest digit upward. For 1500000
        // the reversed string "0000051" becomes "k0051", which reads "1500k" after reversing back.
        priceBuilder.reverse();
        String s = priceBuilder.toString();
        s = s.replaceAll("000", "k");
        priceBuilder.setLength(0);
        priceBuilder.append(s);
        priceBuilder.reverse();
        return priceBuilder.toString();
    }

    /**
     * One builder shared by every call, so priceKFromLong must not run on two threads at once.
     */
    private static StringBuilder priceBuilder = new StringBuilder();

    public static boolean rollChance(float chance) {
        // chance is a percentage. Since the roll lies in [0, 100), a chance of 0 or less never
        // passes and 100 or more always passes. For example, 25 passes about one time in four.
        return randomFrom0To100() < chance;
    }

    public static float randomFrom0To100() {
        return MathUtils.random(0f, 100f);
    }

    public static String randomStringFromChances(ObjectMap<String, Float> stringFloatMap) {
        // Copies the keys into a new array on each call.
        Array<String> strings = stringFloatMap.keys().toArray();
        String tmp;
        float tmpChance;

        // Each round picks a key uniformly and then rolls that key's own chance, so the final odds
        // are proportional to the chances. With a at 50 and b at 25, a wins 2/3 of the time and b
        // 1/3. The loop only ends once some roll succeeds, so at least one key needs a chance
        // above 0.
        while (true) {
            tmp = strings.random();
            tmpChance = stringFloatMap.get(tmp);
            if (randomFrom0To100() < tmpChance) {
                return tmp;
            }
        }
    }

    /**
     * Tests each edge of p1, the closing one too, against p2 and returns true on the first
     * crossing. Uses the shared tmp0 and tmp1, so call from one thread only.
     */
    public static boolean overlapsNonConvexPoygons(Polygon p1, Polygon p2) {
        float[] vertices = p1.getTransformedVertices();
        // The loop runs up to and including vertices.length so the modulo wraps the last edge back
        // to the first vertex. With four vertices, the final pass at i = 8 joins (v[6], v[7]) to
        // (v[0], v[1]).
        for (int i = 2; i <= vertices.length; i += 2) {
            if (Intersector.intersectSegmentPolygon(tmp0.set(vertices[i - 2], vertices[i - 1]), tmp1.set(vertices[i % vertices.length], vertices[(i + 1) % vertices.length]), p2))
                return true;
        }
        return false;
    }

    /**
     * Scratch endpoints reused by overlapsNonConvexPoygons, which avoids allocating per edge.
     */
    private static Vector2 tmp0 = new Vector2(), tmp1 = new Vector2();

    /**
     * Sentinel distance returned by the segment tests when nothing is hit. Callers compare against
     * it rather than against a specific number.
     */
    public static float NO_INTERSECTION = 1e9f;
    public static Vector2 NO_INTERSECTION_VECTOR = new Vector2(NO_INTERSECTION, NO_INTERSECTION);


    /**
     * Returns the distance from p1 to the closest point where segment p1-p2 crosses any polygon
     * edge, or NO_INTERSECTION. For example, the segment (0,0)-(10,0) against a square spanning x
     * 2..4 and y -1..1 crosses at x=2 and x=4, so it returns 2.
     */
    public static float intersectSegmentPolygon(Vector2 p1, Vector2 p2, Polygon polygon) {
        float[] vertices = polygon.getTransformedVertices();
        float point_1_x = p1.x;
        float point_1_y = p1.y;
        float point_2_x = p2.x;
        float point_2_y = p2.y;

        // Starting from the last vertex makes the first pass test the closing edge, from the last
        // vertex to the first.
        float checkPoint_1_x = vertices[vertices.length - 2];
        float checkPoint_1_y = vertices[vertices.length - 1];
        float minDist = NO_INTERSECTION;

        for (int i = 0; i < vertices.length; i += 2) {
            float checkPoint_2_x = vertices[i];
            float checkPoint_2_y = vertices[i + 1];

            float s_numer, t_numer, denom, t;
            s_numer = (point_1_y - checkPoint_1_y) * (point_2_x - point_1_x) - (point_1_x - checkPoint_1_x) * (point_2_y - point_1_y);
            t_numer = (checkPoint_2_x - checkPoint_1_x) * (point_1_y - checkPoint_1_y) - (checkPoint_2_y - checkPoint_1_y) * (point_1_x - checkPoint_1_x);
            denom = (point_2_x - point_1_x) * (checkPoint_2_y - checkPoint_1_y) - (point_2_y - point_1_y) * (checkPoint_2_x - checkPoint_1_x);
            // A zero denominator means the segment and this edge are parallel or collinear, and
            // such an edge is skipped entirely.
            if (denom != 0) {
                // t: position on the segment, u: position on the polygon edge
                t = t_numer / denom;
                if (t >= 0 && t <= 1) {
                    float u = s_numer / denom;
                    if (u >= 0 && u <= 1) {
                        float segmentToCheckX = point_1_x + (t * (point_2_x - point_1_x));
                        float segmentToCheckY = point_1_y + (t * (point_2_y - point_1_y));
                        // Distances are measured from p1, so the hit nearest the segment's start
                        // wins.
                        float dist = Vector2.dst(segmentToCheckX, segmentToCheckY, p1.x, p1.y);
                        if (dist < minDist)
                            minDist = dist;
                    }
                }
            }
            // The current vertex becomes the start of the next edge, which walks the polygon
            // outline once.
            checkPoint_1_x = checkPoint_2_x;
            checkPoint_1_y = checkPoint_2_y;
        }
        return minDist;
    }

    /**
     * Same crossing test as intersectSegmentPolygon, but it also writes the nearest crossing point
     * into res.
     */
    public static float intersectSegmentPolygonNearestPoint(Vector2 p1, Vector2 p2, Polygon polygon, Vector2 res) {
        float[] vertices = polygon.getTransformedVertices();
        float point_1_x = p1.x;
        float point_1_y = p1.y;
        float point_2_x = p2.x;
        float point_2_y = p2.y;

        float checkPoint_1_x = vertices[vertices.length - 2];
        float checkPoint_1_y = vertices[vertices.length - 1];
        float minDist = NO_INTERSECTION;

        float x, y;

        // res is reset by value to NO_INTERSECTION_VECTOR, so when the return value is
        // NO_INTERSECTION, res holds (1e9, 1e9). The shared constant is copied, never aliased.
        res.set(NO_INTERSECTION_VECTOR);
        for (int i = 0; i < vertices.length; i += 2) {
            float checkPoint_2_x = vertices[i];
            float checkPoint_2_y = vertices[i + 1];

            float s_numer, t_numer, denom, t;
            s_numer = (point_1_y - checkPoint_1_y) * (point_2_x - point_1_x) - (point_1_x - checkPoint_1_x) * (point_2_y - point_1_y);
            t_numer = (checkPoint_2_x - checkPoint_1_x) * (point_1_y - checkPoint_1_y) - (checkPoint_2_y - checkPoint_1_y) * (point_1_x - checkPoint_1_x);
            denom = (point_2_x - point_1_x) * (checkPoint_2_y - checkPoint_1_y) - (point_2_y - point_1_y) * (checkPoint_2_x - checkPoint_1_x);
            if (denom != 0) {
                // t: position on the segment, u: position on the polygon edge
                t = t_numer / denom;
                if (t >= 0 && t <= 1) {
                    float u = s_numer / denom;
                    if (u >= 0 && u <= 1) {
                        x = point_1_x + (t * (point_2_x - point_1_x));
                        y = point_1_y + (t * (point_2_y - point_1_y));
                        float dist = Vector2.dst(x, y, p1.x, p1.y);
                        if (dist < minDist) {
                            minDist = dist;
                            res.set(x, y);
                        }
                    }
                }
            }
            checkPoint_1_x = checkPoint_2_x;
            checkPoint_1_y = checkPoint_2_y;
        }
        return minDist;
    }

    public static Polygon rectToPoly(Rectangle obj, Polygon poly) {
        // Writes into the polygon's own vertex array, so poly must already hold at least 8 floats,
        // as tmpPolygon does.
        float[] vert = poly.getVertices();

        // Vertices go counterclockwise from the bottom-left corner: bottom-left, bottom-right,
        // top-right, top-left.
        vert[0] = obj.x;
        vert[1] = obj.y;


        vert[2] = obj.x + obj.width;
        vert[3] = obj.y;

        vert[4] = obj.x + obj.width;
        vert[5] = obj.y + obj.height;

        vert[6] = obj.x;
        vert[7] = obj.y + obj.height;

        // Passing the array back through setVertices makes the polygon recompute its transformed
        // vertices on the next read.
        poly.setVertices(vert);
        return poly;
    }

    public static Polygon rectToPoly(Rectangle obj, Polygon poly, float scale, boolean isCentered) {
        // When isCentered is set, both coordinates are shifted by half the scaled size. A 4x2
        // rectangle at (10,10) with scale 1 gets offsets 2 and 1, giving corners from (12,11) to
        // (16,13). obj.x and obj.y themselves are not scaled.
        float x = (isCentered) ? obj.getWidth() * scale * 0.5f : 0;
        float y = (isCentered) ? obj.getHeight() * scale * 0.5f : 0;

        // Unlike the four-argument overload, this allocates a fresh array on each call. The
        // vertices run bottom-left, top-left, top-right, bottom-right.
        float[] vert = new float[8];
        vert[0] = obj.x + x;
        vert[1] = obj.y + y;

        vert[2] = obj.x + x;
        vert[3] = obj.y + obj.getHeight() * scale + y;

        vert[4] = obj.x + obj.getWidth() * scale + x;
        vert[5] = obj.y + obj.getHeight() * scale + y;

        vert[6] = obj.x + obj.getWidth() * scale + x;
        vert[7] = obj.y + y;

        poly.setVertices(vert);
        return poly;
    }

    public static boolean rectOverlapsPolygon(Rectangle rect, Polygon p, Polygon temp) {
        // temp is overwritten with the rectangle's corners. The convex test then requires p to be
        // convex as well.
        temp = rectToPoly(rect, temp);
        return Intersector.overlapConvexPolygons(temp, p);
    }

    public static SimpleBossBehavior createBossBehavior(MonsterModel thingModel) {
        // Names are matched as substrings, and the first match wins. A behavior string containing
        // "Fly" that matches none of the earlier boss names becomes SimpleFlyBossBehavior, and
        // anything unmatched falls back to SimpleBossBehavior.
        String behav = thingModel.getBehavior();

        if (behav.contains("Dollarman")) {
            return new DollarmanBehavior(thingModel);
        } else if (behav.contains("DemonBee")) {
            return new DemonBeeBehavior(thingModel);
        } else if (behav.contains("AncientDragon")) {
            return new AncientDragonBehavior(thingModel);
        } else if (behav.contains("DeadMorose")) {
            return new DeadMoroseBehavior(thingModel);
        } else if (behav.contains("Lolhead")) {
            return new LolheadBehavior(thingModel);
        } else if (behav.contains("PonyBoss")) {
            return new PonyBossBehavior(thingModel);
        } else if (behav.contains("MushroomBaron")) {
            return new MushroomBaronBehavior(thingModel);
        } else if (behav.contains(KupidonBehavior.TAG)) {
            return new KupidonBehavior(thingModel);
        } else if (behav.contains("RevaginaDemonBehavior")) {
            return new RevaginaDemonBehavior(thingModel);
        } else if (behav.contains(WormBehavior.TAG)) {
            return new WormBehavior(thingModel);
        } else if (behav.contains("SneakySpiderBehavior")) {
            return new SneakySpiderBehavior(thingModel);
        } else if (behav.contains(HeadHandsBossBehavior.TAG)) {
            return new HeadHandsBossBehavior(thingModel);
        } else if (behav.contains(MakaronaBossBehavior.TAG)) {
            return new MakaronaBossBehavior(thingModel);
        } else if (behav.contains("Fly")) {
            return new SimpleFlyBossBehavior(thingModel);
        } else if (behav.contains(RockmanBossBehavior.TAG)) {
            return new RockmanBossBehavior(thingModel);
        } else {
            return new SimpleBossBehavior(thingModel);
        }

    }

    public static SimpleMonsterLogic createMonsterBehavior(MonsterModel thingModel) {
        SimpleMonsterLogic weapBeh;

        // The fly tag is checked before the uber tag, so a string containing both becomes a
        // SimpleFlyMonsterBehavior.
        String behav = thingModel.getBehavior();

        if (behav.contains(SimpleFlyMonsterBehavior.TAG)) {
            weapBeh = new SimpleFlyMonsterBehavior(thingModel);
        } else if (behav.contains(UberMonsterLogic.TAG)) {
            weapBeh = new UberMonsterLogic(thingModel);
        } else {
            weapBeh = new SimpleMonsterLogic(thingModel);
        }
        return weapBeh;
    }

    public static SimplePetBehavior createPetBehavior(ThingModel thingModel) {
        SimplePetBehavior res;

        // The checks run in order, and unmatched strings get the plain SimplePetBehavior.
        String behav = thingModel.getBehavior();
        if (behav.contains("CollectPet")) {
            res = new CollectPetBeh(thingModel);
        } else if (behav.contains("AttackPet")) {
            res = new AttackPetBeh(thingModel);
        } else if (behav.contains("TimePet")) {
            res = new TimePetBeh(thingModel);
        } else if (behav.contains("FlyPet")) {
            res = new FlyPetBehavior(thingModel);
        } else {
            res = new SimplePetBehavior(thingModel);
        }

        return res;
    }

    public static WeaponBehavior createWeaponBehavior(ThingModel thingModel) {
        WeaponBehavior weapBeh = null;

        // The first substring match decides the weapon, so branch order matters. For example, any
        // name containing "Rifle" returns RifleBehavior before later checks run.
        String behav = thingModel.getBehavior();

        if (behav.contains("Rifle")) {
            weapBeh = new RifleBehavior(thingModel);
        } else if (behav.contains("GrenadeLauncher")) {
            weapBeh = new GrenadeLauncherBehavior(thingModel);
        } else if (behav.contains("RocketLauncher")) {
            weapBeh = new RocketLauncherBehavior(thingModel);
        } else if (behav.contains("LightGun")) {
            weapBeh = new LightGunBehavior(thingModel);
        } else if (behav.contains("Shotgun")) {
            weapBeh = new ShotgunBehavior(thingModel);
        } else if (behav.contains("Sniper")) {
            weapBeh = new SniperBehavior(thingModel);
        } else if (behav.contains("Flame")) {
            weapBeh = new FlamethrowerBehavior(thingModel);
        } else if (behav.contains("LaserPistol")) {
            weapBeh = new LaserPistolBehavior(thingModel);
        } else if (behav.contains("Kryogun")) {
            weapBeh = new KryogunBehavior(thingModel);
        } else if (behav.contains("Scar")) {
            weapBeh = new ScarBehaviour(thingModel);
        } else if (behav.contains("PonyGun")) {
            weapBeh = new PonyGunBehaviour(thingModel);
        } else if (behav.contains("Bow") && !behav.contains("ElfBowBehavior")) {
            weapBeh = new BowBehavior(thingModel);
        } else if (behav.contains(ViktorBehavior.TAG)) {
            weapBeh = new ViktorBehavior(thingModel);
        } else if (behav.contains("Melee")) {
            weapBeh = new MeleeWeaponBehavior(thingModel);
        } else if (behav.contains("PirateSwordBehavior")) {
            weapBeh = new PirateSwordBehavior(thingModel);
        } else if (behav.contains(MeleeWeaponBehavior.TAG)) {
            weapBeh = new MeleeWeaponBehavior(thingModel);
        } else if (behav.contains(ShurikenBehavior.TAG)) {
            weapBeh = new ShurikenBehavior(thingModel);
        } else if (behav.contains(SlingshotBehavior.TAG)) {
            weapBeh = new SlingshotBehavior(thingModel);
        } else if (behav.contains(PlasmaGunBehavior.TAG)) {
            weapBeh = new PlasmaGunBehavior(thingModel);
        } else if (behav.contains(SchoolersRageBehavior.TAG)) {
            weapBeh = new SchoolersRageBehavior(thingModel);
        } else if (behav.contains("ElfBowBehavior")) {
            weapBeh = new ElfBowBehavior(thingModel);
        } else if (behav.contains("VampireWeapon")) {
            weapBeh = new VampireWeapon(thingModel);
        } else if (behav.contains("FreezerWeapon")) {
            weapBeh = new FreezerWeapon(thingModel);
        } else if (behav.contains("Lotofshot")) {
            weapBeh = new Lotofshot(thingModel);
        } else if (behav.contains("Minebunch")) {
            weapBeh = new Minebunch(thingModel);
        } else if (behav.contains("Airstrike")) {
            weapBeh = new Airstrike(thingModel);
        } else if (behav.contains("ParasiteWeapon")) {
            weapBeh = new ParasiteWeapon(thingModel);
        } else {
            // Unmatched behavior strings fall back to the base WeaponBehavior.
            weapBeh = new WeaponBehavior(thingModel);
        }

        return weapBeh;

    }

    public static NinePatch createNinePatch(TextureRegion texture, int left, int right, int top, int bottom,
                                            float width, float height) {
        NinePatch patch = new NinePatch(texture, left, right, top, bottom);
        // A width or height of -1 keeps the texture's own middle size. Otherwise the borders are
        // subtracted, so a width of 275 with left 20 and right 20 leaves a middle of 235.
        if (width != -1) {
            patch.setMiddleWidth(width - (left + right));
        }
        if (height != -1) {
            patch.setMiddleHeight(height - (top + bottom));
        }
        return patch;
    }

    private static final String CLASS_TAG = "class";

    public static void removeJsonClassTag(JsonValue obj) {
        // Drops the child named "class" from obj in place.
        obj.remove(CLASS_TAG);
    }
}
