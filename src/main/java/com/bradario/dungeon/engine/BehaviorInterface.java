/*
 * Declares the callbacks a behavior receives: start, update, inactive update, after-update,
 * after-render, shape rendering, physics contacts, messages, pause, resume, finish and pool reset.
 * Behavior implements every one as an empty method.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.bradario.dungeon.engine.GameObject;

public interface BehaviorInterface {
    public void onAfterRender();

    public void onAfterUpdate(float delta);

    public void onContactBegin(GameObject other, Object contact);

    public void onContactEnd(GameObject other, Object contact);

    public void onFinish();

    public void onInactiveUpdate(float delta);

    public void onMessage(int msg, Object data);

    public void onPause();

    public void onRenderShapes(ShapeRenderer shapeRenderer);

    public void onResetAfterPool();

    public void onResume();

    public void onStart();

    public void onUpdate(float delta);

    public void sendMessage(int msg, Object data);
}
