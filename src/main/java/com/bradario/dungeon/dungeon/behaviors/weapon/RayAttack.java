/*
 * Draws a hitscan ray as a stretched one-pixel image and collects the monsters it crosses. start()
 * repositions, rotates and briefly flashes the pixel, then rebuilds the shared targets map, sorts
 * its keys and hands it to the processTargets hook. Subclasses override processTargets and call
 * rayAttackMonsterPart or rayAttackHeroPart to test ragdoll parts; a hit calls the matching
 * on...PartHit hook and cuts the pixel down to the hit distance. The pixel is on the game stage
 * from construction until dispose().
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.physics.SpineRagdollPart;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

public class RayAttack {
    /**
     * Thickness of the ray; the pixel's width is the ray length.
     */
    private static float DEFAULT_PIXEL_HEIGHT = 3;

    protected DarkImage pixel = new DarkImage("white_pixel");
    protected float shootMinLength;
    /**
     * Keyed by the value DarkUtils.intersectSegmentPolygon returns; start sorts the keys so
     * iteration and getFirstTarget go from the smallest key up. Two monsters with an equal key
     * share one entry, and the later put replaces the earlier.
     */
    protected OrderedMap<Float, SimpleMonsterLogic> targets = new OrderedMap<>();
    protected Polygon tarPoly = new Polygon(new float[8]);
    protected Vector2 tmp = new Vector2();

    public RayAttack(float shootMinLength) {
        this.shootMinLength = shootMinLength;
        setUpPixel();
    }

    /**
     * Fills t with GameObjects named MONSTER whose rectangle the segment crosses, that are not
     * dead, and whose position lies inside DungeonBuilder.borderRect; all must hold. Returns t
     * itself, unsorted.
     */
    private OrderedMap<Float, SimpleMonsterLogic> findTargets(OrderedMap<Float, SimpleMonsterLogic> t, Vector2 pixelPos, Vector2 pixelEnd) {
        t.clear();
        Vector2 start = pixelPos;
        Vector2 end = pixelEnd;
        float target;

        SimpleMonsterLogic monsterLogic;
        for (GameObject monster : GameObject.gameObjects) {
            if (GONames.MONSTER.equals(monster.name)) {
                tarPoly = DarkUtils.rectToPoly(monster.getRectangle(), tarPoly);
                if ((target = DarkUtils.intersectSegmentPolygon(start, end, tarPoly)) != DarkUtils.NO_INTERSECTION) {
                    monsterLogic = monster.getBehavior(SimpleMonsterLogic.class);
                    if (!monsterLogic.isDie()) {
                        Rectangle r = DungeonBuilder.borderRect;
                        Vector2 monsterPos = monsterLogic.go.position;
                        if (r.contains(monsterPos)) {
                            t.put(target, monsterLogic);
                        }
                    }
                }
            }
        }
        return t;
    }

    // Pixel

    public void addPixelShowhideAction() {
        // Shows the pixel for 0.025 seconds, then hides it again; each start adds one such
        // sequence.
        SequenceAction showhide = sequence(visible(true), delay(0.025f), visible(false));
        pixel.addAction(showhide);
    }

    public void dispose() {
        pixel.remove();
    }

    /**
     * Returns the monster with the smallest key once start has sorted the keys. Call only when
     * has() is true; an empty map has no first key.
     */
    public SimpleMonsterLogic getFirstTarget() {
        return targets.get(targets.orderedKeys().first());
    }

    public boolean has() {
        return targets.size > 0;
    }

    protected void onHeroPartHit(GameObject heroGO, SpineRagdollPart part) {
    }

    protected void onMonsterPartHit(SimpleMonsterLogic monster, SpineRagdollPart part) {
    }

    protected void processTargets(Vector2 ps, Vector2 pe) {
    }

    /**
     * Without a RagdollBehavior nothing happens. Only the first collision output is used, and its
     * key becomes the new pixel length, so the drawn ray ends at the hit part.
     */
    protected void rayAttackHeroPart(GameObject heroGO, Vector2 pixelPos, Vector2 pixelEnd) {
        RagdollBehavior ragdollBehavior = heroGO.getBehavior(RagdollBehavior.class);
        if (ragdollBehavior == null) return;
        SkeletonCollisionOutputArray outputs = ragdollBehavior.checkCollision(pixelPos, pixelEnd);
        if (!outputs.isEmpty()) {
            ObjectMap.Entry<Float, SpineRagdollPart> firstHitEntry = (ObjectMap.Entry<Float, SpineRagdollPart>) outputs.first();
            float distance = firstHitEntry.key;
            SpineRagdollPart part = firstHitEntry.value;
            onHeroPartHit(heroGO, part);

            // set Pixel length
            setPixelLen(distance);
        }
    }

    protected void rayAttackMonsterPart(SimpleMonsterLogic monster, Vector2 pixelPos, Vector2 pixelEnd) {
        RagdollBehavior ragdollBehavior = monster.go.getBehavior(RagdollBehavior.class);
        if (ragdollBehavior == null) return;
        SkeletonCollisionOutputArray outputs = ragdollBehavior.checkCollision(pixelPos, pixelEnd);
        if (!outputs.isEmpty()) {
            ObjectMap.Entry<Float, SpineRagdollPart> firstHitEntry = (ObjectMap.Entry<Float, SpineRagdollPart>) outputs.first();
            float distance = firstHitEntry.key;
            SpineRagdollPart part = firstHitEntry.value;
            onMonsterPartHit(monster, part);

            // set Pixel length
            setPixelLen(distance);
        }
    }

    /**
     * updatePixel calls this before each shot, so a ray shortened by the last hit does not carry
     * over.
     */
    public void resetPixelLen() {
        setPixelLen(shootMinLength);
    }

    public void setPixelColor(Color color) {
        pixel.setColor(color);
    }

    public void setPixelHeight(float h) {
        setPixelSize(pixel.getWidth(), h);
    }

    public void setPixelLen(float w) {
        setPixelSize(w, pixel.getHeight());
    }

    public void setPixelRotation(float degrees) {
        pixel.setRotation(degrees);
    }

    /**
     * The origin is set again after resizing because the left-aligned origin depends on the
     * current height; rotation then pivots at the ray's start.
     */
    public void setPixelSize(float w, float h) {
        pixel.setSize(w, h);
        pixel.setOrigin(Align.left);
    }

    public void setPixelVisible(boolean b) {
        pixel.setVisible(b);
    }

    protected void setUpPixel() {
        Engine.instance.gameStage.addActor(pixel);

        // set ray attack pixel size
        setPixelSize(shootMinLength, DEFAULT_PIXEL_HEIGHT);

        // hide pixel
        pixel.setVisible(false);
        pixel.setOrigin(Align.left);
    }

    /**
     * The pixel is drawn at full length before processTargets runs, so the hit hooks can shorten
     * it. The keys are sorted first, so subclasses see the smallest key first. processTargets runs
     * only when at least one target was found.
     */
    public void start(Vector2 pos, Vector2 pixelEnd) {
        updatePixel(pos, pixelEnd);
        targets.clear();
        targets = findTargets(targets, pos, pixelEnd);

        targets.orderedKeys().sort();
        if (has()) {
            processTargets(pos, pixelEnd);
        }
    }

    /**
     * Puts the pixel's left-middle point at pos and turns it toward pixelEnd by the angle of
     * pixelEnd minus pos in degrees. For example, pos (0,0) and pixelEnd (0,10) give 90.
     */
    public void updatePixel(Vector2 pos, Vector2 pixelEnd) {
        // Reset pixel length
        resetPixelLen();
        // Draw Ray Pixel
        pixel.setPosition(pos, Align.left);
        pixel.setRotation(tmp.set(pixelEnd).sub(pos).angle());

        addPixelShowhideAction();
    }
}
