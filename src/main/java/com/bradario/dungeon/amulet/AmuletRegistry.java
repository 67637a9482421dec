/*
 * Builds the catalogue of amulet items by filling two shared maps with per-stat upgrade entries
 * and per-perk entries, then registering an item with `addItem`, over and over. `setStore` hands
 * the incoming map to the base class first and then works straight down: each group of `put` calls
 * sets up the maps for the `addItem` call right after it. The `upgradeCurves` and `perkLevels`
 * maps belong to the base class and are reused for every item. This method only adds to them and
 * never removes from them, so the order of the groups decides what the maps hold at each `addItem`
 * call.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

/**
 * Registry for the amulet slot; every item it adds passes `Equipment.amuletSlot` and an empty
 * `Stat` array. The per-item tuning goes through the inherited maps instead.
 */
public class AmuletRegistry extends ItemRegistry {

    /**
     * Loads the base-class store and then registers every amulet in a fixed order; the
     * `stringObjectMap` argument is read only by the superclass call.
     */
    @Override
    protected void setStore(ObjectMap<String, Object> stringObjectMap) {
        // Runs before any `put` or `addItem` here, so the base class handles the store before the
        // inherited maps are filled.
        super.setStore(stringObjectMap);

        // Each `QualityStat` repeats its stat id as the first argument, matching the map key it is
        // stored under. `ObjectMap.put` replaces the value already held for that key, so a later
        // group that puts `hp` again overwrites this entry rather than adding a second one.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{1, 100, 2}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 50, new float[]{5, 15, 2}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_ANY));
        // Perk entries are keyed by plain strings with a `ps_` prefix, so a misspelled key becomes
        // a new entry instead of replacing an existing one.
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 3));
        perkLevels.put("ps_defense", new QualityPassive(50, 1, 2));

        // The first item registered, `bone_amulet`, uses the two `upgradeCurves` and two
        // `perkLevels` entries put just above. The same `stringStats` and `floatStats` references
        // go to every `addItem` call in this method.
        addItem("bone_amulet", "Bone amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_bone", stringStats, floatStats, upgradeCurves, perkLevels, "", 5);

        // Set-up for `spinner_amulet`. The keys `hp` and `ps_hp` were already used for
        // `bone_amulet`, and `put` replaces them. For example, `ps_hp` goes from
        // `QualityPassive(50, 1, 3)` to `QualityPassive(20, 1, 2)`, so moving this group above the
        // `bone_amulet` call would change that item's values.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 20, new float[]{10, 50, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 20, new float[]{20, 100, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // In the `TYPE_PERCENT` entries across this method, the first float array is all zeros and
        // the second carries the values. `TYPE_COMMON` entries mostly do the reverse, but the
        // `ammo` entries (here and for `bullet_amulet`) fill both arrays.
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 20, new float[]{0, 0, 0}, new float[]{3, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.ammo, new QualityStat(StatIds.ammo, 20, new float[]{1, 5, 0}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 20, new float[]{3, 15, 0.5f}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));
        // Five perks are set for this item, the most for any single group here. `ps_dodge` appears
        // for the first time and is replaced twice later: (50, 1, 2) before `coin_amulet` and (33,
        // 1, 2) before `bullet_amulet`.
        perkLevels.put("ps_hp", new QualityPassive(20, 1, 2));
        perkLevels.put("ps_defense", new QualityPassive(20, 1, 2));
        perkLevels.put("ps_xp", new QualityPassive(20, 1, 2));
        perkLevels.put("ps_gold", new QualityPassive(20, 1, 2));
        perkLevels.put("ps_dodge", new QualityPassive(20, 1, 2));

        // The display name "Spinner" drops the "amulet" word that most other names carry; the id
        // and the `a_spinner` string still follow the usual pattern.
        addItem("spinner_amulet", "Spinner", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_spinner", stringStats, floatStats, upgradeCurves, perkLevels, "", 10);

        // Only three upgrade keys and two perk keys are put for `coin_amulet`. Every other key is
        // left untouched by this method between the two `addItem` calls.
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{8, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.ammo, new QualityStat(StatIds.ammo, 33, new float[]{4, 8, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 33, new float[]{1, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_reload", new QualityPassive(50, 1, 2));
        perkLevels.put("ps_dodge", new QualityPassive(50, 1, 2));

        // The last argument runs 5, 10, 15, 20 over the first four items, but the next item passes
        // 1, so these values do not rise steadily through the file.
        addItem("coin_amulet", "Coin amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_coin", stringStats, floatStats, upgradeCurves, perkLevels, "", 15);

        // `bullet_amulet` reuses the key set of `spinner_amulet` (crit, ammo, damage) with larger
        // numbers. For example, `critChance` goes from {3, 10, 0.1f} to {5, 15, 0.1f}.
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.ammo, new QualityStat(StatIds.ammo, 33, new float[]{3, 6, 0}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{6, 20, 0.5f}, new float[]{3, 5, 0.1f}, QualityStat.TYPE_ANY));

        perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
        perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
        perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));

        // The next group puts no perks, so this is the last place `ps_xp`, `ps_gold` and
        // `ps_dodge` are set before `valor_amulet` is registered.
        addItem("bullet_amulet", "Bullet amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_bullet", stringStats, floatStats, upgradeCurves, perkLevels, "", 20);

        // This is the only group whose `QualityStat` entries use different second arguments (90,
        // 80, 70). Every other group uses one value for all of its upgrade entries.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 90, new float[]{1, 10, 2}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 80, new float[]{1, 10, 2}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 70, new float[]{1, 10, 2}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));

        // No `perkLevels.put` runs between the previous `addItem` and this one, so the perk map is
        // passed exactly as this method last left it.
        addItem("valor_amulet", "Valor amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_valor", stringStats, floatStats, upgradeCurves, perkLevels, "", 1);

        // From here on the `TYPE_COMMON` values grow much larger (`hp` 150 to 200, `defense` 70 to
        // 90). The perk third argument also rises to 4 for the first time.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 20, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 20, new float[]{30, 60, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 20, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 20, new float[]{1, 2, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 20, new float[]{70, 90, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 4));

        // Registers `egypt_amulet` with five upgrade keys and the two perk keys put just above.
        addItem("egypt_amulet", "Egypt amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_egypt", stringStats, floatStats, upgradeCurves, perkLevels, "", 40);

        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 25, new float[]{60, 90, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 25, new float[]{2, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 25, new float[]{2, 4, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_reload", new QualityPassive(50, 1, 2));
        perkLevels.put("ps_hp_regen", new QualityPassive(50, 2, 3));

        // `jinx_amulet` changes `ps_reload` back to (50, 1, 2), the same value it had for
        // `coin_amulet`, and adds `ps_hp_regen` for the first time.
        addItem("jinx_amulet", "Jinx amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_jinx", stringStats, floatStats, upgradeCurves, perkLevels, "", 50);

        // `mp` switches to `TYPE_PERCENT` here. Its first array is zeroed and the second is set to
        // {10, 20, 0.1f}, so the key's earlier flat setting is replaced rather than added to.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{0, 0, 0}, new float[]{10, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{5, 25, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_mp_regen", new QualityPassive(50, 2, 4));
        perkLevels.put("ps_cooldown", new QualityPassive(50, 2, 4));

        addItem("photo_amulet", "Photo amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_photo", stringStats, floatStats, upgradeCurves, perkLevels, "", 60);

        // The first group with negative flat values: `hp` {-300, -200, 0} and `mp` {-20, -10, 0}.
        // These sit next to large `defense` and `damage` values for the same item.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{-300, -200, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 25, new float[]{-20, -10, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{200, 250, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 25, new float[]{20, 35, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_cooldown", new QualityPassive(50, 3, 5));
        perkLevels.put("ps_xp", new QualityPassive(50, 3, 5));
        // `photo_amulet` and `spike_amulet` both pass 60 as the last argument. The string
        // `a_spikecollar` does not repeat the id's "spike" form exactly.
        addItem("spike_amulet", "Spikes", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_spikecollar", stringStats, floatStats, upgradeCurves, perkLevels, "", 60);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{200, 300, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{300, 350, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 4));

        // Registers `valentinet_amulet` with one `hp` entry and one `defense` entry, each of the
        // form {min, max, 3}.
        addItem("valentinet_amulet", "Valentinet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_valentinet", stringStats, floatStats, upgradeCurves, perkLevels, "", 130);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{250, 350, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{350, 400, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 4));

        // `loveflask_amulet` repeats the same `ps_hp` and `ps_defense` values put for
        // `valentinet_amulet`; only the `hp` and `defense` ranges move up by 50.
        addItem("loveflask_amulet", "Love Flask", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_loveflask", stringStats, floatStats, upgradeCurves, perkLevels, "", 130);

        // `hp` switches to a percent entry, {5, 15, 0.1f}, while `defense` stays flat at {360,
        // 410, 3}.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{360, 410, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // The only entry whose whole second array is negative, including its last element -0.1f,
        // paired with `TYPE_PERCENT`.
        upgradeCurves.put(StatIds.cooldown, new QualityStat(StatIds.cooldown, 33, new float[]{0, 0, 0}, new float[]{-11, -5, -0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 1, 2));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 1, 2));

        // From `rune_amulet` on, each group sets `ps_hp` and `ps_defense` together with a pair of
        // other perks.
        addItem("rune_amulet", "Rune amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_rune", stringStats, floatStats, upgradeCurves, perkLevels, "", 150);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{0, 0, 0}, new float[]{6, 16, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{370, 420, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.headshotDamage, new QualityStat(StatIds.headshotDamage, 25, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 25, new float[]{0, 0, 0}, new float[]{11, 16, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 1, 2));
        perkLevels.put("ps_mp_regen", new QualityPassive(25, 1, 2));

        // `rage_amulet` adds `headshotDamage` as an upgrade key for the first time. Its two perk
        // extras are `ps_critical_dmg` and `ps_mp_regen`.
        addItem("rage_amulet", "Rage amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_rage", stringStats, floatStats, upgradeCurves, perkLevels, "", 170);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{0, 0, 0}, new float[]{7, 17, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{380, 430, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 25, new float[]{3, 5, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 25, new float[]{4, 5, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 1, 2));
        perkLevels.put("ps_hp_regen", new QualityPassive(25, 1, 2));

        // `rabbit_amulet` brings back `moveSpeed` and `jump` at {3, 5, 0.2f} and {4, 5, 0.2f}, the
        // same values later used for `unknown_amulet`.
        addItem("rabbit_amulet", "Rabbit paw", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_rabbitpaw", stringStats, floatStats, upgradeCurves, perkLevels, "", 180);

        // The `mpRegen` entry here is the only regen entry whose flat array has a nonzero last
        // element (0.1f); the others use 0.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 50, new float[]{0, 0, 0}, new float[]{20, 30, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 50, new float[]{4, 6, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_gold", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_cooldown", new QualityPassive(50, 4, 5));

        // The string `a_fourleaf` differs from the `leaf_amulet` id. The last argument, 190,
        // continues the rise from 130.
        addItem("leaf_amulet", "Leaf amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_fourleaf", stringStats, floatStats, upgradeCurves, perkLevels, "", 190);

        // `damage` becomes a percent entry here, {4, 6, 0.1f}. Its earlier flat form is replaced
        // under the same key.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{440, 490, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{0, 0, 0}, new float[]{4, 6, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_reload", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(33, 2, 3));

        // The perk keys `ps_critical_dmg`, `ps_reload` and `ps_headshot_dmg` each get (33, 2, 3)
        // here and are replaced with (33, 2, 4) before `vape_amulet`.
        addItem("lava_amulet", "Lava amulet", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_lava", stringStats, floatStats, upgradeCurves, perkLevels, "", 200);

        // With nine entries, this is the largest upgrade group in the method, and every entry uses
        // 10 as its second argument.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 10, new float[]{0, 0, 0}, new float[]{8, 18, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 10, new float[]{0, 0, 0}, new float[]{8, 18, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 10, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 10, new float[]{3, 6, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 10, new float[]{500, 550, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 10, new float[]{0, 0, 0}, new float[]{4, 7, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 10, new float[]{3, 5, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 10, new float[]{4, 5, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 10, new float[]{0, 0, 0}, new float[]{6, 11, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 4, 5));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 5));

        // Registered with the id `unknown_amulet` but the display name "Triangle", so lookups by
        // id and text shown by name differ.
        addItem("unknown_amulet", "Triangle", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_unknown", stringStats, floatStats, upgradeCurves, perkLevels, "", 210);

        // The last group. `hp` and `mp` widen to percent ranges {10, 30} and {25, 35}, and
        // `defense` tops out at {560, 610, 2}.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{0, 0, 0}, new float[]{10, 30, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 25, new float[]{0, 0, 0}, new float[]{25, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{560, 610, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 25, new float[]{0, 0, 0}, new float[]{5, 8, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 2, 4));
        perkLevels.put("ps_reload", new QualityPassive(33, 2, 4));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(33, 2, 4));

        // The final registration, with last argument 220; nothing is put into the shared maps
        // after it.
        addItem("vape_amulet", "Vape", "", Equipment.amuletSlot,
                new Stat[]{}, "", "a_vape", stringStats, floatStats, upgradeCurves, perkLevels, "", 220);

    }


}
