package com.bradario.dungeon.test.rating;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.test.GameManager;

public class RatingBehavior extends Behavior {

    private GameManager gameMan = GameManager.getInstance();
    private static int BATTLE_COUNT_FOR_SHOW = 15;
    private static int HERO_LEVEL_FOR_SHOW = 10;

    private RatingWindow ratingWindow;

    public RatingBehavior(RatingWindow ratingWindow) {
        this.ratingWindow = ratingWindow;
    }

    @Override
    public void onStart() {
        // hasBattles keeps a count of zero, which divides by 15, from showing the dialog. The
        // dialog shows at battles 15, 30, 45 and so on.
        boolean showTime = GameStatistics.hasBattles() && (GameStatistics.getBattleCount() % BATTLE_COUNT_FOR_SHOW == 0);
        boolean heroReady = gameMan.getHero().getLevel() >= HERO_LEVEL_FOR_SHOW;
        // Only the never state blocks the dialog. The later state lets it show again at the next
        // multiple.
        boolean ratingChecked = gameMan.getRatingState() == GameManager.RATING_NEVER;

        if (showTime && heroReady && !ratingChecked) {
            ratingWindow.show();
        }
    }
}
