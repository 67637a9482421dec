/*
 * Builds an in-memory table of Russian and English interface texts keyed by string ids, plus two
 * helpers that print Java source lines from a JSON copy of such a table. init creates a fresh
 * TranslationWrapper, fills its data map through a long run of add calls, each pairing language
 * codes with texts, and finally registers the wrapper in the caller's map under its id. add writes
 * straight into the wrapper field, so it works only after init has created the wrapper and its
 * map. The two printing methods read json/translation.json on their own, take the first wrapper in
 * it and write to standard output, leaving the field and any registry untouched.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Airstrike;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.FreezerWeapon;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Lotofshot;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.Minebunch;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.VampireWeapon;
import com.bradario.dungeon.test.jsonwrappers.TranslationWrapper;
import com.bradario.dungeon.test.model.EActiveSkill;
import com.bradario.dungeon.test.model.EPassiveSkill;
import com.bradario.dungeon.test.offers.Offer;
import com.bradario.dungeon.test.translation.Tr;

import java.util.Iterator;

/**
 * Every text ends up in wrapper.data, a map from text key to a map from language code to text.
 * After init, the key "yes" maps to {Tr.RU: "да", Tr.EN: "yes"}, so a lookup needs both the key
 * and a language code.
 */
public class TranslationDatabase {
    /**
     * Null until init runs. Each init call replaces it with a brand-new wrapper, so texts added to
     * an earlier wrapper are not carried over. getWrapper returns null before the first init.
     */
    private TranslationWrapper wrapper;

    /**
     * Reads the varargs as language/text pairs: each even index is a language code and the index
     * after it holds that language's text. A call with an odd count stores nothing and only logs,
     * while a call with no strings stores an empty map under key. ObjectMap.put replaces any map
     * already held for the key, and a language repeated within one call keeps its later text.
     * wrapper and wrapper.data must already exist, which init ensures, or this throws
     * NullPointerException.
     */
    public void add(String key, String... strings) {
        // With an odd length the last language code would have no text, and strings[i + 1] would
        // run past the array on the final pass and throw ArrayIndexOutOfBoundsException. Checking
        // the length up front avoids that.
        boolean isEvenLength = (strings.length % 2 == 0);
        if (isEvenLength) {
            ObjectMap<String, String> objectMap = new ObjectMap<>();
            // Steps two at a time. For the usual call add(key, Tr.RU, ru, Tr.EN, en) the length is
            // 4, so i takes 0 and 2 and the inner map gets two entries.
            for (int i = 0; i < strings.length; i += 2) {
                objectMap.put(strings[i], strings[i + 1]);
            }
            // A new inner map is built on each call, so no two keys share a map and later changes
            // to one key's texts cannot touch another's.
            wrapper.data.put(key, objectMap);
        } else {
            // The failure shows only in this log line. The caller gets no exception or return
            // value, so the key keeps whatever map it had before, or stays absent.
            DarkUtils.log("[ERROR] TranslationDatabase.add -> object invalid!");
        }
    }

    /**
     * For each key in the JSON file, prints the source of an add call whose texts point at
     * Const.Translation.RU and Const.Translation.EN fields named after the English text, in place
     * of literal strings. It needs the libGDX Gdx.files service to be set up, and it returns
     * nothing.
     */
    public void createFromJson() {
        Json json = new Json();
        // Reads the file whole, then parses its top level as a JSON array whose elements become
        // TranslationWrapper objects. The element class argument is what lets Json build wrappers
        // rather than plain maps.
        Array<TranslationWrapper> wrapperArray = json.fromJson(Array.class, TranslationWrapper.class, Gdx.files.internal("json/translation.json").readString());
        // Only the first wrapper is used: an empty array makes get(0) throw, and any later
        // elements are ignored. This local shadows the field, so the field is neither read nor
        // changed.
        TranslationWrapper wrapper = wrapperArray.get(0);
        // ObjectMap does not iterate in insertion or file order, so the printed calls come out in
        // the map's hash order, not in the order of the file.
        Iterator<ObjectMap.Entry<String, ObjectMap<String, String>>> entries = wrapper.data.iterator();
        while (entries.hasNext()) {
            ObjectMap.Entry<String, ObjectMap<String, String>> entry = entries.next();
            String key = entry.key;
            // Reset for every entry, so a name found for one key is never reused for the next.
            String keyConstant = "";
            // The key is copied into the output wrapped in double quotes, as a string literal.
            String path = "add(\"" + key + "\"";
            Iterator<ObjectMap.Entry<String, String>> stringIterator = entry.value.iterator();
            while (stringIterator.hasNext()) {
                ObjectMap.Entry<String, String> stringEntry = stringIterator.next();
                // Only the Tr.EN text decides the name: it is lowercased and spaces become
                // underscores, so "Max Hp" becomes max_hp and "Sign Out" becomes sign_out. Other
                // characters, such as hyphens or line breaks, are kept as they are.
                if (stringEntry.key.equals(Tr.EN)) {
                    keyConstant = stringEntry.value.toLowerCase().replace(" ", "_");
                }
            }
            // For key sign_in with English "Sign In", the printed call reads add("sign_in", then
            // Tr.RU,Const.Translation.RU.sign_in and Tr.EN,Const.Translation.EN.sign_in on their
            // own lines, then );.
            path += "\n,Tr.RU,Const.Translation.RU." + keyConstant;
            path += "\n,Tr.EN,Const.Translation.EN." + keyConstant;
            // The three appended lines always name RU before EN, whatever languages the entry
            // holds or the order in which they were iterated.
            path += "\n);";
            // Each call is printed as soon as it is built. Nothing is collected, written to a file
            // or returned.
            System.out.println(path);
        }
    }

    /**
     * Prints one public static final String declaration per key in the JSON file, named from the
     * English text and set to the quoted text of the other language. For sign_in with "Войти" and
     * "Sign In" the printed line is public static final String sign_in = "Войти";. Like
     * createFromJson, it reads the file afresh, uses only its first wrapper and needs Gdx.files.
     */
    public void createСonstants() {
        Json json = new Json();
        Array<TranslationWrapper> wrapperArray = json.fromJson(Array.class, TranslationWrapper.class, Gdx.files.internal("json/translation.json").readString());
        // A local again, shadowing the field, so the table built by init plays no part here.
        TranslationWrapper wrapper = wrapperArray.get(0);
        Iterator<ObjectMap.Entry<String, ObjectMap<String, String>>> entries = wrapper.data.iterator();
        while (entries.hasNext()) {
            ObjectMap.Entry<String, ObjectMap<String, String>> entry = entries.next();
            Iterator<ObjectMap.Entry<String, String>> stringIterator = entry.value.iterator();
            // Both the name and the value are reset per entry, so nothing from one key carries
            // into the next declaration.
            String keyConstant = "";
            String line = "";
            while (stringIterator.hasNext()) {
                ObjectMap.Entry<String, String> stringEntry = stringIterator.next();
                if (stringEntry.key.equals(Tr.EN)) {
                    keyConstant = stringEntry.value.toLowerCase().replace(" ", "_");
                } else {
                    // Every non-English entry overwrites line, so with more than two languages the
                    // last one met in hash order wins. With just RU and EN it is always the
                    // Russian text. The text goes between quotes exactly as stored.
                    line = "\"" + stringEntry.value + "\"";
                }
            }
            // Built only after the inner loop, because the EN entry that gives the name may be
            // iterated before or after the entry that gives the value.
            line = "public static final String " + keyConstant + " = " + line + ";";
            // Declarations are printed one by one in the map's hash order, as in createFromJson.
            System.out.println(line);
        }
    }


    /**
     * Returns the field itself, not a copy, so changes made through it show in the table and in
     * the registry entry. Returns null before the first init.
     */
    public TranslationWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Rebuilds the whole table from scratch and registers it in data under the wrapper's id. The
     * add calls run top to bottom, and a later call with the same key replaces an earlier one. A
     * null data map lets every add run and then throws NullPointerException at the final put.
     */
    public void init(ObjectMap<String, Object> data) {
        wrapper = new TranslationWrapper();
        // This id is also the key under which the last line puts the wrapper into data.
        wrapper.setId("translation");
        // Must be set before the first add below, since add writes straight into wrapper.data.
        wrapper.data = new ObjectMap<>();
        // Every call in this method passes Tr.RU first and Tr.EN second with one text each, so
        // every stored inner map holds exactly those two entries.
        add("hero_one_weapon",
            Tr.RU, "У ВАС ТОЛЬКО ОДНО ОРУЖИЕ",
            Tr.EN, "YOU ONLY HAVE ONE WEAPON");
        // Keys may come from constants such as EPassiveSkill.DEFENSE. Since add takes a String
        // key, these are String values that share one map with the literal keys. A constant equal
        // to a literal key would overwrite it or be overwritten by it, depending on call order.
        add(EPassiveSkill.DEFENSE,
            Tr.RU, "Защита",
            Tr.EN, "Defense");
        add("no_mana",
            Tr.RU, "НЕДОСТАТОЧНО MP",
            Tr.EN, "NOT ENOUGH MP");
        add("shotgun",
            Tr.RU, "Дробовик",
            Tr.EN, "Shotgun");
        add("stone_boss0",
            Tr.RU, "Бычара",
            Tr.EN, "Bull-calf");
        add("stone_boss1",
            Tr.RU, "Каменная Шкура",
            Tr.EN, "Stone Skin");
        add("stone_boss2",
            Tr.RU, "Сосущий жук",
            Tr.EN, "Sucking Beetle");
        add("stone_boss3",
            Tr.RU, "Многоглазый",
            Tr.EN, "Multocular");
        add("plazma_rifle",
            Tr.RU, "ПЛАЗМА ОТЕЦ",
            Tr.EN, "PLASMA FATHER");
        add("restart",
            Tr.RU, "Заново",
            Tr.EN, "Restart");
        add("heels_boots",
            Tr.RU, "КАБЛУКИ",
            Tr.EN, "HEELS");
        add("victory",
            Tr.RU, "ПОБЕДА",
            Tr.EN, "Victory");
        add("victory_quickly",
            Tr.RU, "СКОРЕЕ СОБИРАЙ ПРЕДМЕТЫ!",
            Tr.EN, "QUICKLY, PICK UP ITEMS!");
        add("req_lv",
            Tr.RU, "ур героя",
            Tr.EN, "hero lvl");
        add("hero_level_low",
            Tr.RU, "УРОВЕНЬ ГЕРОЯ МАЛ",
            Tr.EN, "HERO LEVEL IS TOO LOW");
        add("sure",
            Tr.RU, "Ага",
            Tr.EN, "Sure");
        add("egypt_amulet",
            Tr.RU, "Анкх",
            Tr.EN, "Egypt amulet");
        add("show_control",
            Tr.RU, "Спрашивать при запуске",
            Tr.EN, "Ask on launch");
        add("upgrade",
            Tr.RU, "Улучш",
            Tr.EN, "Upgrade");
        add("inv_full",
            Tr.RU, "Нет места в инвентаре!",
            Tr.EN, "INVENTORY IS FULL");
        add("autorifle_i",
            Tr.RU, "Автомат",
            Tr.EN, "Auto Rifle");
        add("music",
            Tr.RU, "Музыка",
            Tr.EN, "Music");
        add("ps_cooldown",
            Tr.RU, "Откат умения",
            Tr.EN, "cooldown");
        add("covers_boots",
            Tr.RU, "Бахилы",
            Tr.EN, "Covers");
        // The \n escape puts a real line break into the stored text, so each language shows this
        // message on two lines.
        add("grenade_tip",
            Tr.RU, "КОСНИСЬ ЭКРАНА\nЧТОБЫ БРОСИТЬ",
            Tr.EN, "TOUCH THE SCREEN\nTO THROW");
        add("leather_boots",
            Tr.RU, "Кожаные боты",
            Tr.EN, "Leather boots");
        add("rank",
            Tr.RU, "Место",
            Tr.EN, "Rank");
        add("wedlock_ring",
            Tr.RU, "Закрытое",
            Tr.EN, "Wedlock ring");
        add("equip",
            Tr.RU, "надеть",
            Tr.EN, "equip");
        add("gyro_boots",
            Tr.RU, "Гироскутер",
            Tr.EN, "Gyro");
        add("rank_is_low",
            Tr.RU, "дно",
            Tr.EN, "low");
        add("yes",
            Tr.RU, "да",
            Tr.EN, "yes");
        add("darkforest_boss0",
            Tr.RU, "Пожужжим?",
            Tr.EN, "Vzzzeeee");
        add("show_blood",
            Tr.RU, "кровь",
            Tr.EN, "blood");
        add("no_coins",
            Tr.RU, "НЕДОСТАТОЧНО МОНЕТ",
            Tr.EN, "NOT ENOUGH COINS");
        add("wedding_ring",
            Tr.RU, "Обручальное",
            Tr.EN, "Wedding ring");
        add("mad_helmet",
            Tr.RU, "ШАЛЬНОЙ",
            Tr.EN, "MAD");
        add("viktor",
            Tr.RU, "ВИКТОР",
            Tr.EN, "VIKTOR");
        add(EActiveSkill.MINE,
            Tr.RU, "Мина",
            Tr.EN, "Mine");
        add(EActiveSkill.GRENADE,
            Tr.RU, "Граната",
            Tr.EN, "Grenade");
        add("patch_helmet",
            Tr.RU, "НИНДЗЯ",
            Tr.EN, "PATCH");
        add("spike_boots",
            Tr.RU, "Шиповки",
            Tr.EN, "Spike Boots");
        add("trolo_boss2",
            Tr.RU, "Понимающий Друг",
            Tr.EN, "Love Muster");
        // %d is a java.util.Formatter conversion. Filled through String.format it needs an integer
        // argument, and a value such as 2.5 would throw IllegalFormatConversionException. With 8,
        // the English text reads "Offline mining (max 8 h)".
        add("offline_mining",
            Tr.RU, "Офлайн добыча (макс %d ч)",
            Tr.EN, "Offline mining (max %d h)");
        add("reset_timer",
            Tr.RU, "Таймер сброса",
            Tr.EN, "Reset timer");
        add("mine",
            Tr.RU, "Шахта",
            Tr.EN, "Mine");
        add("desert_boss1",
            Tr.RU, "Пурпурный серфер",
            Tr.EN, "Purple surfer");
        add("rune_amulet",
            Tr.RU, "РУНА",
            Tr.EN, "RUNE");
        add("nose_helmet",
            Tr.RU, "Маска c носом",
            Tr.EN, "Nose mask");
        add(EPassiveSkill.WEAPONS_DMG,
            Tr.RU, "Урон от оружия",
            Tr.EN, "WEAPONS DMG");
        // The text holds a bare % followed by ), which is not a Formatter conversion, so passing
        // it to String.format would throw UnknownFormatConversionException. It has no placeholders
        // and works only when shown as it is.
        add("no_contracts",
            Tr.RU, "Нет контрактов. Чтобы получить, убей босса(40%) в режиме Битва",
            Tr.EN, "NO CONTRACTS. TO EARN KILL BOSSES(40%) IN BATTLE MODE");
        add("photo_amulet",
            Tr.RU, "фото 9х12",
            Tr.EN, "Photo amulet");
        add("tutorial_que",
            Tr.RU, "Хочешь туториал?)",
            Tr.EN, "Do you want a tutorial?)");
        add("missions",
            Tr.RU, "Миссия",
            Tr.EN, "Missions");
        add("robot",
            Tr.RU, "Робот",
            Tr.EN, "Robot");
        add("notification",
            Tr.RU, "Нотификации",
            Tr.EN, "Notification");
        add("plastic_ring",
            Tr.RU, "Пластмаска",
            Tr.EN, "Plastic ring");
        add("leaf_ring",
            Tr.RU, "Листочек",
            Tr.EN, "Leaf ring");
        add("second",
            Tr.RU, "c",
            Tr.EN, "s");
        add("swim_helmet",
            Tr.RU, "ПЛОВЕЦ",
            Tr.EN, "SWIMMER");
        add("later",
            Tr.RU, "Позже",
            Tr.EN, "Later");
        add("autorifle",
            Tr.RU, "Калаш",
            Tr.EN, "Auto Gun");
        add("no_hashes",
            Tr.RU, "Нет хэшей. Дают - боссы, миссии;",
            Tr.EN, "NO HASHES. TO EARN KILL BOSSES, COMPLETE MISSIONS");
        add("ny_helmet",
            Tr.RU, "Колпачок",
            Tr.EN, "NY Hat");
        add("good_boy",
            Tr.RU, "Хороший мальчик :)",
            Tr.EN, "Good boy :)");
        add("paper_helmet",
            Tr.RU, "Газетка",
            Tr.EN, "Paper Hat");
        add("celebratecap_helmet",
            Tr.RU, "Вечеринка",
            Tr.EN, "Celebrate cap");
        add("remove",
            Tr.RU, "убрать",
            Tr.EN, "remove");
        add("pirate_sword",
            Tr.RU, "ПИРАТ",
            Tr.EN, "PIRATE");
        add("metal_boots",
            Tr.RU, "МЕТАЛ",
            Tr.EN, "METAL");
        add("leaders",
            Tr.RU, "лидеры",
            Tr.EN, "leaders");
        add("vibro",
            Tr.RU, "Вибро",
            Tr.EN, "Vibro");
        add("caty",
            Tr.RU, "Котик",
            Tr.EN, "Caty");
        add("score",
            Tr.RU, "Очки",
            Tr.EN, "Score");
        add("home",
            Tr.RU, "Домой",
            Tr.EN, "HOME");
        add(EActiveSkill.TELEPORT,
            Tr.RU, "Телепорт",
            Tr.EN, "Teleport");
        add("pan_helmet",
            Tr.RU, "Кастрюля",
            Tr.EN, "Pan");
        add(EPassiveSkill.DODGE,
            Tr.RU, "Уклонение",
            Tr.EN, "DODGE");
        add("simple_ring",
            Tr.RU, "Простое",
            Tr.EN, "Simple ring");
        add("options",
            Tr.RU, "Опции",
            Tr.EN, "Options");
        add("resurrect",
            Tr.RU, "ВОСКРЕСИТЬ",
            Tr.EN, "REVIVE");
        // With String.format and 5, the English text reads "Sell 5 items" and the Russian reads
        // "Продать 5 предметов". The argument fills the same spot in both languages.
        add("sell_thing",
            Tr.RU, "Продать %d предметов",
            Tr.EN, "Sell %d items");
        add("monster_kill",
            Tr.RU, "Убить %d монстров",
            Tr.EN, "Kill %d monsters");
        add("snow_boss0",
            Tr.RU, "Немытый Дедуля",
            Tr.EN, "Stinky Dad");
        add("alien_ring",
            Tr.RU, "Космобраслет",
            Tr.EN, "Alien bracelet");
        add("rocket_launcher",
            Tr.RU, "Ракетомет",
            Tr.EN, "R-Launcher");
        add("alien",
            Tr.RU, "Пришелец",
            Tr.EN, "Alien");
        add(EPassiveSkill.XP,
            Tr.RU, "Опыт",
            Tr.EN, "EXPERIENCE");
        add("swamps_boss0",
            Tr.RU, "Муруру",
            Tr.EN, "Murrr");
        add("swamps_boss1",
            Tr.RU, "Любитель йогурта",
            Tr.EN, "Skeleton");
        add(EActiveSkill.KRYO_GRENADE,
            Tr.RU, "Мороженка",
            Tr.EN, "Kryo Grenade");
        add("hero_die",
            Tr.RU, "Убить героя %d раз",
            Tr.EN, "Kill the hero %d times");
        // Takes three Formatter arguments in order: two %s values, then one %d. Formatted with
        // "3", "01:20" and 150, the English text becomes "Wave: 3", "Time: 01:20" and "reward 150
        // coins!" on three lines. An integer placed on a %s still prints, but a string placed on
        // the %d throws.
        add("hell_reward_coins",
            Tr.RU, "Волна: %s\n Время: %s \nнаграда %d монет!",
            Tr.EN, "Wave: %s\nTime: %s\nreward %d coins!");
        add("autoshotgun",
            Tr.RU, "ДРОБАШ",
            Tr.EN, "BOOMGUN");
        add("valor_amulet",
            Tr.RU, "Железный крест",
            Tr.EN, "Valor amulet");
        add("mine_window_name",
            Tr.RU, "Биткоин шахта",
            Tr.EN, "Bitcoin mine");
        add("unts_boots",
            Tr.RU, "УНТЫ",
            Tr.EN, "UNTS");
        add(EPassiveSkill.HP,
            Tr.RU, "Макс Здоровье",
            Tr.EN, "Max Hp");
        add("rate_step1",
            Tr.RU, "Тебе нравится наша игра?",
            Tr.EN, "Do you like our game?");
        add("rate_step2",
            Tr.RU, "Напиши отзыв о нашей игре!:)\nСпасибо!",
            Tr.EN, "Write a review about the game!:)\nThank you!");
        add("mine_workers",
            Tr.RU, "котов",
            Tr.EN, "cats");
        add(EActiveSkill.DRON,
            Tr.RU, "Дрон",
            Tr.EN, "Drone");
        add("time",
            Tr.RU, "Время",
            Tr.EN, "Time");
        add("pistol",
            Tr.RU, "Пистолет",
            Tr.EN, "Pistol");
        add("stale_bread",
            Tr.RU, "ХЛЕБ",
            Tr.EN, "BREAD");
        add(EPassiveSkill.HEADSHOT_DMG,
            Tr.RU, "Урон в голову",
            Tr.EN, "HEADSHOT DAMAGE");
        add("bonus_window_name",
            Tr.RU, "Бонус",
            Tr.EN, "Bonus");
        add("headshot",
            Tr.RU, "Выстрелить в голову %d раз",
            Tr.EN, "Shoot to the head %d times");
        add("tobi_helmet",
            Tr.RU, "Маска То",
            Tr.EN, "Good Mask");
        add("scar",
            Tr.RU, "Скар",
            Tr.EN, "White Rifle");
        add("buy_inventory",
            Tr.RU, "Купить линию за %d монет",
            Tr.EN, "Buy line for %d coins");
        add("rage_amulet",
            Tr.RU, "ЯРОСТЬ",
            Tr.EN, "RAGE");
        add("handling",
            Tr.RU, "Управл",
            Tr.EN, "Controls");
        add("sneakers_boots",
            Tr.RU, "Сникерсы",
            Tr.EN, "Sneakers boots");
        add("sign_in",
            Tr.RU, "Войти",
            Tr.EN, "Sign In");
        add("demon",
            Tr.RU, "ДИМАН",
            Tr.EN, "DEMON");
        add("sound",
            Tr.RU, "Звуки",
            Tr.EN, "Sounds");
        add("boss_kill",
            Tr.RU, "Убить босса %d раз",
            Tr.EN, "Kill the boss %d times");
        add("vape_amulet",
            Tr.RU, "ТРУБКА",
            Tr.EN, "VAPE");
        add("all_points_captured",
            Tr.RU, "Все точки захвачены",
            Tr.EN, "All points are captured");
        add("bone_amulet",
            Tr.RU, "Костяшка",
            Tr.EN, "Bone amulet");
        add("chicken",
            Tr.RU, "Цыпа",
            Tr.EN, "Chicken");
        add("wave",
            Tr.RU, "Волна",
            Tr.EN, "Wave");
        add("game_time",
            Tr.RU, "Сражаться в подземелье %d секунд",
            Tr.EN, "Fight in a dungeon for %d seconds");
        add("gold_monster",
            Tr.RU, "Золотой Монстр",
            Tr.EN, "Gold Monster");
        add("valentinet_amulet",
            Tr.RU, "Валентинка",
            Tr.EN, "Valentinet");
        add("show",
            Tr.RU, "Показ",
            Tr.EN, "show");
        add("coin_amulet",
            Tr.RU, "Монетка",
            Tr.EN, "Coin amulet");
        add(EPassiveSkill.HP_REGEN,
            Tr.RU, "Реген здоровья",
            Tr.EN, "HP REGEN");
        add("open_window_name",
            Tr.RU, "умение",
            Tr.EN, "skill");
        add("cilindr_helmet",
            Tr.RU, "Цилиндр",
            Tr.EN, "Cylinder");
        add("upgrade_thing",
            Tr.RU, "Улучшить %d предметов",
            Tr.EN, "Upgrade %d items");
        add("record_video",
            Tr.RU, "Записать видео",
            Tr.EN, "Videorecording");
        add("horse_helmet",
            Tr.RU, "ЛОШАДЬ",
            Tr.EN, "HORSE");
        add("legion_helmet",
            Tr.RU, "Спартанский",
            Tr.EN, "Legion helmet");
        add("plasma_pistol",
            Tr.RU, "ПЛАЗМА БРО",
            Tr.EN, "PLASMA BRO");
        add("bullet_amulet",
            Tr.RU, "Пуля",
            Tr.EN, "Bullet amulet");
        add("fly_time",
            Tr.RU, "Прыгать %d секунд",
            Tr.EN, "Jump for %d seconds");
        add("fish_boots",
            Tr.RU, "Следки",
            Tr.EN, "Fish boots");
        add(EPassiveSkill.GOLD,
            Tr.RU, "Монеты",
            Tr.EN, "Gold");
        add("breadrang",
            Tr.RU, "ХЛЕБОРАНГ",
            Tr.EN, "BREADRANG");
        add("death_ring",
            Tr.RU, "Печатка",
            Tr.EN, "Death ring");
        add(EPassiveSkill.RIFLES_DMG,
            Tr.RU, "Урон от винтовки",
            Tr.EN, "RIFLES DMG");
        add("never",
            Tr.RU, "Никогда",
            Tr.EN, "Never");
        add("samurai_helmet",
            Tr.RU, "САМУРАЙ",
            Tr.EN, "SAMURAI");
        add("run_distance",
            Tr.RU, "Пробежать %d метров",
            Tr.EN, "Run %d meters");
        add("wtf_boots",
            Tr.RU, "ЧЕРТОВЩИНА",
            Tr.EN, "WTF");
        add("penguin",
            Tr.RU, "Пингвин",
            Tr.EN, "Penguin");
        add("no_internet_no_reward",
            Tr.RU, "Включите интернет для\nоффлайн добычи",
            Tr.EN, "No internet\nno offline mining");
        add("reward",
            Tr.RU, "ДОБЫТО",
            Tr.EN, "REWARD");
        add("gum_ring",
            Tr.RU, "ЖВАЧКА",
            Tr.EN, "GUMMY");
        add("beast_boots",
            Tr.RU, "Лапы зверя",
            Tr.EN, "Beast boots");
        add("defeat",
            Tr.RU, "ПОРАЖЕНИЕ",
            Tr.EN, "DEFEAT");
        add("spine_ring",
            Tr.RU, "ПОЗВОНОК",
            Tr.EN, "SPINE");
        add("unequip",
            Tr.RU, "снять",
            Tr.EN, "take off");
        add("select_language",
            Tr.RU, "Выберите язык",
            Tr.EN, "Select language");
        add("hell",
            Tr.RU, "Ужас",
            Tr.EN, "Hell");
        add("rainbow_ring",
            Tr.RU, "Радужное",
            Tr.EN, "Rainbow ring");
        add("no_ps",
            Tr.RU, "Недостаточно очков умений",
            Tr.EN, "NOT ENOUGH SKILL POINTS");
        add("drama_helmet",
            Tr.RU, "ДОРАМА",
            Tr.EN, "D\u041eRAMA");
        add("princess_ring",
            Tr.RU, "Принцесска",
            Tr.EN, "Princess ring");
        add("unknown_amulet",
            Tr.RU, "ЧТО ТО",
            Tr.EN, "UNKNOWN");
        add("nasty_boss0",
            Tr.RU, "Большой Язычок",
            Tr.EN, "Big Tongue");
        add("nasty_boss1",
            Tr.RU, "Шаловливая Голова",
            Tr.EN, "Impish Head");
        add("nasty_boss2",
            Tr.RU, "Ягодка",
            Tr.EN, "Berry");
        add("nasty_boss3",
            Tr.RU, "Макаронина",
            Tr.EN, "Pasta");
        add("empty",
            Tr.RU, "Пусто",
            Tr.EN, "Empty");
        add("select_skill",
            Tr.RU, "Выберите скилл",
            Tr.EN, "Select skill");
        add("army_helmet",
            Tr.RU, "Командо",
            Tr.EN, "Army helmet");
        add("sell",
            Tr.RU, "Продать",
            Tr.EN, "SELL");
        add("magnum",
            Tr.RU, "Магнум",
            Tr.EN, "Revolver");
        add("ps_reload",
            Tr.RU, "Время перезарядки",
            Tr.EN, "RELOAD TIME");
        add("trolo_boss0",
            Tr.RU, "Лолирующая Голова",
            Tr.EN, "From Head to Lol");
        add("trolo_boss1",
            Tr.RU, "Пони",
            Tr.EN, "Pony");
        add("darkforest_boss1",
            Tr.RU, "Бугагашеньки",
            Tr.EN, "Bugaga");
        add("trolo_boss3",
            Tr.RU, "Грибище >:o",
            Tr.EN, "Mushroom?");
        add("map",
            Tr.RU, "Карта",
            Tr.EN, "Map");
        add("ps_mp_regen",
            Tr.RU, "Реген маны",
            Tr.EN, "MP REGEN");
        add("sox_boots",
            Tr.RU, "Носки",
            Tr.EN, "Sox");
        add("baloon",
            Tr.RU, "ШАРИК",
            Tr.EN, "BALOON");
        add("kryogun",
            Tr.RU, "Морозильник",
            Tr.EN, "Kryo Gun");
        // The same text is used in both languages, but it is still stored once per language so a
        // lookup for either code finds an entry. The same holds for "level", "ok" and "grade".
        add("max",
            Tr.RU, "MAX",
            Tr.EN, "MAX");
        add("world_rank",
            Tr.RU, "Мировой Рейтинг",
            Tr.EN, "World Rank");
        add("jinx_amulet",
            Tr.RU, "Синий глаз",
            Tr.EN, "Jinx amulet");
        add("ps_critical_dmg",
            Tr.RU, "Крит урон",
            Tr.EN, "CRITICAL DMG");
        add("laser_pistol",
            Tr.RU, "Лазерка",
            Tr.EN, "Laser Gun");
        add("camera_shake",
            Tr.RU, "трясти камеру",
            Tr.EN, "shake camera");
        add("boss",
            Tr.RU, "БОСС",
            Tr.EN, "BOSS");
        add("mururu",
            Tr.RU, "Муруру",
            Tr.EN, "Mururu");
        add("damage",
            Tr.RU, "Урон",
            Tr.EN, "Damage");
        add("delayer",
            Tr.RU, "Тюлень",
            Tr.EN, "Time Manager");
        add("grenade_launcher",
            Tr.RU, "Гранатомет",
            Tr.EN, "G-Launcher");
        add("watches_ring",
            Tr.RU, "ЧАСИКИ",
            Tr.EN, "WATCHES");
        add("nope",
            Tr.RU, "Неа",
            Tr.EN, "nope");
        add("rabbit_amulet",
            Tr.RU, "КРОЛИК",
            Tr.EN, "RABBIT");
        add("sniper_rifle",
            Tr.RU, "Снайперка",
            Tr.EN, "Sniper Rifle");
        add("green_boss0",
            Tr.RU, "Первый Босс",
            Tr.EN, "First Boss");
        add("cap_helmet",
            Tr.RU, "Кепка",
            Tr.EN, "Cap");
        add("eye_ring",
            Tr.RU, "Глаз",
            Tr.EN, "Eye ring");
        add("mission_closed",
            Tr.RU, "[Выполнено]",
            Tr.EN, "[Closed]");
        add("flamethrower",
            Tr.RU, "Огнемет",
            Tr.EN, "Spitfire");
        add("level",
            Tr.RU, "LV",
            Tr.EN, "LV");
        add("tap_to_unlock",
            Tr.RU, "Купить",
            Tr.EN, "Tap to unlock");
        // The trailing ": " keeps a value appended after the text separated from it. Keys are
        // case-sensitive, so SKILL_POINTS is a separate entry from any lowercase key.
        add("SKILL_POINTS",
            Tr.RU, "Очки умений: ",
            Tr.EN, "Skill points: ");
        add("minigun",
            Tr.RU, "Миниган",
            Tr.EN, "Machine Gun");
        add("pony_gun",
            Tr.RU, "Пониган",
            Tr.EN, "Pony Gun");
        add("color_ring",
            Tr.RU, "Камушки",
            Tr.EN, "Color ring");
        add("lighting_gun",
            Tr.RU, "Молниемет",
            Tr.EN, "Lightning");
        add("reset",
            Tr.RU, "Сброс",
            Tr.EN, "Reset");
        add("skull_helmet",
            Tr.RU, "ЧЕРЕПОК",
            Tr.EN, "SKULLY");
        // Uses {0} and {1}, which are MessageFormat argument indexes rather than Formatter
        // conversions. MessageFormat.format with 5 and 2 turns the English text into "Mine gives
        // you 5 bitcoins each 2 h". The Russian text splits the same values over three lines.
        add("mine_window_desc",
            Tr.RU, "Шахта добывает\n{0} биткоинов\nкажд {1} ч",
            Tr.EN, "Mine gives you {0} bitcoins each {1} h");
        add("battle",
            Tr.RU, "Битва",
            Tr.EN, "Battle");
        add("where_thing",
            Tr.RU, "Чтобы получить предмет, убей босса на карте",
            Tr.EN, "TO EARN THINGS KILL BOSS ON THE MAP");
        add("spike_amulet",
            Tr.RU, "Шипы",
            Tr.EN, "Spikes");
        add("simple_helmet",
            Tr.RU, "Простой шлем",
            Tr.EN, "Simple helmet");
        add("aim",
            Tr.RU, "Прицел",
            Tr.EN, "Aim");
        add("no",
            Tr.RU, "нет",
            Tr.EN, "no");
        add("water_pistol",
            Tr.RU, "Водянка",
            Tr.EN, "Water Gun");
        add("body",
            Tr.RU, "Фигура",
            Tr.EN, "Body");
        add("mode",
            Tr.RU, "Режим",
            Tr.EN, "Mode");
        add("samurai_boots",
            Tr.RU, "Гэта",
            Tr.EN, "Samurai boots");
        add("video_reward_coins",
            Tr.RU, "Вы получили %d монет",
            Tr.EN, "You got %d coins");
        add("snitch",
            Tr.RU, "ЗОЛОТОЙ ШАР",
            Tr.EN, "GOLD BALL");
        add("grind_boots",
            Tr.RU, "Гриндара",
            Tr.EN, "Grind boots");
        add("point_captured",
            Tr.RU, "Точка захвачена!",
            Tr.EN, "The point was captured!");
        add("leaf_amulet",
            Tr.RU, "ЛИСТИК",
            Tr.EN, "LEAF");
        add("boats_boots",
            Tr.RU, "ЛОДОЧКИ",
            Tr.EN, "BOATS");
        add("spinner_amulet",
            Tr.RU, "Спиннер",
            Tr.EN, "Spinner");
        add("desert_boss0",
            Tr.RU, "Дикий сосунок",
            Tr.EN, "Wild sucker");
        add(EPassiveSkill.SHOT_DELAY,
            Tr.RU, "Время выстрела",
            Tr.EN, "SHOT DELAY");
        add("desert_boss2",
            Tr.RU, "Типа тролль :)",
            Tr.EN, "Trololo :)");
        add("desert_boss3",
            Tr.RU, "Зуууб",
            Tr.EN, "Zooob");
        add("desert_boss4",
            Tr.RU, "Демонический Пчйол",
            Tr.EN, "Demon Bzeee");
        add("green_boss1",
            Tr.RU, "Милый Босс",
            Tr.EN, "Cute Boss");
        add("sun_helmet",
            Tr.RU, "СОЛНЦЕ",
            Tr.EN, "SUN");
        add("wreath_helmet",
            Tr.RU, "Венок",
            Tr.EN, "Wreath");
        add("desert_boss5",
            Tr.RU, "Древний Дракон",
            Tr.EN, "Ancient Dragon");
        add("slingshot",
            Tr.RU, "РОГАТКА",
            Tr.EN, "SLINGSHOT");
        add("bow",
            Tr.RU, "Лук",
            Tr.EN, "Bow");
        add("awesome_boots",
            Tr.RU, "Модные боты",
            Tr.EN, "Awesome boots");
        add("sign_out",
            Tr.RU, "Выйти",
            Tr.EN, "Sign Out");
        add("inv_sent",
            Tr.RU, "Предмет отправлен в инвентарь",
            Tr.EN, "THE ITEM WAS SENT TO INVENTORY");
        add("dove_helmet",
            Tr.RU, "Голубь",
            Tr.EN, "Dove");
        add("item_quality",
            Tr.RU, "Класс предмета",
            Tr.EN, "Item quality");
        add("ancient_helmet",
            Tr.RU, "Древний шлем",
            Tr.EN, "Ancient helmet");
        add("cloud_save",
            Tr.RU, "Облако Сохр",
            Tr.EN, "Cloud Saves");
        add("bear_ring",
            Tr.RU, "Медвежье",
            Tr.EN, "Bear bracelet");
        add("choose_controls",
            Tr.RU, "Выберите\nуправление",
            Tr.EN, "Choose\ncontrols");
        add(EPassiveSkill.PISTOLS_DMG,
            Tr.RU, "Урон от пистолетов",
            Tr.EN, "PISTOLS DMG");
        add("ghost_ring",
            Tr.RU, "ПРИЗРАК",
            Tr.EN, "Ghost");
        add("skill_reset",
            Tr.RU, "Пассивные навыки будут сброшены",
            Tr.EN, "Passive skills will be reset");
        add(EPassiveSkill.ACCURACY,
            Tr.RU, "Точность",
            Tr.EN, "ACCURACY");
        add("hour",
            Tr.RU, "Ч",
            Tr.EN, "H");
        add("autopistol",
            Tr.RU, "Z Gun",
            Tr.EN, "Z Gun");
        add("ghost",
            Tr.RU, "ПРИЗРАК",
            Tr.EN, "Ghost");
        add("green_ring",
            Tr.RU, "ЗЕЛЕНЬ",
            Tr.EN, "GREEN");
        add("lang",
            Tr.RU, "Язык",
            Tr.EN, "Lang");
        add("loveflask_amulet",
            Tr.RU, "Приворот",
            Tr.EN, "Love Flask");
        add("lava_amulet",
            Tr.RU, "ЛАВАМУЛЕТ",
            Tr.EN, "LAVAMULET");
        add("taps_boots",
            Tr.RU, "Тапки",
            Tr.EN, "Taps");
        add("frying_pan",
            Tr.RU, "Кастрюля",
            Tr.EN, "Pan");
        add("pause",
            Tr.RU, "Пауза",
            Tr.EN, "Pause");
        add("schoolers_rage",
            Tr.RU, "ЯРОГАН",
            Tr.EN, "RAGEGUN");
        add("shuriken",
            Tr.RU, "СЮРИКЕН",
            Tr.EN, "SHURIKEN");
        add("no_internet",
            Tr.RU, "Интернета нет, это мой тебе ответ",
            Tr.EN, "NO INTERNET, CANT UPDATE TIME");
        add("coins_added",
            Tr.RU, "монеты добавлены",
            Tr.EN, "coins added");
        add("get",
            Tr.RU, "забрать",
            Tr.EN, "get");
        add("gifts",
            Tr.RU, "подарки",
            Tr.EN, "gifts");
        add("rewardx2",
            Tr.RU, "МОНЕТЫ X2",
            Tr.EN, "COINS X2");
        // {0} is not touched by String.format, which only acts on % conversions, so this text has
        // to be filled with MessageFormat or a similar call to replace the marker.
        add("buy_lootbox",
            Tr.RU, "Купить лутбокс за {0}",
            Tr.EN, "Buy lootbox for {0}");
        // Same pattern as buy_lootbox. The 10 is part of the text, and only {0} is left to fill
        // in.
        add("buy_lootbox10",
            Tr.RU, "Купить 10 лутбоксов за {0}",
            Tr.EN, "Buy 10 lootboxes for {0}");
        add("double_coins_msg",
            Tr.RU, "Отлично :) \n В два раза больше монеток!",
            Tr.EN, "Good :) \nYour coins are doubled!");
        add("site_dialog",
            Tr.RU, "Перейти на сайт с нашими играми?",
            Tr.EN, "Go to our site with games?");
        add("grade",
            Tr.RU, "grade",
            Tr.EN, "grade");
        add("max_coins",
            Tr.RU, "Максимальное количество денег {0}",
            Tr.EN, "Max coins is {0}");
        add("hash_added",
            Tr.RU, "хэши добавлены",
            Tr.EN, "hashes added");
        add("no_video_try_later",
            Tr.RU, "Нет видео! Попробуйте позже :)",
            Tr.EN, "No video! Try later :)");
        add("ok",
            Tr.RU, "OK",
            Tr.EN, "OK");
        add("watch",
            Tr.RU, "Смотреть",
            Tr.EN, "WATCH");
        add("elite_chests",
            Tr.RU, "Элитные Сундуки",
            Tr.EN, "Elite Chests");
        add("open_chest1",
            Tr.RU, "Открыть 1 сундук",
            Tr.EN, "Open 1 chest");
        add("open_chest10",
            Tr.RU, "Открыть 10 сундуков",
            Tr.EN, "Open 10 chests");
        add("open_videochest1",
            Tr.RU, "Смотри видео получи сундук",
            Tr.EN, "Watch video get a chest");
        add("views",
            Tr.RU, "Просмотры:",
            Tr.EN, "Views:");
        add("open_elite_chest",
            Tr.RU, "Открыть\nЭлитный",
            Tr.EN, "Open\nElite Chest");
        add("open_common_chest",
            Tr.RU, "Открыть\nОбычный",
            Tr.EN, "Open\nCommon Chest");
        add("time_booster_name",
            Tr.RU, "Ускорить время",
            Tr.EN, "accelerate time");
        // The Russian text carries {0} but the English does not. MessageFormat ignores unused
        // arguments, so filling the English text with any value returns it unchanged.
        add("time_booster_desc",
            Tr.RU, "Ускоряет время в {0} раза.",
            Tr.EN, "Game speed");
        add("coin_booster_name",
            Tr.RU, "Много монет",
            Tr.EN, "More Coins");
        add("coin_booster_desc",
            Tr.RU, "В {0} раза больше денег на миссии.",
            Tr.EN, "Bitcoins in missions");
        add("exp_booster_name",
            Tr.RU, "Много опыта",
            Tr.EN, "More Experience");
        add("exp_booster_desc",
            Tr.RU, "В {0} раза больше опыта на миссии.",
            Tr.EN, "Experience in missions");
        add("boosters",
            Tr.RU, "Бустеры",
            Tr.EN, "Boosters");
        // Filled through MessageFormat with 15, the English text reads "For 15 minutes".
        add("boosters_window_desc",
            Tr.RU, "На {0} минут",
            Tr.EN, "For {0} minutes");
        add("working_time",
            Tr.RU, "Время работы:\n{0}",
            Tr.EN, "Work time:\n{0}");
        add("disabled",
            Tr.RU, "Выключено",
            Tr.EN, "Disabled");
        add("disabled",
            Tr.RU, "Выключено",
            Tr.EN, "Disabled");
        add("offline_mine_reward_msg",
            Tr.RU, "Получено {0} монет",
            Tr.EN, "Received {0} coins");
        add("watch_video_double_coins",
            Tr.RU, "Смотри видео - получи в {0} раза больше монет",
            Tr.EN, "Watch the video - get {0} times more coins");
        add("resurrect_hero",
            Tr.RU, "Воскресить героя",
            Tr.EN, "Resurrect hero");
        add("finished_previous_zone",
            Tr.RU, "Чтобы открыть, закончи предыдущую зону!",
            Tr.EN, "First finished the previous zone!");
        add("restore_purchase",
            Tr.RU, "Восстан. покупки",
            Tr.EN, "Restore purchases");
        // Ends in a space, so whatever is appended keeps a gap after "get". video_hashes and
        // VIDEOMONEY_QUE below store identical texts under their own keys.
        add("video_coins",
            Tr.RU, "Смотри видео - получи ",
            Tr.EN, "Watch video - get ");
        add("video_hashes",
            Tr.RU, "Смотри видео - получи ",
            Tr.EN, "Watch video - get ");
        add("starter_pack",
            Tr.RU, "Супер пушка! Не пропусти!",
            Tr.EN, "Super gun! Do not miss!");
        // The percent signs here are plain characters, not placeholders, and the text holds no
        // markers. The key comes from Strings rather than a literal, like the ability texts
        // further down.
        add(Strings.immortality5sec,
            Tr.RU, "Неуязвимость на 5 сек, если здоровье героя ниже 10% и герой не мертв",
            Tr.EN, "Invulnerability 5 sec if hero's health falls below 10% and hero isn't dead");
        add("equip_item",
            Tr.RU, "Предмет одет на героя",
            Tr.EN, "The item is worn by the hero");
        add("point",
            Tr.RU, "Точка",
            Tr.EN, "Point");

        // Each of these eleven calls stores its pair under a Strings constant. Their order only
        // matters if two constants share a value, in which case the later call wins.
        add(Strings.BLACKCAT,
            Tr.RU, "Черный Кот",
            Tr.EN, "Black Cat");
        add(Strings.PUG,
            Tr.RU, "Мопс",
            Tr.EN, "Pug");
        add(Strings.RACCOON,
            Tr.RU, "Енот",
            Tr.EN, "Raccoon");
        add(Strings.SQUIRREL,
            Tr.RU, "Белочка",
            Tr.EN, "Squirrel");
        add(Strings.MUSHROOM,
            Tr.RU, "Грибочек",
            Tr.EN, "Mushroom");
        add(Strings.SKELETON,
            Tr.RU, "Костян",
            Tr.EN, "Bone");
        add(Strings.ZOMB,
            Tr.RU, "Зомби",
            Tr.EN, "Zombie");
        add(Strings.IMP,
            Tr.RU, "Имп",
            Tr.EN, "imp");
        add(Strings.BANANA,
            Tr.RU, "Банан",
            Tr.EN, "Banana");
        add(Strings.TODDI,
            Tr.RU, "Толик",
            Tr.EN, "Toddi");
        add(Strings.BULL,
            Tr.RU, "Бык",
            Tr.EN, "Bull");

        // Like SKILL_POINTS, the text ends in ": " so a value appended after it stays apart from
        // the colon.
        add("HELL_TIME",
            Tr.RU, "Время ужаса: ",
            Tr.EN, "Hell Time: ");
        add(Strings.DONATE,
            Tr.RU, "Донат",
            Tr.EN, "DONATE");
        add("VIDEOMONEY_QUE",
            Tr.RU, "Смотри видео - получи ",
            Tr.EN, "Watch video - get ");
        // The \n splits each language's prompt into two lines, at the same point in both.
        add("X2_QUE",
            Tr.RU, "Смотри видео\nудвой награду за уровень",
            Tr.EN, "Watch video\ndouble your level reward");
        add("skin_tab",
            Tr.RU, "Скины",
            Tr.EN, "Skins");
        add("resources_tab",
            Tr.RU, "Ресурсы",
            Tr.EN, "Resources");
        add("SHOP",
            Tr.RU, "Магазин",
            Tr.EN, "Shop");
        add("PLAY",
            Tr.RU, "Играть",
            Tr.EN, "Play");

        // The 30 is written into the text, so it does not follow any duration setting.
        // boosters_window_desc, by contrast, leaves the minutes to {0}.
        add("working_bought_time",
            Tr.RU, "На 30 минут",
            Tr.EN, "For 30 minutes");

        // Each of these three texts ends in \n, so filled texts can be joined one after another
        // into a block with one line each. With 2, the English body text becomes "+2 lv body"
        // followed by a line break.
        add(Strings.donate_gym_body,
            Tr.RU, "+{0} lv фигура\n",
            Tr.EN, "+{0} lv body\n");
        add(Strings.donate_gym_damage,
            Tr.RU, "+{0} lv урон\n",
            Tr.EN, "+{0} lv damage\n");
        add(Strings.donate_hero_level,
            Tr.RU, "+{0} lv героя\n",
            Tr.EN, "+{0} hero lv\n");

        // The Russian text is two literals joined with +, forming one string. The space after the
        // comma in the first part is what separates the words, since + adds none. The numbers 5.0
        // and 10.0 are typed into the text, not read from any constant.
        add(Strings.elf_bow_ability,
            Tr.RU, "Неуязвимость на 5.0 сек, " +
                "если здоровье героя ниже 10.0% и герой не мертв.",
            Tr.EN, "Invulnerability 5.0 sec if hero's health falls below 10.0% and hero isn't dead.");
        // The numbers come from VampireWeapon's constants. Multiplication binds tighter than +, so
        // PERCENT * 100.0F is computed first and then converted as a float: a PERCENT of 0.25F
        // would show as "25.0%". Both languages insert the same two values.
        add(Strings.vampire_ability,
            Tr.RU, "С шансом " + VampireWeapon.CHANCE + "% восстанавливает " + VampireWeapon.PERCENT * 100.0F + "% здоровья от нанесенного урона.",
            Tr.EN, "With a " + VampireWeapon.CHANCE + "% chance it restores " + VampireWeapon.PERCENT * 100.0F + "%  of health from damage dealt.");
        // CHANCE and EFFECT_DURATION are appended with Java's string conversion, so a float
        // duration of 2F would show as "2.0" and an int chance of 10 as "10". The same pair of
        // values appears in both languages.
        add(Strings.freezer_ability,
            Tr.RU, "С шансом " + FreezerWeapon.CHANCE + "% замораживает врага на " + FreezerWeapon.EFFECT_DURATION + " сек.",
            Tr.EN, "Has a " + FreezerWeapon.CHANCE + "% chance to freeze the enemy for " + FreezerWeapon.EFFECT_DURATION + " sec.");
        // In both languages, the three-bullet chance is named first and the two-bullet chance
        // second, matching the order of the two constants.
        add(Strings.lotofshot_ability,
            Tr.RU, "С шансом " + Lotofshot.THREE_BULLETS_CHANCE + "% выстрелит 3 пули, c шансом " + Lotofshot.TWO_BULLETS_CHANCE + "% выстрелит 2 пули.",
            Tr.EN, "With a " + Lotofshot.THREE_BULLETS_CHANCE + "% chance to shot 3 bullets, with a " + Lotofshot.TWO_BULLETS_CHANCE + "% chance to shot 2 bullets.");
        // Only Minebunch.CHANCE is inserted; the rest is fixed text.
        add(Strings.minebunch_ability,
            Tr.RU, "При уроне шанс " + Minebunch.CHANCE + "% оставить мину.",
            Tr.EN, "On damage a " + Minebunch.CHANCE + "% chance to place a mine.");
        // As with Minebunch, one constant, Airstrike.CHANCE, is placed right before the % sign in
        // each language.
        add(Strings.airstrike_ability,
            Tr.RU, "С шансом " + Airstrike.CHANCE + "% c неба падает ракета в вашу цель.",
            Tr.EN, "With a " + Airstrike.CHANCE + "% chance, a rocket falls from the sky at your target.");
        // Unlike its neighbours, this ability text takes no values from a weapon class.
        add(Strings.parasite_ability,
            Tr.RU, "Cмерть врага создает гранату.",
            Tr.EN, "Enemy death creates a grenade.");

        // These keys are Offer.Id values rather than literals, one call per pack constant used
        // here, and they share the map with every other key.
        add(Offer.Id.STARTER_PACK,
            Tr.RU, "Почувствуй себя лучником!",
            Tr.EN, "Feel like an archer!");
        add(Offer.Id.MINEBUNCH_PACK,
            Tr.RU, "Страшно? Кидай мину!",
            Tr.EN, "Fearfully? Throw a mine!");
        add(Offer.Id.LOTOFSHOT_PACK,
            Tr.RU, "Много пуль - много дырок!",
            Tr.EN, "Lots of bullets - lots of holes!");
        add(Offer.Id.FREEZER_PACK,
            Tr.RU, "Одевайся теплее!",
            Tr.EN, "Dress warmly!");
        add(Offer.Id.AIRSTRIKE_PACK,
            Tr.RU, "Поддержка с воздуха!",
            Tr.EN, "Air support!");
        add(Offer.Id.PARASITE_PACK,
            Tr.RU, "Грязный трюк!",
            Tr.EN, "Dirty trick");
        add(Offer.Id.VAMPIRE_PACK,
            Tr.RU, "Хоть бы вампир!",
            Tr.EN, "If only a vampire!");

        add("loading",
            Tr.RU, "загрузка",
            Tr.EN, "loading");
        add("no_video",
            Tr.RU, "Нет видео",
            Tr.EN, "No videos");
        add("daily_reward",
            Tr.RU, "Награда за вход",
            Tr.EN, "Login reward");
        add("daily_reward_tip",
            Tr.RU, "Нажмите на награду для подробностей",
            Tr.EN, "Click any tab for the detail");
        add("increase",
            Tr.RU, "X2",
            Tr.EN, "X2");
        add("chest",
            Tr.RU, "сундук",
            Tr.EN, "chest");
        add("increase_reward",
            Tr.RU, "Улучши свою награду",
            Tr.EN, "Improve your reward");
        add("day",
            Tr.RU, "День",
            Tr.EN, "Day");
        add("reward_added",
            Tr.RU, "Награда получена! Заходи каждый день, чтобы получить больше",
            Tr.EN, "Reward added! Come every day to get more!");
        add("use_of_personal_information",
            Tr.RU, "Использование личной информации",
            Tr.EN, "use of personal information");
        add("privacy_policy_text",
            Tr.RU, "Мы можем использовать отдельные аспекты личной информации, которые собирает эта игра, для предоставления игровых услуг и поддержки.",
            Tr.EN, "We may use certain aspects of the personal information that this game collects to provide gaming services and support.");
        add("confidentiality",
            Tr.RU, "Конфиденциальность",
            Tr.EN, "\u0421onfidentiality");
        add("privacy_policy_accept",
            Tr.RU, "Я прочитал и согласен с политикой конфиденциальности.",
            Tr.EN, "I have read and agree with the privacy policy.");
        add("accept",
            Tr.RU, "Принять",
            Tr.EN, "Accept");
        // The same value is stored for both languages, so a lookup returns it whichever language
        // is chosen. It is an address, not text to translate.
        add("privacy_policy_url",
            Tr.RU, "https://policy-host.example/privacy_policy.txt",
            Tr.EN, "https://policy-host.example/privacy_policy.txt");
        add("step0Message",
            Tr.RU, "Привет, я кот. Здесь ты найдешь характеристики, инвентарь, способности и экипировку.",
            Tr.EN, "Hey, I'm a cat. Here you can find stats, inventory, abilities, and equipment.");
        add("step1Message",
            Tr.RU, "Это твое основное оружие. Давай его улучшим, чтобы стать сильнее.",
            Tr.EN, "This is your main weapon. Let's upgrade it to become stronger.");
        // If this text were passed through MessageFormat, each single quote would start a quoted
        // section and be dropped, so 'Upgrade' would print without its quotes. It has no markers
        // and needs no formatting.
        add("step2Message",
            Tr.RU, "Нажми 'Улучшить', чтобы повысить уровень оружия.",
            Tr.EN, "Click 'Upgrade' to increase the weapon level.");
        add("step4Message",
            Tr.RU, "Это зал, где можно прокачивать здоровье, ману и другие параметры.",
            Tr.EN, "This is the gym where you can upgrade health, mana, and other stats.");
        add("step5Message",
            Tr.RU, "Улучшай тело кота, чтобы увеличить здоровье и ману.",
            Tr.EN, "Upgrade your cat's body to increase health and mana.");
        add("step6Message",
            Tr.RU, "Улучшай урон кота, чтобы наносить больше урона врагам.",
            Tr.EN, "Upgrade your cat's damage to deal more damage to enemies.");
        add("step8Message",
            Tr.RU, "Это портал для выбора режима и начала битвы.",
            Tr.EN, "This is the portal to choose a mode and start the battle.");
        add("step9Message",
            Tr.RU, "Выбери точку с боссом на карте.",
            Tr.EN, "Select the boss point on the map.");
        add("step10Message",
            Tr.RU, "Нажми 'Играть', чтобы начать.",
            Tr.EN, "Press 'Play' to start.");
        // Puts the finished wrapper under "translation", replacing any earlier entry with that id.
        // Since data holds the same object as the field, add calls made after init also show
        // through the registered wrapper.
        data.put(wrapper.getId(), wrapper);
    }
}
