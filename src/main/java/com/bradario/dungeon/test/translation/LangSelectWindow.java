/*
 * Builds a hidden 500 by 600 language picker: one button per entry of a static code-to-label map,
 * stacked in a table in the middle of a full-stage dark quad and a panel. Clicking a button passes
 * its language code to onSelect, which stores it in the game manager, resets the shared UI and
 * then shows the menu scene.
 */
package com.bradario.dungeon.test.translation;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;

public class LangSelectWindow extends DarkGroup {
    public static String TAG = "LangSelectWindow";

    private DarkImage blackQuad;

    public DarkImage back;

    /**
     * The insertion order of this OrderedMap sets the top-to-bottom button order; keys are the
     * language codes from Tr and values are the text shown on each button.
     */
    private static OrderedMap<String, String> langLabels = new OrderedMap<String, String>();
    static {
        langLabels.put(Tr.EN, "English");
        langLabels.put(Tr.RU, "Русский");
    }

    private Table langTable = new Table();
    private GameManager gameMan = GameManager.getInstance();
    /**
     * The title is translated once, when the field is built, so it keeps the language that was
     * active at that moment.
     */
    private Label title = new Label(Tr.get("select_language"), LabelStyles.showcard_gothicoutline25);

    public LangSelectWindow() {
        super(500, 600);
        setName(TAG);
        blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        back = new DarkImage("gui_back",20,20,20,20,getWidth(),getHeight());

        title.setAlignment(Align.top);
        title.setPosition(getWidth()/2, getHeight() - 30,Align.top);

        // The key is final so each anonymous listener captures its own language code.
        for (final String key : langLabels.keys()) {
            // The button is created with "OK", and setText on the next line replaces that with the
            // language name.
            DarkButton b = new DarkButton("upgrade_btn",LabelStyles.showcard_gothicoutline25,"OK");
            b.setText(langLabels.get(key));
            b.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    onSelect(key);
                }
            });
            langTable.add(b).pad(10,10,10,10).row();
        }

        blackQuad.setPosition(getWidth()/2,getHeight()/2,Align.center);
        langTable.setPosition(getWidth()/2,getHeight()/2,Align.center);

        addActor(blackQuad);
        addActor(back);
        addActor(langTable);
        addActor(title);
        hide();
    }

    public void onSelect(String lang) {
        gameMan.setLang(lang);
        CommonUI.reset();
        SceneManager.showMenu();
    }
}
