/*
 * An Effect whose onStart shows the rating window if three conditions all hold: the battle count
 * is a nonzero multiple of BATTLE_COUNT_FOR_SHOW, the hero level is at least HERO_LEVEL_FOR_SHOW,
 * and the rating state is not ratingNever.
 */
package com.bradario.dungeon.misc.rate;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.GameProfile;

public class RateTrigger extends Effect {

    private GameProfile profile = GameProfile.getInstance();
    private static int BATTLE_COUNT_FOR_SHOW = 15;
    private static int HERO_LEVEL_FOR_SHOW = 10;

    private RateWindow rateWindow;

    public RateTrigger(RateWindow rateWindow) {
        this.rateWindow = rateWindow;
    }

    @Override
    public void onStart() {
        // hasBattles excludes zero, since 0 % 15 is also 0. With 15 or 30 battles this is true;
        // with 14 or 16 it is false.
        boolean showTime = PlayCounter.hasBattles() && (PlayCounter.getBattleCount() % BATTLE_COUNT_FOR_SHOW == 0);
        boolean heroReady = profile.getHeroLevel() >= HERO_LEVEL_FOR_SHOW;
        // Despite its name, this is true only for ratingNever, the state the window stores after
        // never, no or the final yes; ratingLater leaves it false.
        boolean ratingChecked = profile.getRatingState() == GameProfile.ratingNever;

        if (showTime && heroReady && !ratingChecked) {
            rateWindow.show();
        }
    }
}
