package com.bradario.dungeon.enemy.ai;

import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.spawn.GameIds;

public class PlayerChaseState extends ChaseState {
    public static void spawn () {
        // If no object has the hero name, nothing is added.
        GameObject info = GameObject.find(GameIds.heroName);
        if (info != null) {
            PlayerChaseState state = new PlayerChaseState();
            info.addBehavior(state);
        }
    }

    @Override
    public void onAttach() {
        // The target x comes from the menu object's view and is set before the base setup runs.
        GameObject shopRef = GameObject.find(GameIds.menuMineName);

        AnimatedView view = shopRef.getBehavior(AnimatedView.class);
        com.bradario.dungeon.ui.SkeletonActor handler = view.getView();
        setTargetX(handler.getX(1));

        super.onAttach();
    }

    @Override
    public void onAttack() {
        // Reaching the target removes this state from the hero.
        remove();
    }
}
