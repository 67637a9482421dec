package com.bradario.dungeon.dailyreward.reward;

import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

public class ItemReward extends Reward {

    private final ThingModel thing;

    /**
     * Sentinel value: hasSkeleton treats any name containing "empty" as no skeleton.
     */
    private String skeleton = "empty";
    private String animation = "empty";
    private boolean flip = false;

    public ItemReward(String type, String where) {
        // Built once, so every execute adds this same model instance.
        thing = ThingGenerator.generateStatic(type, where);
    }

    public ItemReward(String type, String grade, String subtype) {
        thing = ThingGenerator.generateStatic(type, grade, subtype);
    }

    @Override
    public boolean execute() {
        CommonUI.getInventoryController().addThing(thing);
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
        return !skeleton.contains("empty");
    }

    /**
     * Scale becomes the item's upgrade level and does not multiply a count; the base scale stays
     * 1.
     */
    @Override
    public void onScale(int scale) {
        thing.setUpgradeLevel(scale);
    }

    public ItemReward setSkeleton(String skeleton, String animation, boolean flip) {
        this.skeleton = skeleton;
        this.animation = animation;
        this.flip = flip;
        return this;
    }
}
