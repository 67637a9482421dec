/*
 * Sells a multi-wave skip for energy through a two-tap button: the first tap shows the price and
 * the second pays it and advances the profile's wave. refresh works out the price from the current
 * wave, enables the button only when the profile can afford it, and clears any half-done tap
 * sequence. onSecondTap checks the cost again through spendEnergy before it changes anything.
 * SellButton owns the tap counter and which labels are visible, while BitcoinSell supplies the
 * callback and the price.
 */
package com.bradario.dungeon.bitcoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.controls.ResultDialog;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Offers the "wave +waveSteps" purchase through a two-tap button. The price grows with
 * getWave.
 */
public class BitcoinSell {
    private static long basePrice = 500L;
    private static float priceGrowth = 1.1f;
    private static int waveSteps = 5;
    /**
     * The title text is built once here from waveSteps, so a later change to waveSteps does not
     * update the label.
     */
    private SellButton sellButton = new SellButton("bitcoin", Translator.translate("wave") + " +" + waveSteps, 0);
    private SellButton.SellCallback sellListener = new SellButton.SellCallback() {
        @Override
        public void onSecondTap() {

            GameProfile gp = GameProfile.getInstance();
            long price = calcPrice();
            // spendEnergy gates the whole purchase; if it returns false nothing is changed, and
            // onClick still resets the tap counter afterwards.
            if (gp.spendEnergy(price)) {
                // The button is disabled right after paying, so more taps can't buy again until
                // refresh enables it.
                sellButton.setEnabledState(false);
                // Calls incrementWave waveSteps - 1 times, which is 4 for the current value of 5,
                // then reloads the monster wave data and shows the dungeon screen.
                for (int i = 0; i < waveSteps - 1; i++) {
                    gp.incrementWave();
                }
                DungeonData.INS.loadMonsterWave();
                ScreenRouter.showDungeon();
            }
        }
    };


    public BitcoinSell() {
        // The callback is attached in the constructor, once both field initializers have run.
        sellButton.setListener(sellListener);
    }

    /**
     * price = basePrice * (1 + t^priceGrowth / 15), where t is getWave, truncated to long.
     * For example, t = 0 gives 500, and t = 15 gives about 500 + 500 * 19.66 / 15 = 1155.
     */
    private long calcPrice() {
        long wave = GameProfile.getInstance().getWave();
        double base = basePrice;
        return (long) (base + base * Math.pow(wave, priceGrowth) / 15);
    }

    public SellButton getSellButton() {
        return sellButton;
    }

    public void refresh(boolean show) {
        long price = calcPrice();
        // The button is enabled only when hasEnergy accepts the current price; a hidden button
        // still gets its state and its price updated.
        boolean enoughBitcoin = GameProfile.getInstance().hasEnergy(price);

        sellButton.setVisible(show);
        sellButton.setEnabledState(enoughBitcoin);
        // reset drops any half-finished two-tap sequence, so a leftover first tap can never turn
        // the next tap into a purchase.
        sellButton.reset();
        sellButton.setCount(price);
    }

    public static class SellButton extends BaseGroup {
        public TextureImage bitcoinIcon = new TextureImage("bitcoin");
        public Label titleLabel = new Label("3", GameStyles.outlineStyle);
        public Label countLabel = new Label("3", GameStyles.outlineStyle);
        public TextureImage button;
        private SellCallback listener;
        /**
         * Counts taps since the last reset; a value of 1 means the price is showing and the next
         * tap confirms.
         */
        private int clickCount = 0;
        private Table table = new Table();

        public SellButton(String tex, String title, int count) {
            button = new TextureImage("sell_btn", ResultDialog.sellBtnSize);
            setSize(button.getWidth(), button.getHeight());
            bitcoinIcon.setTextureRegion(tex);
            titleLabel.setAlignment(Align.center);
            titleLabel.setText(title);
            countLabel.setText("" + count);


            // Only the button image has a click listener, and these actors are drawn above it, so
            // they are made untouchable to let taps reach the image.
            bitcoinIcon.setTouchable(Touchable.disabled);
            titleLabel.setTouchable(Touchable.disabled);
            countLabel.setTouchable(Touchable.disabled);

            // The icon and the price sit side by side in a table centered on the button; both stay
            // hidden until showCount.
            table.add(bitcoinIcon).minSize(bitcoinIcon.getWidth(), bitcoinIcon.getHeight());
            table.add(countLabel);
            table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(button);
            addActor(titleLabel);
            addActor(table);
            button.addListener(new ScaleClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    onClick();
                }
            });

            reset();
        }

        private void fireFirstTap() {
            if (listener == null) return;
            listener.onFirstTap();
        }

        private void fireSecondTap() {
            if (listener != null) {
                listener.onSecondTap();
            }
            reset();
        }

        @Override
        public void setEnabledState(boolean state) {
            // Turning off touch on the whole group also blocks clicks on the button image inside
            // it, and the faded color shows that state.
            setTouchable(state ? Touchable.enabled : Touchable.disabled);
            setColor(state ? Colors.WHITE : Colors.FADED);
        }

        /** The first tap shows the price, the second one confirms the purchase. */
        public void onClick() {
            // Example: after a reset, the first tap raises the counter to 1 and shows the price;
            // the second raises it to 2, fires onSecondTap and resets it to 0.
            clickCount++;
            if (clickCount >= 2) {
                fireSecondTap();
                reset();
            } else {
                fireFirstTap();
                showCount();
            }
        }

        public void reset() {
            clickCount = 0;
            bitcoinIcon.setVisible(false);
            countLabel.setVisible(false);
            titleLabel.setVisible(true);

            // The title is centered again on every reset, in the same spot the icon-and-price
            // table uses.
            titleLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        }

        public void setListener(SellCallback listener) {
            this.listener = listener;
        }

        public void setCount(long count) {
            countLabel.setText("" + count);
        }

        public void showCount() {
            bitcoinIcon.setVisible(true);
            countLabel.setVisible(true);
            titleLabel.setVisible(false);
        }

        public static class SellCallback {
            public void onFirstTap() {
            }

            public void onSecondTap() {
                throw new NullPointerException();
            }
        }
    }
}
