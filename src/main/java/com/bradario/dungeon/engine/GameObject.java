/*
 * Keeps every live game entity in one shared static list and drives their lifecycle each frame.
 * The static *All methods walk that list, and each object forwards the call to its attached
 * behaviors, some of them only to active ones. updateAll is the frame step: it broadcasts queued
 * messages to every object, updates started objects, starts new ones after that pass, then
 * finishes and drops objects flagged by remove(). Objects can be recycled through HashPools keyed
 * by their name. Behaviors are also indexed by class so they can be looked up by type.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.ext.HashPools;

public class GameObject implements BehaviorInterface, HashPools.Poolable {
    /**
     * Unordered, so removeIndex fills the gap with the last element. updateAll relies on this when
     * it removes from the highest index down, and the order in which objects are updated can
     * change after any removal.
     */
    public static Array<GameObject> gameObjects = new Array<GameObject>(false, 50);
    /**
     * Filled by sendMessage; delivered and cleared at the start of the next updateAll.
     */
    static Array<Message> messages = new Array<Message>();
    /**
     * Scratch lists used only inside updateAll and emptied before it returns; forRemove holds
     * indices into gameObjects, collected in ascending order.
     */
    static Array<GameObject> forStart = new Array<GameObject>(false, 50);
    static Array<Integer> forRemove = new Array<Integer>(false, 50);
    //for debug
    private static StringBuilder stringBuilder = new StringBuilder(100);
    private static String GAMEOBJECT_COUNT = "\n*go count: ";
    private static String MESSAGE_COUNT = "\n*msg count: ";
    private static String GAMEOBJECT_FORREMOVE = "\n*forRemove: ";
    private static String GAMEOBJECT_FORSTART = "\n*forStart: ";

    public String name;
    public Vector2 position = new Vector2();
    public Vector2 size = new Vector2();
    public float rotation = 0;
    public Rectangle rectangle = new Rectangle();
    public Array<Behavior> behaviorArray = new Array<Behavior>();
    public ObjectMap<Class, Behavior> behaviorMap = new ObjectMap<Class, Behavior>();
    /**
     * Set by remove() and cleared by create; the object leaves the registry at the end of the next
     * updateAll.
     */
    private boolean needRemove = false;
    /**
     * True on construction and after addBehavior, and cleared by onStart; while it is true the
     * object gets no onUpdate or onResume.
     */
    public boolean needStart = true;
    /**
     * Set by create when the instance was taken from the pool.
     */
    public boolean fromPool = false;
    /**
     * When true, onFinish hands the object back to HashPools under its name.
     */
    public boolean usePooling = false;

    private GameObject(String name) {
        this.name = name;
    }

    /**
     * Finishes every object, which also frees pooled ones, then empties the registry and drops
     * pending messages.
     */
    public static void clear() {
        finishAll();
        gameObjects.clear();
        messages.clear();
    }

    public static GameObject create(String id) {
        return create(id, false);
    }

    /**
     * Compares name contents, so a name built at runtime matches an equal literal. Returns null if
     * nothing matches.
     */
    public static GameObject find(String objectName) {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject go = gameObjects.get(i);
            // A null objectName matches only an object whose name is also null; the first match in
            // list order wins.
            if (go.name == objectName || (objectName != null && objectName.equals(go.name))) {
                return go;
            }
        }
        return null;
    }

    public static void finishAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onFinish();
        }
    }

    /**
     * Reuses one shared builder, so the next call overwrites the returned contents.
     */
    public static StringBuilder getDebugStringBuilder() {
        stringBuilder.setLength(0);
        stringBuilder.append(GAMEOBJECT_COUNT).append(gameObjects.size);
        stringBuilder.append(MESSAGE_COUNT).append(messages.size);
        stringBuilder.append(GAMEOBJECT_FORREMOVE).append(forRemove.size);
        stringBuilder.append(GAMEOBJECT_FORSTART).append(forStart.size);
        return stringBuilder;
    }

    public static boolean hasObjectsForRemove() {
        boolean haveNeedRemove = false;
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            if (obj.needRemove) {
                haveNeedRemove = true;
                break;
            }
        }
        return haveNeedRemove;
    }

    public static void onAfterRenderAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onAfterRender();
        }
    }

    public static void onAfterUpdateAll(float delta) {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onAfterUpdate(delta);
        }
    }

    public static void pauseAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onPause();
        }

    }

    /**
     * Every queued message reaches every object's behaviors in queue order, inactive behaviors
     * included, before any update runs this frame.
     */
    private static void processMessages() {
        for (Message msg : messages) {
            for (int i = 0; i < gameObjects.size; i++) {
                GameObject obj = gameObjects.get(i);
                obj.onMessage(msg.id, msg.obj);
            }
        }
        messages.clear();
    }

    public static void removeAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onFinish();
        }
        gameObjects.clear();
    }

    public static void renderAllShapes(ShapeRenderer debugRenderer) {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject gameObject = gameObjects.get(i);
            gameObject.onRenderShapes(debugRenderer);
        }
    }

    public static void resumeAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            obj.onResume();
        }
    }

    public static void startAll() {
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject gameObject = gameObjects.get(i);
            gameObject.onStart();
        }
    }

    /**
     * The loop rereads size, so objects created during this pass are appended and still visited.
     * Because they are unstarted, they go to forStart and get onStart this frame, but their first
     * onUpdate comes next frame.
     */
    public static void updateAll(float delta) {
        processMessages();
        for (int i = 0; i < gameObjects.size; i++) {
            GameObject obj = gameObjects.get(i);
            if (obj.needStart) {
                forStart.add(obj);
            } else {
                obj.onUpdate(delta);
            }

            // Checked after onUpdate, so a behavior that calls remove() on its own object is
            // removed in the same call. An object still waiting to start is started and then
            // finished.
            if (obj.needRemove) {
                forRemove.add(i);
            }
        }

        if (forStart.size != 0) {
            for (int i = 0; i < forStart.size; i++) {
                GameObject object = forStart.get(i);
                object.onStart();
            }
            forStart.clear();
        }
        // indices were collected in ascending order, so remove from the end
        if (forRemove.size == 0) return;

        // Descending order keeps the remaining indices valid. With flagged [1, 4] and size 5,
        // removing 1 first would move element 4 into slot 1 and leave index 4 out of range.
        // Removing 4 first and then 1 removes the right objects.
        for (int i = forRemove.size - 1; i >= 0; i--) {
            int go = forRemove.get(i);
            gameObjects.get(go).onFinish();
            gameObjects.removeIndex(go);
        }
        forRemove.clear();
    }

    /**
     * Sets needStart so the next updateAll calls onStart. Only behaviors whose own needStart is
     * still set get started, so earlier behaviors are not restarted. go is assigned before
     * onAttach so the behavior can reach its owner there.
     */
    public <T extends Behavior> T addBehavior(T behavior) {
        needStart = true;
        behavior.go = this;
        behavior.onAttach();
        behaviorArray.add(behavior);
        Class behaviourClass = behavior.getClass();
        // Registers the behavior under its own class and each superclass below Behavior; for
        // example, Jump extends Move extends Behavior gives the keys Jump and Move. A later
        // behavior with a shared key replaces that map entry, while both stay in behaviorArray.
        while (behaviourClass != null) {
            behaviorMap.put(behaviourClass, behavior);
            Class superclass = behaviourClass.getSuperclass();
            if (superclass.equals(Behavior.class)) {
                break;
            }
            behaviourClass = behaviourClass.getSuperclass();
        }
        return behavior;
    }

    /**
     * Exact key lookup, so it finds a behavior by its class or by any intermediate superclass, and
     * returns null if none is registered. The cast is unchecked.
     */
    public <T> T getBehavior(Class<T> behaviourClass) {
        return (T) behaviorMap.get(behaviourClass);
    }

    public float getHeight() {
        return size.y;
    }

    /**
     * Rebuilds the shared rectangle field centered on position: position (10, 10) and size (4, 2)
     * give x 8, y 9, width 4, height 2. A caller holding the result sees it change on the next
     * call.
     */
    public Rectangle getRectangle() {
        return rectangle.set(position.x - size.x / 2f, position.y - size.y / 2f, size.x, size.y);
    }

    public float getWidth() {
        return size.x;
    }

    public boolean isActive() {
        return !needStart && !needRemove;
    }

    public boolean isNeedRemove() {
        return needRemove;
    }

    @Override
    public void onAfterRender() {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) {
                b.onAfterRender();
            }
        }
    }

    @Override
    public void onAfterUpdate(float delta) {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) {
                b.onAfterUpdate(delta);
            }
        }
    }

    @Override
    public void onContactBegin(GameObject go, Object contact) {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) {
                b.onContactBegin(go, contact);
            }
        }
    }

    @Override
    public void onContactEnd(GameObject go, Object contact) {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) {
                b.onContactEnd(go, contact);
            }
        }
    }

    @Override
    public void onFinish() {
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onFinish();
        }
        if (usePooling) {
            HashPools.free(name, this);
        }
    }

    @Override
    public void onInactiveUpdate(float delta) {

    }

    @Override
    public void onMessage(int id, Object obj) {
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onMessage(id, obj);
        }
    }

    @Override
    public void onPause() {
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onPause();
        }
    }

    @Override
    public void onPoolDispose() {
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onPoolDispose();
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer debugRenderer) {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) b.onRenderShapes(debugRenderer);
        }
    }

    @Override
    public void onResetAfterPool() {
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onResetAfterPool();
        }
        position.set(-1000f, 1000f);
        rotation = 0;
    }

    @Override
    public void onResume() {
        // Objects not yet started get no onResume.
        if (needStart) return;
        for (int j = 0; j < behaviorArray.size; j++) {
            behaviorArray.get(j).onResume();
        }
    }

    @Override
    public void onStart() {
        // Each behavior's needStart is cleared right after its onStart, so it starts only once
        // even when addBehavior flags the object again later.
        needStart = false;
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior behaviour = behaviorArray.get(j);
            if (behaviour.needStart) {
                behaviour.onStart();
                behaviour.needStart = false;
            }
        }
    }

    @Override
    public void onUpdate(float delta) {
        for (int j = 0; j < behaviorArray.size; j++) {
            Behavior b = behaviorArray.get(j);
            if (b.active) {
                b.onUpdate(delta);
            } else {
                b.onInactiveUpdate(delta);
            }
        }
    }

    public boolean overlaps(GameObject other) {
        return getRectangle().overlaps(other.getRectangle());
    }

    public void remove() {
        needRemove = true;
    }

    public <T extends Behavior> void removeBehavior(Class<T> clazz) {
        Behavior b = getBehavior(clazz);
        removeBehavior(b);
    }

    @Override
    public void sendMessage(int msgId, Object msg) {
        // Delivery is deferred to the next updateAll and reaches every object, the sender
        // included.
        Message m = Message.create(msgId, msg);
        messages.add(m);
    }

    public void setSize(float w, float h) {
        size.set(w, h);
    }

    @Override
    public String toString() {
        return "GameObject{" +
                "name='" + name + '\'' +
                ", position=" + position +
                ", size=" + size +
                ", rotation=" + rotation +
                ", rectangle=" + rectangle +
                ", behaviorArray=" + behaviorArray +
                ", needRemove=" + needRemove +
                ", needStart=" + needStart +
                ", fromPool=" + fromPool +
                ", usePooling=" + usePooling +
                '}';
    }

    public static GameObject create(String name, boolean usePooling) {
        GameObject newGO = null;

        // Pooled instances are keyed by name, so only an object freed under the same name is
        // reused; a null from HashPools falls through to a fresh instance.
        if (usePooling) newGO = (GameObject) HashPools.obtain(name);

        if (newGO == null) {
            newGO = new GameObject(name);
        } else {
            // A reused object keeps its behaviors, which are reset and given one zero-delta
            // onUpdate; its needStart keeps whatever value it had.
            newGO.onResetAfterPool();
            newGO.fromPool = true;
            newGO.onUpdate(0);
        }

        // Cleared because a reused object may still carry the flag from its previous life.
        newGO.needRemove = false;
        newGO.usePooling = usePooling;

        // Registered at once, so find sees the object and a running updateAll pass visits it.
        gameObjects.add(newGO);

        return newGO;
    }

    public boolean overlaps(Rectangle rectangle) {
        return getRectangle().overlaps(rectangle);
    }

    /**
     * Removes the behavior by identity and drops every map key of its class chain, walking the
     * chain the same way addBehavior does. onDetach runs last, after the behavior is fully
     * unregistered.
     */
    public void removeBehavior(Behavior b) {
        if (b == null) return;
        behaviorArray.removeValue(b, true);
        Class behaviourClass = b.getClass();
        while (behaviourClass != null) {
            behaviorMap.remove(behaviourClass);
            Class superclass = behaviourClass.getSuperclass();
            if (superclass.equals(Behavior.class)) {
                break;
            }
            behaviourClass = behaviourClass.getSuperclass();
        }
        b.onDetach();
    }

    public void setSize(Vector2 size) {
        this.size.set(size);
    }
}
