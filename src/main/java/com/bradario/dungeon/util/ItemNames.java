package com.bradario.dungeon.util;

/**
 * Item names
 */
public final class ItemNames {
	// Boots
	public static String LEATHER_BOOTS = "Leather boots";
}
