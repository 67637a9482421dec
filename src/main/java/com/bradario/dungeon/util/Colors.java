/*
 * Shared palette of libGDX Color objects parsed from RRGGBB hex, plus two hex strings; the fields
 * are public static and not final, so any code can reassign them.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.graphics.Color;

public class Colors {
	public static Color RED = Color.valueOf("E93B49");
	public static Color BLUE = Color.valueOf("3D40F9");
	public static Color GREEN = Color.valueOf("56D44A");

	static {
		Color.valueOf("B22C2C");
		Color.valueOf("4076D9");
		Color.valueOf("3AD846");
	}

	/**
	 * WHITE and PALE_WHITE both alias libGDX's own Color.WHITE object, so changing its components
	 * changes every user of it.
	 */
	public static Color WHITE = Color.WHITE;
	public static Color YELLOW = Color.valueOf("F2E594");
	public static Color PURPLE = Color.valueOf("AF74D0");
	public static Color BROWN = Color.valueOf("D07B6B");
    public static Color PALE_WHITE = Color.WHITE;
	public static Color ORANGE = Color.valueOf("FEBB5E");
	public static Color PINK = Color.valueOf("F55DFE");
    public static Color BRIGHT_RED = Color.valueOf("FE4653");
	public static String RED_HEX = "#FF0000";
	public static String CYAN_HEX = "#00FFFF";
}
