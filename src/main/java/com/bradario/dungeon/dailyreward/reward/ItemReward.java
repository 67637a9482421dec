/*
 * Wraps one item generated at construction, so the item shown in the UI is the same object granted
 * by execute. An optional skeleton animation can replace the static sprite.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.quality.ThingGenerator;

public class ItemReward extends Reward {

    private final ThingModel thing;

    private String skeleton = "empty";
    private String animation = "empty";
    private boolean flip = false;

    public ItemReward(String type, String where) {
        thing = ThingGenerator.generateWith(type, where);
    }

    public ItemReward(String type, String grade, String subtype) {
        thing = ThingGenerator.generateWith(type, grade, subtype);
    }

    @Override
    public boolean execute() {
        GameHud.getCallback().addItem(thing);
        return true;
    }

    public String getAnimation() {
        return animation;
    }

    public boolean getFlip() {
        return flip;
    }

    public ThingModel getModel() {
        return thing;
    }

    public String getSkeleton() {
        return skeleton;
    }

    public boolean hasSkeleton() {
        // Any skeleton name containing "empty", not only the default, counts as having no
        // skeleton.
        return !skeleton.contains("empty");
    }

    /**
     * Scaling sets the item's level instead of a multiplier, so the inherited scale stays 1.
     */
    @Override
    public void onScale(int scale) {
        thing.setLevel(scale);
    }

    public ItemReward setSkeleton(String skeleton, String animation, boolean flip) {
        this.skeleton = skeleton;
        this.animation = animation;
        this.flip = flip;
        return this;
    }
}
