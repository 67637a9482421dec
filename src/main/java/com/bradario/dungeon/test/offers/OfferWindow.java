/*
 * A purchase panel built on ItemInfoPanel. A buy button and a later button sit in the footer, a
 * titled header rests on the panel's top edge, and the inherited close button is hidden. Callers
 * fill it through setThingModelAndListener, setButtonPrice and setTittleTranslateKey. When
 * needPause is set, show pauses GameRenderer and hide resumes it.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.controls.ItemInfoPanel;

public class OfferWindow extends ItemInfoPanel {
    /**
     * "Rank" is only the initial caption; setButtonPrice overwrites it with the price text.
     */
    private DarkButton buyBtn = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Rank", GameUtils.longPatch);
    private DarkButton laterBtn = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("later"), GameUtils.longPatch);
    /**
     * Reads getWidth() during field initialisation, after the ItemInfoPanel constructor, so the
     * header follows the parent's size.
     */
    public TextureImage header = new TextureImage("gui_back", 20, 20, 20, 20, getWidth() - 100, 100);
    public Label title = new Label("OFFER", GameStyles.outlineStyle);

    private boolean needPause;

    public OfferWindow() {
        /*Buttons*/
        footerGroup.addActor(buyBtn);
        // The buttons straddle the footer centre with a 200-unit gap: buy is anchored by its left
        // edge 100 units right of centre, and later by its right edge 100 units left of it.
        buyBtn.setPosition(footerGroup.getX(Align.center) + 100, footerGroup.getY(Align.center), Align.left);

        footerGroup.addActor(laterBtn);
        laterBtn.setPosition(footerGroup.getX(Align.center) - 100, footerGroup.getY(Align.center), Align.right);

        /*Labels*/
        addActor(header);
        // Anchoring the header's bottom at the panel's full height places it entirely above the
        // panel's top edge.
        header.setPosition(getWidth() / 2, getHeight(), Align.bottom);
        addActor(title);
        title.setAlignment(Align.center);
        title.setPosition(header.getX(Align.center), header.getY(Align.center), Align.center);

        // With the close button hidden, the later button and the buy handler are the only dismiss
        // paths this panel wires up.
        closeButton.setVisible(false);

        AddListeners();
        // needPause is still false during construction, so this initial hide does not resume the
        // renderer.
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
        // Pause and resume pair up only while needPause keeps the same value between show and
        // hide.
        if (needPause) GameRenderer.instance.resume();
        super.hide();
    }

    public void setButtonPrice(String price) {
        buyBtn.setText(price);
    }

    public void setNeedPause(boolean need){
        needPause = need;
    }

    public void setThingModelAndListener(ThingModel model, ClickListener listener) {
        setUnit(model);
        // Clearing first keeps a single buy handler when the panel is reused for another item.
        buyBtn.clearListeners();
        buyBtn.addListener(listener);
    }

    public void setTittleTranslateKey(String key){
        title.setText(Translator.translate(key));
    }

    @Override
    public void show() {
        if (needPause) GameRenderer.instance.pause();
        super.show();
    }
}
