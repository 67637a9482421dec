/*
 * Scroll pane that turns pointer movement between entering and leaving it into swipe callbacks and
 * forwards its scroll offsets, all delivered to one optional SwipeListener. A drag listener
 * records the enter point and classifies the exit delta, and a second listener reports the scroll
 * positions on every event the pane receives. Each fire method does nothing while no listener is
 * set.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class SwipeScrollPane extends ScrollPane {
    private SwipeListener listener;

    public SwipeScrollPane(Actor widget) {
        super(widget);
        this.addListener(new DragListener() {
            private float startX;
            private float startY;

            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                startX = x;
                startY = y;
            }

            @Override
            public void exit(InputEvent event, float x, float y, final int pointer, Actor toActor) {
                // Deltas are start minus exit, only the dominant axis fires, and the signed delta
                // is passed as the distance. For example, a start of (10, 10) and an exit of (40,
                // 15) give dx -30 and dy -5, so fireSwipeLeft(-30) is called. Equal horizontal and
                // vertical movement fires nothing.
                float dx = startX - x;
                float dy = startY - y;
                float reclaimX = Math.abs(dx);
                float reclaimY = Math.abs(dy);
                if (dx < 0 && reclaimX > reclaimY)
                    SwipeScrollPane.this.fireSwipeLeft(dx);
                if (dx > 0 && reclaimX > reclaimY)
                    SwipeScrollPane.this.fireSwipeRight(dx);
                if (dy > 0 && reclaimY > reclaimX)
                    SwipeScrollPane.this.fireSwipeUp(dy);
                if (dy < 0 && reclaimY > reclaimX)
                    SwipeScrollPane.this.fireSwipeDown(dy);
            }
        });

        this.addListener(this::onScroll);
    }

    /**
     * Returning false leaves the event unmarked as handled.
     */
    private boolean onScroll(Event event) {
        fireScrollX(getScrollX());
        fireScrollY(getScrollY());
        return false;
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void fireSwipeDown(float distance) {
        if (this.listener != null)
            this.listener.onSwipeDown(distance);
    }

    public void fireSwipeRight(float distance) {
        if (this.listener != null)
            this.listener.onSwipeRight(distance);
    }

    public void fireSwipeLeft(float distance) {
        if (this.listener != null)
            this.listener.onSwipeLeft(distance);
    }

    public void fireSwipeUp(float distance) {
        if (this.listener != null)
            this.listener.onSwipeUp(distance);
    }

    public void fireScrollX(float scrollX) {
        if (this.listener != null)
            this.listener.onScrollX(scrollX);
    }

    public void fireScrollY(float scrollY) {
        if (this.listener != null)
            this.listener.onScrollY(scrollY);
    }

    /**
     * Every callback is an empty default, so a subclass overrides only the ones it needs.
     */
    public static class SwipeListener {
        public void onSwipeDown(float distance) {
        }

        public void onSwipeRight(float distance) {

        }

        public void onSwipeLeft(float distance) {

        }

        public void onSwipeUp(float distance) {

        }

        public void onScrollX(float scrollX) {

        }

        public void onScrollY(float scrollY) {

        }
    }
}
