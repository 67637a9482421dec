/*
 * Builds a 650 by 750 privacy consent dialog with translated texts: the policy text, a clickable
 * confidentiality link underlined by a black bar, a consent checkbox and an accept button, all
 * stacked in a centred table. The accept button stays hidden until the checkbox is ticked. The
 * close button is turned off, and the listener that the caller adds through addAcceptListener
 * handles acceptance. The window starts hidden.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.test.uihelper.UiBuilder;
import com.bradario.dungeon.ui.TextureImage;

public class PrivacyWindow extends UiWindow {
    private Label contentLabel, confLabel;
    private CheckBoxWithText checkBox;
    private DarkButton accept_button;
    private Table mainTable;

    public PrivacyWindow() {
        super(650, 750);
        contentLabel = UiBuilder.LabelOutline25(Translator.translate("privacy_policy_text"));
        confLabel = UiBuilder.LabelOutline25(Translator.translate("confidentiality"));
        checkBox = new CheckBoxWithText(getWidth() - 100, 100, Translator.translate("privacy_policy_accept"));
        accept_button = UiBuilder.GreenButton(Translator.translate("accept"));
        mainTable = new Table();
        setCloseButtonVisible(false);
        setTitleText(Translator.translate("use_of_personal_information"));
        // The table is 50 smaller than the window in each direction, and the content label takes
        // the table's full width, so the text wraps at a fixed width.
        mainTable.setSize(getWidth() - 50, getHeight() - 50);

        contentLabel.setAlignment(Align.center);
        contentLabel.setWrap(true);

        final Table confTable = new Table();
        confTable.add(confLabel);
        confTable.row();
        // The bar takes the label width measured at this point, so it underlines the whole link
        // text.
        TextureImage bar = UiBuilder.CreateWhitePixel(confLabel.getWidth(), 4f);
        bar.setColor(0, 0, 0, 1);
        confTable.add(bar);
        mainTable.add(contentLabel).width(mainTable.getWidth()).padBottom(50).row();
        mainTable.add(confTable).padBottom(50).row();
        mainTable.add(checkBox).padBottom(50).row();
        mainTable.add(accept_button);
        mainTable.pack();
        mainTable.setPosition(getCenterX(), getCenterY(), Align.center);
        addActor(mainTable);
        accept_button.setVisible(checkBox.getState());
        addListeners();
        hide();
    }

    private void addListeners() {
        confLabel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The link target is itself a translation key, so each language can point to its
                // own page.
                Gdx.net.openURI(Translator.translate("privacy_policy_url"));
            }
        });
        checkBox.addCheckListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The checkbox's new state, as returned by updateState, decides whether the accept
                // button is shown.
                accept_button.setVisible(checkBox.updateState());
            }
        });
    }

    public void addAcceptListener(ClickListener listener) {
        accept_button.addListener(listener);
    }
}
