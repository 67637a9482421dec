/*
 * Marks a monster that carries loot. onStart asks the BattleDropSpawner for an item and adds a
 * highlight animation tinted by its quality to the game stage. onUpdate keeps it under the
 * monster's ragdoll and one z-step behind it, and onDetach spawns the item at the monster's
 * position and removes the highlight. The owning object must have a SimpleMonsterLogic with a
 * ragdoll.
 */
package com.bradario.dungeon.dungeon.behaviors.dungeonlogic;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.ThingModel;

public class MonsterDropBehavior extends Behavior {
    private static String FX_ANIMATION_KEY = "light";
    private BattleDropSpawner battleDropSpawner;
    private ThingModel thingModel;
    private SimpleMonsterLogic simpleMonsterLogic;

    private SpineSkeletonActor fxActor = SpineSkeletonActor.create(AssetPath.FX + "highlight_neutral");
    private SpineSkeletonActor actor;
    private float offset;

    public MonsterDropBehavior(BattleDropSpawner battleDropSpawner) {
        this.battleDropSpawner = battleDropSpawner;
    }

    @Override
    public void onDetach() {
        battleDropSpawner.spawnMonsterDrop(go.position, thingModel);
        thingModel = null;
        fxActor.remove();
    }

    @Override
    public void onStart() {
        simpleMonsterLogic = go.getBehavior(SimpleMonsterLogic.class);
        thingModel = battleDropSpawner.createDropForMonster();
        actor = simpleMonsterLogic.ragdoll.getActor();

        fxActor.setColor(thingModel.getQualityDropColor());
        // Parked off-screen until the first onUpdate places it under the monster.
        fxActor.setPosition(-1000, -1000, Align.center);
        Engine.instance.gameStage.addActor(fxActor);

        fxActor.playAnimation(FX_ANIMATION_KEY, true);

        // Half the ragdoll height, subtracted from the object's y so the highlight's bottom edge
        // sits that far below the position.
        offset = actor.getHeight() / 2;
    }

    @Override
    public void onUpdate(float dt) {
        fxActor.setPosition(go.position.x, go.position.y - offset, Align.bottom);
        fxActor.setZIndex(actor.getZIndex() - 1);
    }
}
