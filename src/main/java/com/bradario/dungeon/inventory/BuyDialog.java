/*
 * Turns the rating window into a yes/no purchase prompt: showFirstStep hides the rating-only
 * controls and lays out the message, an optional price row and the two buttons. setMessage shows
 * it without a price, showWithHint with a price icon and text, and setButtonListener supplies the
 * confirm action.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.controls.CoinDisplay;
import com.bradario.dungeon.misc.rate.RateWindow;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.util.GameUtils;

public class BuyDialog extends RateWindow {
    /**
     * Field initializers run after the superclass constructor, so this holds the yes button it
     * created.
     */
    public DarkButton confirmButton = yesButton;
    private String message;
    private CoinDisplay price;

    public BuyDialog() {
        price = new CoinDisplay(true);
        // The no button's inherited listeners are replaced by one that only hides this dialog.
        noButton.clearListeners();
        GameUtils.addClickToHide(noButton,this);
        addActor(price);
        price.setVisible(false);
    }

    @Override
    protected void showFirstStep() {
        neverButton.setVisible(false);
        laterButton.setVisible(false);
        cat.setVisible(false);

        yesButton.setVisible(true);
        noButton.setVisible(true);

        questionLabel.setText(message);
        questionLabel.pack();
        questionLabel.setPosition(getWidth() / 2f, getHeight() * .6f, Align.center);

        // Price row sits 25 px below the message label, centred on it.
        price.setPosition(questionLabel.getX(Align.center), questionLabel.getY(Align.bottom)-25, Align.top);



        // Buttons at a quarter and three quarters of the width, 30 px from the bottom.
        noButton.setPosition(getWidth() * .25f, 30, Align.bottom);
        yesButton.setPosition(getWidth() * .75f, 30, Align.bottom);

        layoutCat();
    }

    public void setButtonListener(ClickListener clickListener) {
        yesButton.clearListeners();
        yesButton.addListener(clickListener);
    }

    public void setMessage(String message) {
        this.message = message;
        price.setVisible(false);
        super.show();
    }


    public void showWithHint(String message, String texture, String text) {
        this.message = message;
        price.setCoinIcon(texture);
        price.setText(text);
        price.setVisible(true);
        super.show();
    }
}
