/*
 * Drives a LeaderboardWindow for two leaderboards, battle and hell, selected by the isBattle flag.
 * update() checks sign-in state. When signed out, it turns the window into a sign-in prompt. When
 * signed in, it requests the player's score with this object as the receiver and shows the gear
 * until receiveValues arrives. The last rank and score per board are cached in the FlatKeeper.
 * Each new result is compared with that cache, and any change is shown as "old -> new".
 */
package com.bradario.dungeon.test.leaderboards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;

public class LeaderboardWindowController implements LeaderboardScoreReceiver {
    /**
     * Prefix for the keeper key. The current leaderboard id is appended, so each board keeps its
     * own cached rank and score.
     */
    private static String RANK_KEEPER = "leaderOldRank";
    private static String SCORE_KEEPER = "leaderOldScore";

    private LeaderboardWindow window;
    private FlatKeeper keeper = GameManager.getInstance().getKeeper();
    /**
     * Actors tinted together to look enabled or disabled depending on sign-in state.
     */
    private Array<Actor> colorActors = new Array<>();
    private boolean isBattle;

    public LeaderboardWindowController(boolean isBattle) {
        this.isBattle = isBattle;
        window = new LeaderboardWindow();
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        colorActors.addAll(window.infoHolder, window.rank, window.score);

        // setMode runs update(). loadOldValuesToWindow then overwrites the label text with the
        // cached values, so the window opens showing the last known numbers.
        setMode(isBattle);
        loadOldValuesToWindow();

        window.showBattle.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setMode(true);
            }
        });

        window.showHell.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setMode(false);
            }
        });
    }

    private String getCurrentLeaderboardId(){
        // Also chooses which keeper keys getOldRank and getOldScore read, so it must follow the
        // current isBattle.
        return isBattle? "YOUR_BATTLE_LEADERBOARD_ID": "YOUR_HELL_LEADERBOARD_ID";
    }

    private long getOldRank(){
        // Returns 0 when this board has never been saved.
        return keeper.loadLong(RANK_KEEPER + getCurrentLeaderboardId(), 0);
    }

    private long getOldScore(){
        return keeper.loadLong(SCORE_KEEPER + getCurrentLeaderboardId(), 0);
    }

    private String getRankString(long rank) {
        // A negative rank is shown as the translated "rank_is_low" text instead of a number. For
        // example, -1 gives that text, and 42 gives "42".
        return rank < 0 ? Tr.get("rank_is_low") : "" + rank;
    }

    private void loadOldValuesToWindow() {

        setWindowRankAndScore(getOldRank(), getOldScore());
    }


    /**
     * true hides the rank and score labels and shows the gear; false does the reverse.
     */
    private void loaderVisible(boolean visible) {
        window.rank.setVisible(!visible);
        window.score.setVisible(!visible);
        window.gear.setVisible(visible);
    }

    private void setColorActorsColor(Color color) {
        for (Actor a : colorActors) {
            a.setColor(color);
        }
    }

    private void setMode(boolean isBattle) {
        // The field is set before update() so that update builds the id and keys for the newly
        // chosen board.
        this.isBattle=isBattle;
        window.setMode(isBattle);
        update();
    }

    private void setNeedSignIn() {
        setColorActorsColor(DarkColors.disabledColor);
        window.showLeaders.setText(Tr.get("sign_in"));
        window.showLeaders.setColor(Color.WHITE);

        // Clearing first keeps only one click handler, because update can run many times.
        window.showLeaders.clearListeners();
        window.showLeaders.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.signIn(new Runnable() {
                    @Override
                    public void run() {
                        // After sign-in, update runs again and switches the window into the
                        // signed-in state.
                        update();
                    }
                });
            }
        });

        // The tabs are hidden while signed out.
        window.showBattle.setVisible(false);
        window.showHell.setVisible(false);
        window.rank.setText(Tr.get("rank"));
        window.score.setText(Tr.get("score"));
    }


    private void setSignedState(final String leaderboardId) {
        setColorActorsColor(DarkColors.enabledColor);
        window.showLeaders.setText(Tr.get("leaders"));

        window.showLeaders.clearListeners();
        // The click handler captures the id passed in. A later mode change calls update again,
        // which replaces this handler with one for the new board.
        window.showLeaders.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.showLeaderboard(leaderboardId);
            }
        });
    }


    private void setWindowRankAndScore(String rank, String score) {
        window.rank.setText(Tr.get("rank") + ": " + rank);
        window.score.setText(Tr.get("score") + ": " + score);
    }

    private void setWindowRankAndScore(long rank, long score) {
        setWindowRankAndScore(getRankString(rank), "" + score);
    }

    public LeaderboardWindow getWindow() {
        return window;
    }

    @Override
    public void receiveValues(final long rank, final long score){
        loaderVisible(false);

        final long oldRank = getOldRank();
        final long oldScore = getOldScore();

        // Any difference in rank or score counts as an update.
        boolean updated = rank != oldRank || score != oldScore;

        if (updated) {
            keeper.saveLong(RANK_KEEPER + getCurrentLeaderboardId(), rank);
            keeper.saveLong(SCORE_KEEPER + getCurrentLeaderboardId(), score);
        }

        // Shows the plain values first. If they changed, the next step replaces them with the
        // old-to-new form.
        setWindowRankAndScore(rank, score);

        if (updated) {
            // For example, a cached rank 10 and score 500 with new values 7 and 650 give "Rank: 10
            // -> 7" and "Score: 500 -> 650".
            setWindowRankAndScore(getRankString(oldRank) + " -> " + getRankString(rank), oldScore + " -> " + score);
        }

        // The tabs were hidden when the request started in update, and they reappear only once the
        // result arrives.
        window.showBattle.setVisible(true);
        window.showHell.setVisible(true);
    }


    public void hide() {
        window.hide();
    }

    public void show() {
        window.show();
    }

    public void update() {
        boolean signed = ActionResolver.isSignIn();
        final String leaderBoardId = getCurrentLeaderboardId();
        if (signed) {
            setSignedState(leaderBoardId);

            loaderVisible(true);
            // The result comes back through receiveValues on this controller.
            ActionResolver.getCurrentPlayerLeaderboardScore(leaderBoardId,this);

            window.showBattle.setVisible(false);
            window.showHell.setVisible(false);
        } else {
            setNeedSignIn();
        }
    }
}
