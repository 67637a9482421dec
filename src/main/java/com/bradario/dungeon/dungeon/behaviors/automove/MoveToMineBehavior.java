/*
 * Auto-walks the hero to the horizontal center of the menu mine's skeleton actor and removes
 * itself on arrival. addToHero attaches it only when a hero object is found.
 */
package com.bradario.dungeon.dungeon.behaviors.automove;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.engine.GameObject;

public class MoveToMineBehavior extends AutoMoveBehaviour{
    public static void addToHero(){
        GameObject gameObject = GameObject.find(GONames.HERO);
        if(gameObject != null){
            gameObject.addBehavior(new MoveToMineBehavior());
        }
    }

    @Override
    public void onAttach() {
        // The target is set before super.onAttach so the distance computed on the first update
        // uses the mine's position.
        float targetX = GameObject.find(GONames.MENU_MINE).getBehavior(SkeletonBehavior.class).getActor().getX(Align.center);
        setTargetX(targetX);
        super.onAttach();
    }

    @Override
    public void onComplete() {
        remove();
    }
}
