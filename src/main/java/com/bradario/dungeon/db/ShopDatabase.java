/*
 * Builds the main shop as a ShopWrapper whose things list is an ordered Array of thing id strings,
 * and stores it in the shared map under ID.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.jsonwrappers.ShopWrapper;

public class ShopDatabase {
    /**
     * This is both the shop's id and its map key, so it is what callers pass to Database.get to
     * fetch the shop; the field is public and not final.
     */
    public static String ID = "mainShop";

    public void init(ObjectMap<String, Object> values) {
        ShopWrapper mainShop = new ShopWrapper();
        mainShop.setId(ID);

        // The Array keeps this exact order and allows duplicates. Nothing here checks that each
        // string matches a key put by another database, so a misspelled id only shows up where it
        // is later looked up.
        mainShop.things = new Array<>(new String[]{
                "water_pistol",
                "simple_ring",
                "leather_boots",
                "caty",
                "pistol",
                "ancient_helmet",
                "sox_boots",
                "spinner_amulet",
                "autopistol",
                "bear_ring",
                "coin_amulet",
                "awesome_boots",
                "autorifle",
                "bullet_amulet",
                "alien_ring",
                "alien",
                "grenade_launcher",
                "army_helmet",
                "color_ring",
                "celebratecap_helmet",
                "autorifle_i",
                "cap_helmet",
                "beast_boots",
                "dove_helmet",
                "magnum",
                "egypt_amulet",
                "grind_boots",
                "delayer",
                "jinx_amulet",
                "legion_helmet",
                "death_ring",
                "minigun",
                "shotgun",
                "photo_amulet",
                "chicken",
                "eye_ring",
                "sniper_rifle",
                "gyro_boots",
                "nose_helmet",
                "leaf_ring",
                "flamethrower",
                "samurai_boots",
                "pan_helmet",
                "princess_ring",
                "laser_pistol",
                "spike_amulet",
                "taps_boots",
                "tobi_helmet",
                "rocket_launcher",
                "kryogun",
                "penguin",
                "spike_boots",
                "ny_helmet",
                "scar",
                "paper_helmet",
                "robot",
                "sneakers_boots",
                "pony_gun",
                "cilindr_helmet",
                "covers_boots",
                "rainbow_ring",
                "bow",
                "valentinet_amulet",
                "loveflask_amulet",
                "wedding_ring",
                "lighting_gun",
                "ghost",
                "plastic_ring",
                "fish_boots"
        });

        // Stored under "mainShop", which must not clash with ids from the other databases sharing
        // this map.
        values.put(mainShop.getId(), mainShop);
    }
}
