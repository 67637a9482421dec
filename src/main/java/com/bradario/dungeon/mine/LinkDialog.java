/*
 * Reuses the rate window as a two-button prompt. show(title, url) stores both values before
 * calling super.show(). showFirstStep hides the never and later buttons, shows the title, and
 * makes yes open url and hide the dialog.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.misc.rate.RateWindow;
import com.bradario.dungeon.util.GameUtils;

public class LinkDialog extends RateWindow {
    private ClickListener openListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Reads url at click time, so it opens the address from the latest show call.
            Gdx.net.openURI(url);
            hide();
        }
    };

    private String url, title;


    public LinkDialog() {
        super();

        //Set listeners
        noButton.clearListeners();
        GameUtils.addClickToHide(noButton, this);
    }

    @Override
    protected void showFirstStep() {
        neverButton.setVisible(false);
        laterButton.setVisible(false);
        yesButton.setVisible(true);
        noButton.setVisible(true);

        questionLabel.setText(title);

        yesButton.clearListeners();
        yesButton.addListener(openListener);

        noButton.setPosition(this.getWidth() * 0.25f, 30, Align.bottom);
        yesButton.setPosition(this.getWidth() * 0.75f, 30, Align.bottom);

        layoutCat();
    }

    public void show(String title, String url) {
        this.title = title;
        this.url = url;
        super.show();
    }
}
