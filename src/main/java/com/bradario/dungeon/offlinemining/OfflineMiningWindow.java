/*
 * A 700x500 popup with a world-sized background quad, a title, a message, a reward row and three
 * buttons. It has two modes. showNoInternet shows only the message and a centred OK button.
 * showReward shows the amount with a coin icon, the message, and yes/no buttons whose listeners
 * the caller supplies. setVideoAvailable and showLoading change only the yes button's text and
 * enabled state. Each show clears a button's listeners before adding the new one, so repeated
 * shows don't stack handlers.
 */
package com.bradario.dungeon.offlinemining;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.GameUtils;

public class OfflineMiningWindow extends BaseGroup {
	public static String NAME = "OfflineMiningWindow";

	private TextureImage background = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
	private Label titleLabel = new Label(Translator.translate("mururu"), GameStyles.outlineStyle);
	public DarkButton yesButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("yes"));
	public DarkButton okButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("ok"));
	public DarkButton noButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("no"));

	private Label messageLabel = new Label("Like game?", GameStyles.outlineStyle);

	private Table rewardTable = new Table();
	private TextureImage coinIcon = new TextureImage("bitcoin");
	public TouchableLabel rewardLabel = new TouchableLabel("", GameStyles.outlineStyle);

	private TextureImage backPanel;

	public OfflineMiningWindow() {
		super(700, 500);
		setName(NAME);

		// The world-sized quad is centred on the group, so it spreads past the panel on every
		// side.
		background.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		backPanel = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

		titleLabel.setAlignment(Align.top);
		titleLabel.setPosition(getWidth() / 2, getHeight() - 30, Align.top);
		float coeff = 3;
		// The title format receives the integer 3.
		titleLabel.setText(String.format(Translator.translate("offline_mining"), (int) coeff));

		messageLabel.setAlignment(Align.center);
		messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		messageLabel.setWrap(true);
		messageLabel.setWidth(500);

		noButton.setPosition(getWidth() * 0.25f, 30, Align.bottom);
		// The no button's own listeners are dropped for the GameUtils.addClickToHide one;
		// showReward later clears that too and installs the caller's listener.
		noButton.clearListeners();
		GameUtils.addClickToHide(noButton, this);
		yesButton.setPosition(getWidth() * 0.75f, 30, Align.bottom);
		okButton.setPosition(getWidth() * 0.75f, 30, Align.bottom);

		addActor(background);
		addActor(backPanel);
		addActor(titleLabel);
		addActor(messageLabel);
		addActor(yesButton);
		addActor(noButton);
		addActor(okButton);
		addActor(rewardTable);

		// The window starts hidden until one of the show methods is called.
		hide();
	}

	public void setVideoAvailable(boolean isAvailable) {
		yesButton.setEnabledState(isAvailable);
		yesButton.setText(Translator.translate(isAvailable ? "watch" : "no_video"));
	}

	public void showLoading() {
		yesButton.setEnabledState(false);
		yesButton.setText(Translator.translate("loading"));
	}

	public void showNoInternet(ClickListener closeListener) {
		messageLabel.setText(Translator.translate("no_internet_no_reward"));
		// The label's height is fitted to the new text at its wrap width before it is positioned
		// by its bottom edge.
		messageLabel.setHeight(messageLabel.getPrefHeight());
		messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.bottom);
		rewardTable.setVisible(false);
		noButton.setVisible(false);
		yesButton.setVisible(false);
		okButton.setVisible(true);
		okButton.clearListeners();
		okButton.addListener(closeListener);
		// In this mode the OK button moves to the centre instead of the right quarter.
		okButton.setPosition(getWidth() / 2, 30, Align.bottom);
		setVisible(true);
	}

	public void showReward(long reward, ClickListener yesListener, ClickListener noListener, String message) {
		rewardLabel.setText(reward + "");
		messageLabel.setText(message);
		rewardTable.setVisible(true);
		// Clearing before re-adding keeps repeated calls from duplicating the label and icon
		// cells.
		rewardTable.clear();
		rewardTable.add(rewardLabel).expand();
		rewardTable.add(coinIcon).expand();
		rewardTable.row();
		rewardTable.setSize(200, 200);
		rewardTable.setPosition(getWidth() / 2, getHeight() / 2 + 60, Align.center);

		// Example: the 200-tall table is centred at 250 + 60 = 310, so its bottom is 210 and the
		// message's top edge sits at 190.
		messageLabel.setPosition(getWidth() / 2, rewardTable.getY() - 20, Align.top);

		okButton.setVisible(false);
		noButton.setVisible(true);
		noButton.clearListeners();
		noButton.addListener(noListener);
		yesButton.setVisible(true);
		yesButton.clearListeners();
		yesButton.addListener(yesListener);

		// The yes button is put back at the right quarter for the reward layout.
		yesButton.setPosition(getWidth() * 0.75f, 30, Align.bottom);
		setVisible(true);
	}

}
