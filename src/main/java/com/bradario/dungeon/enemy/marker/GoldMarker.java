package com.bradario.dungeon.enemy.marker;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.audio.ColorShaderEffect;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;

/** Подсветка объекта золотым цветом. */
public class GoldMarker extends Effect {

    protected SkeletonActor view;

    private ColorShaderEffect colorEffect;

    /**
     * A pooled marker keeps the view it had before, so the view is always set again.
     */
    public static GoldMarker obtain(SkeletonActor view) {
        GoldMarker created = ObjectPools.obtain(GoldMarker.class);
        if (created == null) created = new GoldMarker();
        created.setView(view);
        return created;
    }

    @Override
    public void onAttach() {
        // Tints the view gold and locks it; onRemove reverses both and returns this marker to the
        // pool.
        colorEffect = ColorShaderEffect.obtain(Color.GOLD);
        view.setEffect(colorEffect);
        view.setLocked(true);
    }

    @Override
    public void onRemove() {
        view.setLocked(false);
        view.setEffect(null);
        // colorEffect is set only in onAttach, so onRemove must come after it.
        colorEffect.free();
        ObjectPools.free(GoldMarker.class, this);
    }

    public void setView(SkeletonActor view) {
        this.view = view;
    }
}
