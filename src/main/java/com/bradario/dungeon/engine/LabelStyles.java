/*
 * Builds the shared label styles from fonts already held by Assets, so create must run after those
 * fonts are loaded; every style field stays null until it does. Each font is first passed through
 * DarkUtils.setUpCenterFontLetters.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.common.DarkUtils;

/**
 * Generate default labels styles.
 */

public class LabelStyles {

    public static Label.LabelStyle yellowFont30;
    public static Label.LabelStyle showcard_gothic25;
    public static Label.LabelStyle showcard_gothicoutline20;
    public static Label.LabelStyle showcard_gothicoutline25;
    public static Label.LabelStyle showcard_gothicoutline50;


    public static void create() {
        BitmapFont font30 = DarkUtils.setUpCenterFontLetters(Assets.getFont(AssetsEnum.SHOWCARD_GOTHIC25.toString()));
        BitmapFont showFont25 = DarkUtils.setUpCenterFontLetters(Assets.getFont(AssetsEnum.SHOWCARD_GOTHICOUTLINE20.toString()));
        BitmapFont showFont45 = DarkUtils.setUpCenterFontLetters(Assets.getFont(AssetsEnum.SHOWCARD_GOTHICOUTLINE25.toString()));
        BitmapFont showFont65 = DarkUtils.setUpCenterFontLetters(Assets.getFont(AssetsEnum.SHOWCARD_GOTHICOUTLINE50.toString()));

        // yellowFont30 and showcard_gothicoutline25 share this one BitmapFont, so color markup is
        // enabled for both styles.
        showFont45.getData().markupEnabled = true;

        yellowFont30 = new Label.LabelStyle(showFont45, Color.YELLOW);
        showcard_gothic25 = new Label.LabelStyle(font30, Color.WHITE);
        showcard_gothicoutline20 = new Label.LabelStyle(showFont25, Color.WHITE);
        showcard_gothicoutline25 = new Label.LabelStyle(showFont45, Color.WHITE);
        showcard_gothicoutline50 = new Label.LabelStyle(showFont65, Color.WHITE);
    }
}
