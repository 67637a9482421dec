/*
 * Keeps every live game object in one static list and drives them through each frame. Queued
 * messages are delivered first; then objects still waiting to start are started after the pass
 * while the others update, and objects marked for removal are destroyed and dropped last. Each
 * object holds behaviors (Effect) that receive the lifecycle calls and are indexed by their class
 * and superclasses for lookup. Objects come only from create, optionally from a pool keyed by
 * name, and destroy returns pooled ones to that pool.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.ui.ObjectPools;

public class GameObject implements ObjectPools.Poolable {
    /**
     * This is an unordered array: removeIndex moves the last element into the freed slot, so
     * object order changes as objects are removed.
     */
    public static Array<GameObject> allObjects = new Array<>(false, 50);
    /**
     * Messages wait here until the next updateAll, so a message sent during a frame reaches
     * objects at the start of the following one.
     */
    static Array<GameMessage> pendingMessages = new Array<>();
    static Array<GameObject> toStart = new Array<>(false, 50);
    /**
     * Holds indices into allObjects collected during one updateAll pass; the list is emptied at
     * the end of that pass.
     */
    static Array<Integer> toRemove = new Array<>(false, 50);
    /**
     * One shared builder, so each debugInfo call overwrites the text returned by the previous
     * call.
     */
    private static StringBuilder logBuilder = new StringBuilder(100);
    private static String GO_COUNT_LABEL = "\n*go count: ";
    private static String MSG_COUNT_LABEL = "\n*msg count: ";
    private static String REMOVE_LABEL = "\n*forRemove: ";
    private static String START_LABEL = "\n*forStart: ";
    public Vector2 position = new Vector2();
    public Vector2 size = new Vector2();
    public float rotation = 0;
    public Rectangle bounds = new Rectangle();
    public String name;
    public Array<Effect> behaviors = new Array<>();
    public ObjectMap<Class, Effect> behaviorByType = new ObjectMap<>();
    private boolean needRemove = false;
    public boolean needStart = true;
    public boolean fromPool = false;
    public boolean usePooling = false;

    /**
     * Private so that objects are built only through create, which also registers them in
     * allObjects.
     */
    private GameObject(String name) {
        this.name = name;
    }

    /**
     * Calls onPause on every behavior of every object. This is separate from the per-frame
     * updateAll(dt).
     */
    public static void pauseAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).pause();
        }
    }

    private static void dispatchMessages() {
        // Every queued message goes to every object in queue order, including the sender. Each
        // object passes it to all its behaviors, active or not.
        for (GameMessage message : pendingMessages) {
            for (int i = 0; i < allObjects.size; i++) {
                allObjects.get(i).onMessage(message.type, message.data);
            }
        }
        pendingMessages.clear();
    }

    /**
     * Unlike disposeAll, this also empties the list; resetAll additionally drops any queued
     * messages.
     */
    public static void clearAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).destroy();
        }
        allObjects.clear();
    }

    public static void drawAllDebug(ShapeRenderer renderer) {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).debugDraw(renderer);
        }
    }

    public static void resumeAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).resume();
        }
    }

    public static void startAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).start();
        }
    }

    public static void updateAll(float dt) {
        dispatchMessages();

        // The size is reread on each iteration, so objects created during an update are visited in
        // the same pass. Being unstarted, they are queued for start rather than updated.
        for (int i = 0; i < allObjects.size; i++) {
            GameObject object = allObjects.get(i);
            // An object is not updated in the frame it starts; its first update comes in the next
            // updateAll.
            if (object.needStart) {
                toStart.add(object);
            } else {
                object.update(dt);
            }

            // Removal is checked separately, so an object that is both unstarted and marked is
            // started and then destroyed in the same frame.
            if (object.needRemove) {
                toRemove.add(i);
            }
        }

        //start all objects
        if (toStart.size != 0) {
            // Starts run only after every update of the pass, in the order the objects were met.
            for (int s = 0; s < toStart.size; s++) {
                toStart.get(s).start();
            }
            toStart.clear();
        }

        //remove objects
        if (toRemove.size != 0) {
            // Indices are taken from highest to lowest because removeIndex fills the gap with the
            // last element. With size 5 and indices 1 and 4, removing 1 first would move element 4
            // into slot 1 and leave index 4 out of range. Removing 4 first, then 1, removes both
            // intended objects.
            for (int s = toRemove.size - 1; s >= 0; s--) {
                int index = toRemove.get(s);
                allObjects.get(index).destroy();
                allObjects.removeIndex(index);
            }
            toRemove.clear();
        }
    }

    public static void resetAll() {
        disposeAll();
        allObjects.clear();
        pendingMessages.clear();
    }

    public static GameObject create(String name) {
        return create(name, false);
    }

    // create GameObject
    public static GameObject create(String name, boolean usePool) {
        GameObject object;
        if (usePool) {
            // A pooled object is looked up under the object's name, the same key destroy uses when
            // freeing it.
            object = ObjectPools.obtain(name);
        } else {
            object = null;
        }
        if (object == null) {
            object = new GameObject(name);
        } else {
            // A reused object keeps its behaviors. They are reset through onReset, and update(0)
            // then runs them once with zero time.
            object.resetForReuse();
            object.fromPool = true;
            object.update(0);
        }
        // Cleared in both paths so that a pooled object freed after removal is not dropped again
        // on its next use.
        object.needRemove = false;
        object.usePooling = usePool;
        allObjects.add(object);

        return object;
    }

    //return first matching gameObject
    public static GameObject find(String name) {
        for (int i = 0; i < allObjects.size; i++) {
            GameObject object = allObjects.get(i);
            // Compares contents, so a name string built at runtime matches an equal literal.
            if (object.name == name || (name != null && name.equals(object.name))) return object;
        }
        return null;
    }

    public static void disposeAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).destroy();
        }
    }

    /**
     * Reports counts of objects, pending messages, and the removal and start queues. Both queues
     * are emptied at the end of updateAll, so right after a frame they read 0.
     */
    public static StringBuilder debugInfo() {
        logBuilder.setLength(0);
        logBuilder.append(GO_COUNT_LABEL).append(allObjects.size);
        logBuilder.append(MSG_COUNT_LABEL).append(pendingMessages.size);
        logBuilder.append(REMOVE_LABEL).append(toRemove.size);
        logBuilder.append(START_LABEL).append(toStart.size);
        return logBuilder;
    }

    public static boolean hasPendingRemoval() {
        for (int i = 0; i < allObjects.size; i++) {
            GameObject obj = allObjects.get(i);
            if (obj.needRemove) return true;
        }
        return false;
    }

    public static void afterRenderAll() {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).afterRender();
        }
    }

    public static void tickAll(float delta) {
        for (int i = 0; i < allObjects.size; i++) {
            allObjects.get(i).tick(delta);
        }
    }

    public void resume() {
        // Objects that have not started yet get no onResume.
        if (!needStart) {
            for (int i = 0; i < behaviors.size; i++) {
                Effect effect = behaviors.get(i);
                effect.onResume();
            }
        }
    }

    /**
     * Clears needStart and calls onStart on every behavior whose needStart is set, then clears it.
     */
    public void start() {
        // Behaviors whose needStart is already false are skipped, so a restart after addBehavior
        // only starts the behaviors still flagged.
        needStart = false;
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (effect.needStart) {
                effect.onStart();
                effect.needStart = false;
            }
        }
    }

    /**
     * Active behaviors get onUpdate; the others get onInactiveUpdate.
     */
    public void update(float dt) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (!effect.active) {
                effect.onInactiveUpdate(dt);
            } else {
                effect.onUpdate(dt);
            }
        }
    }

    public boolean overlaps(Rectangle rectangle) {
        return getBounds().overlaps(rectangle);
    }

    public boolean overlaps(GameObject object) {
        return getBounds().overlaps(object.getBounds());
    }

    public void markForRemoval() {
        needRemove = true;
    }

    public void removeBehavior(Effect b) {
        if (b == null) return;
        behaviors.removeValue(b, true);

        Class aClass = b.getClass();
        // Removes the entries for the behavior's class and for each superclass below Effect,
        // matching the keys addBehavior stored.
        while (aClass != null) {
            behaviorByType.remove(aClass);
            aClass = aClass.getSuperclass();
            if (aClass.equals(Effect.class)) {
                break;
            }
        }
        // onRemove runs after the behavior is out of both the list and the type map.
        b.onRemove();
    }

    public <T extends Effect> void removeBehavior(Class<T> bClass) {
        removeBehavior(getBehavior(bClass));
    }

    public <T extends Effect> void removeBehaviorOfType(Class<T> bClass) {
        removeBehavior(bClass);
    }

    public void sendMessage(int type, Object data) {
        // The message is queued rather than delivered now; dispatchMessages hands it out on the
        // next updateAll.
        pendingMessages.add(GameMessage.obtain(type, data));
    }

    public void setSize(float width, float height) {
        size.set(width, height);
    }

    @Override
    public void reset() {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            effect.reset();
        }
    }

    public <T extends Effect> T addBehavior(T behavior) {
        // Setting needStart makes the next updateAll call start again, which gives the new
        // behavior its onStart.
        needStart = true;
        behavior.owner = this;
        // onAttach runs with owner already set, but before the behavior is in the list or the type
        // map.
        behavior.onAttach();
        behaviors.add(behavior);

        Class aClass = behavior.getClass();
        // Registers the behavior under its concrete class and each superclass up to, but not
        // including, Effect. If two behaviors share a superclass, a lookup by that superclass
        // returns the one added last.
        while (aClass != null) {
            behaviorByType.put(aClass, behavior);
            aClass = aClass.getSuperclass();
            if (aClass.equals(Effect.class)) {
                break;
            }
        }
        return behavior;
    }

    public <T> T getBehavior(Class<T> bClass) {
        // Returns null when no behavior is registered under that class.
        return (T) behaviorByType.get(bClass);
    }

    public <T> T getComponent(Class<T> bClass) {
        return getBehavior(bClass);
    }

    public float getHeight() {
        return size.y;
    }

    public Rectangle getBounds() {
        // Bounds are centred on position: position (10, 20) and size (4, 6) give x 8, y 17, width
        // 4, height 6. The bounds rectangle is reused, so the returned object changes with the
        // next call.
        return bounds.set(position.x - size.x / 2, position.y - size.y / 2, size.x, size.y);
    }

    public float getWidth() {
        return size.x;
    }

    public boolean isActive() {
        // True only after start and before removal has been requested.
        return !needStart && !needRemove;
    }

    public boolean isNeedRemove() {
        return needRemove;
    }

    public void afterRender() {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            // afterRender, tick, collision and debug-draw calls skip inactive behaviors. update,
            // pause, messages and destroy reach every behavior.
            if (effect.active) effect.onAfterRender();
        }
    }

    public void tick(float delta) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (effect.active) effect.onAfterUpdate(delta);
        }
    }

    public void onCollisionStart(GameObject obj, Object data) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (effect.active) effect.onContactBegin(obj, data);
        }
    }

    public void onCollisionEnd(GameObject obj, Object data) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (effect.active) effect.onContactEnd(obj, data);
        }
    }

    public void destroy() {
        for (int i = 0; i < behaviors.size; i++) {
            behaviors.get(i).onDestroy();
        }
        // A pooled object is handed back under its name for create to reuse.
        if (usePooling) {
            ObjectPools.free(name, this);
        }
    }

    public void onMessage(int msg, Object data) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            effect.onMessage(msg, data);
        }
    }

    public void pause() {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            effect.onPause();
        }
    }

    public void debugDraw(ShapeRenderer renderer) {
        for (int i = 0; i < behaviors.size; i++) {
            Effect effect = behaviors.get(i);
            if (effect.active) effect.drawDebug(renderer);
        }
    }

    public void resetForReuse() {
        for (int i = 0; i < behaviors.size; i++) {
            behaviors.get(i).onReset();
        }
        // Only position and rotation are reset here; size, name and behaviors carry over to the
        // next use.
        position.set(-1000, 1000);
        rotation = 0;
    }

    @Override
    public String toString() {
        return "GameObject{" +
                "name='" + name + '\'' +
                ", position=" + position +
                ", size=" + size +
                ", rotation=" + rotation +
                ", rectangle=" + bounds +
                ", behaviorArray=" + behaviors +
                ", needRemove=" + needRemove +
                ", needStart=" + needStart +
                ", fromPool=" + fromPool +
                ", usePooling=" + usePooling +
                '}';
    }
}
