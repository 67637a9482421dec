/*
 * Full-screen shop overlay with three parts: a header holding a title, close button and currency
 * readout; a horizontally scrolling content area; and a footer that holds tab buttons. Callers
 * push tab tables into the scroll area and buttons into the footer, then call pack. On each act,
 * the area's controller eases or jumps the scroll position towards a chosen child and reports the
 * current horizontal scroll to one listener. The overlay starts hidden, and each show first
 * reloads the currency values.
 */
package com.bradario.dungeon.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class ShopStage extends OverlayScreen {
    private ShopHeader header = new ShopHeader(this);
    private ShopFooter footer = new ShopFooter();
    private ScrollArea scrollArea;

    public ShopStage() {
        super(GameStage.worldWidth, GameStage.worldHeight);
        // The header and footer field initializers have already run, so their heights are known
        // here. The scroll area gets exactly the height left between them.
        scrollArea = new ScrollArea(GameStage.worldWidth, GameStage.worldHeight - header.getHeight() - footer.getHeight());

        // The header is pinned to the top center and the footer to the bottom center. The scroll
        // area then hangs from the header's bottom edge and fills the gap.
        header.setPosition(this.getWidth() / 2, this.getHeight(), Align.top);
        footer.setPosition(this.getWidth() / 2, 0, Align.bottom);
        scrollArea.setPosition(header.getX(Align.center), header.getY(Align.bottom), Align.top);
        // Adding the scroll area first keeps the header and footer drawn above any content that
        // overlaps their edges.
        addActor(scrollArea);
        addActor(header);
        addActor(footer);
        hide();
    }

    @Override
    public void show() {
        // Refreshing before the base show means the overlay never appears with stale currency
        // numbers.
        header.getCurrency().refresh();
        super.show();
    }

    /**
     * Returns the shared content table rather than the new cell, so anything chained on the result
     * configures the whole table.
     */
    public Table addScrollContent(Actor actor) {
        return scrollArea.addContent(actor);
    }

    public void setScrollListener(ScrollListener listener) {
        scrollArea.setScrollListener(listener);
    }

    public Cell<Actor> addFooterButton(TabButton b) {
        return getFooter().addButton(b);
    }

    public ShopFooter getFooter() {
        return footer;
    }

    public void scrollToActor(Actor child, boolean fade) {
        scrollArea.scrollToActor(child, fade);
    }

    public void setBitcoins(long amount) {
        header.getCurrency().setBitcoins(amount);
    }

    public void pack() {
        scrollArea.pack();
    }

    public void setCrystals(long amount) {
        header.getCurrency().setCrystals(amount);
    }

    /**
     * Receives the horizontal scroll position; callers override {@link #onScroll(float)}.
     */
    public static class ScrollListener {
        public void onScroll(float value) {
            throw null;
        }
    }

    private class ShopFooter extends BaseGroup {
        /**
         * The footer is a fixed 80-high strip as wide as the world, with its button table centered
         * on it.
         */
        private TextureImage background = new TextureImage("shop_footer", 10, 10, 10, 10, GameStage.worldWidth, 80);
        private Table buttons = new Table();

        public ShopFooter() {
            setSize(background.getWidth(), background.getHeight());
            addActor(background);
            buttons.align(Align.center);
            buttons.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
            addActor(buttons);
        }

        public Cell<Actor> addButton(Actor actor) {
            return buttons.add(actor);
        }
    }

    private class ShopHeader extends BaseGroup {
        private TextureImage background = TextureImage.createScaled("shop_header", GameStage.worldWidth + 300, 0);
        private TextureImage closeButton = new TextureImage("close_btn");
        private Label title = new Label(Translator.translate("SHOP"), GameStyles.outlineStyle);
        private CurrencyBar currency = new CurrencyBar();

        public ShopHeader(BaseGroup overlayStage) {
            // The header height is the scaled background's height plus 20 extra units, and the
            // group spans the world width at that height.
            background.setHeight(background.getHeight() + 20);
            setSize(GameStage.worldWidth, background.getHeight());
            // The title sits 25 from the left edge. The close button sits 25 from the right edge,
            // nudged 6 below center, and the currency bar ends 125 left of the close button.
            title.setPosition(25, background.getY(Align.center), Align.left);
            closeButton.setPosition(GameStage.worldWidth - 25, background.getY(Align.center) - 6, Align.right);
            GameUtils.addClickToHide(closeButton, overlayStage);
            currency.setPosition(closeButton.getX(Align.left) - 125, background.getY(Align.center), Align.right);
            addActor(background);
            addActor(closeButton);
            addActor(currency);
            addActor(title);
        }

        private CurrencyBar getCurrency() {
            return currency;
        }

        private class CurrencyBar extends Table {
            /**
             * pack in the constructor measures these placeholder texts. Later setText calls change
             * the labels without repacking the bar.
             */
            private Label bitcoinLabel = new Label("50000000", GameStyles.outlineStyle);
            private Label crystalLabel = new Label("9999", GameStyles.outlineStyle);

            public CurrencyBar() {
                add(new TextureImage("bitcoin")).padRight(5);
                add(bitcoinLabel).padRight(10);
                add(new TextureImage("crystal")).padRight(5);
                add(crystalLabel).padRight(5);
                pack();
            }

            public void setBitcoins(long amount) {
                bitcoinLabel.setText("" + amount);
            }

            public void setCrystals(long amount) {
                crystalLabel.setText("" + amount);
            }

            public void refresh() {
                // Crystals come from the HUD callback's count for the hash resource key, while the
                // bitcoin label shows the profile's energy value.
                long crystals = GameHud.getCallback().getCount(ResourceKeys.hashKey);
                setCrystals(crystals);
                long bitcoins = GameProfile.getInstance().getEnergy();
                setBitcoins(bitcoins);
            }
        }
    }

    private class ScrollArea extends BaseGroup {
        private Color bgColor = new Color(0.1f, 0.2f, 0.32f, 0.8f);
        private TextureImage background;
        private Table content;
        private ScrollPane scrollPane;
        private ScrollController controller;

        public ScrollArea(float width, float height) {
            super(width, height);
            // The background height equals the remaining height the scroll area itself was given.
            background = new TextureImage("white_quad", 5, 5, 5, 5, width, GameStage.worldHeight - header.getHeight() - footer.getHeight());
            background.setColor(bgColor);
            content = new Table();
            content.align(Align.center);
            scrollPane = new ScrollPane(content);
            // The pane is 10 smaller in each dimension and centered, which leaves a 5-unit border
            // of tinted background visible around it.
            scrollPane.setSize(getWidth() - 10, getHeight() - 10);
            scrollPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            ScrollPane.ScrollPaneStyle style = scrollPane.getStyle();
            style.hScrollKnob = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("wave_bar"), 5, 5, 5, 5, 5, 5));
            // Bars stay visible and smooth scrolling is off, so the scroll position moves only by
            // drag or by the controller's easing.
            scrollPane.setFadeScrollBars(false);
            scrollPane.setSmoothScrolling(false);
            addActor(background);
            addActor(scrollPane);
            controller = new ScrollController(scrollPane, content);
            scrollPane.addListener(event -> onScrollTouched(event));
        }

        // any input on the pane stops the automatic scroll
        private boolean onScrollTouched(Event event) {
            controller.cancelScroll();
            // Returning false leaves the event unhandled, so the pane's own drag and fling
            // handling still runs.
            return false;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The controller runs after the children have acted, so it reads the scroll position
            // the pane settled on this frame.
            controller.update(delta);
        }

        public Table addContent(Actor actor) {
            // Each tab added gets 10 units of space to its right. The tables share one row, which
            // is why the content scrolls horizontally.
            content.add(actor).padRight(10);
            return content;
        }

        public void setScrollListener(ScrollListener listener) {
            controller.setListener(listener);
        }

        public void scrollToActor(Actor child, boolean fade) {
            controller.scrollTo(child, fade);
        }

        public void pack() {
            // Packing the content before laying out the pane lets the pane recompute its scroll
            // limits from the new content size.
            content.pack();
            scrollPane.layout();
        }


    }

    private class ScrollController {
        private ScrollListener listener;
        /**
         * Target horizontal scroll position in content-table coordinates. It only matters while
         * scrolling is set.
         */
        private float targetScroll = 0;

        private boolean scrolling = false;
        private ScrollPane scrollPane;
        private Table table;

        public ScrollController(ScrollPane pane, Table table) {
            this.scrollPane = pane;
            this.table = table;
        }

        private boolean atTarget() {
            // A position within 0.1 of the target counts as arrived, which ends the easing.
            boolean atTarget = Math.abs(targetScroll - scrollPane.getScrollX()) < 0.1f;
            return atTarget;
        }

        private void notifyListener(float value) {
            if (listener != null) {
                listener.onScroll(value);
            }
        }

        public void update(float delta) {
            if (scrolling) {
                // Each call closes a tenth of the remaining distance, whatever the delta. Going
                // from 0 towards 1000, the position runs 100, 190, 271 and so on, until it is
                // within 0.1 and snaps to the target.
                float v = MathUtils.lerp(scrollPane.getScrollX(), targetScroll, 0.1f);
                scrollPane.setScrollX(v);
                if (atTarget()) {
                    scrollPane.setScrollX(targetScroll);
                    scrolling = false;
                }
            }
            // The listener hears the current position on every frame in which the pane can scroll
            // horizontally, whether or not it moved.
            if (scrollPane.isScrollX()) {
                notifyListener(scrollPane.getScrollX());
            }
        }

        public void setListener(ScrollListener listener) {
            this.listener = listener;
        }

        // jumps straight to the child when fade is set, otherwise update() eases towards it
        public void scrollTo(Actor child, boolean fade) {
            // Only direct children of the content table have a cell. Any other actor is ignored,
            // and the scroll state stays unchanged.
            Cell<Actor> cell = table.getCell(child);
            if (cell == null) return;
            Actor actor = cell.getActor();
            // The target is the child's left edge within the content table, which aims to line
            // that edge up with the pane's left side.
            float tx = actor.getX(Align.left);
            targetScroll = tx;
            if (fade) {
                scrollPane.setScrollX(targetScroll);
            } else {
                scrolling = true;
            }
        }

        public void cancelScroll() {
            // Only the easing stops. The target is kept, and a later scrollTo sets both again.
            scrolling = false;
        }
    }
}
