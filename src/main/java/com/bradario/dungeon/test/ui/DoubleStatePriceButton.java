/*
 * A confirm-style button that acts in two clicks. The first click on the background fires
 * onFirstStepClick and shows the icon and price in place of the title. The second click fires
 * onSecondStepClick and brings the title back. clickCount holds the step, and setFirstStep resets
 * it to zero, so calling it from outside cancels a pending confirmation.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.ScaleClickListener;

public class DoubleStatePriceButton extends BaseGroup {
    /**
     * Default frame for the three-argument constructor; in the four-argument constructor the
     * parameter of the same name hides it.
     */
    private static Frame patchParameter = new Frame(20, 20, 20, 20, 220, 76);

    public Label title;
    public TextureImage icon;
    private Listener listener;
    public Label price;
    public TextureImage back;
    private Table table;

    private int clickCount = 0;

    public DoubleStatePriceButton(String iconName, String titleText, int priceValue) {
        this(iconName, patchParameter, titleText, priceValue);
    }

    public DoubleStatePriceButton(String iconName, Frame patchParameter, String titleText, int priceValue) {
        // The icon and labels start with fixed values ("bitcoin", "3"), which are replaced just
        // below by iconName, titleText and priceValue.
        icon = new TextureImage("bitcoin");
        title = new Label("3", GameStyles.outlineStyle);
        price = new Label("3", GameStyles.outlineStyle);
        table = new Table();
        back = new TextureImage("upgrade_btn", patchParameter);

        // The group takes back's size, so the later centring of the table and the title is
        // relative to the background.
        setSize(back.getWidth(), back.getHeight());

        icon.setTextureRegion(iconName);
        title.setAlignment(Align.center);
        title.setText(titleText);
        price.setText("" + priceValue);
        icon.setTouchable(Touchable.disabled);
        title.setTouchable(Touchable.disabled);
        price.setTouchable(Touchable.disabled);

        table.add(icon).minSize(icon.getWidth(), icon.getHeight());
        table.add(price);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(back);
        addActor(title);
        addActor(table);

        // The listener is on back; the icon and labels are untouchable, so clicks over them land
        // on back.
        back.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick();
            }
        });
        setFirstStep();
    }

    private void onFirstStepClick() {
        if (listener != null) listener.onFirstStepClick();
    }

    private void onSecondStepClick() {
        if (listener != null) listener.onSecondStepClick();
        setFirstStep();
    }

    /**
     * Trace: count 0 becomes 1, the else branch fires the first step and shows the price; the next
     * click makes it 2, fires the second step, and setFirstStep puts the count back to 0.
     */
    public void onClick() {
        clickCount++;
        if (clickCount >= 2) {
            onSecondStepClick();
            setFirstStep();
        } else {
            onFirstStepClick();
            setSecondStep();
        }
    }

    @Override
    public void setEnabledState(boolean state) {
        // Disabling removes touch from the whole group and applies the faded tint.
        setTouchable(state ? Touchable.enabled : Touchable.disabled);
        setColor(state ? Colors.WHITE : Colors.FADED);
    }

    public void setFirstStep() {
        clickCount = 0;
        icon.setVisible(false);
        price.setVisible(false);
        title.setVisible(true);
        title.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPrice(long value) {
        price.setText("" + value);
    }

    public void setSecondStep() {
        icon.setVisible(true);
        price.setVisible(true);
        title.setVisible(false);
    }

    /**
     * A class with empty methods, so a caller overrides only the step it needs.
     */
    public static class Listener {
        public void onFirstStepClick() {
        }

        public void onSecondStepClick() {
        }
    }
}
