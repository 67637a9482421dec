/*
 * Shows a dropped item as an image with a colored, looping highlight below it. setThing fills both
 * from the item model and adds the highlight to the game stage. onUpdate keeps the highlight under
 * the image, and tryPickUp passes the item to the inventory and takes the highlight off the stage.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.ThingModel;

public class ThingDropBehavior extends DropBeh {

    private static float DROP_SIZE = 100;
    private static String FX_ANIMATION_KEY = "light";
    private SpineSkeletonActor fxActor = SpineSkeletonActor.create(AssetPath.FX + "highlight_neutral");
    private DarkImage imageActor;
    private ThingModel thingModel;
    private String whoDropped = "nobody";

    private void followToImage() {
        // In libGDX, align 1 is center and 4 is bottom: the highlight is centered on the image,
        // with its bottom 20 units below the image's bottom.
        fxActor.setPosition(imageActor.getX(1), imageActor.getY(4) - 20, 4);
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        followToImage();
    }

    /**
     * Needs imageBehavior from the base class to be set already; the highlight is tinted by the
     * item's quality colour.
     */
    public void setThing(ThingModel thingProperties) {
        thingModel = thingProperties;
        imageActor = imageBehavior.getActor();
        imageActor.set(thingModel.getUiSprite());
        imageActor.setSizeUpIn(DROP_SIZE, DROP_SIZE);
        fxActor.setColor(thingModel.getQualityDropColor());
        followToImage();
        Engine.instance.gameStage.addActor(fxActor);
        fxActor.playAnimation(FX_ANIMATION_KEY, true);
        fxActor.setVisible(true);
        imageActor.toFront();
    }

    public void setWhoDropped(String name) {
        whoDropped = name;
    }

    /**
     * Always succeeds, and the highlight leaves the stage here because it was added to the stage
     * separately.
     */
    @Override
    public boolean tryPickUp() {
        CommonUI.getInventoryController().addThing(thingModel);
        fxActor.remove();
        return true;
    }
}
