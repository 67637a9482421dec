/*
 * Drives the leaderboard window for two modes, battle and hell, switching it between a sign-in
 * view and a score view depending on whether the platform reports a signed-in player. When signed
 * in, refreshState shows a loading overlay and asks PlatformServices for the score, passing this
 * object as the ScoreListener. onScoresReceived later hides the overlay, compares the result with
 * the rank and score last saved for that mode, saves any change and shows it. Saved values live in
 * the profile's KeeperStore under a prefix plus the mode's leaderboard id, and leaderMode is the
 * state every key and request reads.
 */
package com.bradario.dungeon.leaderboard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.events.EventSink;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.util.PlatformServices;

public class LeaderboardController implements ScoreListener {
    /**
     * Key prefixes: the stored key is prefix plus keySuffix(), e.g. "leaderOldRank" +
     * "BATTLE_LEADERBOARD_ID" in battle mode, so each mode keeps its own rank and score pair.
     */
    private static String oldRankKey = "leaderOldRank";
    private static String oldScoreKey = "leaderOldScore";

    private KeeperStore storage = GameProfile.getInstance().getPrefs();
    private LeaderboardWindow window;

    /**
     * Actors recoloured together by tintRows: the back panel and both labels, not the buttons.
     */
    private Array<Actor> rowActors = new Array<>();
    /**
     * True for battle mode, false for hell; it picks the storage keys, the leaderboard id and the
     * highlighted tab.
     */
    private boolean leaderMode = true;

    public LeaderboardController(boolean mode) {
        leaderMode = mode;
        window = new LeaderboardWindow();
        window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        rowActors.addAll(window.backPanel, window.rankLabel, window.scoreLabel);

        // selectMode already calls refreshState, which may start a score request; refreshScores
        // then writes the saved values into the labels, replacing the bare sign-in text or sitting
        // behind the loading overlay until the reply.
        selectMode(leaderMode);
        refreshScores();

        window.battleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectMode(true);
            }
        });

        window.hellButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectMode(false);
            }
        });

    }

    // Leaderboard id of the selected mode, also used as the storage key suffix.
    private String keySuffix() {
        return leaderMode ? "BATTLE_LEADERBOARD_ID" : "HELL_LEADERBOARD_ID";
    }

    /**
     * Returns 0 when nothing was saved for the current mode, so a first reply is compared against
     * 0 and 0.
     */
    private long loadOldRank() {
        return storage.getLong(oldRankKey + keySuffix(), 0);
    }

    private long loadOldScore() {
        return storage.getLong(oldScoreKey + keySuffix(), 0);
    }

    /**
     * Negative ranks show the translated rank_is_low text; any other value, including 0, is
     * printed as a number, e.g. 7 becomes "7".
     */
    private String formatRank(long rank) {
        return rank < 0 ? Translator.translate("rank_is_low") : rank + "";
    }

    private void refreshScores() {
        showScores(loadOldRank(), loadOldScore());
    }

    /**
     * Passing true hides both labels and shows the gear overlay; false does the reverse.
     */
    private void setLoadingVisible(boolean visible) {
        window.rankLabel.setVisible(!visible);
        window.scoreLabel.setVisible(!visible);
        window.loadingOverlay.setVisible(visible);
    }

    private void tintRows(Color c) {
        for (Actor a : rowActors) {
            a.setColor(c);
        }
    }

    /**
     * The mode is stored before refreshState so keySuffix names the new mode's leaderboard and
     * keys.
     */
    private void selectMode(boolean leaderMode) {
        this.leaderMode = leaderMode;
        window.setHighlight(leaderMode);
        refreshState();
    }

    private void showSignIn() {
        tintRows(Colors.FADED);
        window.leadersButton.setText(Translator.translate("sign_in"));
        window.leadersButton.setColor(Color.WHITE);
        // Listeners are cleared first so switching between the sign-in and leaders views leaves
        // one handler on the button.
        window.leadersButton.clearListeners();
        window.leadersButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        refreshState();
                        EventSink.notifyChanged(leaderMode);
                    }
                };
                // The refresh and the event are handed to signIn instead of running inside the
                // click handler.
                PlatformServices.signIn(r);
            }
        });
        // The mode tabs stay hidden until a signed-in score reply shows them again.
        window.battleButton.setVisible(false);
        window.hellButton.setVisible(false);
        window.rankLabel.setText(Translator.translate("rank"));
        window.scoreLabel.setText(Translator.translate("score"));
    }

    private void showLeaders(String leaderboard) {
        tintRows(Colors.WHITE);
        window.leadersButton.setText(Translator.translate("leaders"));
        window.leadersButton.clearListeners();
        // The leaderboard id is captured here, so the button opens the board of the mode active
        // when this view was built; refreshState rebuilds it on each mode change.
        window.leadersButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlatformServices.showLeaderboard(leaderboard);
                EventSink.notifyChanged(leaderMode);
            }
        });
    }

    private void showScores(long rank, long score) {
        setScoreText(formatRank(rank), "" + score);
    }

    private void setScoreText(String rankText, String scoreText) {
        window.rankLabel.setText(Translator.translate("rank") + ": " + rankText);
        window.scoreLabel.setText(Translator.translate("score") + ": " + scoreText);
    }

    @Override
    public void onScoresReceived(long rank, long score) {
        setLoadingVisible(false);

        // The mode tabs are hidden while a request is pending, so keySuffix still names the mode
        // the request was made for.
        long oldRank = loadOldRank();
        long oldScore = loadOldScore();
        // A change in either value counts, e.g. a saved 12 and 340 against a received 12 and 360
        // is an update.
        boolean updated = (rank != oldRank || score != oldScore);

        if (updated) {
            storage.putLong(oldRankKey + keySuffix(), rank);
            storage.putLong(oldScoreKey + keySuffix(), score);
        }

        // When updated, this plain text is replaced at once by the old -> new form: a saved 0 and
        // 0 with a received 12 and 340 gives "Rank: 0 -> 12" and "Score: 0 -> 340". Unchanged
        // results keep the plain form.
        showScores(rank, score);
        if (updated) {
            setScoreText(formatRank(oldRank) + " -> " + formatRank(rank),
                    oldScore + " -> " + score);
        }

        window.battleButton.setVisible(true);
        window.hellButton.setVisible(true);
    }

    public LeaderboardWindow getWindow() {
        return window;
    }

    public void hideWindow() {
        window.hide();
    }

    /**
     * Called on construction, on each mode change, after sign-in and when the panel reopens; each
     * call rebuilds the leaders button.
     */
    public void refreshState() {
        boolean signedIn = PlatformServices.isSignedIn();
        String name = keySuffix();
        if (signedIn) {
            showLeaders(name);
            setLoadingVisible(true);
            // The reply comes back through onScoresReceived, which hides the overlay and shows the
            // tabs again; the tabs are hidden just after the request is sent.
            PlatformServices.loadLeaderboardScore(name, this);
            window.battleButton.setVisible(false);
            window.hellButton.setVisible(false);
        } else {
            showSignIn();
        }
    }
}
