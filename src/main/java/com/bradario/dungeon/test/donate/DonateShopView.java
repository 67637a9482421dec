/*
 * Full-screen shop window with a header holding the title, close button and coin and crystal
 * counts, a footer row of tabs, and a tinted body between them. The body's horizontal scroll pane
 * holds the shop panels in one row. Scrolling to a panel goes through ScrollAnimator, which either
 * jumps or eases each frame from Body.act and reports the horizontal position to a single
 * ScrollListener. The window starts hidden, and show refreshes the currency labels before calling
 * the base show.
 */
package com.bradario.dungeon.test.donate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.translation.Tr;

public class DonateShopView extends Window {

    private Header header;
    private Footer footer;

    private Body body;

    public DonateShopView() {
        super(DarkStage.w, DarkStage.h);
        header = new Header(this);
        footer = new Footer();
        // Header and footer are created first because Body reads their heights through the outer
        // fields during construction.
        body = new Body(DarkStage.w, DarkStage.h - header.getHeight() - footer.getHeight());

        // The header is pinned to the top edge and the footer to the bottom, and the body hangs
        // from the header's bottom, filling the height between them.
        header.setPosition(getWidth() / 2, getHeight(), Align.top);
        footer.setPosition(getWidth() / 2, 0, Align.bottom);
        body.setPosition(header.getX(Align.center), header.getY(Align.bottom), Align.top);

        addActor(body);
        addActor(header);
        addActor(footer);
        hide();
    }

    /**
     * Returns the body's content table rather than the new cell, so a pad called on the result
     * pads the whole table.
     */
    public Table addContent(Actor actor) {
        return body.addContent(actor);
    }

    public void addScrollListener(ScrollListener listener) {
        body.addScrollListener(listener);
    }

    public Cell<Actor> addTab(TabText tabText) {
        return getFooter().addItem(tabText);
    }

    public Body getBody() {
        return body;
    }

    public Array<Cell> getContent() {
        return body.getContent();
    }

    public Footer getFooter() {
        return footer;
    }

    public void pack() {
        body.pack();
    }

    public void scrollX(Actor target, boolean b) {
        body.scrollX(target, b);
    }

    public void setCoins(long coins) {
        header.getCurrency().setCoins(coins);
    }

    public void setHashes(long crystals) {
        header.getCurrency().setHashes(crystals);
    }

    @Override
    public void show() {
        // Labels are reloaded from the inventory and GameManager on every show, so counts set
        // earlier through setCoins or setHashes are replaced by current values.
        header.getCurrency().refresh();
        super.show();
    }

    private class Header extends DarkGroup {
        private CurrencyTable currency;
        private DarkImage background = DarkImage.CreateRepeat("shop_header", DarkStage.w + 300, 0);
        private DarkImage closeButton = new DarkImage("close_btn");
        private Label titleLabel = new Label(Tr.get("SHOP"), LabelStyles.showcard_gothicoutline25);

        public Header(DarkGroup group) {
            super();
            currency = new CurrencyTable();

            // The header's height follows the background raised by 20, which also reduces the
            // height left for the body.
            background.setHeight(background.getHeight() + 20);

            setSize(DarkStage.w, background.getHeight());

            titleLabel.setPosition(25, background.getY(Align.center), Align.left);
            closeButton.setPosition(DarkStage.w - 25, background.getY(Align.center) - 6, Align.right);
            // The close listener is given the group passed in, which is the whole shop view, not
            // the header.
            DarkUtils.addCloseListener(closeButton, group);

            // The currency counts end 125 pixels left of the close button and are centred
            // vertically on the background.
            currency.setPosition(closeButton.getX(Align.left) - 125, background.getY(Align.center), Align.right);
            addActor(background);

            addActor(closeButton);
            addActor(currency);
            addActor(titleLabel);
        }

        private CurrencyTable getCurrency() {
            return currency;
        }

        private class CurrencyTable extends Table {

            private Label coinsLabel = new Label("50000000", LabelStyles.showcard_gothicoutline25);
            private Label hashesLabel = new Label("9999", LabelStyles.showcard_gothicoutline25);

            public CurrencyTable() {
                super();
                add(new DarkImage("bitcoin")).padRight(5);
                add(coinsLabel).padRight(10);
                add(new DarkImage("crystal")).padRight(5);
                add(hashesLabel).padRight(5);
                // pack sizes the table to its icons and to the labels' initial text.
                pack();
            }

            public void refresh() {
                setHashes(CommonUI.getInventoryController().getMaterialCount(EMaterial.HASH));
                setCoins(GameManager.getInstance().getCoins());
            }

            public void setCoins(long coins){
                coinsLabel.setText(coins + "");
            }

            public void setHashes(long crystals){
                hashesLabel.setText(crystals + "");
            }
        }
    }

    private class Footer extends DarkGroup {
        /**
         * Fixed 80-pixel strip; tabs added later go into the centred tab table on one row.
         */
        private DarkImage background = new DarkImage("shop_footer", 10, 10, 10, 10, DarkStage.w, 80);
        private Table tabTable = new Table();

        public Footer() {
            setSize(background.getWidth(), background.getHeight());
            addActor(background);
            tabTable.align(Align.center);
            tabTable.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
            addActor(tabTable);
        }

        public Cell<Actor> addItem(Actor actor) {
            return tabTable.add(actor);
        }
    }

    private class Body extends DarkGroup {
        private ScrollPane scrollPane;
        private Table content;
        private DarkImage background;
        private ScrollAnimator scroller;
        private Color tint = new Color(.1F, .2F, .32F, .8F);

        public Body(float w, float h) {
            super(w, h);
            // The tinted background uses the same height as the body, computed from the outer
            // header and footer.
            background = new DarkImage("white_quad", 5, 5, 5, 5, w, DarkStage.h - header.getHeight() - footer.getHeight());
            background.setColor(tint);

            content = new Table();
            content.align(Align.center);

            scrollPane = new ScrollPane(content);
            // The pane is inset 5 pixels on every side, so the tinted background shows as a
            // border.
            scrollPane.setSize(getWidth() - 10, getHeight() - 10);
            scrollPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            ScrollPane.ScrollPaneStyle style = scrollPane.getStyle();
            style.hScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("wave_bar"), 5, 5, 5, 5, 5f, 5f));

            // Scroll bars stay visible and smooth scrolling is off, so setScrollX moves the view
            // at once and ScrollAnimator alone supplies the easing.
            scrollPane.setFadeScrollBars(false);
            scrollPane.setSmoothScrolling(false);

            addActor(background);
            addActor(scrollPane);

            scroller = new ScrollAnimator(scrollPane, content);
            // any user input on the pane stops the animated scroll
            scrollPane.addListener(event -> {
                scroller.cancelAnimation();
                return false;
            });
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The animator is stepped once per frame after the children have acted.
            scroller.animate(delta);
        }

        public Table addContent(Actor actor) {
            // Each panel goes into the next cell of a single row, with 10 pixels after it.
            content.add(actor).padRight(10);
            return content;
        }

        public void addScrollListener(ScrollListener listener) {
            scroller.setListener(listener);
        }

        public Array<Cell> getContent() {
            return content.getCells();
        }

        public void pack() {
            content.pack();
            // Laying the pane out after packing lets its scroll range match the new content width.
            scrollPane.layout();
        }

        public void scrollX(Actor target, boolean immediately) {
            scroller.scrollTo(target, immediately);
        }
    }

    private class ScrollAnimator {
        private ScrollPane scrollPane;
        private Table content;
        private float targetScroll = 0;
        private boolean animating = false;
        private ScrollListener listener;

        public ScrollAnimator(ScrollPane scrollPane, Table content) {
            this.scrollPane = scrollPane;
            this.content = content;
        }

        private boolean isNearTarget() {
            // Within 0.1 the animation snaps to the target, since the lerp alone only approaches
            // it.
            return Math.abs(targetScroll - scrollPane.getScrollX()) < 0.1f;
        }

        private void notifyListener(float x) {
            if (listener != null) listener.onScroll(x);
        }

        public void animate(float delta) {
            if (animating) {
                float currentScroll = scrollPane.getScrollX();
                // delta is not used, so each frame covers 10% of the remaining distance; from 0
                // toward 1000 the frames give 100, 190, 271 and so on.
                currentScroll = MathUtils.lerp(currentScroll, targetScroll, 0.1F);
                scrollPane.setScrollX(currentScroll);
                if (isNearTarget()) {
                    scrollPane.setScrollX(targetScroll);
                    animating = false;
                }
            }
            // The listener gets the position every frame while horizontal scrolling is enabled,
            // whether or not the position changed.
            if (scrollPane.isScrollX()) {
                notifyListener(scrollPane.getScrollX());
            }
        }

        public void setListener(ScrollListener listener) {
            this.listener = listener;
        }

        public void scrollTo(Actor actor, boolean immediately) {
            // Only actors held directly in a content cell can be targets; for anything else the
            // method returns without changing state.
            Cell cell = content.getCell(actor);
            if (cell == null) return;
            Actor target = cell.getActor();
            // The target is the actor's left edge in content coordinates, so the panel lines up
            // with the pane's left side as far as the scroll range allows.
            targetScroll = target.getX(Align.left);
            if (immediately) scrollPane.setScrollX(targetScroll);
            else animating = true;
        }

        public void cancelAnimation() {
            animating = false;
        }
    }

    /**
     * Callers subclass this and override onScroll; setListener holds one listener and replaces any
     * earlier one.
     */
    public static class ScrollListener {
        public void onScroll(float position) {

        }
    }
}
