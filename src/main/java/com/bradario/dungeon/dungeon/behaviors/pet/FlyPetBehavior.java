package com.bradario.dungeon.dungeon.behaviors.pet;

import com.bradario.dungeon.dungeon.behaviors.CoinBehavior;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Flying pet that collects coins, built from FindCoinsBehavior and FlyBehavior
 * on top of SimplePetBehavior.
 */
public class FlyPetBehavior extends SimplePetBehavior {
    private FindCoinsBehavior findCoinsBehavior;
    private FlyBehavior flyBehavior;

    public FlyPetBehavior(ThingModel model) {
        super(model);
    }

    private void moveToCoin(CoinBehavior coinBehavior) {
        // far from the coin: fly straight to it
        if (flyBehavior.getDistanceToTarget() > 100) {
            flyBehavior.fly(coinBehavior.go, Balance.PET_MOVE_VALUE, 10);
        } else// close to the coin: approach a point 50 units above it
            flyBehavior.flyTo(coinBehavior.go, 0, 50, Balance.PET_MOVE_VALUE, 10);
    }

    private void moveToHero() {
        // The hero counts as reached within 100 units, while coins need 10.
        flyBehavior.fly(heroGO, Balance.PET_MOVE_VALUE, 100);
    }

    @Override
    public void onStart() {
        super.onStart();
        findCoinsBehavior = go.addBehavior(new FindCoinsBehavior());
        flyBehavior = go.addBehavior(new FlyBehavior());
    }

    @Override
    public void onUpdate(float delta) {
        // super.onUpdate is not called, so SimplePetBehavior's own state handling does not run
        // here; movement comes from flyBehavior alone.
        checkHeroZIndex();
        if (findCoinsBehavior.hasCoins()) {
            CoinBehavior coinBehavior = findCoinsBehavior.getTargetCoin();
            moveToCoin(coinBehavior);
            if (flyBehavior.closeToGoal()) {
                findCoinsBehavior.collectCoin();
            }
        } else moveToHero();
    }
}
