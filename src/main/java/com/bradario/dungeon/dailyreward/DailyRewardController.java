/*
 * Runs the daily login reward. It builds a grid of DailyRewardCell from DailyRewardDatabase, then
 * waits for onInternetLogin to supply the current day before marking which cells are taken.
 * Progress is kept in GameProfile preferences: the day of the last taken reward, the login day on
 * which a reward was last claimed, and the last login day. Clicking an available cell opens the
 * upgrade window, whose get button claims through getReward and whose video button goes through
 * VideoButtonListener; the outcome reaches the RewardCompleteListener through Complete.
 */
package com.bradario.dungeon.dailyreward;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.util.TimeFormat;
import com.bradario.dungeon.util.Duration;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.hud.TimedMessageWindow;
import com.bradario.dungeon.ads.AdCallback;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.localization2.Translator;

import java.util.Calendar;

public class DailyRewardController implements AdCallback {
    private static final String LastLoginDay = "last_login_day";
    private static final String LastRewardedDay = "last_rewarded_day";
    private static final String NextLoginDay = "next_logon_day";
    private static final String TakenRewardCount = "taken_reward_count";

    RewardWidget window;
    private RewardCompleteListener listener;
    private GameProfile gameMan = GameProfile.getInstance();
    private TimedMessageWindow msg = GameHud.getInstance().getMessageWindow();

    private int currentLoginDay = 0;
    private DailyRewardDatabase database;
    private Array<DailyRewardCell> cells;
    private float WIDTH = 200;

    public DailyRewardController(float width, float height) {
        database = new DailyRewardDatabase();
        cells = new Array<>();
        window = new RewardWidget(Translator.translate("daily_reward"), width, height);

        for (DailyReward reward : database.getValues()) {
            // A large reward gets a double-width cell, which also spans two table columns below.
            float cellWidth = reward.isLarge() ? WIDTH * 2 : WIDTH;
            DailyRewardCell cell = new DailyRewardCell(reward, cellWidth);
            cell.update(reward);

            // Hidden rewards still get a cell in the cells array, so indexes follow database
            // order, but they get no click handler and are not added to the window.
            if (!reward.isHidden()) {
                cell.addClickListener(getButtonListener(reward, cell));

                Cell<Actor> windowCell = window.addCell(cell).pad(2);
                if (reward.isLarge()) {
                    windowCell.colspan(2);
                }
            }

            cells.add(cell);
            // Starts a new row after every seventh cell, counting hidden ones.
            if (cells.size % 7 == 0) {
                window.row();
            }

        }
        AdListenerRegistry.register(this);
    }

    private void Complete(boolean b) {
        if (listener != null) {
            listener.OnComplete(b);
        }
    }

    private void about(DailyReward reward) {
        window.showRewardUpgardeWindow(reward);
        window.addGetListener(getListener(reward));
    }

    private int clampDay(int day) {
        // Taking the last day resets the stored count to 0, which restarts the cycle: with 28
        // days, day 28 saves 0 while day 5 saves 5.
        return isMaxDay(day) ? 0 : day;
    }

    final ClickListener getButtonListener(DailyReward reward, DailyRewardCell cell) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A day blocked by canAdd ignores the click; otherwise the window opens and both
                // of its buttons are bound to this reward and cell.
                if (reward.canAdd()) {
                    about(reward);
                    window.addVideoListener(videoButtonListener(reward, cell));
                }
            }
        };
    }

    private void getHidden(DailyReward reward, DailyRewardCell cell) {
        getReward(reward);
        cell.halfReceived();
    }

    private ClickListener getListener(DailyReward reward) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getReward(reward);
            }
        };
    }

    public static Duration getNotificationTime() {
        Calendar currentDate = Calendar.getInstance();

        int currentHour = currentDate.get(Calendar.HOUR_OF_DAY);
        // Hours until noon of the next day: at 14:00 this is 36 - 14 = 22.
        int hoursLeft = 36 - currentHour;

        return new Duration(hoursLeft, 1);
    }

    /**
     * Saving comes before updateUi so the refreshed cells read the new count; updateUi(true) then
     * selects no cell and reports completion to the listener.
     */
    private void getReward(DailyReward reward) {
        reward.execute();
        EventSink.onDailyGet(reward.getDay());
        msg.show(Translator.translate("reward_added"));
        saveCurrentDay(reward);
        updateUi(true);
        window.hideReward();
    }

    private void hasInternet(boolean b) {
        window.loaded(b);
    }

    private boolean isMaxDay(int day) {
        return day == database.getSize();
    }

    private int loadLastLoginDay() {
        return gameMan.getPrefs().getInt(LastLoginDay, 0);
    }

    private int loadTakenRewardCount() {
        return gameMan.getPrefs().getInt(TakenRewardCount, 0);
    }

    private boolean login() {
        // True when no reward has been claimed on the current login day, because saveCurrentDay
        // stores that day as the last rewarded one.
        return currentLoginDay != loadLastRewardedDay();
    }

    private void saveCurrentDay(DailyReward reward) {
        saveTakenRewardCount(reward.getDay());
        saveLastRewardedDay(currentLoginDay);
    }

    private void saveLastLoginDay() {
        gameMan.getPrefs().putInt(LastLoginDay, currentLoginDay);
    }

    private void saveTakenRewardCount(int day) {
        day = clampDay(day);
        gameMan.getPrefs().putInt(TakenRewardCount, day);
    }

    private int simulateNextDay() {
        int i = loadLastLoginDay();
        // Wraps after 31, so a stored 31 gives 1 and a stored 5 gives 6; used in place of the
        // server day when overlayEnabled is set.
        int nextDay = i + 1;
        if (nextDay > 31) {
            nextDay = 1;
        }
        return nextDay;
    }

    private void updateUi(boolean complete) {

        int taken = loadTakenRewardCount();
        int rewarded = loadLastRewardedDay();

        //Update cells
        for (int i = 0; i < database.getSize(); i++) {
            DailyRewardCell cell = cells.get(i);
            // Cell i shows day i + 1, so with a stored count of 3 the cells for days 1 to 3 are
            // marked received; cells whose reward ran in this session are marked as well.
            if (i < taken || cell.getReward().isReceived()) {
                cell.received();
            } else {
                // Only the next untaken cell is highlighted, and only while today's reward is
                // still unclaimed.
                boolean selected = i == taken && !complete;
                cell.select(selected);
            }
        }
        //Update window
        window.setDebugDay(currentLoginDay);
        window.scrollTo(loadTakenRewardCount());
        Complete(complete);
    }

    private ClickListener videoButtonListener(DailyReward reward, DailyRewardCell cell) {
        return new VideoButtonListener(this, reward, cell);
    }

    public void AddListener(RewardCompleteListener listener) {
        this.listener = listener;
    }

    public void dispose() {
        database.dispose();
        cells.clear();
    }

    public String getId() {
        return "DailyReward";
    }

    public RewardWidget getWindow() {
        return window;
    }

    public int loadLastRewardedDay() {
        return gameMan.getPrefs().getInt(LastRewardedDay, 0);
    }

    public void onInternetLogin(long time) {
        hasInternet(true);
        // The day must be set and stored before updateUi, whose complete flag is true when today's
        // reward was already claimed.
        currentLoginDay = GameRenderer.overlayEnabled ? simulateNextDay() : TimeFormat.getDay(time);
        saveLastLoginDay();
        updateUi(!login());
    }

    public void onInternetLoginFailed() {
        hasInternet(false);
        msg.show(Translator.translate("no_internet_no_reward"));
        AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
        // Without a server time no day can be checked, so the listener is told that nothing was
        // rewarded.
        Complete(false);
    }

    @Override
    public void showResult(boolean b) {
        window.setVideoEndLoadState(b);
    }

    @Override
    public void showLoading() {
        window.setVideoLoadState();
    }

    public void saveLastRewardedDay(int currentDay) {
        gameMan.getPrefs().putInt(LastRewardedDay, currentDay);
    }

    public void startLoading(boolean load) {
        window.loading(load);
    }
}
