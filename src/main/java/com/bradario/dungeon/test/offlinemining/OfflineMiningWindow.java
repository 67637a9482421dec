/*
 * A 700 by 500 popup with a full-stage dark quad, a title, a wrapped message, a coin amount table
 * and three buttons, where yes and close share the lower right spot. It has two modes. showReward
 * displays the amount and arms yes and no with the caller's listeners. showNoInternet hides those
 * and shows a centred close button with the caller's listener. Each mode clears a button's
 * listeners before adding new ones, so only the latest caller's handlers fire. The yes button's
 * label and enabled state follow video loading.
 */
package com.bradario.dungeon.test.offlinemining;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.translation.Tr;

public class OfflineMiningWindow extends DarkGroup {
    public static String TAG = "OfflineMiningWindow";
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    private DarkImage back;
    private Label title = new Label(Tr.get("mururu"), LabelStyles.showcard_gothicoutline25);
    private Label text = new Label("Like game?", LabelStyles.showcard_gothicoutline25);
    public DarkButton yes = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("yes"));

    public DarkButton close = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("ok"));
    public DarkButton no = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("no"));
    private Table rewardTable = new Table();
    private DarkImage bitcoinIcon = new DarkImage("bitcoin");
    public DarkLabel bitcoinLabel = new DarkLabel("", LabelStyles.showcard_gothicoutline25);

    public OfflineMiningWindow() {
        super(700, 500);
        setName(TAG);

        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        title.setAlignment(Align.top);
        title.setPosition(getWidth() / 2, getHeight() - 30, Align.top);

        // The value is substituted with String.format, so the translated title needs a matching
        // format specifier such as %d.
        int startProgress = 3;

        title.setText(String.format(Tr.get("offline_mining"), startProgress));

        text.setAlignment(Align.center);
        text.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        text.setWrap(true);
        text.setWidth(500);

        no.setPosition(getWidth() * 0.25f, 30, Align.bottom);
        // The button's existing listeners are cleared and a close listener is attached; showReward
        // later clears that one too and installs the caller's listener.
        no.clearListeners();
        DarkUtils.addCloseListener(no, this);

        yes.setPosition(getWidth() * 0.75f, 30, Align.bottom);

        // Same spot as yes; once either mode is shown, only one of the two is visible.
        close.setPosition(getWidth() * 0.75f, 30, Align.bottom);

        addActor(blackQuad);
        addActor(back);
        addActor(title);
        addActor(text);
        addActor(yes);
        addActor(no);
        addActor(close);
        addActor(rewardTable);
        hide();
    }

    public void onVideoLoadEnd(boolean isLoaded) {
        // false leaves the button disabled under a no-video label until another load starts.
        yes.setEnabled(isLoaded);
        yes.setText(Tr.get(isLoaded ? "watch" : "no_video"));
    }

    public void onVideoLoadStart() {
        yes.setEnabled(false);
        yes.setText(Tr.get("loading"));
    }

    public void showNoInternet(ClickListener closeListener) {
        text.setText(Tr.get("no_internet_no_reward"));
        // The label's height is fitted to the new text at its wrap width before it is positioned.
        // Bottom alignment at mid-height puts the text just above the centre.
        text.setHeight(text.getPrefHeight());
        text.setPosition(getWidth() / 2, getHeight() / 2, Align.bottom);

        rewardTable.setVisible(false);
        no.setVisible(false);
        yes.setVisible(false);

        close.setVisible(true);
        close.clearListeners();
        close.addListener(closeListener);
        close.setPosition(getWidth() / 2, 30, Align.bottom);
        setVisible(true);
    }

    public void showReward(long coins, ClickListener yesListener, ClickListener noListener, String text) {

        bitcoinLabel.setText(coins + "");
        this.text.setText(text);

        rewardTable.setVisible(true);
        // Cleared before re-adding so that repeated calls do not stack extra cells.
        rewardTable.clear();
        rewardTable.add(bitcoinLabel).expand();
        rewardTable.add(bitcoinIcon).expand();

        rewardTable.row();

        rewardTable.setSize(200, 200);
        rewardTable.setPosition(getWidth() / 2, getHeight() / 2 + 60, Align.center);
        // The 200-high table is centred at 310, so its bottom is at 210 and the message's top sits
        // at 190.
        this.text.setPosition(getWidth() / 2, rewardTable.getY() - 20, Align.top);

        close.setVisible(false);

        no.setVisible(true);
        no.clearListeners();
        no.addListener(noListener);

        yes.setVisible(true);
        yes.clearListeners();
        yes.addListener(yesListener);

        yes.setPosition(getWidth() * 0.75f, 30, Align.bottom);
        setVisible(true);
    }
}
