/*
 * Registers ninety-nine enemy entries, each under its own string key, by overriding
 * EntityLoader.setEntries and calling addEntry once per enemy in a fixed sequence. The override
 * first passes the incoming map to the parent's setEntries and then makes every addEntry call; the
 * map is not read again, and the class declares no fields of its own. Every entry's Stat array
 * lists hp, moveSpeed, gold, damage and xp in that order, each built with Stat.DEFAULT_TYPE and
 * trailing 0f and 0. Nine entries pass FlyMonsterBehavior.NAME as the logic-name argument and the
 * other ninety pass Monster.SIMPLE_LOGIC_NAME. The two toShort(-100) values, the last false and
 * the empty String array are the same in every call.
 */
package com.bradario.dungeon.bosses;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.entity.FlyMonsterBehavior;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;

/**
 * Holds no state; all of its work happens inside the one overridden method, so the table below is
 * the whole definition of these enemies as far as this class goes.
 */
public class EnemyConfigs extends EntityLoader {

    /**
     * Builds each entry's Stat array inline with new Stat objects from Stat.create, so no two
     * entries share an array or a Stat instance. Tuning a value that many entries share, such as
     * the hp 14 used by every call from smile_guy to the end, means editing each of those calls
     * one by one. No key repeats within this method.
     */
    @Override
    public void setEntries(ObjectMap<String, Object> objectObjectMap) {
        // Runs before any addEntry call, so whatever the parent does with objectObjectMap is
        // complete before the first enemy is added here; this method never touches the map
        // afterwards.
        super.setEntries(objectObjectMap);
        // Arguments in every call, in order: key, Stat array, logic-name constant, a boolean, a
        // string, a second boolean, two toShort(-100) values, a third boolean and a String array.
        // Slime has the lowest hp (5) and the lowest damage (2) in the table, and is the first of
        // seven entries whose first boolean is false.
        addEntry("slime",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 2f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Aught's moveSpeed 4 is the lowest in the table, two below slime's 6; its hp 15 is three
        // times slime's 5 and its damage 7 is 3.5 times slime's 2.
        addEntry("aught",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same gold (7) as slime but hp 10 and moveSpeed 10. The first boolean is true here, as in
        // every entry except slime, skeleton, headphones, dendrofool, mosquito, dragonfly and
        // lolbug.
        addEntry("demonic_spider",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // One of only three entries with xp 2, together with hammerhand and skeleton; every other
        // call sets xp to 1. Its hp 20 is four times slime's 5.
        addEntry("evil_bear",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 2f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Shares hp 12 with stidd and headphones, and moveSpeed 10 with demonic_spider; against
        // demonic_spider it differs in hp (12 vs 10), gold (8 vs 7) and damage (7 vs 5).
        addEntry("gspy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 12f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Gold 9 is the highest in the table, one above the 8 used by several early entries and
        // three times snowman's 3. Hp 22 is exceeded only by the entries at 24, 25 and 30, and xp
        // is 2.
        addEntry("hammerhand",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 22f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 2f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Second entry with the first boolean false. Of the three xp-2 entries it has the highest
        // damage: skeleton 8, hammerhand 7, evil_bear 6.
        addEntry("skeleton",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 2f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Damage 9 ties chert for the highest in the table. With hp 12 the damage-to-hp ratio is
        // 9/12 = 0.75, against chert's 9/15 = 0.6.
        addEntry("stidd",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 12f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Hp 10 matches demonic_spider, 3eyeleg and raptrap; moveSpeed 9 is the value most later
        // entries use.
        addEntry("stripefish",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Hp 14, later the value of every call from smile_guy to the end, here paired with
        // moveSpeed 10, gold 8 and damage 8, all higher than that closing block's 9, 4 and 6.
        addEntry("wasp",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Ties stidd at damage 9 but with hp 15, moveSpeed 8 and gold 7, against stidd's 12, 7 and
        // 6.
        addEntry("chert",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Of all entries with moveSpeed 10 or more (demonic_spider, gspy, wasp, helldog,
        // headphones, hellbush, mosquito, 3eyeleg, slimy, rotun, sock, stiddus), helldog has the
        // highest hp at 20.
        addEntry("helldog",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Third entry with the first boolean false; moveSpeed 11 ties mosquito for the highest in
        // the table.
        addEntry("headphones",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 12f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Shares hp 15 and moveSpeed 8 with chert but differs in gold (6 vs 7) and damage (5 vs
        // 9).
        addEntry("totem",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Fourth entry with the first boolean false. Hp 16 appears nowhere else in the table, and
        // moveSpeed, gold and damage are all 7.
        addEntry("dendrofool",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 16f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );

        // Hp 6 is the second lowest after slime's 5. Gold 4 is the value that most later calls
        // reuse.
        addEntry("hellbush",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );

        // Fifth entry with the first boolean false. It pairs the top moveSpeed (11, shared with
        // headphones) with the third lowest hp, 7, after slime's 5 and hellbush's 6.
        addEntry("mosquito",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );

        // Every argument but the key, including the flags, is repeated by losharik, so the two
        // calls produce the same values under different keys.
        addEntry("rabid_wolf",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // The key begins with a digit; nothing in this method treats it differently from the
        // others. Hp 10 and moveSpeed 10 match demonic_spider, with gold 7 and damage 7 instead of
        // 7 and 5.
        addEntry("3eyeleg",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Sixth entry with the first boolean false. Besides that boolean it differs from the next
        // entry, unknown, only in moveSpeed (9 vs 7).
        addEntry("dragonfly",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Nothing in this method treats the key unknown specially; it is added like every other
        // entry, with hp 11 and damage 8.
        addEntry("unknown",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Matches slimy except for moveSpeed (8 vs 10); both pass hp 15, gold 6 and damage 7.
        addEntry("brainsout",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // The slowest of the seven hp-20 entries at moveSpeed 5, against helldog 10, ice_daemon 9,
        // jox 8 and 7 for evil_bear, quarrydog and tatter.
        addEntry("propguss",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Among the hp-10 entries (demonic_spider, stripefish, 3eyeleg, raptrap) it is the
        // slowest, at moveSpeed 7 against 10, 9 and 10.
        addEntry("raptrap",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // At moveSpeed 10 it is the fastest of the hp-15 entries; aught, at the other extreme with
        // 4, shares its damage 7.
        addEntry("slimy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Gold 7 here is the last 7 in the table; from pinksquare on every entry's gold lies
        // between 3 and 6.
        addEntry("axer",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Every argument but the key matches yaplakal: hp 25, moveSpeed 8, gold 5, damage 5, xp 1,
        // the same logic name and the same flags.
        addEntry("pinksquare",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 25f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Its numbers 20, 7, 4, 6, 1 are repeated by tatter; the two calls differ only in key and
        // in tatter's non-empty string.
        addEntry("quarrydog",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Hp 30 ties angry_penguin for the highest in the table, six times slime's 5, while its
        // gold 4 is below slime's 7.
        addEntry("sandrider",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 30f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Damage 4 ties deer for the lowest after slime's 2; hp 15 and moveSpeed 8 match chert and
        // totem.
        addEntry("fortylworm",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Its numbers 25, 7, 6, 6, 1 are repeated by yeti, which differs only in key and in its
        // non-empty string.
        addEntry("big_bate_troll",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 25f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Against ice_daemon (20, 9, 6, 5) it has the same hp, gold and damage but moveSpeed 8
        // instead of 9.
        addEntry("jox",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Last of the seven entries with the first boolean false. Xmas_tree uses the same numbers
        // 18, 8, 6, 6, 1 but sets that boolean true and passes a non-empty string; no other entry
        // has hp 18.
        addEntry("lolbug",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 18f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                false,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Its numbers 24, 7, 4, 5, 1 and flags are repeated by xmas_toy; wildchupa and snowball
        // use the same hp, moveSpeed and gold with damage 6.
        addEntry("surfman",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 24f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Differs from surfman only in damage (6 vs 5); snowball repeats these numbers with a
        // non-empty string.
        addEntry("wildchupa",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 24f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same argument values as pinksquare under another key; each call builds its own Stat
        // array, so editing one leaves the other unchanged.
        addEntry("yaplakal",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 25f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // First entry to pass a non-empty string after the first boolean; eleven calls do so and
        // all others pass an empty string.
        addEntry("tatter",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "jaw_penguin",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Ties sandrider at hp 30; its moveSpeed 5 is one below sandrider's 6, and it passes a
        // non-empty string where sandrider passes an empty one.
        addEntry("angry_penguin",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 30f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "penguin_zonked",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Damage 4 ties fortylworm; hp 15, moveSpeed 7 and gold 5 complete its numbers, and it is
        // the third entry with a non-empty string.
        addEntry("deer",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "plumber_deer",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers and flags as big_bate_troll; only the key and the non-empty string set the
        // two calls apart.
        addEntry("yeti",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 25f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "bigfoot",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // At moveSpeed 9 it is faster than every other hp-20 entry except helldog at 10.
        addEntry("ice_daemon",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 20f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "demon_ice",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers as lolbug, but the first boolean is true and a non-empty string is passed.
        addEntry("xmas_tree",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 18f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "mad_spruce",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers and flags as surfman, plus a non-empty string.
        addEntry("xmas_toy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 24f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "christmas_toy",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers and flags as wildchupa, plus a non-empty string.
        addEntry("snowball",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 24f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "evil_snowball",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Gold 3 is the lowest in the table, one third of hammerhand's 9; hp 25, moveSpeed 8 and
        // damage 5 are otherwise in the range of its neighbours.
        addEntry("snowman",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 25f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 3f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Exact repeat of rabid_wolf's arguments under a new key.
        addEntry("losharik",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Ninth of the eleven non-empty strings in order of appearance; moveSpeed 5 with damage 7
        // and gold 6.
        addEntry("drunk_elf",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "elf",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // First entry with the second boolean true. Fifteen calls set it, all between blue_ball
        // and waffleguy, with smile_guy the one call in that run that passes false.
        addEntry("blue_ball",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // First of nine entries that pass FlyMonsterBehavior.NAME instead of
        // Monster.SIMPLE_LOGIC_NAME. Its numbers 11, 9, 4, 8, 1 are shared by angry_cloud,
        // coockie_runner, mushroom and fairy.
        addEntry("butterfly",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Identical to butterfly in every argument except the key.
        addEntry("angry_cloud",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers and flags as butterfly but with Monster.SIMPLE_LOGIC_NAME, so the
        // logic-name constant and the key are the only differences.
        addEntry("coockie_runner",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Identical to coockie_runner apart from the key.
        addEntry("mushroom",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Third FlyMonsterBehavior.NAME entry, matching butterfly and angry_cloud apart from the
        // key.
        addEntry("fairy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 11f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Starts a run of five calls with 15, 5, 4, 7, 1 and the second boolean true: fakeman,
        // farme_heart and flower use Monster.SIMPLE_LOGIC_NAME, while handtoy and kupidon use
        // FlyMonsterBehavior.NAME.
        addEntry("fakeman",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as fakeman apart from the key.
        addEntry("farme_heart",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as fakeman apart from the key; last of the three in this run using
        // Monster.SIMPLE_LOGIC_NAME.
        addEntry("flower",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers and flags as flower but with FlyMonsterBehavior.NAME, the fourth entry to
        // use it.
        addEntry("handtoy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as handtoy apart from the key; fifth FlyMonsterBehavior.NAME entry.
        addEntry("kupidon",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 15f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 5f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 7f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Passes false for the second boolean inside the run of true values. Its non-key arguments
        // (14, 9, 4, 6, 1, Monster.SIMPLE_LOGIC_NAME, first boolean true, empty string, second
        // boolean false) are repeated exactly by twenty-nine later calls from angry_gspy to windy.
        addEntry("smile_guy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same numbers as smile_guy but with the second boolean true.
        addEntry("bluesong",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same as bluesong except for FlyMonsterBehavior.NAME, the sixth entry to use it.
        addEntry("sweetheart",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as sweetheart apart from the key; seventh FlyMonsterBehavior.NAME entry.
        addEntry("valentiner",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Last entry with the second boolean true; same arguments as bluesong apart from the key.
        addEntry("waffleguy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                true,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // From here to the end every call passes false for the second boolean. Shares none of
        // gspy's numbers (12, 10, 8, 7) beyond xp 1.
        addEntry("angry_gspy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("appleg",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("deadthumb",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("dirtman",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // The only call that combines FlyMonsterBehavior.NAME with a non-empty string; unlike the
        // seven earlier flying entries its second boolean is false.
        addEntry("nasty_fly",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "fly",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("greenpup",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Ninth and last FlyMonsterBehavior.NAME entry; with an empty string it differs from
        // nasty_fly only in key and string.
        addEntry("gbizhl",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                FlyMonsterBehavior.NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("khuynyakakayato",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // From smile_guy to the end this is the only call at moveSpeed 8; its other values match
        // angry_gspy.
        addEntry("longarms",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 8f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("nasty_snail",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("nasty_tree",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("ovalq",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // MoveSpeed 10 instead of 9; rotun, sock and stiddus are the only calls from smile_guy
        // onward that use it.
        addEntry("rotun",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as rotun apart from the key.
        addEntry("sock",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as rotun apart from the key; none of its numbers match stidd's (12, 7, 6,
        // 9) except xp 1.
        addEntry("stiddus",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 10f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Back to moveSpeed 9; shares none of aught's numbers (15, 4, 8, 7) except xp 1.
        addEntry("stone_aught",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("twoheads",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("wagon",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("bull",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("cactus",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Passes xp 1 rather than skeleton's 2, and its first boolean is true where skeleton's is
        // false.
        addEntry("digskeleton",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("dustcrab",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("dustroll",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("embeddedzombie",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Last of the eleven non-empty strings; apart from the key and that string it matches
        // embeddedzombie and the calls around it.
        addEntry("ghost_monster",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "ghost",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("green_worm",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("headleg",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("lizzy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("poleno",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("potato",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("scorpion",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("spiky",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("stonehead",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("stoneman",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Same arguments as angry_gspy apart from the key.
        addEntry("stoneball",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
        // Final call; setEntries returns right after it, so this method adds exactly these
        // ninety-nine keys on top of whatever the parent's setEntries did.
        addEntry("windy",
                new Stat[]{
                Stat.create(StatIds.hp, Stat.DEFAULT_TYPE, 14f, 0f, 0),
                Stat.create(StatIds.moveSpeed, Stat.DEFAULT_TYPE, 9f, 0f, 0),
                Stat.create(StatIds.gold, Stat.DEFAULT_TYPE, 4f, 0f, 0),
                Stat.create(StatIds.damage, Stat.DEFAULT_TYPE, 6f, 0f, 0),
                Stat.create(StatIds.xp, Stat.DEFAULT_TYPE, 1f, 0f, 0)},
                Monster.SIMPLE_LOGIC_NAME,
                true,
                "",
                false,
                toShort(-100),
                toShort(-100), false,
                new String[]{}
        );
    }
}
