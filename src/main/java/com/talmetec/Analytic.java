/*
 * Builds analytics events for game actions. Each tracking method writes a readable line through
 * GameUtils.log, fills an EventBundle named by an Event constant with values keyed by Param
 * constants, and passes it to logEvent. The constructor stores the newest instance in the static
 * field ins, so the rest of the game reaches the current tracker through that one field. Here both
 * logEvent overloads only format and log; because the class is abstract, a subclass can override
 * them to deliver events elsewhere. Two methods, ItemWindowOpen and MapBattle, check DungeonGame's
 * first-run flag and send nothing during the first run.
 */
package com.talmetec;

import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.util.GameUtils;

import java.util.Map;

/**
 * Abstract so it is only created through a subclass; every tracking method is concrete and funnels
 * into one of the two logEvent overloads, which are the natural override points.
 */
public abstract class Analytic {
    /**
     * Holds the most recently constructed instance and stays null until the first one is built;
     * there is no locking, so a second construction simply replaces the first.
     */
    public static Analytic ins;

    /**
     * Every subclass constructor runs this implicitly, so constructing any subclass makes it the
     * instance callers reach through ins.
     */
    public Analytic() {
        ins = this;
    }

    /**
     * Event names sent as the bundle name; what reaches logEvent is the string value, so the
     * donate pair is recorded as the values written here even though the field names differ.
     */
    public static class Event {
        public static final String war_start = "war_start";
        public static final String war_finish = "war_finish";
        public static final String death = "death";
        public static final String sell_item = "sell_item";
        public static final String click_ui = "click_ui";
        public static final String upgrade_item = "upgrade_item";
        public static final String upgrade_active = "upgrade_active";
        public static final String upgrade_passive = "upgrade_passive";
        public static final String upgrade_gym = "upgrade_gym";
        public static final String hero_level_up = "hero_level_up";
        public static final String tutorial_step = "tutorial_step";
        public static final String donate_start = "donut_start";
        public static final String donate_finish = "donut_finish";
        public static final String ad_interstitial_show = "ad_interstitial_show";
        public static final String ad_reward_start = "ad_reward_start";
        public static final String ad_reward_finish = "ad_reward_finish";
        public static final String auto_restore_purchase = "auto_restore_purchase";


    }

    /**
     * Keys for the values inside a bundle; many tracking methods share these keys, for example
     * "id" carries a screen name, an item, a level or a step, depending on the method.
     */
    public static class Param {
        public static final String id = "id";
        public static final String action = "action";
        public static final String level = "level";
        public static final String wave = "wave";
        public static final String type = "type";
        public static final String item_id = "item_id";
        public static final String zone = "zone";
        public static final String result = "result";
        public static final String location = "location";
    }

    // The zone is the part of the id before the first underscore.
    private String GetZone(String id) {
        // Returned when splitting fails, so callers always get a non-null zone. A null id throws
        // inside the try and yields "error". An id made only of underscores, such as "___", splits
        // to an empty array, and reading index 0 also lands here. An id with no underscore returns
        // the whole id, and "_abc" returns an empty string.
        String zone = "error";
        try {
            String[] array = id.split("_");
            zone = array[0];
        } catch (Exception e) {
        }
        return zone;
    }

    /**
     * True once the game reports it is not on its first run; ItemWindowOpen and MapBattle use this
     * to stay silent while the first run, and its tutorial, is in progress.
     */
    public boolean TutorDisabled() {
        return !DungeonGame.instance.isFirstRun();
    }

    /**
     * Sends war_start with four values: the raw id, the mode under "type", the wave, and a zone
     * cut from the id. For example, id "forest_3" with wave 7 gives zone "forest". WarFinish and
     * Death below build the same four values under their own event names.
     */
    public void WarStart(String id, String type, int wave) {
        String zone = GetZone(id);
        GameUtils.log("event WarStart, id: " + id + ", mode: " + type + ", wave: " + wave + ", zone: " + zone);
        EventBundle eb = new EventBundle(Event.war_start);
        eb.Param(Param.id, id);
        eb.Param(Param.type, type);
        eb.Param(Param.wave, wave);
        eb.Param(Param.zone, zone);
        logEvent(eb);
    }

    /**
     * Same values as WarStart, so start and finish records for one fight can be matched by id,
     * type and wave.
     */
    public void WarFinish(String id, String type, int wave) {
        String zone = GetZone(id);
        GameUtils.log("event WarFinish, id: " + id + ", mode: " + type + ", wave: " + wave + ", zone: " + zone);
        EventBundle eb = new EventBundle(Event.war_finish);
        eb.Param(Param.id, id);
        eb.Param(Param.type, type);
        eb.Param(Param.wave, wave);
        eb.Param(Param.zone, zone);
        logEvent(eb);
    }

    /**
     * Same four values as WarStart, sent under the death event name.
     */
    public void Death(String id, String type, int wave) {
        String zone = GetZone(id);
        GameUtils.log("event Death, id: " + id + ", mode: " + type + ", wave: " + wave + ", zone: " + zone);
        EventBundle eb = new EventBundle(Event.death);
        eb.Param(Param.id, id);
        eb.Param(Param.type, type);
        eb.Param(Param.wave, wave);
        eb.Param(Param.zone, zone);
        logEvent(eb);
    }

    /**
     * Every options action goes out as click_ui with id "options". The action value tells the
     * actions apart, and only this open event also records where the menu was opened from.
     */
    public void OptionsOpen(String location) {
        GameUtils.log("event OptionsOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    /**
     * One of the fixed options clicks; it carries no location, and the methods that follow differ
     * only in their action string.
     */
    public void OptionsClickControls() {
        GameUtils.log("event OptionsClickControls");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "controls");
        logEvent(eb);
    }

    public void OptionsClickSave() {
        GameUtils.log("event OptionsClickSave");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "save");
        logEvent(eb);
    }

    public void OptionsClickLang() {
        GameUtils.log("event OptionsClickLang");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "lang");
        logEvent(eb);
    }

    public void OptionsClickHome() {
        GameUtils.log("event OptionsClickHome");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "home");
        logEvent(eb);
    }

    public void OptionsClickWWW() {
        GameUtils.log("event OptionsClickWWW");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "options");
        eb.Param(Param.action, "www");
        logEvent(eb);
    }

    /**
     * The caller's result string is sent unchanged under "result"; this method does not check
     * which values are allowed.
     */
    public void SellItem(String id, String result) {
        GameUtils.log("event SellItem, itemId: " + id + ", sellState: " + result);
        EventBundle eb = new EventBundle(Event.sell_item);
        eb.Param(Param.id, id);
        eb.Param(Param.result, result);
        logEvent(eb);
    }

    /**
     * Sends click_ui with only an id and no action, like DungeonRestart and the wave buttons
     * further down.
     */
    public void SellInventoryLine() {
        GameUtils.log("event SellInventoryLine");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "sell_inventory_line");
        logEvent(eb);
    }

    public void VideoMoneyOpen() {
        GameUtils.log("event VideoMoneyOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "video_money");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    public void DonateOpen() {
        GameUtils.log("event DonateOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "donate");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    public void VideoHashOpen() {
        GameUtils.log("event VideoHashOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "video_hash");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * The log labels are offerId and productId, but in the bundle the first argument goes under
     * "id" and the second under "item_id".
     */
    public void AutoRestorePurchase(String id, String item) {
        GameUtils.log("event RestorePurchase, offerId: " + id + ", productId: " + item);
        EventBundle eb = new EventBundle(Event.auto_restore_purchase);
        eb.Param(Param.id, id);
        eb.Param(Param.item_id, item);
        logEvent(eb);
    }

    /**
     * Cloud save and load share id "cloud" and differ only in the action.
     */
    public void CloudSave() {
        GameUtils.log("event CloudSave");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "cloud");
        eb.Param(Param.action, "save");
        logEvent(eb);

    }

    public void CloudLoad() {
        GameUtils.log("event CloudLoad");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "cloud");
        eb.Param(Param.action, "load");
        logEvent(eb);
    }

    /**
     * Opening gifts records the location; claiming one, in GiftsGet, records the item under
     * "item_id" instead.
     */
    public void GiftsOpen(String location) {
        GameUtils.log("event GiftsOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "gifts");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    public void GiftsGet(String itemId) {
        GameUtils.log("event GiftsGet, itemId: " + itemId);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "gifts");
        eb.Param(Param.action, "get");
        eb.Param(Param.item_id, itemId);
        logEvent(eb);
    }

    /**
     * The new level goes out as an int under the "id" key, not under "level"; the bundle's Param
     * overload for ints handles it.
     */
    public void HeroLevelUp(int level) {
        GameUtils.log("event HeroLevelUp, level: " + level);
        EventBundle eb = new EventBundle(Event.hero_level_up);
        eb.Param(Param.id, level);
        logEvent(eb);
    }

    public void ShopOpen() {
        GameUtils.log("event ShopOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "shop");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * Uses id "shop_info" for the info screen; the buy action below reports under id "shop".
     */
    public void ShopItemInfoOpen(String id) {
        GameUtils.log("event ShopItemInfoOpen, itemId: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "shop_info");
        eb.Param(Param.action, "open");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    /**
     * The second argument, named name, is sent under "result", and the item goes under "item_id".
     */
    public void ShopItemInfoBuy(String id, String name) {
        GameUtils.log("event ShopItemInfoBuy, itemId: " + id + ", result: " + name);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "shop");
        eb.Param(Param.action, "buy");
        eb.Param(Param.result, name);
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    /**
     * Item, active-skill and passive-skill upgrades each have their own event name, and all send
     * the same id, result and level values.
     */
    public void UpgradeItem(String id, String result, int level) {
        GameUtils.log("event UpgradeItem, itemId: " + id + ", result: " + result + ", level: " + level);
        EventBundle eb = new EventBundle(Event.upgrade_item);
        eb.Param(Param.id, id);
        eb.Param(Param.result, result);
        eb.Param(Param.level, level);
        logEvent(eb);
    }

    public void UpgradeActiveSkill(String skill, String result, int level) {
        GameUtils.log("event UpgradeActiveSkill, skillId: " + skill + ", result: " + result + ", level: " + level);
        EventBundle eb = new EventBundle(Event.upgrade_active);
        eb.Param(Param.id, skill);
        eb.Param(Param.result, result);
        eb.Param(Param.level, level);
        logEvent(eb);
    }

    public void UpgradePassiveSkill(String skill, String result, int level) {
        GameUtils.log("event UpgradePassiveSkill, skillId: " + skill + ", result: " + result + ", level: " + level);
        EventBundle eb = new EventBundle(Event.upgrade_passive);
        eb.Param(Param.id, skill);
        eb.Param(Param.result, result);
        eb.Param(Param.level, level);
        logEvent(eb);
    }

    /**
     * Mine upgrades are sent as a UI click with id "menu_mine" rather than as one of the upgrade
     * events.
     */
    public void UpgradeMenuMine(String result, int level) {
        GameUtils.log("event UpgradeMenuMine, result: " + result + ", level: " + level);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "menu_mine");
        eb.Param(Param.action, "upgrade");
        eb.Param(Param.result, result);
        eb.Param(Param.level, level);
        logEvent(eb);
    }

    public void DailyOpen() {
        GameUtils.log("event DailyOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "daily");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * The int argument is logged as a day id and sent under "item_id" as an int.
     */
    public void DailyGet(int size) {
        GameUtils.log("event DailyGet, dayId: " + size);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "daily");
        eb.Param(Param.action, "get");
        eb.Param(Param.item_id, size);
        logEvent(eb);
    }

    public void CommonChestOpen(String location) {
        GameUtils.log("event CommonChestOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "common_chest");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    public void EliteChestOpen(String location) {
        GameUtils.log("event EliteChestOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "elite_chest");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    public void GymOpen() {
        GameUtils.log("event GymOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "gym");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * Because id is a String, += appends the number as text: id "power" with value 3 becomes
     * "power3". The boolean becomes "finish" when true and "fail" otherwise, so the result is
     * always one of those two strings.
     */
    public void GymUpgrade(String id, int level, int value, boolean result) {
        id += value;
        String settedResult = "fail";
        if (result) {
            settedResult = "finish";
        }

        GameUtils.log("event GymUpgrade, id: " + id + ", level: " + level + ", result: " + settedResult);
        EventBundle eb = new EventBundle(Event.upgrade_gym);
        eb.Param(Param.id, id);
        eb.Param(Param.level, level);
        eb.Param(Param.result, settedResult);
        logEvent(eb);
    }

    /**
     * The id is fixed to "offer" and the offer's own id moves to "item_id". OfferAutoOpen uses
     * action "auto" and records no location.
     */
    public void OfferOpen(String id, String location) {
        GameUtils.log("event OfferOpen, id: " + id + ", location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "offer");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    public void OfferAutoOpen(String id) {
        GameUtils.log("event OfferAutoOpen, id: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "offer");
        eb.Param(Param.action, "auto");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    public void RatingOpen() {
        GameUtils.log("event RatingOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * The rating flow uses id "rating". The digit in each action marks the dialog: dialog 1 has
     * yes and no, and dialog 2 has yes, never and later.
     */
    public void RatingDialog1Yes() {
        GameUtils.log("event RatingDialog1Yes");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "yes1");
        logEvent(eb);
    }

    public void RatingDialog1No() {
        GameUtils.log("event RatingDialog1No");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "no1");
        logEvent(eb);
    }

    public void RatingDialog2Yes() {
        GameUtils.log("event RatingDialog2Yes");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "yes2");
        logEvent(eb);
    }

    public void RatingDialog2Never() {
        GameUtils.log("event RatingDialog2Never");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "never2");
        logEvent(eb);
    }

    public void RatingDialog2Later() {
        GameUtils.log("event RatingDialog2Later");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "rating");
        eb.Param(Param.action, "later2");
        logEvent(eb);
    }

    public void MissionsOpen(String location) {
        GameUtils.log("event MissionsOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "missions");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    public void MissionsGet(String itemId) {
        GameUtils.log("event MissionsGet, itemId: " + itemId);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "missions");
        eb.Param(Param.action, "get");
        eb.Param(Param.item_id, itemId);
        logEvent(eb);
    }

    /**
     * Ad reward start and finish send the same id under separate event names, so the two can be
     * paired.
     */
    public void AdRewardStart(String id) {
        GameUtils.log("event AdRewardStart, id: " + id);
        EventBundle eb = new EventBundle(Event.ad_reward_start);
        eb.Param(Param.id, id);
        logEvent(eb);
    }

    public void AdRewardFinish(String id) {
        GameUtils.log("event AdRewardFinish, id: " + id);
        EventBundle eb = new EventBundle(Event.ad_reward_finish);
        eb.Param(Param.id, id);
        logEvent(eb);
    }

    public void BoosterOpen() {
        GameUtils.log("event BoosterOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "boosters");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    public void MapOpen() {
        GameUtils.log("event MapOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "map");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * Unlike most click_ui methods, the map point's own id goes directly under "id" instead of a
     * fixed screen name, alongside its type and wave.
     */
    public void MapPointOpen(String id, String type, int wave) {
        GameUtils.log("event MapPointOpen, id: " + id + ", type: " + type + ", wave: " + wave);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, id);
        eb.Param(Param.action, "open");
        eb.Param(Param.type, type);
        eb.Param(Param.wave, wave);
        logEvent(eb);
    }

    /**
     * Same values as MapPointOpen, with action "upgrade" and an added level.
     */
    public void MapPointUpgrade(String id, String type, int wave, int level) {
        GameUtils.log("event MapPointUpgrade, id: " + id + ", type: " + type + ", wave: " + wave + ", level: " + level);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, id);
        eb.Param(Param.action, "upgrade");
        eb.Param(Param.type, type);
        eb.Param(Param.wave, wave);
        eb.Param(Param.level, level);
        logEvent(eb);
    }

    public void MapPointSearch() {
        GameUtils.log("event MapPointSearch");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "map");
        eb.Param(Param.action, "search");
        logEvent(eb);
    }

    /**
     * The log text says MapPointShowActive while the sent action is "show_skill"; anyone searching
     * the logs should look for both.
     */
    public void MapPointShowSkill(String id) {
        GameUtils.log("event MapPointShowActive, itemId: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "point");
        eb.Param(Param.action, "show_skill");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    /**
     * Sends nothing while TutorDisabled is false, meaning on the first run, so item-window opens
     * during that run are never recorded.
     */
    public void ItemWindowOpen(String id) {
        if (TutorDisabled()) {
            GameUtils.log("event ItemWindowOpen, itemId: " + id);
            EventBundle eb = new EventBundle(Event.click_ui);
            eb.Param(Param.id, "item_window");
            eb.Param(Param.action, "open");
            eb.Param(Param.item_id, id);
            logEvent(eb);
        }
    }

    public void ActiveSkillInfoOpen(String id) {
        GameUtils.log("event ActiveSkillInfoOpen, itemId: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "active_info");
        eb.Param(Param.action, "open");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    /**
     * Uses the same first-run check as ItemWindowOpen; battle clicks are only recorded after the
     * first run.
     */
    public void MapBattle() {
        if (TutorDisabled()) {
            GameUtils.log("event MapBattle");
            EventBundle eb = new EventBundle(Event.click_ui);
            eb.Param(Param.id, "map");
            eb.Param(Param.action, "battle");
            logEvent(eb);
        }
    }

    public void HomeOpen(String location) {
        GameUtils.log("event HomeOpen, location: " + location);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "home");
        eb.Param(Param.action, "open");
        eb.Param(Param.location, location);
        logEvent(eb);
    }

    public void MapHell() {
        GameUtils.log("event MapHell");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "map");
        eb.Param(Param.action, "hell");
        logEvent(eb);
    }

    public void PortalOpen() {
        GameUtils.log("event PortalOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "portal");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    public void PassiveSkillInfoOpen(String id) {
        GameUtils.log("event PassiveSkillInfoOpen, itemId: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "passive_info");
        eb.Param(Param.action, "open");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    public void DungeonRestart() {
        GameUtils.log("event DungeonRestart");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "restart");
        logEvent(eb);
    }

    /**
     * The id text itself names the wave step; BattleWavePlus5 below differs only in that string.
     */
    public void BattleWavePlus1() {
        GameUtils.log("event BattleWavePlus1");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "wave+1");
        logEvent(eb);
    }

    public void BattleWavePlus5() {
        GameUtils.log("event BattleWavePlus5");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "wave+5");
        logEvent(eb);
    }

    public void HomeTab(String id) {
        GameUtils.log("event HomeTab, tabId: " + id);
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "home_tab");
        eb.Param(Param.action, "open");
        eb.Param(Param.item_id, id);
        logEvent(eb);
    }

    public void MenuMineSelectCoin() {
        GameUtils.log("event MenuMineSelectCoins");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "menu_mine");
        eb.Param(Param.action, "coin");
        logEvent(eb);
    }

    /**
     * The log text says Gems while the sent action is "hash"; the log label and the data value
     * differ.
     */
    public void MenuMineSelectHash() {
        GameUtils.log("event MenuMineSelectGems");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "menu_mine");
        eb.Param(Param.action, "hash");
        logEvent(eb);
    }

    public void MenuMineOpen() {
        GameUtils.log("event MenuMineOpen");
        EventBundle eb = new EventBundle(Event.click_ui);
        eb.Param(Param.id, "menu_mine");
        eb.Param(Param.action, "open");
        logEvent(eb);
    }

    /**
     * The only method that uses the string overload of logEvent, so this event carries a name and
     * no values.
     */
    public void AdInterstitialShow() {
        GameUtils.log("event AdInterstitialShow");
        logEvent(Event.ad_interstitial_show);
    }

    /**
     * Donate start and finish send only the id, under the donate event names defined in Event.
     */
    public void DonateStart(String id) {
        GameUtils.log("event DonateStart, id: " + id);
        EventBundle eb = new EventBundle(Event.donate_start);
        eb.Param(Param.id, id);
        logEvent(eb);
    }

    public void DonateFinish(String id) {
        GameUtils.log("event DonateFinish, id: " + id);
        EventBundle eb = new EventBundle(Event.donate_finish);
        eb.Param(Param.id, id);
        logEvent(eb);
    }

    /**
     * The step number goes under "id". Unlike ItemWindowOpen, this method ignores the first-run
     * flag, so it records during the first run.
     */
    public void TutorialStep(int step) {
        GameUtils.log("event TutorialStep, step: " + step);
        EventBundle eb = new EventBundle(Event.tutorial_step);
        eb.Param(Param.id, step);
        logEvent(eb);
    }

    /**
     * Base behaviour for events with no values: it logs the name only, and an override may send it
     * elsewhere.
     */
    public void logEvent(String text) {
        GameUtils.log("Analytic : " + text);
    }

    /**
     * Here this only logs the level and gold; nothing is stored or sent unless a subclass
     * overrides it.
     */
    public void yandexUpdateUserAttribute(int level, long gold) {
        GameUtils.log("user attribute level: " + level + ", usergold: " + gold);
    }

    /**
     * Builds "[key:value]" for each map entry, in the map's own iteration order, and appends the
     * result to the event name. For example, id "options" and action "open" give "Analytic:
     * click_ui[id:options][action:open]", and an empty map logs just the name.
     */
    public void logEvent(EventBundle eb) {
        String text = "";
        for (Map.Entry entry : eb.map.entrySet()) {
            text += "[" + entry.getKey() + ":" + entry.getValue() + "]";
        }
        GameUtils.log("Analytic: " + eb.id + text);
    }
}
