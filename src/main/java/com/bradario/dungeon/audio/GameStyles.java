/*
 * Builds the shared label styles from four fonts fetched from Assets. load must run after those
 * fonts are available and before any label uses a style, because every field stays null until
 * then.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.util.GameUtils;

public class GameStyles {
    public static Label.LabelStyle highlightStyle;
    public static Label.LabelStyle whiteStyle;
    public static Label.LabelStyle smallOutlineStyle;
    public static Label.LabelStyle outlineStyle;
    public static Label.LabelStyle largeOutlineStyle;

    public static void load() {
        BitmapFont fontShowcard = Assets.getFont(AssetType.SHOWCARD_GOTHIC25.toString());
        // Each font gets the cap-height adjustment once, before any style wraps it.
        GameUtils.adjustCapHeight(fontShowcard);
        BitmapFont fontSmall = Assets.getFont(AssetType.SHOWCARD_GOTHICOUTLINE20.toString());
        GameUtils.adjustCapHeight(fontSmall);
        BitmapFont fontMain = Assets.getFont(AssetType.SHOWCARD_GOTHICOUTLINE25.toString());
        GameUtils.adjustCapHeight(fontMain);
        BitmapFont fontLarge = Assets.getFont(AssetType.SHOWCARD_GOTHICOUTLINE50.toString());
        GameUtils.adjustCapHeight(fontLarge);

        // Markup is enabled on the shared main font, so it applies to both highlightStyle and
        // outlineStyle, which use that font.
        fontMain.getData().markupEnabled = true;

        highlightStyle = new Label.LabelStyle(fontMain, Color.YELLOW);
        whiteStyle = new Label.LabelStyle(fontShowcard, Color.WHITE);
        smallOutlineStyle = new Label.LabelStyle(fontSmall, Color.WHITE);
        outlineStyle = new Label.LabelStyle(fontMain, Color.WHITE);
        largeOutlineStyle = new Label.LabelStyle(fontLarge, Color.WHITE);
    }
}
