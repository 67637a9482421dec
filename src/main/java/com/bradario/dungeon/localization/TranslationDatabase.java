/*
 * Builds the game's two-language text table. load creates a fresh TranslationWrapper with the id
 * "translation", fills its data map through repeated addTranslation calls, and finally stores the
 * wrapper in the caller's dataMap. Each entry maps a text key to its own small map from language
 * code to text, and every call here passes the Russian and the English code from Translator. Keys
 * come from string literals and from id constants of skill, stat, product and offer classes. Some
 * texts are assembled from weapon tuning constants at the moment load runs. addTranslation writes
 * into the wrapper that load creates, so load has to run before any direct call to addTranslation.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.entity.weapon.ranged.BulletWeapon;
import com.bradario.dungeon.entity.weapon.ranged.FreezerWeapon;
import com.bradario.dungeon.entity.weapon.ranged.LotOfShotWeapon;
import com.bradario.dungeon.entity.weapon.ranged.ShootOnDamageWeapon;
import com.bradario.dungeon.entity.weapon.ranged.VampireWeapon;
import com.bradario.dungeon.data.TranslationWrapper;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.p.shop.OfferPack;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.PassiveStatIds;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ProductIds;

/**
 * Holds a single translation wrapper. load both builds the table and publishes it, so one call
 * leaves every entry below registered in dataMap.
 */
public class TranslationDatabase {
    /**
     * Stays null until load runs, and load replaces it with a new wrapper on each call. A direct
     * addTranslation call made before load fails with a NullPointerException when it dereferences
     * this field, and anything added to an older wrapper is dropped by the next load.
     */
    private TranslationWrapper database;

    // objects holds language code / text pairs
    public void addTranslation(String key, String... objects) {
        // Only even argument counts are accepted, because each language code needs a following
        // text. Four arguments pass, since 4 % 2 == 0, while three fail and nothing is stored.
        // Zero arguments also pass, and an empty map is then stored under the key.
        if (objects.length % 2 == 0) {
            // A new map is built on every call, so each key owns its own language map and no two
            // keys share one.
            ObjectMap<String, String> object = new ObjectMap<>();
            // Steps by two. With code A, text B, code C, text D, the loop runs for i = 0 and i = 2
            // and stores A→B and C→D. If one call names the same language code twice, the later
            // text replaces the earlier one.
            for (int i = 0; i < objects.length; i += 2) {
                object.put(objects[i], objects[i + 1]);
            }
            // put replaces any map already stored under this key, so a key registered twice keeps
            // only the pairs from its last call. Translations are never merged across calls.
            database.data.put(key, object);
        } else {
            // The bad entry is only logged; no exception is thrown. The key stays absent, or keeps
            // the map it had from an earlier valid call.
            GameUtils.log("[ERROR] TranslationDatabase.add -> object invalid!");
        }
    }

    /**
     * dataMap is the caller's shared registry of loaded data. This method adds exactly one entry
     * to it and reads nothing from it.
     */
    public void load(ObjectMap<String, Object> dataMap) {
        // Each load starts from an empty wrapper, so calling load again rebuilds the whole table
        // instead of adding to the old one.
        database = new TranslationWrapper();
        // The id set here is also the key used when the wrapper is placed into dataMap at the end
        // of load.
        database.setId("translation");
        // The data map must exist before the first addTranslation call below, because that method
        // writes into it directly.
        database.data = new ObjectMap<>();

        // Every entry has the same shape: key, Russian code, Russian text, English code, English
        // text. The four values after the key form the even-length varargs array. Keys are stored
        // exactly as written, including case, so "SKILL_POINTS" and "skill_points" would be two
        // separate entries.
        addTranslation("hero_one_weapon", Translator.russianCode, "У ВАС ТОЛЬКО ОДНО ОРУЖИЕ", Translator.englishCode, "YOU ONLY HAVE ONE WEAPON");
        // Keys taken from PassiveStatIds hold whatever string those constants contain. If such a
        // constant equals a literal key used elsewhere in this method, whichever call runs later
        // replaces the earlier map.
        addTranslation(PassiveStatIds.passiveDefense, Translator.russianCode, "Защита", Translator.englishCode, "Defense");
        addTranslation("no_mana", Translator.russianCode, "НЕДОСТАТОЧНО MP", Translator.englishCode, "NOT ENOUGH MP");
        addTranslation("shotgun", Translator.russianCode, "Дробовик", Translator.englishCode, "Shotgun");
        // Boss names use a zone prefix and a zero-based index, from stone_boss0 to stone_boss3
        // here. The other zones below use the same form with their own counts; for example, the
        // desert zone runs from desert_boss0 to desert_boss5.
        addTranslation("stone_boss0", Translator.russianCode, "Бычара", Translator.englishCode, "Bull-calf");
        addTranslation("stone_boss1", Translator.russianCode, "Каменная Шкура", Translator.englishCode, "Stone Skin");
        addTranslation("stone_boss2", Translator.russianCode, "Сосущий жук", Translator.englishCode, "Sucking Beetle");
        addTranslation("stone_boss3", Translator.russianCode, "Многоглазый", Translator.englishCode, "Multocular");
        // The key is only an identifier, and the visible name is chosen freely per language.
        // Renaming an item's text therefore means editing the two strings and leaving the key
        // alone.
        addTranslation("plazma_rifle", Translator.russianCode, "ПЛАЗМА ОТЕЦ", Translator.englishCode, "PLASMA FATHER");
        addTranslation("restart", Translator.russianCode, "Заново", Translator.englishCode, "Restart");
        // Equipment keys carry a slot suffix such as _boots, _helmet, _ring or _amulet. Items in
        // different slots can therefore share a base word, as leaf_ring and leaf_amulet do further
        // down, without their keys colliding.
        addTranslation("heels_boots", Translator.russianCode, "КАБЛУКИ", Translator.englishCode, "HEELS");
        addTranslation("victory", Translator.russianCode, "ПОБЕДА", Translator.englishCode, "Victory");
        // The English text keeps its comma and exclamation mark inside the string, so any
        // punctuation change is made here, separately for each language.
        addTranslation("victory_quickly", Translator.russianCode, "СКОРЕЕ СОБИРАЙ ПРЕДМЕТЫ!", Translator.englishCode, "QUICKLY, PICK UP ITEMS!");
        addTranslation("req_lv", Translator.russianCode, "ур героя", Translator.englishCode, "hero lvl");
        addTranslation("hero_level_low", Translator.russianCode, "УРОВЕНЬ ГЕРОЯ МАЛ", Translator.englishCode, "HERO LEVEL IS TOO LOW");
        addTranslation("sure", Translator.russianCode, "Ага", Translator.englishCode, "Sure");
        addTranslation("egypt_amulet", Translator.russianCode, "Анкх", Translator.englishCode, "Egypt amulet");
        // Settings labels such as this one, music, vibro, sound and camera_shake are short on
        // purpose. They are plain texts with no placeholders, so they can be shown as stored.
        addTranslation("show_control", Translator.russianCode, "Спрашивать при запуске", Translator.englishCode, "Ask on launch");
        addTranslation("upgrade", Translator.russianCode, "Улучш", Translator.englishCode, "Upgrade");
        // The English and Russian versions differ in letter case: English is upper case and
        // Russian is sentence case. Casing is part of the stored text and is not applied later by
        // this class.
        addTranslation("inv_full", Translator.russianCode, "Нет места в инвентаре!", Translator.englishCode, "INVENTORY IS FULL");
        addTranslation("autorifle_i", Translator.russianCode, "Автомат", Translator.englishCode, "Auto Rifle");
        // This label and the neighbouring setting labels are independent keys. Adding a new option
        // label needs its own addTranslation call with both languages, or the key is absent from
        // the table.
        addTranslation("music", Translator.russianCode, "Музыка", Translator.englishCode, "Music");
        addTranslation("ps_cooldown", Translator.russianCode, "Откат умения", Translator.englishCode, "cooldown");
        addTranslation("covers_boots", Translator.russianCode, "Бахилы", Translator.englishCode, "Covers");
        // The \n is a Java newline escape, so both languages store this message with a line break
        // between its two halves.
        addTranslation("grenade_tip", Translator.russianCode, "КОСНИСЬ ЭКРАНА\nЧТОБЫ БРОСИТЬ", Translator.englishCode, "TOUCH THE SCREEN\nTO THROW");
        addTranslation("leather_boots", Translator.russianCode, "Кожаные боты", Translator.englishCode, "Leather boots");
        addTranslation("rank", Translator.russianCode, "Место", Translator.englishCode, "Rank");
        // Ring names use the _ring suffix even where the English text says bracelet, as alien_ring
        // and bear_ring do. The suffix marks the slot, not the wording.
        addTranslation("wedlock_ring", Translator.russianCode, "Закрытое", Translator.englishCode, "Wedlock ring");
        addTranslation("equip", Translator.russianCode, "надеть", Translator.englishCode, "equip");
        addTranslation("gyro_boots", Translator.russianCode, "Гироскутер", Translator.englishCode, "Gyro");
        addTranslation("rank_is_low", Translator.russianCode, "дно", Translator.englishCode, "low");
        addTranslation("yes", Translator.russianCode, "да", Translator.englishCode, "yes");
        // The darkforest zone has two boss keys, index 0 here and index 1 further down. Entry
        // order inside load does not matter, because each key goes to its own map slot.
        addTranslation("darkforest_boss0", Translator.russianCode, "Пожужжим?", Translator.englishCode, "Vzzzeeee");
        addTranslation("show_blood", Translator.russianCode, "кровь", Translator.englishCode, "blood");
        addTranslation("no_coins", Translator.russianCode, "НЕДОСТАТОЧНО МОНЕТ", Translator.englishCode, "NOT ENOUGH COINS");
        addTranslation("wedding_ring", Translator.russianCode, "Обручальное", Translator.englishCode, "Wedding ring");
        addTranslation("mad_helmet", Translator.russianCode, "ШАЛЬНОЙ", Translator.englishCode, "MAD");
        addTranslation("viktor", Translator.russianCode, "ВИКТОР", Translator.englishCode, "VIKTOR");
        // Active skill names are keyed by ActiveSkillIds constants, so the skill id itself serves
        // as its text key. The literal key "mine" registered a few lines below is a separate entry
        // unless mineId holds that same string.
        addTranslation(ActiveSkillIds.mineId, Translator.russianCode, "Мина", Translator.englishCode, "Mine");
        addTranslation(ActiveSkillIds.grenadeId, Translator.russianCode, "Граната", Translator.englishCode, "Grenade");
        addTranslation("patch_helmet", Translator.russianCode, "НИНДЗЯ", Translator.englishCode, "PATCH");
        addTranslation("spike_boots", Translator.russianCode, "Шиповки", Translator.englishCode, "Spike Boots");
        addTranslation("trolo_boss2", Translator.russianCode, "Понимающий Друг", Translator.englishCode, "Love Muster");
        // %d is a printf-style integer marker and is kept as it is in both languages. The stored
        // text contains the marker itself; a number appears only after a format call supplies one.
        // For example, 8 turns the English text into "Offline mining (max 8 h)".
        addTranslation("offline_mining", Translator.russianCode, "Офлайн добыча (макс %d ч)", Translator.englishCode, "Offline mining (max %d h)");
        addTranslation("reset_timer", Translator.russianCode, "Таймер сброса", Translator.englishCode, "Reset timer");
        // This literal key is independent of ActiveSkillIds.mineId above. If both held the same
        // string, this later call would replace the skill's map, with the same English word but a
        // different Russian one.
        addTranslation("mine", Translator.russianCode, "Шахта", Translator.englishCode, "Mine");
        // Desert bosses are split around other entries; indices 0 and 2 to 5 come later. Each
        // index still maps to its own key, so the order of the calls does not affect the result.
        addTranslation("desert_boss1", Translator.russianCode, "Пурпурный серфер", Translator.englishCode, "Purple surfer");
        addTranslation("rune_amulet", Translator.russianCode, "РУНА", Translator.englishCode, "RUNE");
        addTranslation("nose_helmet", Translator.russianCode, "Маска c носом", Translator.englishCode, "Nose mask");
        // Stat labels keyed by PassiveStatIds mix upper-case and title-case English, such as
        // "WEAPONS DMG" and "Defense". The text is stored exactly as written here.
        addTranslation(PassiveStatIds.passiveWeaponsDmg, Translator.russianCode, "Урон от оружия", Translator.englishCode, "WEAPONS DMG");
        // The 40% here is literal text, not a format marker. This string must not be used as a
        // printf-style pattern, because a % followed by ) is not a valid conversion and
        // String.format would throw.
        addTranslation("no_contracts", Translator.russianCode, "Нет контрактов. Чтобы получить, убей босса(40%) в режиме Битва", Translator.englishCode, "NO CONTRACTS. TO EARN KILL BOSSES(40%) IN BATTLE MODE");
        addTranslation("photo_amulet", Translator.russianCode, "фото 9х12", Translator.englishCode, "Photo amulet");
        addTranslation("tutorial_que", Translator.russianCode, "Хочешь туториал?)", Translator.englishCode, "Do you want a tutorial?)");
        addTranslation("missions", Translator.russianCode, "Миссия", Translator.englishCode, "Missions");
        addTranslation("robot", Translator.russianCode, "Робот", Translator.englishCode, "Robot");
        addTranslation("notification", Translator.russianCode, "Нотификации", Translator.englishCode, "Notification");
        addTranslation("plastic_ring", Translator.russianCode, "Пластмаска", Translator.englishCode, "Plastic ring");
        addTranslation("leaf_ring", Translator.russianCode, "Листочек", Translator.englishCode, "Leaf ring");
        // Holds only a unit letter. The number it labels has to be joined to it from outside; this
        // entry carries no placeholder.
        addTranslation("second", Translator.russianCode, "c", Translator.englishCode, "s");
        addTranslation("swim_helmet", Translator.russianCode, "ПЛОВЕЦ", Translator.englishCode, "SWIMMER");
        addTranslation("later", Translator.russianCode, "Позже", Translator.englishCode, "Later");
        // Two separate keys, autorifle and autorifle_i (registered above), carry different English
        // names. Each keeps its own map.
        addTranslation("autorifle", Translator.russianCode, "Калаш", Translator.englishCode, "Auto Gun");
        // The English text is longer and more explicit than the Russian one. Both are independent
        // strings with no placeholders.
        addTranslation("no_hashes", Translator.russianCode, "Нет хэшей. Дают - боссы, миссии;", Translator.englishCode, "NO HASHES. TO EARN KILL BOSSES, COMPLETE MISSIONS");
        addTranslation("ny_helmet", Translator.russianCode, "Колпачок", Translator.englishCode, "NY Hat");
        addTranslation("good_boy", Translator.russianCode, "Хороший мальчик :)", Translator.englishCode, "Good boy :)");
        addTranslation("paper_helmet", Translator.russianCode, "Газетка", Translator.englishCode, "Paper Hat");
        addTranslation("celebratecap_helmet", Translator.russianCode, "Вечеринка", Translator.englishCode, "Celebrate cap");
        addTranslation("remove", Translator.russianCode, "убрать", Translator.englishCode, "remove");
        addTranslation("pirate_sword", Translator.russianCode, "ПИРАТ", Translator.englishCode, "PIRATE");
        addTranslation("metal_boots", Translator.russianCode, "МЕТАЛ", Translator.englishCode, "METAL");
        addTranslation("leaders", Translator.russianCode, "лидеры", Translator.englishCode, "leaders");
        addTranslation("vibro", Translator.russianCode, "Вибро", Translator.englishCode, "Vibro");
        // Creature and companion names such as this one, robot, alien, chicken and penguin are
        // keyed by plain literals. The visible names can change freely without touching any id.
        addTranslation("caty", Translator.russianCode, "Котик", Translator.englishCode, "Caty");
        addTranslation("score", Translator.russianCode, "Очки", Translator.englishCode, "Score");
        addTranslation("home", Translator.russianCode, "Домой", Translator.englishCode, "HOME");
        // ActiveSkillIds.teleportId is both the skill id and the key of this entry, like the other
        // skill constants in this method.
        addTranslation(ActiveSkillIds.teleportId, Translator.russianCode, "Телепорт", Translator.englishCode, "Teleport");
        addTranslation("pan_helmet", Translator.russianCode, "Кастрюля", Translator.englishCode, "Pan");
        // PassiveStatIds keys appear throughout load rather than in one block. A stat without an
        // addTranslation call here has no entry in the table.
        addTranslation(PassiveStatIds.passiveDodge, Translator.russianCode, "Уклонение", Translator.englishCode, "DODGE");
        addTranslation("simple_ring", Translator.russianCode, "Простое", Translator.englishCode, "Simple ring");
        addTranslation("options", Translator.russianCode, "Опции", Translator.englishCode, "Options");
        addTranslation("resurrect", Translator.russianCode, "ВОСКРЕСИТЬ", Translator.englishCode, "REVIVE");
        // Mission goal texts each hold one %d for the target count. For example, "Sell %d items"
        // formatted with 5 becomes "Sell 5 items". The same pattern is used by monster_kill,
        // hero_die, headshot, boss_kill, game_time, upgrade_thing, fly_time and run_distance.
        addTranslation("sell_thing", Translator.russianCode, "Продать %d предметов", Translator.englishCode, "Sell %d items");
        addTranslation("monster_kill", Translator.russianCode, "Убить %d монстров", Translator.englishCode, "Kill %d monsters");
        // The snow zone registers only index 0, so snow_boss1 is not present in this table.
        addTranslation("snow_boss0", Translator.russianCode, "Немытый Дедуля", Translator.englishCode, "Stinky Dad");
        addTranslation("alien_ring", Translator.russianCode, "Космобраслет", Translator.englishCode, "Alien bracelet");
        addTranslation("rocket_launcher", Translator.russianCode, "Ракетомет", Translator.englishCode, "R-Launcher");
        addTranslation("alien", Translator.russianCode, "Пришелец", Translator.englishCode, "Alien");
        addTranslation(PassiveStatIds.passiveXp, Translator.russianCode, "Опыт", Translator.englishCode, "EXPERIENCE");
        // The English name for index 1 of the swamps zone is a plain word, while the Russian one
        // is descriptive. The two language texts are independent, and neither is derived from the
        // other.
        addTranslation("swamps_boss0", Translator.russianCode, "Муруру", Translator.englishCode, "Murrr");
        addTranslation("swamps_boss1", Translator.russianCode, "Любитель йогурта", Translator.englishCode, "Skeleton");
        // Skill key from ActiveSkillIds. The English text spells Kryo with a K, matching the
        // kryogun weapon entry further down.
        addTranslation(ActiveSkillIds.kryoGrenadeId, Translator.russianCode, "Мороженка", Translator.englishCode, "Kryo Grenade");
        addTranslation("hero_die", Translator.russianCode, "Убить героя %d раз", Translator.englishCode, "Kill the hero %d times");
        // %s markers take string arguments and %d takes an integer, in the order wave, time,
        // coins. The Russian and English texts keep the same order, so one argument list fits
        // both, for example "3", "01:20", 50.
        addTranslation("hell_reward_coins", Translator.russianCode, "Волна: %s\n Время: %s \nнаграда %d монет!", Translator.englishCode, "Wave: %s\nTime: %s\nreward %d coins!");
        addTranslation("autoshotgun", Translator.russianCode, "ДРОБАШ", Translator.englishCode, "BOOMGUN");
        addTranslation("valor_amulet", Translator.russianCode, "Железный крест", Translator.englishCode, "Valor amulet");
        // mine_window_name and mine_window_desc are separate keys for one window's title and body.
        // Both have to be present for that window's texts to be found in the table.
        addTranslation("mine_window_name", Translator.russianCode, "Биткоин шахта", Translator.englishCode, "Bitcoin mine");
        addTranslation("unts_boots", Translator.russianCode, "УНТЫ", Translator.englishCode, "UNTS");
        // The Russian label abbreviates "maximum" while the English one uses Max. Both languages
        // are stored verbatim under the PassiveStatIds.passiveHp key.
        addTranslation(PassiveStatIds.passiveHp, Translator.russianCode, "Макс Здоровье", Translator.englishCode, "Max Hp");
        // rate_step1 and rate_step2 are two independent keys. The step number is only part of the
        // key string, and this class gives them no ordering.
        addTranslation("rate_step1", Translator.russianCode, "Тебе нравится наша игра?", Translator.englishCode, "Do you like our game?");
        addTranslation("rate_step2", Translator.russianCode, "Напиши отзыв о нашей игре!:)\nСпасибо!", Translator.englishCode, "Write a review about the game!:)\nThank you!");
        // A short word meant to follow a count. It has no placeholder, so the number has to be
        // added next to it from outside.
        addTranslation("mine_workers", Translator.russianCode, "котов", Translator.englishCode, "cats");
        addTranslation(ActiveSkillIds.droneId, Translator.russianCode, "Дрон", Translator.englishCode, "Drone");
        addTranslation("time", Translator.russianCode, "Время", Translator.englishCode, "Time");
        addTranslation("pistol", Translator.russianCode, "Пистолет", Translator.englishCode, "Pistol");
        addTranslation("stale_bread", Translator.russianCode, "ХЛЕБ", Translator.englishCode, "BREAD");
        addTranslation(PassiveStatIds.passiveHeadshotDmg, Translator.russianCode, "Урон в голову", Translator.englishCode, "HEADSHOT DAMAGE");
        addTranslation("bonus_window_name", Translator.russianCode, "Бонус", Translator.englishCode, "Bonus");
        // headshot carries one %d for the required number of hits, like the other mission texts.
        addTranslation("headshot", Translator.russianCode, "Выстрелить в голову %d раз", Translator.englishCode, "Shoot to the head %d times");
        addTranslation("tobi_helmet", Translator.russianCode, "Маска То", Translator.englishCode, "Good Mask");
        addTranslation("scar", Translator.russianCode, "Скар", Translator.englishCode, "White Rifle");
        // %d here is the coin price of one inventory line. Formatting with 100 gives "Buy line for
        // 100 coins".
        addTranslation("buy_inventory", Translator.russianCode, "Купить линию за %d монет", Translator.englishCode, "Buy line for %d coins");
        addTranslation("rage_amulet", Translator.russianCode, "ЯРОСТЬ", Translator.englishCode, "RAGE");
        addTranslation("handling", Translator.russianCode, "Управл", Translator.englishCode, "Controls");
        addTranslation("sneakers_boots", Translator.russianCode, "Сникерсы", Translator.englishCode, "Sneakers boots");
        addTranslation("sign_in", Translator.russianCode, "Войти", Translator.englishCode, "Sign In");
        addTranslation("demon", Translator.russianCode, "ДИМАН", Translator.englishCode, "DEMON");
        addTranslation("sound", Translator.russianCode, "Звуки", Translator.englishCode, "Sounds");
        addTranslation("boss_kill", Translator.russianCode, "Убить босса %d раз", Translator.englishCode, "Kill the boss %d times");
        addTranslation("vape_amulet", Translator.russianCode, "ТРУБКА", Translator.englishCode, "VAPE");
        // all_points_captured and point_captured further down are separate keys for the finished
        // state and for a single capture.
        addTranslation("all_points_captured", Translator.russianCode, "Все точки захвачены", Translator.englishCode, "All points are captured");
        addTranslation("bone_amulet", Translator.russianCode, "Костяшка", Translator.englishCode, "Bone amulet");
        addTranslation("chicken", Translator.russianCode, "Цыпа", Translator.englishCode, "Chicken");
        addTranslation("wave", Translator.russianCode, "Волна", Translator.englishCode, "Wave");
        // The %d counts seconds. The caller has to pass whole seconds, because %d accepts only
        // integral types and rejects a float.
        addTranslation("game_time", Translator.russianCode, "Сражаться в подземелье %d секунд", Translator.englishCode, "Fight in a dungeon for %d seconds");
        addTranslation("gold_monster", Translator.russianCode, "Золотой Монстр", Translator.englishCode, "Gold Monster");
        addTranslation("valentinet_amulet", Translator.russianCode, "Валентинка", Translator.englishCode, "Valentinet");
        addTranslation("show", Translator.russianCode, "Показ", Translator.englishCode, "show");
        addTranslation("coin_amulet", Translator.russianCode, "Монетка", Translator.englishCode, "Coin amulet");
        addTranslation(PassiveStatIds.passiveHpRegen, Translator.russianCode, "Реген здоровья", Translator.englishCode, "HP REGEN");
        // open_window_name stores a short lower-case word. Case and spacing are kept exactly as
        // written.
        addTranslation("open_window_name", Translator.russianCode, "умение", Translator.englishCode, "skill");
        addTranslation("cilindr_helmet", Translator.russianCode, "Цилиндр", Translator.englishCode, "Cylinder");
        addTranslation("upgrade_thing", Translator.russianCode, "Улучшить %d предметов", Translator.englishCode, "Upgrade %d items");
        addTranslation("record_video", Translator.russianCode, "Записать видео", Translator.englishCode, "Videorecording");
        addTranslation("horse_helmet", Translator.russianCode, "ЛОШАДЬ", Translator.englishCode, "HORSE");
        addTranslation("legion_helmet", Translator.russianCode, "Спартанский", Translator.englishCode, "Legion helmet");
        addTranslation("plasma_pistol", Translator.russianCode, "ПЛАЗМА БРО", Translator.englishCode, "PLASMA BRO");
        addTranslation("bullet_amulet", Translator.russianCode, "Пуля", Translator.englishCode, "Bullet amulet");
        // fly_time takes one %d for the number of seconds, just as game_time does above.
        addTranslation("fly_time", Translator.russianCode, "Прыгать %d секунд", Translator.englishCode, "Jump for %d seconds");
        addTranslation("fish_boots", Translator.russianCode, "Селедки", Translator.englishCode, "Fish boots");
        addTranslation(PassiveStatIds.passiveGold, Translator.russianCode, "Монеты", Translator.englishCode, "Gold");
        addTranslation("breadrang", Translator.russianCode, "ХЛЕБОРАНГ", Translator.englishCode, "BREADRANG");
        addTranslation("death_ring", Translator.russianCode, "Печатка", Translator.englishCode, "Death ring");
        addTranslation(PassiveStatIds.passiveRiflesDmg, Translator.russianCode, "Урон от винтовки", Translator.englishCode, "RIFLES DMG");
        addTranslation("never", Translator.russianCode, "Никогда", Translator.englishCode, "Never");
        addTranslation("samurai_helmet", Translator.russianCode, "САМУРАЙ", Translator.englishCode, "SAMURAI");
        // run_distance's %d is the distance in meters. Formatting with 500 gives "Run 500 meters".
        addTranslation("run_distance", Translator.russianCode, "Пробежать %d метров", Translator.englishCode, "Run %d meters");
        addTranslation("wtf_boots", Translator.russianCode, "ЧЕРТОВЩИНА", Translator.englishCode, "WTF");
        addTranslation("penguin", Translator.russianCode, "Пингвин", Translator.englishCode, "Penguin");
        // Both languages store two lines through \n. The English text is shorter but keeps the
        // break.
        addTranslation("no_internet_no_reward", Translator.russianCode, "Включите интернет для\nоффлайн добычи", Translator.englishCode, "No internet\nno offline mining");
        addTranslation("reward", Translator.russianCode, "ДОБЫТО", Translator.englishCode, "REWARD");
        addTranslation("gum_ring", Translator.russianCode, "ЖВАЧКА", Translator.englishCode, "GUMMY");
        addTranslation("beast_boots", Translator.russianCode, "Лапы зверя", Translator.englishCode, "Beast boots");
        addTranslation("defeat", Translator.russianCode, "ПОРАЖЕНИЕ", Translator.englishCode, "DEFEAT");
        addTranslation("spine_ring", Translator.russianCode, "ПОЗВОНОК", Translator.englishCode, "SPINE");
        addTranslation("unequip", Translator.russianCode, "снять", Translator.englishCode, "unequip");
        addTranslation("select_language", Translator.russianCode, "Выберите язык", Translator.englishCode, "Select language");
        addTranslation("hell", Translator.russianCode, "Ужас", Translator.englishCode, "Hell");
        addTranslation("rainbow_ring", Translator.russianCode, "Радужное", Translator.englishCode, "Rainbow ring");
        addTranslation("no_ps", Translator.russianCode, "Недостаточно очков умений", Translator.englishCode, "NOT ENOUGH SKILL POINTS");
        addTranslation("drama_helmet", Translator.russianCode, "ДОРАМА", Translator.englishCode, "D\u041eRAMA");
        addTranslation("princess_ring", Translator.russianCode, "Принцесска", Translator.englishCode, "Princess ring");
        addTranslation("unknown_amulet", Translator.russianCode, "ЧТО ТО", Translator.englishCode, "UNKNOWN");
        // The nasty zone registers indices 0 to 3, which are four boss keys in a row.
        addTranslation("nasty_boss0", Translator.russianCode, "Большой Язычок", Translator.englishCode, "Big Tongue");
        addTranslation("nasty_boss1", Translator.russianCode, "Шаловливая Голова", Translator.englishCode, "Impish Head");
        addTranslation("nasty_boss2", Translator.russianCode, "Ягодка", Translator.englishCode, "Berry");
        addTranslation("nasty_boss3", Translator.russianCode, "Макаронина", Translator.englishCode, "Pasta");
        // "empty" is an ordinary key with non-empty texts. No special handling exists here for
        // empty strings or empty slots.
        addTranslation("empty", Translator.russianCode, "Пусто", Translator.englishCode, "Empty");
        addTranslation("select_skill", Translator.russianCode, "Выберите скилл", Translator.englishCode, "Select skill");
        addTranslation("army_helmet", Translator.russianCode, "Командо", Translator.englishCode, "Army helmet");
        addTranslation("sell", Translator.russianCode, "Продать", Translator.englishCode, "SELL");
        addTranslation("magnum", Translator.russianCode, "Магнум", Translator.englishCode, "Revolver");
        addTranslation("ps_reload", Translator.russianCode, "Время перезарядки", Translator.englishCode, "RELOAD TIME");
        // trolo_boss2 is registered higher up and indices 0, 1 and 3 are here. All four trolo keys
        // exist once load finishes.
        addTranslation("trolo_boss0", Translator.russianCode, "Лолирующая Голова", Translator.englishCode, "From Head to Lol");
        addTranslation("trolo_boss1", Translator.russianCode, "Пони", Translator.englishCode, "Pony");
        addTranslation("darkforest_boss1", Translator.russianCode, "Бугагашеньки", Translator.englishCode, "Bugaga");
        addTranslation("trolo_boss3", Translator.russianCode, "Грибище >:o", Translator.englishCode, "Mushroom?");
        addTranslation("map", Translator.russianCode, "Карта", Translator.englishCode, "Map");
        addTranslation("ps_mp_regen", Translator.russianCode, "Реген маны", Translator.englishCode, "MP REGEN");
        addTranslation("sox_boots", Translator.russianCode, "Носки", Translator.englishCode, "Sox");
        addTranslation("baloon", Translator.russianCode, "ШАРИК", Translator.englishCode, "BALOON");
        addTranslation("kryogun", Translator.russianCode, "Морозильник", Translator.englishCode, "Kryo Gun");
        // Both languages carry the same text, yet the map still holds two entries, one per
        // language code. The same is true for level, autopistol, grade and ok.
        addTranslation("max", Translator.russianCode, "MAX", Translator.englishCode, "MAX");
        addTranslation("world_rank", Translator.russianCode, "Мировой Рейтинг", Translator.englishCode, "World Rank");
        addTranslation("jinx_amulet", Translator.russianCode, "Синий глаз", Translator.englishCode, "Jinx amulet");
        addTranslation("ps_critical_dmg", Translator.russianCode, "Крит урон", Translator.englishCode, "CRITICAL DMG");
        addTranslation("laser_pistol", Translator.russianCode, "Лазерка", Translator.englishCode, "Laser Gun");
        addTranslation("camera_shake", Translator.russianCode, "трясти камеру", Translator.englishCode, "shake camera");
        addTranslation("boss", Translator.russianCode, "БОСС", Translator.englishCode, "BOSS");
        addTranslation("mururu", Translator.russianCode, "Муруру", Translator.englishCode, "Mururu");
        addTranslation("damage", Translator.russianCode, "Урон", Translator.englishCode, "Damage");
        addTranslation("delayer", Translator.russianCode, "Тюлень", Translator.englishCode, "Time Manager");
        addTranslation("grenade_launcher", Translator.russianCode, "Гранатомет", Translator.englishCode, "G-Launcher");
        addTranslation("watches_ring", Translator.russianCode, "ЧАСИКИ", Translator.englishCode, "WATCHES");
        addTranslation("nope", Translator.russianCode, "Неа", Translator.englishCode, "nope");
        addTranslation("rabbit_amulet", Translator.russianCode, "КРОЛИК", Translator.englishCode, "RABBIT");
        addTranslation("sniper_rifle", Translator.russianCode, "Снайперка", Translator.englishCode, "Sniper Rifle");
        // The green zone registers indices 0 and 1. Index 1 appears further down among the desert
        // entries.
        addTranslation("green_boss0", Translator.russianCode, "Первый Босс", Translator.englishCode, "First Boss");
        addTranslation("cap_helmet", Translator.russianCode, "Кепка", Translator.englishCode, "Cap");
        addTranslation("eye_ring", Translator.russianCode, "Глаз", Translator.englishCode, "Eye ring");
        addTranslation("mission_closed", Translator.russianCode, "[Выполнено]", Translator.englishCode, "[Closed]");
        addTranslation("flamethrower", Translator.russianCode, "Огнемет", Translator.englishCode, "Spitfire");
        addTranslation("level", Translator.russianCode, "LV", Translator.englishCode, "LV");
        addTranslation("tap_to_unlock", Translator.russianCode, "Купить", Translator.englishCode, "Tap to unlock");
        // The text ends with a colon and a space, so a value placed directly after it is separated
        // from the label.
        addTranslation("SKILL_POINTS", Translator.russianCode, "Очки умений: ", Translator.englishCode, "Skill points: ");
        addTranslation("minigun", Translator.russianCode, "Минигaн", Translator.englishCode, "Machine Gun");
        addTranslation("pony_gun", Translator.russianCode, "Понигaн", Translator.englishCode, "Pony Gun");
        addTranslation("color_ring", Translator.russianCode, "Камушки", Translator.englishCode, "Color ring");
        addTranslation("lighting_gun", Translator.russianCode, "Молниемет", Translator.englishCode, "Lightning");
        addTranslation("reset", Translator.russianCode, "Сброс", Translator.englishCode, "Reset");
        addTranslation("skull_helmet", Translator.russianCode, "ЧЕРЕПОК", Translator.englishCode, "SKULLY");
        // {0} and {1} are indexed placeholders, not printf markers. In both languages {0} is the
        // bitcoin count and {1} is the number of hours, so filling with 5 and 2 gives "Mine gives
        // you 5 bitcoins each 2 h" in English. The Russian text also splits into three lines
        // through \n.
        addTranslation("mine_window_desc", Translator.russianCode, "Шахта добывает\n{0} биткоинов\nкажд {1} ч", Translator.englishCode, "Mine gives you {0} bitcoins each {1} h");
        addTranslation("battle", Translator.russianCode, "Битва", Translator.englishCode, "Battle");
        // The Russian text is in sentence case and the English text is in upper case. Neither
        // carries a placeholder.
        addTranslation("where_thing", Translator.russianCode, "Чтобы получить предмет, убей босса на карте", Translator.englishCode, "TO EARN THINGS KILL BOSS ON THE MAP");
        addTranslation("spike_amulet", Translator.russianCode, "Шипы", Translator.englishCode, "Spikes");
        addTranslation("simple_helmet", Translator.russianCode, "Простой шлем", Translator.englishCode, "Simple helmet");
        addTranslation("aim", Translator.russianCode, "Прицел", Translator.englishCode, "Aim");
        addTranslation("no", Translator.russianCode, "нет", Translator.englishCode, "no");
        addTranslation("water_pistol", Translator.russianCode, "Водянка", Translator.englishCode, "Water Gun");
        addTranslation("body", Translator.russianCode, "Фигура", Translator.englishCode, "Body");
        addTranslation("mode", Translator.russianCode, "Режим", Translator.englishCode, "Mode");
        addTranslation("samurai_boots", Translator.russianCode, "Гэта", Translator.englishCode, "Samurai boots");
        // One %d for the coins granted. Formatting with 30 gives "You got 30 coins".
        addTranslation("video_reward_coins", Translator.russianCode, "Вы получили %d монет", Translator.englishCode, "You got %d coins");
        addTranslation("snitch", Translator.russianCode, "ЗОЛОТОЙ ШАР", Translator.englishCode, "GOLD BALL");
        addTranslation("grind_boots", Translator.russianCode, "Гриндара", Translator.englishCode, "Grind boots");
        // The English text is a full sentence while the Russian one is shorter. Both end with an
        // exclamation mark in their own wording.
        addTranslation("point_captured", Translator.russianCode, "Точка захвачена!", Translator.englishCode, "The point was captured!");
        addTranslation("leaf_amulet", Translator.russianCode, "ЛИСТИК", Translator.englishCode, "LEAF");
        addTranslation("boats_boots", Translator.russianCode, "ЛОДОЧКИ", Translator.englishCode, "BOATS");
        addTranslation("spinner_amulet", Translator.russianCode, "Спиннер", Translator.englishCode, "Spinner");
        // Indices 0, 2, 3, 4 and 5 of the desert zone are registered together around here. Index 1
        // is registered earlier.
        addTranslation("desert_boss0", Translator.russianCode, "Дикий сосунок", Translator.englishCode, "Wild sucker");
        // Stat label keyed by PassiveStatIds.passiveShotDelay. It is registered among the boss
        // entries because position in load has no effect on lookup by key.
        addTranslation(PassiveStatIds.passiveShotDelay, Translator.russianCode, "Время выстрела", Translator.englishCode, "SHOT DELAY");
        addTranslation("desert_boss2", Translator.russianCode, "Типа тролль :)", Translator.englishCode, "Trololo :)");
        addTranslation("desert_boss3", Translator.russianCode, "Зуууб", Translator.englishCode, "Zooob");
        addTranslation("desert_boss4", Translator.russianCode, "Демонический Пчйол", Translator.englishCode, "Demon Bzeee");
        addTranslation("green_boss1", Translator.russianCode, "Милый Босс", Translator.englishCode, "Cute Boss");
        addTranslation("sun_helmet", Translator.russianCode, "СОЛНЦЕ", Translator.englishCode, "SUN");
        addTranslation("wreath_helmet", Translator.russianCode, "Венок", Translator.englishCode, "Wreath");
        addTranslation("desert_boss5", Translator.russianCode, "Древний Дракон", Translator.englishCode, "Ancient Dragon");
        addTranslation("slingshot", Translator.russianCode, "РОГАТКА", Translator.englishCode, "SLINGSHOT");
        addTranslation("bow", Translator.russianCode, "Лук", Translator.englishCode, "Bow");
        addTranslation("awesome_boots", Translator.russianCode, "Модные боты", Translator.englishCode, "Awesome boots");
        addTranslation("sign_out", Translator.russianCode, "Выйти", Translator.englishCode, "Sign Out");
        addTranslation("inv_sent", Translator.russianCode, "Предмет отправлен в инвентарь", Translator.englishCode, "THE ITEM WAS SENT TO INVENTORY");
        addTranslation("dove_helmet", Translator.russianCode, "Голубь", Translator.englishCode, "Dove");
        addTranslation("item_quality", Translator.russianCode, "Класс предмета", Translator.englishCode, "Item quality");
        addTranslation("ancient_helmet", Translator.russianCode, "Древний шлем", Translator.englishCode, "Ancient helmet");
        addTranslation("cloud_save", Translator.russianCode, "Облако Сохр", Translator.englishCode, "Cloud Saves");
        addTranslation("bear_ring", Translator.russianCode, "Медвежье", Translator.englishCode, "Bear bracelet");
        // A \n splits both languages into two lines.
        addTranslation("choose_controls", Translator.russianCode, "Выберите\nуправление", Translator.englishCode, "Choose\ncontrols");
        addTranslation(PassiveStatIds.passivePistolsDmg, Translator.russianCode, "Урон от пистолетов", Translator.englishCode, "PISTOLS DMG");
        // ghost_ring and ghost, a few lines below, hold identical texts but are distinct keys, so
        // changing one leaves the other as it is.
        addTranslation("ghost_ring", Translator.russianCode, "ПРИЗРАК", Translator.englishCode, "Ghost");
        addTranslation("skill_reset", Translator.russianCode, "Пассивные навыки будут сброшены", Translator.englishCode, "Passive skills will be reset");
        addTranslation(PassiveStatIds.passiveAccuracy, Translator.russianCode, "Точность", Translator.englishCode, "ACCURACY");
        addTranslation("hour", Translator.russianCode, "Ч", Translator.englishCode, "H");
        addTranslation("autopistol", Translator.russianCode, "Z Gun", Translator.englishCode, "Z Gun");
        addTranslation("ghost", Translator.russianCode, "ПРИЗРАК", Translator.englishCode, "Ghost");
        addTranslation("green_ring", Translator.russianCode, "ЗЕЛЕНЬ", Translator.englishCode, "GREEN");
        addTranslation("lang", Translator.russianCode, "Язык", Translator.englishCode, "Lang");
        addTranslation("loveflask_amulet", Translator.russianCode, "Приворот", Translator.englishCode, "Love Flask");
        addTranslation("lava_amulet", Translator.russianCode, "ЛАВАМУЛЕТ", Translator.englishCode, "LAVAMULET");
        addTranslation("taps_boots", Translator.russianCode, "Тапки", Translator.englishCode, "Taps");
        // frying_pan repeats the texts of pan_helmet. The keys differ, so both entries exist side
        // by side.
        addTranslation("frying_pan", Translator.russianCode, "Кастрюля", Translator.englishCode, "Pan");
        addTranslation("pause", Translator.russianCode, "Пауза", Translator.englishCode, "Pause");
        addTranslation("schoolers_rage", Translator.russianCode, "ЯРОГАН", Translator.englishCode, "RAGEGUN");
        addTranslation("shuriken", Translator.russianCode, "СЮРИКЕН", Translator.englishCode, "SHURIKEN");
        // The Russian and English texts differ in meaning as well as wording. Each language's
        // string is stored as given.
        addTranslation("no_internet", Translator.russianCode, "Интернета нет, это мой тебе ответ", Translator.englishCode, "NO INTERNET, CANT UPDATE TIME");
        addTranslation("coins_added", Translator.russianCode, "монеты добавлены", Translator.englishCode, "coins added");
        addTranslation("get", Translator.russianCode, "забрать", Translator.englishCode, "get");
        addTranslation("gifts", Translator.russianCode, "подарки", Translator.englishCode, "gifts");
        addTranslation("rewardx2", Translator.russianCode, "МОНЕТЫ X2", Translator.englishCode, "COINS X2");
        // {0} is the price of one lootbox, and buy_lootbox10 below uses {0} for the price of ten.
        addTranslation("buy_lootbox", Translator.russianCode, "Купить лутбокс за {0}", Translator.englishCode, "Buy lootbox for {0}");
        addTranslation("buy_lootbox10", Translator.russianCode, "Купить 10 лутбоксов за {0}", Translator.englishCode, "Buy 10 lootboxes for {0}");
        // The adjacent literals are joined at compile time into one string per language, each with
        // a single line break. The Russian part keeps a space both before and after the break,
        // while the English part keeps only the space before it.
        addTranslation("double_coins_msg", Translator.russianCode,
                "Отлично :) "
                        + "\n"
                        + " В два раза больше монеток!",
                Translator.englishCode,
                "Good :) "
                        + "\n"
                        + "Your coins are doubled!");
        addTranslation("site_dialog", Translator.russianCode, "Перейти на сайт с нашими играми?", Translator.englishCode, "Go to our site with games?");
        addTranslation("grade", Translator.russianCode, "grade", Translator.englishCode, "grade");
        // A single {0} for the coin limit in both languages.
        addTranslation("max_coins", Translator.russianCode, "Максимальное количество денег {0}", Translator.englishCode, "Max coins is {0}");
        addTranslation("hash_added", Translator.russianCode, "хэши добавлены", Translator.englishCode, "hashes added");
        addTranslation("no_video_try_later", Translator.russianCode, "Нет видео! Попробуйте позже :)", Translator.englishCode, "No video! Try later :)");
        addTranslation("ok", Translator.russianCode, "OK", Translator.englishCode, "OK");
        addTranslation("watch", Translator.russianCode, "Смотреть", Translator.englishCode, "WATCH");
        addTranslation("elite_chests", Translator.russianCode, "Элитные Сундуки", Translator.englishCode, "Elite Chests");
        // open_chest1 and open_chest10 embed their counts as literal digits rather than
        // placeholders, so neither needs formatting.
        addTranslation("open_chest1", Translator.russianCode, "Открыть 1 сундук", Translator.englishCode, "Open 1 chest");
        addTranslation("open_chest10", Translator.russianCode, "Открыть 10 сундуков", Translator.englishCode, "Open 10 chests");
        addTranslation("open_videochest1", Translator.russianCode, "Смотри видео получи сундук", Translator.englishCode, "Watch video get a chest");
        addTranslation("views", Translator.russianCode, "Просмотры:", Translator.englishCode, "Views:");
        // Both chest buttons store two lines through \n, with the chest kind on the second line.
        addTranslation("open_elite_chest", Translator.russianCode, "Открыть\nЭлитный", Translator.englishCode, "Open\nElite Chest");
        addTranslation("open_common_chest", Translator.russianCode, "Открыть\nОбычный", Translator.englishCode, "Open\nCommon Chest");
        addTranslation("time_booster_name", Translator.russianCode, "Ускорить время", Translator.englishCode, "accelerate time");
        // The Russian text carries {0} and the English one does not. A value filled into this
        // entry therefore appears only in the Russian version. The two coin and experience booster
        // descriptions below follow the same shape.
        addTranslation("time_booster_desc", Translator.russianCode, "Ускоряет время в {0} раза.", Translator.englishCode, "Game speed");
        addTranslation("coin_booster_name", Translator.russianCode, "Много монет", Translator.englishCode, "More Coins");
        addTranslation("coin_booster_desc", Translator.russianCode, "В {0} раза больше денег на миссии.", Translator.englishCode, "Bitcoins in missions");
        addTranslation("exp_booster_name", Translator.russianCode, "Много опыта", Translator.englishCode, "More Experience");
        addTranslation("exp_booster_desc", Translator.russianCode, "В {0} раза больше опыта на миссии.", Translator.englishCode, "Experience in missions");
        addTranslation("boosters", Translator.russianCode, "Бустеры", Translator.englishCode, "Boosters");
        // {0} is a number of minutes. working_bought_time below writes 30 minutes directly into
        // its text instead.
        addTranslation("boosters_window_desc", Translator.russianCode, "На {0} минут", Translator.englishCode, "For {0} minutes");
        // {0} follows a line break, so the filled-in value sits on its own line.
        addTranslation("working_time", Translator.russianCode, "Время работы:\n{0}", Translator.englishCode, "Work time:\n{0}");
        addTranslation("disabled", Translator.russianCode, "Выключено", Translator.englishCode, "Disabled");
        // A second call with the same key replaces the map from the call just before with an
        // identical one, so the stored entry is the same as after a single call.
        addTranslation("disabled", Translator.russianCode, "Выключено", Translator.englishCode, "Disabled");
        addTranslation("offline_mine_reward_msg", Translator.russianCode, "Получено {0} монет", Translator.englishCode, "Received {0} coins");
        // {0} is the coin multiplier, for example 2 giving "Watch the video - get 2 times more
        // coins".
        addTranslation("watch_video_double_coins", Translator.russianCode, "Смотри видео - получи в {0} раза больше монет", Translator.englishCode, "Watch the video - get {0} times more coins");
        addTranslation("resurrect_hero", Translator.russianCode, "Воскресить героя", Translator.englishCode, "Resurrect hero");
        addTranslation("finished_previous_zone", Translator.russianCode, "Чтобы открыть, закончи предыдущую зону!", Translator.englishCode, "First finished the previous zone!");
        addTranslation("restore_purchase", Translator.russianCode, "Восстан. покупки", Translator.englishCode, "Restore purchases");
        // Both texts end with a trailing space, so whatever is appended after them stays
        // separated. video_hashes and VIDEOMONEY_QUE below store the same strings under their own
        // keys.
        addTranslation("video_coins", Translator.russianCode, "Смотри видео - получи ", Translator.englishCode, "Watch video - get ");
        addTranslation("video_hashes", Translator.russianCode, "Смотри видео - получи ", Translator.englishCode, "Watch video - get ");
        addTranslation("starter_pack", Translator.russianCode, "Супер пушка! Не пропусти!", Translator.englishCode, "Super gun! Do not miss!");
        // The 5 seconds and 10% are written into the text and are not read from any constant. The
        // % signs make this string unsuitable as a printf-style pattern.
        addTranslation(ProductIds.immortalityEffect, Translator.russianCode, "Неуязвимость на 5 сек, если здоровье героя ниже 10% и герой не мертв", Translator.englishCode, "Invulnerability 5 sec if hero's health falls below 10% and hero isn't dead");
        addTranslation("equip_item", Translator.russianCode, "Предмет одет на героя", Translator.englishCode, "The item is worn by the hero");
        addTranslation("point", Translator.russianCode, "Точка", Translator.englishCode, "Point");
        // Skin names are keyed by ProductIds constants, so a product id doubles as its
        // display-name key. If two such constants held the same string, the later call would win.
        addTranslation(ProductIds.blackCatSkin, Translator.russianCode, "Черный Кот", Translator.englishCode, "Black Cat");
        addTranslation(ProductIds.pugSkin, Translator.russianCode, "Мопс", Translator.englishCode, "Pug");
        addTranslation(ProductIds.raccoonSkin, Translator.russianCode, "Енот", Translator.englishCode, "Raccoon");
        addTranslation(ProductIds.squirrelSkin, Translator.russianCode, "Белочка", Translator.englishCode, "Squirrel");
        addTranslation(ProductIds.mushroomSkin, Translator.russianCode, "Грибочек", Translator.englishCode, "Mushroom");
        addTranslation(ProductIds.skeletonSkin, Translator.russianCode, "Костян", Translator.englishCode, "Bone");
        addTranslation(ProductIds.zombieSkin, Translator.russianCode, "Зомби", Translator.englishCode, "Zombie");
        addTranslation(ProductIds.impSkin, Translator.russianCode, "Имп", Translator.englishCode, "imp");
        addTranslation(ProductIds.bananaItem, Translator.russianCode, "Банан", Translator.englishCode, "Banana");
        addTranslation(ProductIds.toddiSkin, Translator.russianCode, "Толик", Translator.englishCode, "Toddi");
        addTranslation(ProductIds.bullSkin, Translator.russianCode, "Бык", Translator.englishCode, "Bull");
        // Trailing colon and space, as in SKILL_POINTS, so the time value can follow directly.
        addTranslation("HELL_TIME", Translator.russianCode, "Время ужаса: ", Translator.englishCode, "Hell Time: ");
        addTranslation(ProductIds.donutItem, Translator.russianCode, "Донат", Translator.englishCode, "DONATE");
        addTranslation("VIDEOMONEY_QUE", Translator.russianCode, "Смотри видео - получи ", Translator.englishCode, "Watch video - get ");
        // Repeats the call just above with the same key and texts, so the map for VIDEOMONEY_QUE
        // is replaced by an equal one.
        addTranslation("VIDEOMONEY_QUE", Translator.russianCode, "Смотри видео - получи ", Translator.englishCode, "Watch video - get ");
        addTranslation("skin_tab", Translator.russianCode, "Скины", Translator.englishCode, "Skins");
        addTranslation("resources_tab", Translator.russianCode, "Ресурсы", Translator.englishCode, "Resources");
        addTranslation("SHOP", Translator.russianCode, "Магазин", Translator.englishCode, "Shop");
        // The 30 minutes is literal text in both languages. It does not follow
        // boosters_window_desc's {0}.
        addTranslation("working_bought_time", Translator.russianCode, "На 30 минут", Translator.englishCode, "For 30 minutes");
        // These three texts each end with \n, so text appended after one of them starts on a new
        // line. Each also holds {0} for the number of levels.
        addTranslation(ProductIds.donateGymBody, Translator.russianCode, "+{0} lv фигура\n", Translator.englishCode, "+{0} lv body\n");
        addTranslation(ProductIds.donateGymDamage, Translator.russianCode, "+{0} lv урон\n", Translator.englishCode, "+{0} lv damage\n");
        addTranslation(ProductIds.donateHeroLevel, Translator.russianCode, "+{0} lv героя\n", Translator.englishCode, "+{0} hero lv\n");

        // The numbers are string literals concatenated at compile time, so this text is a fixed
        // constant. Its wording matches the immortality entry above, with 5.0 and 10.0 shown with
        // a decimal part.
        addTranslation(ProductIds.elfBowAbility, Translator.russianCode,
                "Неуязвимость на " + "5.0" + " сек, если здоровье героя ниже " + "10.0" + "% и герой не мертв.",
                Translator.englishCode,
                "Invulnerability " + "5.0" + " sec if hero's health falls below " + "10.0" + "% and hero isn't dead.");

        // Multiplication binds tighter than +, so HEAL_RATIO * 100.0F is computed as a float
        // before it is appended. A ratio of 0.25F would appear as 25.0. The text is built on each
        // load call from the current values of the VampireWeapon fields.
        addTranslation(ProductIds.vampireAbility, Translator.russianCode,
                "С шансом " + VampireWeapon.HEAL_CHANCE + "% восстанавливает " + VampireWeapon.HEAL_RATIO * 100.0F + "%" + " здоровья от нанесенного урона.",
                Translator.englishCode,
                "With a " + VampireWeapon.HEAL_CHANCE + "% chance it restores " + VampireWeapon.HEAL_RATIO * 100.0F + "%" + "  of health from damage dealt.");

        // CHANCE and FREEZE_TIME are each appended in Java's default string form for their type.
        // The same two values appear in both languages, so the texts stay in step with
        // FreezerWeapon.
        addTranslation(ProductIds.freezerAbility, Translator.russianCode,
                "С шансом " + FreezerWeapon.CHANCE + "% замораживает врага на " + FreezerWeapon.FREEZE_TIME + " сек.",
                Translator.englishCode,
                "Has a " + FreezerWeapon.CHANCE + "% chance to freeze the enemy for " + FreezerWeapon.FREEZE_TIME + " sec.");

        // The triple chance comes first and the multi chance second in both languages. They match
        // the 3-bullet and 2-bullet clauses.
        addTranslation(ProductIds.lotofshotAbility, Translator.russianCode,
                "С шансом " + LotOfShotWeapon.TRIPLE_CHANCE + "% выстрелит 3 пули" + ", c шансом " + LotOfShotWeapon.MULTI_CHANCE + "% выстрелит 2 пули.",
                Translator.englishCode,
                "With a " + LotOfShotWeapon.TRIPLE_CHANCE + "% chance to shot 3 bullets, with a " + LotOfShotWeapon.MULTI_CHANCE + "% chance to shot 2 bullets.");

        // The number shown as a percent chance is read from ShootOnDamageWeapon.DAMAGE_THRESHOLD
        // at the moment load runs.
        addTranslation(ProductIds.minebunchAbility, Translator.russianCode,
                "При уроне шанс " + ShootOnDamageWeapon.DAMAGE_THRESHOLD + "% оставить мину.",
                Translator.englishCode,
                "On damage a " + ShootOnDamageWeapon.DAMAGE_THRESHOLD + "% chance to place a mine.");

        // BulletWeapon.CHANCE is shown as a percentage in both texts.
        addTranslation(ProductIds.airstrikeAbility, Translator.russianCode,
                "С шансом " + BulletWeapon.CHANCE + "% c неба падает ракета в вашу цель.",
                Translator.englishCode,
                "With a " + BulletWeapon.CHANCE + "% chance, a rocket falls from the sky at your target.");

        // Unlike the neighbouring ability texts, this one embeds no tuning value, so it stays the
        // same whatever the weapon classes hold.
        addTranslation(ProductIds.parasiteAbility, Translator.russianCode,
                "Cмерть врага создает гранату.",
                Translator.englishCode,
                "Enemy death creates a grenade.");
        // One slogan per weapon pack, keyed by OfferPack.WeaponPackIds constants. These are
        // separate from the ProductIds ability keys above, so a pack and its weapon's ability keep
        // distinct entries unless the constants hold the same string.
        addTranslation(OfferPack.WeaponPackIds.startPack, Translator.russianCode, "Почувствуй себя лучником!", Translator.englishCode, "Feel like an archer!");
        addTranslation(OfferPack.WeaponPackIds.minebunchPack, Translator.russianCode, "Страшно? Кидай мину!", Translator.englishCode, "Fearfully? Throw a mine!");
        addTranslation(OfferPack.WeaponPackIds.lotofshotPack, Translator.russianCode, "Много пуль - много дырок!", Translator.englishCode, "Lots of bullets - lots of holes!");
        addTranslation(OfferPack.WeaponPackIds.freezerPack, Translator.russianCode, "Одевайся теплее!", Translator.englishCode, "Dress warmly!");
        addTranslation(OfferPack.WeaponPackIds.airstrikePack, Translator.russianCode, "Поддержка с воздуха!", Translator.englishCode, "Air support!");
        addTranslation(OfferPack.WeaponPackIds.parasitePack, Translator.russianCode, "Грязный трюк!", Translator.englishCode, "Dirty trick");
        addTranslation(OfferPack.WeaponPackIds.vampirePack, Translator.russianCode, "Хоть бы вампир!", Translator.englishCode, "If only a vampire!");
        addTranslation("loading", Translator.russianCode, "загрузка", Translator.englishCode, "loading");
        // no_video and no_video_try_later above are separate keys with different texts.
        addTranslation("no_video", Translator.russianCode, "Нет видео", Translator.englishCode, "No videos");
        // Publishing comes last, so the wrapper placed in dataMap already holds every entry added
        // above. The key is the wrapper's id, set near the start of load, and ObjectMap.put
        // replaces any earlier value stored under that key.
        dataMap.put(database.getId(), database);
    }
}
