/*
 * Turns the inherited rating window into a yes/no confirmation with an optional price label under
 * the question. The no button's inherited listeners are replaced by a close listener, and the yes
 * action is supplied by the caller through addYesListener. Each show call stores the question and
 * sets the price label's visibility before the base show runs.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.rating.RatingWindow;
import com.bradario.dungeon.test.ui.LabelWithIcon;

/**
 * <br> Окно уточняющего диалога у игрока с необязательным отображением цены.
 */
public class BuyDialogWindow extends RatingWindow {
    public static String TAG = BuyDialogWindow.class.getSimpleName();
    private String question;
    private LabelWithIcon price = new LabelWithIcon(true);

    public BuyDialogWindow() {
        super();
        no.clearListeners();
        DarkUtils.addCloseListener(no, this);
        addActor(price);
        price.setVisible(false);
    }

    public void addYesListener(ClickListener listener) {
        // Clears first, so only the most recently supplied listener runs on yes.
        yes.clearListeners();
        yes.addListener(listener);
    }

    public void show(String question) {
        this.question = question;
        price.setVisible(false);
        super.show();
    }

    @Override
    protected void showFirstStep() {
        never.setVisible(false);
        later.setVisible(false);
        cat.setVisible(false);

        yes.setVisible(true);
        no.setVisible(true);

        text.setText(question);
        text.pack();

        text.setPosition(getWidth() / 2, getHeight() * 0.6f, Align.center);
        price.setPosition(text.getX(Align.center), text.getY(Align.bottom) - 25, Align.top);
        no.setPosition(getWidth() * 0.25f, 30, Align.bottom);
        yes.setPosition(getWidth() * 0.75f, 30, Align.bottom);
        // Runs after the manual layout, so any position it gives the yes button replaces the one
        // set above.
        updateCatAndYesBtnPosition();
    }

    public void show(String question, String priceIcon, String priceText) {
        this.question = question;
        price.set(priceIcon);
        price.setText(priceText);
        price.setVisible(true);
        super.show();
    }
}
