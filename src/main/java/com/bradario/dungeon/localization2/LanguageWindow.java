/*
 * Shows a 500 by 600 panel with one button per entry in a static language table, English then
 * Russian, each labelled with the language's own name. Tapping a button stores that language code
 * in the profile, rebuilds the shared HUD through GameHud.reset, and routes to the menu.
 */
package com.bradario.dungeon.localization2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.ScreenRouter;

public class LanguageWindow extends BaseGroup {
    public static String windowName = "LangSelectWindow";
    /**
     * OrderedMap keeps insertion order, so the buttons appear in the order of the put calls below.
     */
    private static OrderedMap<String, String> languages = new OrderedMap<>();

    static {
        languages.put(Translator.englishCode, "English");
        languages.put(Translator.russianCode, "Русский");
    }

    public TextureImage backButton;
    private TextureImage dimBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private Table languageTable = new Table();
    private GameProfile settings = GameProfile.getInstance();
    private Label titleLabel = new Label(Translator.translate("select_language"), GameStyles.outlineStyle);

    public LanguageWindow() {
        super(500, 600);

        setName(windowName);
        // Despite its name, backButton is the panel background image, sized to the whole window.
        backButton = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        titleLabel.setAlignment(Align.top);
        titleLabel.setPosition(getWidth() / 2, getHeight() - 30, Align.top);

        for (OrderedMap.Entry<String, String> language : languages.entries()) {
            // Copied into a final local so each anonymous listener captures its own language code.
            final String code = language.key;

            // Created with the text OK, then relabelled with the language name.
            DarkButton occupyButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "OK");
            occupyButton.setText(language.value);
            occupyButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent e, float x, float y) {
                    selectLanguage(code);
                }
            });
            languageTable.add(occupyButton).pad(10).row();
        }


        // dimBackground is world-sized but centred on this 500 by 600 group, so it spreads past
        // the panel on every side and, added first, draws behind everything else.
        dimBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        languageTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(dimBackground);
        addActor(backButton);
        addActor(languageTable);
        addActor(titleLabel);

        hide();
    }

    /**
     * The language is saved before GameHud.reset, so any translation done while the HUD rebuilds
     * reads the new code from the profile.
     */
    public void selectLanguage(String languageCode) {
        settings.setLanguage(languageCode);
        GameHud.reset();
        ScreenRouter.showMenu();
    }
}
