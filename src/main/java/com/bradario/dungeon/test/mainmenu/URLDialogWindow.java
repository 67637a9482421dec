/*
 * Yes/no dialog built on the rating window that shows a question and opens a URL when yes is
 * pressed. show stores the question and link, which the overridden showFirstStep puts into the
 * text and the yes listener. That step hides the never and later buttons, places no and yes at a
 * quarter and three quarters of the width, and rebinds yes. No's inherited listeners are replaced
 * so that it only closes the dialog.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.rating.RatingWindow;

public class URLDialogWindow extends RatingWindow {
    public static String TAG = URLDialogWindow.class.getSimpleName();

    private String question;
    private String URL;
    private ClickListener yesListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Gdx.net.openURI(URL);
            hide();
        }
    };

    public URLDialogWindow() {
        super();
        no.clearListeners();
        DarkUtils.addCloseListener(no,this);
    }

    public void show(String question, String url){
        this.question = question;
        URL = url;
        super.show();
    }

    @Override
    protected void showFirstStep() {
        never.setVisible(false);
        later.setVisible(false);
        yes.setVisible(true);
        no.setVisible(true);

        text.setText(question);

        yes.clearListeners();
        yes.addListener(yesListener);

        no.setPosition(this.getWidth() * 0.25f, 30, Align.bottom);
        yes.setPosition(this.getWidth() * 0.75f, 30, Align.bottom);

        updateCatAndYesBtnPosition();
    }
}
