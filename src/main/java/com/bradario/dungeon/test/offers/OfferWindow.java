package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.ThingWindow;

/**
 * Thing window with buy and later buttons. The close button is hidden, so Later is the way out.
 */
public class OfferWindow extends ThingWindow {
    private DarkButton buyBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Rank", DarkUtils.longPatch);
    private DarkButton laterBtn = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("later"), DarkUtils.longPatch);
    /**
     * Reads getWidth() during field initialisation, after the ThingWindow constructor, so the
     * header follows the parent's size.
     */
    public DarkImage header = new DarkImage("gui_back", 20, 20, 20, 20, getWidth() - 100, 100);
    public Label title = new Label("OFFER", LabelStyles.showcard_gothicoutline25);

    private boolean needPause;

    public OfferWindow() {
        /*Buttons*/
        btnsGroup.addActor(buyBtn);
        // Buy sits 100 px right of the button group centre; Later sits 100 px left of it.
        buyBtn.setPosition(btnsGroup.getX(Align.center) + 100, btnsGroup.getY(Align.center), Align.left);

        btnsGroup.addActor(laterBtn);
        laterBtn.setPosition(btnsGroup.getX(Align.center) - 100, btnsGroup.getY(Align.center), Align.right);

        /*Labels*/
        addActor(header);
        // Bottom-aligned at the window's top edge, so the header sits above the window.
        header.setPosition(getWidth() / 2, getHeight(), Align.bottom);
        addActor(title);
        title.setAlignment(Align.center);
        title.setPosition(header.getX(Align.center), header.getY(Align.center), Align.center);

        close.setVisible(false);

        AddListeners();
        // needPause is still false here, so this first hide never resumes the engine.
        hide();
    }


    private void AddListeners() {
        laterBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
    }

    @Override
    public void hide() {
        // Pause and resume pair up only if needPause stays the same between show and hide.
        if (needPause) Engine.instance.resume();
        super.hide();
    }

    public void setButtonPrice(String price) {
        buyBtn.setText(price);
    }

    public void setNeedPause(boolean need){
        needPause = need;
    }

    public void setThingModelAndListener(ThingModel model, ClickListener listener) {
        setThingModel(model);
        // Cleared first so repeated calls leave only the given buy listener.
        buyBtn.clearListeners();
        buyBtn.addListener(listener);
    }

    public void setTittleTranslateKey(String key){
        title.setText(Tr.get(key));
    }

    @Override
    public void show() {
        if (needPause) Engine.instance.pause();
        super.show();
    }
}
