/*
 * Base class for per-GameObject logic: every BehaviorInterface callback, plus onAttach and
 * onDetach, is an empty method, so subclasses override only the events they need. The owning
 * GameObject is held in go, and remove() asks it to drop this behavior. It also implements
 * HashPools.Poolable, giving pooled instances the onResetAfterPool and onPoolDispose hooks.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.bradario.dungeon.ext.HashPools;

public class Behavior implements BehaviorInterface, HashPools.Poolable {

    /**
     * Owner of this behavior; remove() dereferences it, so calling remove() while it is null
     * throws.
     */
    public GameObject go;
    public boolean active = true;
    public boolean needStart = true;

    public Behavior() {
    }

    @Override
    public void onAfterRender() {

    }

    @Override
    public void onAfterUpdate(float delta) {

    }

    public void onAttach() {

    }

    @Override
    public void onContactBegin(GameObject other, Object contact) {

    }

    @Override
    public void onContactEnd(GameObject other, Object contact) {

    }

    public void onDetach() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onInactiveUpdate(float delta) {

    }

    @Override
    public void onMessage(int msg, Object data) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPoolDispose() {

    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {

    }

    @Override
    public void onResetAfterPool() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onUpdate(float delta) {

    }

    public void remove() {
        go.removeBehavior(this);
    }

    @Override
    public void sendMessage(int msg, Object data) {

    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The simple class name, so debug listings show each concrete behavior type.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
