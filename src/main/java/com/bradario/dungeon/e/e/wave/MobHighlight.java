/*
 * Highlights one monster and holds the item it will drop. When started, it rolls an item through
 * MobSpawner, tints a looping highlight animation with that item's drop color and adds it to the
 * world stage. Each frame it keeps the highlight under the monster and one layer behind its
 * sprite. When the effect is removed, the rolled item is dropped at the monster's position and the
 * highlight sprite is taken away.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.SkeletonActor;

/**
 * can be attached on monster and pick out its reward with custom color.
 */
public class MobHighlight extends Effect {
    /**
     * Name of the looping animation played on the highlight sprite.
     */
    private static String EFFECT_NAME = "light";
    private ThingModel drop;
    private Monster enemy;
    private SkeletonActor enemySprite;
    private SkeletonActor highlightSprite;
    private float spriteOffsetY;
    private MobSpawner spawner;

    public MobHighlight(MobSpawner spawner) {
        // The highlight sprite is built once per effect; onStart only recolors and places it.
        highlightSprite = SkeletonActor.create(AssetPaths.fxDir + "highlight_neutral");
        this.spawner = spawner;
    }

    @Override
    public void onRemove() {
        // Nulling drop afterwards means a second onRemove spawns nothing, because spawnMonsterDrop
        // ignores null.
        spawner.spawnMonsterDrop(owner.position, drop);
        drop = null;
        highlightSprite.remove();
    }

    @Override
    public void onStart() {
        // The item is rolled here, and its drop color tints the highlight. The sprite starts
        // off-screen until the first update places it.
        enemy = owner.getBehavior(Monster.class);
        drop = spawner.randomDrop();
        enemySprite = enemy.animator.getView();
        Color color = drop.getDropColor();
        highlightSprite.setColor(color);
        // The sprite starts far off-screen so it does not flash at the origin before the first
        // onUpdate places it.
        highlightSprite.setPosition(-1000, -1000, Align.center);
        GameRenderer.instance.worldStage.addActor(highlightSprite);
        highlightSprite.setAnimation(EFFECT_NAME, true);
        spriteOffsetY = enemySprite.getHeight() / 2;
    }

    @Override
    public void onUpdate(float delta) {
        // The highlight's bottom edge sits half the monster sprite's height below the owner
        // position.
        highlightSprite.setPosition(owner.position.x, owner.position.y - spriteOffsetY, Align.bottom);
        // One z-index below the monster sprite, so the glow draws behind it.
        highlightSprite.setZIndex(enemySprite.getZIndex() - 1);
    }
}
