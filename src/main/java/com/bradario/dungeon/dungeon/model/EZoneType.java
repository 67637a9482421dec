/*
 * Maps a point id to a zone name by matching substrings against a fixed list of names.
 */
package com.bradario.dungeon.dungeon.model;

public class EZoneType {
    public static final String MENU = "menu";

    public static final String GREEN = "green";

    public static final String DARKFOREST = "darkforest";

    public static final String SWAMPS = "swamps";

    public static final String DESERT = "desert";

    public static final String SNOW = "snow";

    public static final String TROLO = "trolo";

    public static final String NASTY = "nasty";

    public static final String STONE = "stone";

    public static final String[] ALL_ORDER = {MENU, GREEN, DARKFOREST, SWAMPS, DESERT, SNOW, TROLO, NASTY, STONE};

    /**
     * The first name in ALL_ORDER contained in pointName wins, so "menu_green" gives "menu". With
     * no match the result is GREEN. pointName must not be null.
     */
    public static String checkZoneName(final String pointName) {
        for (String curZoneName : ALL_ORDER) {
            if (pointName.contains(curZoneName)) {
                return curZoneName;
            }
        }

        return GREEN;
    }
}
