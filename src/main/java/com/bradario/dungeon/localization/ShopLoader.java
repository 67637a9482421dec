/*
 * Registers the main shop's stock as a ThingsWrapper stored under shopId. The stock is a fixed
 * list of 69 item id strings, with weapons, rings, boots, helmets, amulets and other ids mixed
 * together.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.ThingsWrapper;

public class ShopLoader {
    /**
     * Public and static, so code outside this loader can look up the shop entry by this key.
     */
    public static String shopId = "mainShop";

    public void load(ObjectMap<String, Object> data) {
        ThingsWrapper things = new ThingsWrapper();
        things.setId(shopId);
        // The libGDX Array made from this String array is ordered and keeps the items in the order
        // written. No id is checked here against a registered item, so a misspelled id is stored
        // as is.
        things.things = new Array<>(new String[]{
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
        // Stored under "mainShop"; any other entry with that id in the shared map would replace
        // this one or be replaced, depending on load order.
        data.put(things.getId(), things);
    }
}
