/*
 * Adds a chase state to the hero that walks it toward the x of the menu mine's skeleton and
 * removes the state once the hero gets within 100 units.
 */
package com.bradario.dungeon.enemy.ai;

import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.spawn.GameIds;

public class PlayerChaseState extends ChaseState {
    public static void spawn () {
        GameObject hero = GameObject.find(GameIds.heroName);
        // Without a hero object nothing is added.
        if (hero != null) {
            PlayerChaseState state = new PlayerChaseState();
            hero.addBehavior(state);
        }
    }

    @Override
    public void onAttach() {
        GameObject mine = GameObject.find(GameIds.menuMineName);

        AnimatedView view = mine.getBehavior(AnimatedView.class);
        com.bradario.dungeon.ui.SkeletonActor handler = view.getView();
        // The target x is read once, on attach.
        setTargetX(handler.getX(1));

        super.onAttach();
    }

    @Override
    public void onAttack() {
        remove();
    }
}
