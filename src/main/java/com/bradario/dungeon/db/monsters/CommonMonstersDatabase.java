/*
 * Builds a fixed table of common monster kinds by calling the inherited addMonster once per kind
 * inside init, after the parent's init has run with the same map. Each call passes a string id and
 * an array of five StatMod values made by create. The stats always come in the order HP,
 * MOVE_SPEED, GOLD, DAMAGE, XP, each with COMMON and two trailing zeros. A behavior tag follows,
 * then a tail of flags and values that is the same in most calls. Entries differ only in the id,
 * the five numbers, which of two tags they use, two booleans and one string. The class declares no
 * fields, so all data flows through addMonster and setShort, which it inherits rather than
 * declares.
 */
package com.bradario.dungeon.db.monsters;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleFlyMonsterBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;

import static com.bradario.dungeon.test.StatMod.COMMON;
import static com.bradario.dungeon.test.StatMod.create;

/**
 * База простых монстров.
 */
public class CommonMonstersDatabase extends MonsterDatabase {

    /**
     * Builds the whole table in one pass: the parent's init first, then one addMonster call per
     * kind in the order written. Within this method the map reaches only the parent call; no entry
     * reads from it, so every stat and flag here is fixed in code and changing a monster means
     * editing its call.
     */
    @Override
    public void init(ObjectMap<String, Object> map) {
        // Must stay first: every addMonster call below runs after it, so whatever the parent
        // prepares from the map is in place before the first entry is added. Moving entries above
        // it would change that order.
        super.init(map);

        // Weakest entry: HP 5 and DAMAGE 2 are the lowest values in the table. It is one of seven
        // entries whose first boolean is false; the others are skeleton, headphones, dendrofool,
        // mosquito, dragonfly and lolbug. Its tail, from the empty string on, is the default most
        // later calls copy.
        addMonster("slime", new StatMod[]{
                create(EStats.HP, COMMON, 5, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 6, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 2, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );


        // Same tail as slime except the first boolean is true, the value every other entry uses.
        // MOVE_SPEED 4 is the lowest speed here, while HP 15 and DAMAGE 7 put it well above slime
        // on both counts.
        addMonster("aught", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 4, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Trades health for speed: HP 10 at MOVE_SPEED 10, against aught's HP 15 at speed 4. GOLD
        // 7 and DAMAGE 5 are otherwise middling.
        addMonster("demonic_spider", new StatMod[]{
                create(EStats.HP, COMMON, 10, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // One of three entries with XP 2, alongside hammerhand and skeleton; every other create
        // for XP passes 1. Its HP 20 is double demonic_spider's 10.
        addMonster("evil_bear", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 2, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // angry_gspy further down is a separate id with its own numbers (14/9/4/6/1 against
        // 12/10/8/7/1 here), so editing one leaves the other as it is.
        addMonster("gspy", new StatMod[]{
                create(EStats.HP, COMMON, 12, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // GOLD 9 is the highest gold value in the table. XP 2 matches evil_bear, and with HP 22
        // this is the sturdiest of the three XP 2 entries.
        addMonster("hammerhand", new StatMod[]{
                create(EStats.HP, COMMON, 22, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 9, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 2, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // The only XP 2 entry whose first boolean is false. digskeleton, much later, is a
        // different id with the shared 14/9/4/6/1 numbers.
        addMonster("skeleton", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 2, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // DAMAGE 9 ties chert for the highest damage in the table. stiddus later is its own id at
        // 14/10/4/6/1 and does not inherit these values.
        addMonster("stidd", new StatMod[]{
                create(EStats.HP, COMMON, 12, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 9, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Mid-range entry: HP 10 and speed 9 put it between demonic_spider's 10/10 and wasp's
        // 14/10, with GOLD 8 and DAMAGE 7.
        addMonster("stripefish", new StatMod[]{
                create(EStats.HP, COMMON, 10, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 14 and speed 10 with DAMAGE 8; only chert and stidd, at DAMAGE 9, hit harder among
        // the early entries.
        addMonster("wasp", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Shares the top DAMAGE of 9 with stidd, but has more health (HP 15 against 12) and one
        // more point of speed (8 against 7).
        addMonster("chert", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 9, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 20 at speed 10 is the fastest of the HP 20 entries, offset by a low DAMAGE of 5.
        addMonster("helldog", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 8, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // MOVE_SPEED 11 ties mosquito for the highest speed, and both pass false as the first
        // boolean. GOLD 5 is below the early entries' usual 6 to 8.
        addMonster("headphones", new StatMod[]{
                create(EStats.HP, COMMON, 12, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 11, 0, 0),
                create(EStats.GOLD, COMMON, 5, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same HP and speed as chert (15 and 8) but DAMAGE 5 instead of 9 and GOLD 6 instead of 7.
        addMonster("totem", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // First boolean false like slime. The middle three values are all 7: speed, gold and
        // damage.
        addMonster("dendrofool", new StatMod[]{
                create(EStats.HP, COMMON, 16, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 6 is the second lowest after slime's 5, offset by speed 10. GOLD 4 is the first 4 in
        // the table, a value most later entries reuse.
        addMonster("hellbush", new StatMod[]{
                create(EStats.HP, COMMON, 6, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Shares the top MOVE_SPEED of 11 with headphones, with only HP 7; first boolean false.
        addMonster("mosquito", new StatMod[]{
                create(EStats.HP, COMMON, 7, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 11, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Its numbers 14/9/6/6/1 reappear unchanged in losharik further down.
        addMonster("rabid_wolf", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Differs from demonic_spider (10/10/7/5/1) only in DAMAGE, 7 against 5; the tail is the
        // same.
        addMonster("3eyeleg", new StatMod[]{
                create(EStats.HP, COMMON, 10, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Uses SimpleMonsterLogic.TAG, not the SimpleFlyMonsterBehavior.TAG given to entries such
        // as butterfly, and passes false as the first boolean.
        addMonster("dragonfly", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same HP and DAMAGE as dragonfly (11 and 8), but slower at 7 against 9, and its first
        // boolean is true.
        addMonster("unknown", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );


        // Its numbers 15/8/6/7/1 sit close to the table's middle; only the id sets it apart from
        // the entries around it.
        addMonster("brainsout", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 20 at speed 5, one of the slowest entries, alongside drunk_elf, angry_penguin and the
        // fakeman group.
        addMonster("propguss", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Low on every axis, 10/7/6/7/1, with the default tail.
        addMonster("raptrap", new StatMod[]{
                create(EStats.HP, COMMON, 10, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // A separate id from slime: HP 15 is three times slime's 5, and speed 10 against 6.
        addMonster("slimy", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );
        // 15/7/7/6/1; its gold of 7 is one of the last above 6 before most entries drop to 4 or 5.
        addMonster("axer", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 7, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );
        // HP 25 with DAMAGE 5; yaplakal later has exactly the same stat array and tail.
        addMonster("pinksquare", new StatMod[]{
                create(EStats.HP, COMMON, 25, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 5, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same numbers as tatter further down (20/7/4/6/1), but this one keeps the string empty.
        addMonster("quarrydog", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );


        // HP 30 is the highest in the table, shared only with angry_penguin, balanced by speed 6
        // and DAMAGE 5.
        addMonster("sandrider", new StatMod[]{
                create(EStats.HP, COMMON, 30, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 6, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // DAMAGE 4 ties deer as the second lowest after slime's 2.
        addMonster("fortylworm", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 5, 0, 0),
                create(EStats.DAMAGE, COMMON, 4, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // 25/7/6/6/1; yeti later reuses these exact numbers and differs only in its string
        // argument.
        addMonster("big_bate_troll", new StatMod[]{
                create(EStats.HP, COMMON, 25, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 20 at speed 8; DAMAGE 5 and GOLD 6 keep it below the HP 25 entries in reward and
        // threat.
        addMonster("jox", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // The last entry whose first boolean is false; every call after this one passes true
        // there.
        addMonster("lolbug", new StatMod[]{
                create(EStats.HP, COMMON, 18, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, false, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // 24/7/4/5/1; xmas_toy later has the same numbers and adds a non-empty string.
        addMonster("surfman", new StatMod[]{
                create(EStats.HP, COMMON, 24, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Differs from surfman only in DAMAGE, 6 against 5; snowball later copies these numbers
        // with a non-empty string.
        addMonster("wildchupa", new StatMod[]{
                create(EStats.HP, COMMON, 24, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Stat array and tail identical to pinksquare (25/8/5/5/1); only the id tells the two
        // entries apart.
        addMonster("yaplakal", new StatMod[]{
                create(EStats.HP, COMMON, 25, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 5, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // First entry with a non-empty value in the string slot after the first boolean. The run
        // through snowball fills it, as do drunk_elf, nasty_fly and ghost_monster later, while
        // snowman and the rest pass an empty string.
        addMonster("tatter", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "jaw_penguin", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // HP 30 ties sandrider for the highest health, at speed 5; also fills the string slot.
        addMonster("angry_penguin", new StatMod[]{
                create(EStats.HP, COMMON, 30, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "penguin_zonked", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // DAMAGE 4 ties fortylworm for second lowest; string slot filled, like its neighbours.
        addMonster("deer", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 5, 0, 0),
                create(EStats.DAMAGE, COMMON, 4, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "plumber_deer", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Numbers copied from big_bate_troll (25/7/6/6/1); the only difference between them is the
        // string argument.
        addMonster("yeti", new StatMod[]{
                create(EStats.HP, COMMON, 25, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "bigfoot", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // 20/9/6/5/1 with a non-empty string; speed 9 is the fastest of the HP 20 group except
        // helldog's 10.
        addMonster("ice_daemon", new StatMod[]{
                create(EStats.HP, COMMON, 20, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "demon_ice", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same stats as lolbug (18/8/6/6/1), but its first boolean is true and the string slot is
        // filled.
        addMonster("xmas_tree", new StatMod[]{
                create(EStats.HP, COMMON, 18, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "mad_spruce", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same stats as surfman (24/7/4/5/1) plus a non-empty string.
        addMonster("xmas_toy", new StatMod[]{
                create(EStats.HP, COMMON, 24, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "christmas_toy", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same stats as wildchupa (24/7/4/6/1) plus a non-empty string; the last of the
        // consecutive filled-string run.
        addMonster("snowball", new StatMod[]{
                create(EStats.HP, COMMON, 24, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 7, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "evil_snowball", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // GOLD 3 is the lowest gold in the table. Unlike its neighbours, the string slot is empty.
        addMonster("snowman", new StatMod[]{
                create(EStats.HP, COMMON, 25, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 3, 0, 0),
                create(EStats.DAMAGE, COMMON, 5, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );


        // Copies rabid_wolf's 14/9/6/6/1 exactly, with the default tail.
        addMonster("losharik", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Speed 5 is among the lowest, and the string slot is filled with a short value.
        addMonster("drunk_elf", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 6, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "elf", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // First entry whose second boolean is true. That value runs through waffleguy except for
        // smile_guy. Its numbers 14/9/4/6/1 become the set most later entries repeat.
        addMonster("blue_ball", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // First call passing SimpleFlyMonsterBehavior.TAG instead of SimpleMonsterLogic.TAG; nine
        // entries use it, the last being gbizhl. Numbers 11/9/4/8/1 with the second boolean true.
        addMonster("butterfly", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Identical to butterfly in every argument except the id.
        addMonster("angry_cloud", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same numbers and booleans as butterfly, but SimpleMonsterLogic.TAG, so the tag is the
        // only thing separating them.
        addMonster("coockie_runner", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Identical to coockie_runner except the id.
        addMonster("mushroom", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Identical to butterfly, including SimpleFlyMonsterBehavior.TAG, apart from the id.
        addMonster("fairy", new StatMod[]{
                create(EStats.HP, COMMON, 11, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 8, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Starts a group of five at 15/5/4/7/1 with the second boolean true; speed 5 is low for
        // this part of the table.
        addMonster("fakeman", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same arguments as fakeman apart from the id.
        addMonster("farme_heart", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same arguments as fakeman apart from the id.
        addMonster("flower", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same numbers as fakeman, but with SimpleFlyMonsterBehavior.TAG.
        addMonster("handtoy", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same as handtoy: the 15/5/4/7/1 numbers with the fly tag and the second boolean true.
        addMonster("kupidon", new StatMod[]{
                create(EStats.HP, COMMON, 15, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 5, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 7, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]
        );
        // Breaks the run of true second booleans between kupidon and bluesong by passing false;
        // otherwise its arguments match blue_ball's.
        addMonster("smile_guy", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]
        );

        // Same arguments as blue_ball; the second boolean is back to true after smile_guy.
        addMonster("bluesong", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]);

        // 14/9/4/6/1 with SimpleFlyMonsterBehavior.TAG and the second boolean true.
        addMonster("sweetheart", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]);

        // Identical to sweetheart apart from the id.
        addMonster("valentiner", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]);

        // The last entry whose second boolean is true; every call after it passes false there.
        addMonster("waffleguy", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", true, setShort(-100), setShort(-100), false, new String[0]);

        // Start of the long tail of 14/9/4/6/1 entries with the SimpleMonsterLogic tag, both
        // booleans set to true then false, and an empty string.
        addMonster("angry_gspy", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry; to set it apart, change the third argument of the matching
        // create call.
        addMonster("appleg", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("deadthumb", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("dirtman", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Uses SimpleFlyMonsterBehavior.TAG and fills the string slot, one of only two entries
        // after drunk_elf to do so.
        addMonster("nasty_fly", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "fly", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("greenpup", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // The last SimpleFlyMonsterBehavior.TAG entry; unlike nasty_fly, its string slot stays
        // empty.
        addMonster("gbizhl", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleFlyMonsterBehavior.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("khuynyakakayato", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Differs from the shared 14/9/4/6/1 only in MOVE_SPEED, 8 instead of 9.
        addMonster("longarms", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 8, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("nasty_snail", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("nasty_tree", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("ovalq", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Speed 10 instead of the shared 9; sock and stiddus, right after it, do the same.
        addMonster("rotun", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Same as rotun: 14/10/4/6/1.
        addMonster("sock", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // 14/10/4/6/1 like rotun and sock; unrelated to stidd's 12/7/6/9/1 despite the similar id.
        addMonster("stiddus", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 10, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Shared 14/9/4/6/1; a separate id from aught, which stays at 15/4/8/7/1.
        addMonster("stone_aught", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("twoheads", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("wagon", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("bull", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("cactus", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Shared 14/9/4/6/1 with XP 1, unlike skeleton's XP 2.
        addMonster("digskeleton", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("dustcrab", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("dustroll", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("embeddedzombie", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // The last entry that fills the string slot; otherwise it has the shared numbers and tail.
        addMonster("ghost_monster", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "ghost", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("green_worm", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("headleg", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("lizzy", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("poleno", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("potato", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("scorpion", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("spiky", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("stonehead", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("stoneman", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // Default 14/9/4/6/1 entry with the standard tail.
        addMonster("stoneball", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);

        // The final addMonster call; a new kind added after it runs last in init. Every id in this
        // method is distinct, so a new one should avoid reusing any of them.
        addMonster("windy", new StatMod[]{
                create(EStats.HP, COMMON, 14, 0, 0),
                create(EStats.MOVE_SPEED, COMMON, 9, 0, 0),
                create(EStats.GOLD, COMMON, 4, 0, 0),
                create(EStats.DAMAGE, COMMON, 6, 0, 0),
                create(EStats.XP, COMMON, 1, 0, 0)
        }, SimpleMonsterLogic.TAG, true, "", false, setShort(-100), setShort(-100), false, new String[0]);
    }
}
