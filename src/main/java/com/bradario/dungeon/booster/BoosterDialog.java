/*
 * A modal dialog, sized 900 by 600, that hosts the booster card list and an OK button over a
 * full-screen dim layer. Showing it pauses the game renderer and hiding it resumes the renderer,
 * so the game is frozen only while the dialog is open. It starts out hidden.
 */
package com.bradario.dungeon.booster;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class BoosterDialog extends BaseGroup {
    private TouchableLabel titleLabel = new TouchableLabel(Translator.translate("pause"), GameStyles.highlightStyle);
    private TextureImage background = new TextureImage("gui_back", 20, 20, 20, 20, 900, 600),
            dimBackground = new TextureImage("quad_pause", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    public DarkButton okButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("ok")),
    yesButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("yes"));

    public Table list = new Table();


    public BoosterDialog() {
        setSize(900, 600);
        // The dim layer is centred on the dialog so it covers the screen around it.
        dimBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        okButton.setPosition(getWidth() / 2, 50, Align.bottom);

        Table table = new Table();
        table.setSize(900, 600);
        table.add(list);
        table.row();
        table.add(okButton);

        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        titleLabel.setPosition(getWidth() / 2, getHeight() + 10, Align.bottom);
        addActor(dimBackground);
        addActor(background);
        addActor(table);
        addActor(titleLabel);
        // This calls the overridden hide, so GameRenderer.instance must already exist when the
        // dialog is constructed.
        hide();
    }

    @Override
    public void show() {
        super.show();
        GameRenderer.instance.pause();
    }

    @Override
    public void hide() {
        super.hide();
        GameRenderer.instance.resume();
    }

    /**
     * true gives a confirm-styled yes button and false a sell-styled no button; the manager passes
     * its show-window flag.
     */
    public void setConfirmMode(boolean value) {
        yesButton.setBackgroundRegion(value ? "upgrade_btn" : "sell_btn");
        yesButton.setText(Translator.translate(value ? "yes" : "no"));
    }

}
