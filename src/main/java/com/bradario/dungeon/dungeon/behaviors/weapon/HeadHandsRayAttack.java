/*
 * Drives a boss's damaging beam. A Ray holds the geometry and a red PixelLine actor on the game
 * stage draws it, and every setter updates both so they stay aligned. Callers register candidate
 * objects with addTarget and may attach a Spine bone for the ray start to follow. Each onUpdate
 * gathers the registered objects the segment crosses, keyed by distance, and attacks only the
 * nearest. Its ragdoll is tested, the drawn line is cut at the hit, and a non-monster target is
 * damaged once until isHit is cleared.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.bosses.headhands.HeadHandsBossBehavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.esotericsoftware.spine.Bone;

public class HeadHandsRayAttack {
	private HeadHandsBossBehavior bossBehavior;
	public Ray ray;
	public PixelLine pixelLine;
	Polygon tarPoly = new Polygon(new float[8]);
	boolean isHit = false;
	private float rot = 0;

	Bone anchorBone;
	Array<GameObject> avaliableTargets = new Array<>();

	public HeadHandsRayAttack(HeadHandsBossBehavior bossBehavior) {
		this.bossBehavior = bossBehavior;
		ray = new Ray();
		pixelLine = new PixelLine(Color.RED, 10);

		Engine.instance.gameStage.addActor(pixelLine);
	}

	protected OrderedMap<Float, GameObject> targets = new OrderedMap<>();

	/**
	 * Keys are distances along the segment. Two targets at the same distance share a key, so the
	 * later one replaces the earlier. Dead monsters are left out, while living monsters stay in
	 * and can block the beam for targets behind them.
	 */
	private OrderedMap<Float, GameObject> findTargets(OrderedMap<Float, GameObject> out, Vector2 rayStart, Vector2 rayEnd) {
		out.clear();
		for (GameObject target : avaliableTargets) {
			tarPoly = DarkUtils.rectToPoly(target.getRectangle(), tarPoly);
			float distance = DarkUtils.intersectSegmentPolygon(rayStart, rayEnd, tarPoly);
			if (distance != DarkUtils.NO_INTERSECTION) {
				if (target.name.contains(GONames.MONSTER) && (target.getBehavior(SimpleMonsterLogic.class).isDie())) {
				} else out.put(distance, target);

			} else if (target.name.contains(GONames.HERO)) {
				// When the hero is outside the segment, the hit flag is cleared, so the hero takes
				// damage once each time it re-enters the beam.
				isHit = false;
			}
		}
		// Sorting the keys ascending makes the nearest target the first entry that getFirstTarget
		// reads.
		targets.orderedKeys().sort();
		return out;
	}

	private void onPartHit(GameObject target) {
		//Apply Damage.
		if (!target.name.contains(GONames.MONSTER) && !isHit) {
			target.getBehavior(SimpleHeroBehavior.class).damage(bossBehavior.calcRayDamage());
			isHit = true;
		}
	}

	public void addAnchorBone(Bone bone) {
		anchorBone = bone;
	}

	public void addTarget(GameObject target) {
		avaliableTargets.add(target);
	}

	/**
	 * The line's width is its drawn length, so it is set to the ray length and rotated to the
	 * direction's angle.
	 */
	public void create(float mx, float my, Vector2 dir, float length) {
		ray.create(mx, my, dir, length);
		pixelLine.setWidth(length);
		pixelLine.setPosition(mx, my);
		pixelLine.setRotation(dir.angle());
	}

	public Vector2 getEnd() {
		return ray.end;
	}

	public GameObject getFirstTarget() {
		// Expects at least one target, because first() on the empty key array throws. onUpdate
		// checks the size before calling it, and callers can use hasTarget.
		return targets.get((float) targets.orderedKeys().first());

	}

	public boolean hasTarget() {
		return targets.size > 0;
	}

	public void onUpdate() {
		// When a bone is attached, the ray start follows its world position every frame before
		// targets are searched.
		if (anchorBone != null) {
			setRayStart(anchorBone.getWorldX(), anchorBone.getWorldY());
		}
		findTargets(targets, ray.start, ray.end);
		if (targets.size > 0) {
			rayAttack(getFirstTarget(), ray.start, ray.end);
		}
	}

	protected void rayAttack(GameObject o, Vector2 rayStart, Vector2 rayEnd) {
		RagdollBehavior ragdollBehavior = o.getBehavior(RagdollBehavior.class);
		// A target without a ragdoll cannot be tested part by part, so it is neither damaged nor
		// cuts the line.
		if (ragdollBehavior == null)
			return;
		SkeletonCollisionOutputArray output = ragdollBehavior.checkCollision(rayStart, rayEnd);

		if (!output.isEmpty()) {
			// The key of the first collision entry is a distance, and it becomes the drawn width
			// so the beam stops at the part it hit.
			float minDist = (Float) ((ObjectMap.Entry) output.first()).key;
			onPartHit(o);
			pixelLine.setWidth(minDist);
		}
	}

	public void rotate(float d, float degree) {
		// The step is the product of both arguments and is added to the current angle. For
		// example, 0.5 and 90 turn the ray 45 degrees.
		float diff = d * degree;
		ray.rotate(ray.getAngle() + diff);
		pixelLine.setRotation(ray.getAngle());
		if (rot > 359) rot = 0;
	}

	public void setHit(boolean hit) {
		isHit = hit;
	}

	public void setRayDir(Vector2 dir) {
		ray.setRayDir(dir);
		pixelLine.setRotation(dir.angle());
	}

	public void setRayLen(float len) {
		ray.setRayLen(len);
		pixelLine.setWidth(len);
	}

	public void setRayStart(float x, float y) {
		ray.setRayStart(x, y);
		pixelLine.setPosition(x, y);
	}

	public void setVisible(boolean b) {
		pixelLine.setVisible(b);
	}

	public void toFront() {
		pixelLine.toFront();
	}
}
