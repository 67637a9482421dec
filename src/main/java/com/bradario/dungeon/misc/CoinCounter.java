/*
 * Shows the player's energy balance as an icon with a number beside it, kept current through a
 * GameProfile listener. The listener is registered only while the counter sits on a stage, so a
 * counter taken out of the UI stops receiving updates.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Actor which displays the number of coins/energy.
 */
public class CoinCounter extends BaseGroup {
    /**
     * The seven-digit placeholder is the text the label is built and measured with, so
     * fitSizeToChildren sizes the group around it.
     */
    private StringBuilder text = new StringBuilder("9999999");
    private Label label;
    private TextureImage icon;

    private GameProfile wallet = GameProfile.getInstance();
    private GameProfile.Listener balanceListener = new GameProfile.Listener() {
        @Override
        public void onEnergyChanged(long balance) {
            text.setLength(0);
            text.append(balance);
            label.setText(text);
        }
    };

    public CoinCounter() {
        label = new Label(text.toString(), GameStyles.outlineStyle);
        icon = new TextureImage("bitcoin");
        label.setAlignment(Align.bottomLeft);
        label.setPosition(icon.getWidth() + 10, icon.getHeight() / 2, Align.left);

        addActor(label);
        addActor(icon);

        fitSizeToChildren();
        setTouchable(Touchable.disabled);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);

        // Removing before adding keeps repeated setStage calls from registering the listener
        // twice; a null stage leaves it unregistered.
        wallet.removeListener(balanceListener);
        if (stage != null)
            wallet.addListener(balanceListener);
    }
}
