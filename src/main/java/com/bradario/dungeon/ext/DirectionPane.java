/*
 * ScrollPane that reports pointer swipes and scroll positions to a single PaneListener. A drag
 * listener records where the pointer enters the pane and, when it exits, classifies the offset by
 * its larger axis as left, right, top or bottom; a second listener forwards the current scroll X
 * and Y on every event the pane receives. The on methods are public, and each does nothing while
 * no listener is set.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class DirectionPane extends ScrollPane {
    private PaneListener listener;

    public DirectionPane(Actor widget) {
        super(widget);
        // enter and exit are InputListener hover callbacks, so the offset spans from entering to
        // leaving the pane's bounds rather than from a press.
        addListener(new DragListener() {
            private float startX, startY;

            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                startX = x;
                startY = y;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                // Offsets are start minus end, so leftward movement is positive: entering at x 100
                // and leaving at x 40 gives offX 60, which goes to onScrollLeft.
                float offX = startX - x;
                float offY = startY - y;
                float offXAbs = Math.abs(offX);
                float offYAbs = Math.abs(offY);

                // When both axes moved by the same amount, no direction is reported.
                if (offX < 0 && offXAbs > offYAbs) {
                    onScrollRight(offX);
                }
                if (offX > 0 && offXAbs > offYAbs) {
                    onScrollLeft(offX);
                }
                if (offY > 0 && offYAbs > offXAbs) {
                    onScrollTop(offY);
                }
                if (offY < 0 && offYAbs > offXAbs) {
                    onScrollBottom(offY);
                }
            }
        });

        addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                onScrollX(getScrollX());
                onScrollY(getScrollY());
                // Returning false leaves the event unhandled, so other listeners still receive it.
                return false;
            }
        });
    }

    /**
     * Only one listener is held: a second call replaces the first, and null turns reporting off.
     */
    public void addListener(PaneListener listener) {
        this.listener = listener;
    }

    public void onScrollBottom(float off) {
        if (listener != null)
            listener.onScrollBottom(off);
    }

    public void onScrollLeft(float off) {
        if (listener != null)
            listener.onScrollLeft(off);
    }

    public void onScrollRight(float off) {
        if (listener != null)
            listener.onScrollRight(off);
    }

    public void onScrollTop(float off) {
        if (listener != null)
            listener.onScrollTop(off);
    }

    public void onScrollX(float off) {
        if (listener != null)
            listener.onScrollX(off);
    }

    public void onScrollY(float off) {
        if (listener != null)
            listener.onScrollY(off);
    }

    public static class PaneListener {
        /**
         * Called with the pointer offset when it leaves the pane in that direction
         */
        public void onScrollBottom(float off) {
        }

        public void onScrollLeft(float off) {
        }

        public void onScrollRight(float off) {
        }

        public void onScrollTop(float off) {
        }

        /**
         * Called with the current scroll position on every event of the pane
         */
        public void onScrollX(float off) {
        }

        public void onScrollY(float off) {
        }
    }
}
