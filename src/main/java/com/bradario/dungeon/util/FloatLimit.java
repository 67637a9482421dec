/*
 * Mutable float range; getDifference returns max - min, which is negative when max is below min.
 */
package com.bradario.dungeon.util;

public class FloatLimit {
	public float min, max;


	public FloatLimit(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public float getDifference() {
		return max - min;
	}

	@Override
	public String toString() {
		return "Limit[" + min + ", " + max + "], diff: " + getDifference();
	}
}
