/*
 * Builds a 500 by 500 panel with sign-in and cloud-save buttons, plus a record-video button only
 * when the platform reports video overlay support. A title sits above the panel and a close button
 * hides it. setSignedIn switches the first button between sign-in and sign-out text, and enables
 * cloud save and video recording only while signed in.
 */
package com.bradario.dungeon.googleplay;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;

public class GooglePlayWindow extends BaseGroup {
    /**
     * Both frames use 20-unit insets; only the width differs, 220 against 275 for the record-video
     * button.
     */
    private static Frame smallButtonPadding = new Frame(20, 20, 20, 20, 220f, 76f);
    private static Frame largeButtonPadding = new Frame(20, 20, 20, 20, 275f, 76f);
    public DarkButton signInButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("sign_in"), smallButtonPadding),
            cloudSaveButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("cloud_save"), smallButtonPadding),
            recordVideoButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("record_video"), largeButtonPadding);


    public TextureImage closeButton = new TextureImage("close_btn");
    private Label titleLabel = new Label("Google Play Games", GameStyles.outlineStyle);

    public GooglePlayWindow() {
        super(500, 500);
        GameUtils.addCenteredQuad(this);

        Table table = new Table();
        TextureImage backImage = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        // The background is added as a plain child rather than a cell, so it draws behind the
        // button cells and takes no part in the layout.
        table.addActor(backImage);
        table.setSize(getWidth(), getHeight());
        table.add(signInButton).pad(20).row();
        table.add(cloudSaveButton).pad(20).row();

        if (PlatformServices.canShowVideoOverlay())
            table.add(recordVideoButton).pad(20).row();
        // The right edge is flush with the panel's and the bottom sits 4 below the panel top, so
        // most of the close button sticks out above the panel.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);

        titleLabel.setAlignment(Align.top);
        titleLabel.setPosition(getWidth() / 2, getHeight(), Align.bottom);

        addActor(table);
        addActor(titleLabel);
        GameUtils.addClickToHide(closeButton, this);
        addActor(closeButton);

        hide();
    }

    public void setSignedIn(boolean b) {
        Translator.translate("grenade_tip");
        signInButton.setText(Translator.translate(b ? "sign_out" : "sign_in"));

        cloudSaveButton.setEnabledState(b);
        // The record-video button is updated even when it was not added to the table.
        recordVideoButton.setEnabledState(b);
    }
}
