/*
 * Supplies default values for a set of config keys, each key string stored in a public static
 * field whose value equals the field's own name and paired with a typed default field. The static
 * initializer collects every pair into the shared `defaults` map when the class is first loaded.
 * Readers look values up by key string and must cast to the boxed type that was stored.
 */
package com.bradario.dungeon.test;

import java.util.HashMap;

public class RemoteConfigDefaults {
    /**
     * The map is filled once, during class initialization, so reassigning any of these public key
     * or value fields afterwards does not change the entries already in `defaults`.
     */
    public static String
            hash_purchase0 = "hash_purchase0", hash_purchase1 = "hash_purchase1", hash_purchase2 = "hash_purchase2", hash_purchase3 = "hash_purchase3",
            exp_booster_max_time = "exp_booster_max_time", coin_booster_max_time = "coin_booster_max_time", time_booster_max_time = "time_booster_max_time",
            exp_booster_factor = "exp_booster_factor", coin_booster_factor = "coin_booster_factor", time_booster_factor = "time_booster_factor", bitcoin5k = "bitcoin5k", bitcoin30k = "bitcoin30k",
            bitcoin100k = "bitcoin100k", offline_mining_remote_key = "offline_mining_remote_key", bitcoin1kk = "bitcoin1kk", video_bit_factor = "video_bit_factor",
            gym_donate_delta_level = "gym_donate_delta_level"
            , lvl_donate_delta_level = "lvl_donate_delta_level", offer_delay_time = "offer_delay_time";
    /**
     * Long fields are boxed as Long in the map, so `defaults.get(hash_purchase0)` yields Long 100,
     * not Integer or Float.
     */
    public static long hash_purchase0_value = 100, hash_purchase1_value = 300, hash_purchase2_value = 1000, hash_purchase3_value = 5000;
    /**
     * Float fields are boxed as Float in the map; for example, `offer_delay_time` maps to Float
     * 120.0 and `exp_booster_factor` to Float 2.0, so a reader casting to Long would fail.
     */
    public static float
            exp_booster_max_time_value = 300, coin_booster_max_time_value = 300, time_booster_max_time_value = 300,
            exp_booster_factor_value = 2f, coin_booster_factor_value = 2f, time_booster_factor_value = 2f,
            offline_mining_remote_key_value = 3, video_bit_factor_value = 1f, offer_delay_time_value = 120;
    public static long bitcoin5k_value = 100000, bitcoin30k_value = 300000, bitcoin100k_value = 1000000,
            bitcoin1kk_value = 5000000, gym_donate_delta_level_value = 100, lvl_donate_delta_level_value = 25;
    public static String ELITE_VIDEO_MAX = "ELITE_VIDEO_MAX";
    public static long ELITE_VIDEO_MAX_value = 10;

    public static String SHOW_AD_ENTER_COUNT = "SHOW_AD_ENTER_COUNT";
    public static long SHOW_AD_ENTER_COUNT_value = 3;

    public static String COMMON_VIDEO_MAX = "COMMON_VIDEO_MAX";
    public static long COMMON_VIDEO_MAX_value = 2;
    /**
     * Holds 22 entries, one for each key field declared above, keyed by the key string.
     */
    public static HashMap<String, Object> defaults = new HashMap<>();

    static {

        // This block runs after all the field initializers above, so each put sees the assigned
        // key and value; HashMap iteration order does not follow the order of these puts.
        defaults.put(bitcoin100k, bitcoin100k_value);
        defaults.put(bitcoin1kk, bitcoin1kk_value);
        defaults.put(bitcoin30k, bitcoin30k_value);
        defaults.put(bitcoin5k, bitcoin5k_value);

        defaults.put(coin_booster_factor, coin_booster_factor_value);
        defaults.put(coin_booster_max_time, coin_booster_max_time_value);

        defaults.put(COMMON_VIDEO_MAX, COMMON_VIDEO_MAX_value);

        defaults.put(ELITE_VIDEO_MAX, ELITE_VIDEO_MAX_value);

        defaults.put(exp_booster_factor, exp_booster_factor_value);
        defaults.put(exp_booster_max_time, exp_booster_max_time_value);

        defaults.put(gym_donate_delta_level, gym_donate_delta_level_value);

        defaults.put(hash_purchase0, hash_purchase0_value);
        defaults.put(hash_purchase1, hash_purchase1_value);
        defaults.put(hash_purchase2, hash_purchase2_value);
        defaults.put(hash_purchase3, hash_purchase3_value);

        defaults.put(lvl_donate_delta_level, lvl_donate_delta_level_value);

        defaults.put(offer_delay_time, offer_delay_time_value);
        defaults.put(offline_mining_remote_key, offline_mining_remote_key_value);

        defaults.put(SHOW_AD_ENTER_COUNT, SHOW_AD_ENTER_COUNT_value);

        defaults.put(time_booster_factor, time_booster_factor_value);
        defaults.put(time_booster_max_time, time_booster_max_time_value);
        defaults.put(video_bit_factor, video_bit_factor_value);

    }
}
