/*
 * Every public method reports one fixed-name analytics event, and the methods differ only in the
 * event name and the parameters they attach. The two private track overloads funnel all of them
 * into a single sendEvent call, so changing how events leave the game means changing only track.
 * The class holds no state and needs no call order. Several method names do not match the event
 * string they send, so read reports by the string, not by the method name.
 */
package com.bradario.dungeon.events;

import com.bradario.dungeon.util.PlatformServices;
import com.talmetec.Bundle;

/**
 * The game's analytics events. Each call names its event, puts its values in a bundle and sends it
 * through PlatformServices' analytics path (sendEvent). With no platform bridge nothing is sent.
 */
public class EventSink {

    private static void track(String name, Bundle params) {
        PlatformServices.sendEvent(name, params);
    }

    private static void track(String name) {
        // Events without parameters still get a bundle from Bundle.get(), with nothing put into
        // it.
        track(name, Bundle.get());
    }

    public static void init() {
        track("app_start");
    }

    public static void configure(Object environment) {
        // String.valueOf turns a null environment into the text "null" instead of throwing; for
        // any other value its toString is sent.
        track("environment", Bundle.get().putString("environment", String.valueOf(environment)));
    }

    public static void startSession(String cause) {
        track("session_start", Bundle.get().putString("cause", cause));
    }

    public static void onProgressRestored() {
        track("cloud_load");
    }

    public static void onCloudSaved() {
        track("cloud_save");
    }

    public static void onMainMenuShown() {
        // Sends first_launch, not a menu event, each time it is called.
        track("first_launch");
    }

    public static void onScreenShown(String screen) {
        track("screen_show", Bundle.get().putString("screen", screen));
    }

    public static void onPauseMenuOpened() {
        track("options_open", Bundle.get().putString("location", "dungeon"));
    }

    public static void openMenu() {
        // Shares the options_open event with onPauseMenuOpened; only the location value, menu here
        // and dungeon there, tells them apart.
        track("options_open", Bundle.get().putString("location", "menu"));
    }

    public static void onTutorialStep(int step) {
        track("tutorial_step", Bundle.get().putInt("id", step));
    }

    public static void onResurrect() {
        track("resurrect");
    }

    public static void onOfflineVideoWatched() {
        track("offline_mining_video");
    }

    public static void onSiteClick() {
        track("options_click_www");
    }

    /**
     * Reports the energy total under the coins_count event and the coins key.
     */
    public static void setEnergy(long coins) {
        track("coins_count", Bundle.get().putLong("coins", coins));
    }

    public static void setHashCount(int hashes) {
        track("hash_count", Bundle.get().putInt("hashes", hashes));
    }

    public static void setWorkerContractCount(int contracts) {
        track("worker_contract_count", Bundle.get().putInt("worker_contracts", contracts));
    }

    public static void notifyUpgrade() {
        track("upgrade_mine");
    }

    public static void onMineUpgraded() {
        track("upgrade_map_mine");
    }

    public static void onLoupeClicked() {
        track("map_loupe_click");
    }

    public static void notifyChanged(boolean leaderMode) {
        // true sends type battle, false sends hell.
        track("leaderboard_open", Bundle.get().putString("type", leaderMode ? "battle" : "hell"));
    }

    public static void onRewardClaimed() {
        track("mission_reward");
    }

    public static void trigger() {
        // Sends reset_passive_skills.
        track("reset_passive_skills");
    }

    public static void send(String booster) {
        // The booster id goes into the id parameter of booster_video.
        track("booster_video", Bundle.get().putString("id", booster));
    }

    public static void sendProgress(int rows) {
        // Reports a bought inventory line as inventory_line_buy with the row count.
        track("inventory_line_buy", Bundle.get().putInt("rows", rows));
    }

    public static void logWaveEnd(boolean global) {
        track("wave_end", Bundle.get().putBoolean("global", global));
    }

    public static void logWaveNumber(int wave) {
        track("wave_number", Bundle.get().putInt("wave", wave));
    }

    public static void logBossEnd() {
        track("boss_end");
    }

    public static void logBossWaveNumber(int wave) {
        track("boss_wave_number", Bundle.get().putInt("wave", wave));
    }

    public static void logLevelEnd(String id, String kind, boolean global) {
        // The put calls chain, so one bundle carries id, type and global; kind is sent under the
        // key type.
        track("level_end", Bundle.get().putString("id", id).putString("type", kind).putBoolean("global", global));
    }

    public static void emit() {
        // Reports weapon_swap.
        track("weapon_swap");
    }

    public static void emitLevel(int level) {
        track("hero_level_up", Bundle.get().putInt("level", level));
    }

    public static void beginMatch() {
        track("online_match_start");
    }

    public static void endMatch() {
        track("online_match_end");
    }

    public static void setPresence(String presence) {
        track("online_presence", Bundle.get().putString("presence", presence));
    }

    public static void onDailyOpen() {
        track("daily_open");
    }

    public static void onDailyGet(int day) {
        // The day number is sent under the item_id key.
        track("daily_get", Bundle.get().putInt("item_id", day));
    }

    public static void onPassiveSkillInfoOpen(String id) {
        track("passive_info_open", Bundle.get().putString("item_id", id));
    }
}
