package com.bradario.dungeon.spawn2;

/**
 * Resolves a level id to a biome keyword by checking against
 * the list of known biomes. First match wins (order matters),
 * "green" when none matches.
 */
public class BiomeResolver {

    public static final String[] THEMES = {
        "menu", "green", "darkforest", "swamps",
        "desert", "snow", "trolo", "nasty", "stone"
    };

    /**
     * Plain substring match in THEMES order, so "green_darkforest" gives "green". A null id
     * throws.
     */
    public static String resolve(String levelId) {
        for (String theme : THEMES) {
            if (levelId.contains(theme)) {
                return theme;
            }
        }
        return "green";
    }
}
