/*
 * Mutable pair of int bounds, with no check that min is at most max.
 */
package com.bradario.dungeon.util;

/**
 * Integer pair
 */
public class IntLimit {
	public int min, max;

	public IntLimit(int min, int max) {

		this.min = min;
		this.max = max;
	}

	/**
	 * Returns this for chaining.
	 */
	public IntLimit set(int min, int max) {
		this.min = min;
		this.max = max;
		return this;
	}

	@Override
	public String toString() {
		return "Limit[" + min + "," + max + "]";
	}
}
