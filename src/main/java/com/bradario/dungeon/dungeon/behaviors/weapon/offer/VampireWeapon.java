/*
 * Each shot rolls CHANCE once, and the result picks the bullet texture and animation key and is
 * captured in a per-shot hit listener. When an ability bullet damages a monster and the hero is
 * not at full HP, the hero regains PERCENT of the damage dealt. A plus-HP popup then appears on
 * this weapon's game object, and the gun plays "shoot2".
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletHitListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopUpBuilder;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

public class VampireWeapon extends WeaponBehavior {
    public static final String TAG = VampireWeapon.class.getSimpleName();

    public static float CHANCE = 15;
    public static float PERCENT = 0.10f;

    protected static float BULLET_SPEED = 3000f;

    protected static String BULLET_TEXTURE_NAME = "vampire_bullet";
    protected static String ABILITY_BULLET_TEXTURE_NAME = "vampire_ability_bullet";

    public VampireWeapon(ThingModel model) {
        super(model);
    }

    private String GetTexture(boolean bonusChance) {
        return bonusChance ? ABILITY_BULLET_TEXTURE_NAME : BULLET_TEXTURE_NAME;
    }

    private BulletHitListener createVampireListener(final boolean canVampire) {
        return new BulletHitListener() {
            @Override
            public void OnMonsterDamaged(SimpleMonsterLogic monsterLogic, float dealtDamage) {
                // The hero to heal comes from the GameManager singleton, not from a field of this
                // weapon.
                Hero thisHero = GameManager.getInstance().getHero();

                // Don't have to consider this preparing state in case when either hero has maximum HP or
                // not rolling the chance
                if (thisHero.isFullHp() || !canVampire) {
                    return;
                }
                gun.playAnimation("shoot2", false);

                // Example: 80 damage dealt heals 8 HP.
                float expectedHP = dealtDamage * PERCENT;
                thisHero.addCurrentHp(expectedHP);
                // The popup is anchored to this weapon's game object, not to the monster that was
                // hit.
                PopUpBuilder.plusHpPopUp(expectedHP, go);
            }
        };

    }

    @Override
    public void shoot() {
        super.shoot();
        // The same roll sets the texture, the animation key and the healing flag, so they always
        // agree for a given bullet.
        boolean willAbilityActivate = DarkUtils.rollChance(CHANCE);
        setShootAnimationKey(willAbilityActivate ? "shoot2" : "shoot");

        Vector2 dir = getShootDir();
        Vector2 pos = getShootPos();

        GOFactory
                .createFeedbackBullet(GetTexture(willAbilityActivate), pushForceScaleFactor, dir, pos,
                        BULLET_SPEED, true, createVampireListener(willAbilityActivate));
    }
}
