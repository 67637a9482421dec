/*
 * Base class for behaviours attached to a GameObject. Every lifecycle, contact, message, update
 * and debug-draw hook is an empty no-op, so subclasses override only what they need. owner links
 * back to the object, active and needStart are plain flags changed through their setters, and
 * remove asks the owner to detach this instance.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.bradario.dungeon.ui.ObjectPools;

public class Effect implements ObjectPools.Poolable {
    public GameObject owner;

    public boolean active = true;
    public boolean needStart = true;

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public void onContactEnd(GameObject owner, Object data) {

    }

    public void onMessage(int type, Object data) {
    }

    public void onContactBegin(GameObject owner, Object data) {
    }

    public void onPause() {

    }

    public void onAfterRender() {

    }

    public void onRemove() {

    }

    public void onDestroy() {

    }

    public void onAttach() {

    }

    public void onReset() {

    }

    public void onResume() {

    }

    public void onStart() {

    }

    public void onInactiveUpdate(float delta) {

    }

    public void drawDebug(ShapeRenderer renderer) {

    }

    public void onAfterUpdate(float delta) {

    }

    public void onUpdate(float delta) {

    }

    /**
     * Requires owner to be set; an effect that was never attached has no owner to detach it from.
     */
    public void remove() {
        owner.removeBehavior(this);
    }

    public void setNeedStart(boolean needStart) {
        this.needStart = needStart;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVisible2(boolean visible) {
        // Visibility is not tracked separately; hiding an effect simply marks it inactive.
        setActive(visible);
    }

    @Override
    public void reset() {

    }
}
