/*
 * Builds the card shown for one booster in the boosters dialog: a vertical table of icon,
 * remaining time, description, ad button, bought-time label and buy button, drawn over a framed
 * background. The manager calls refreshState every frame to sync button states and the countdown,
 * and relays ad availability through setAdAvailable and showLoading. The smaller activeIcon is
 * created here, but the manager places it on its toolbar button rather than on the card.
 */
package com.bradario.dungeon.booster;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.util.TimeFormat;

import java.text.MessageFormat;

public class BoosterCard extends BaseGroup {
    /**
     * Card size in world units; the background is 10 larger in each dimension.
     */
    private Vector2 size = new Vector2(250, 400);
    private Table table = new Table();

    private Booster booster;
    private TextureImage background = new TextureImage("gui_holder", 20, 20, 20, 20, size.x + 10, size.y + 10);


    public TouchableLabel titleLabel, boughtTimeLabel, descLabel, timeLabel;
    public DarkButton adButton, buyButton;
    public TextureImage icon, activeIcon, adIcon = new TextureImage("ad_icon1");

    private boolean videoAvailable = false;

    public BoosterCard(Booster booster) {
        this.booster = booster;
        titleLabel = new TouchableLabel(booster.title, GameStyles.highlightStyle);
        boughtTimeLabel = new TouchableLabel(Translator.translate("working_bought_time"), GameStyles.outlineStyle);
        descLabel = new TouchableLabel(booster.getDescription(), GameStyles.outlineStyle);
        timeLabel = new TouchableLabel(Translator.translate("working_time"), GameStyles.highlightStyle);
        adButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "");
        buyButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "");
        icon = new TextureImage(booster.icon);
        // A second image of the same icon, scaled to half about its centre, used as a running
        // indicator outside the card.
        activeIcon = new TextureImage(booster.icon);
        activeIcon.setOrigin(Align.center);
        activeIcon.setScale(0.5f);

        adButton.addActor(adIcon);

        adIcon.setOrigin(Align.center);
        adIcon.setScale(0.75f);
        // Centred using the button's size at construction time.
        adIcon.setPosition(adButton.getWidth() / 2, adButton.getHeight() / 2, Align.center);
        titleLabel.setAlignment(Align.center);
        timeLabel.setAlignment(Align.center);
        table.add(icon);
        table.row();
        table.add(timeLabel);
        table.row();
        table.add(descLabel);
        table.row();
        table.add(adButton);
        table.row();
        table.add(boughtTimeLabel);
        table.row();
        table.add(buyButton);

        table.setSize(size.x, size.y);
        setSize(size.x, size.y);

        addActor(background);
        addActor(table);
    }

    /**
     * Records availability for refreshState; with no video, the button shows a localized notice
     * instead of the icon.
     */
    public void setAdAvailable(boolean value) {
        videoAvailable = value;
        adIcon.setVisible(value);
        adButton.setText(value ? "" : Translator.translate("no_video"));
    }

    /**
     * Marks video as unavailable, so refreshState keeps the ad button disabled while loading.
     */
    public void showLoading() {
        videoAvailable = false;
        adIcon.setVisible(false);
        adButton.setText(Translator.translate("loading"));
    }

    /**
     * Replaces the booster's own description with a localized pattern whose {0} is value.
     */
    public void setBonusText(String value) {
        descLabel.setText(MessageFormat.format(Translator.translate("boosters_window_desc"), "" + value));
    }

    public void refreshState() {
        boolean boosterIsActive = booster.isActive();
        activeIcon.setVisible(boosterIsActive);
        // An ad can be watched only while the booster is idle and a video is ready; buying stays
        // enabled while a booster runs unless that run was purchased.
        adButton.setEnabledState(!boosterIsActive && videoAvailable);
        buyButton.setEnabledState(!booster.isPurchased());
        if (boosterIsActive) {
            // timeLeft is truncated to whole seconds and then converted to milliseconds; for
            // example, 90.7 s becomes 90000 ms.
            timeLabel.setText(TimeFormat.formatDuration(((long) booster.timeLeft) * 1000));
        } else {
            timeLabel.setText(Translator.translate("disabled"));
        }
    }
}
