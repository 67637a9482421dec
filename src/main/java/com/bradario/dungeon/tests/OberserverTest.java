/*
 * Shows a listener callback: after each hit a Monster passes its new hp to its registered
 * Listener, and MonsterView's listener prints that value. main keeps dealing random whole damage
 * from 1 to 5 until the monster counts as dead.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.math.MathUtils;

public class OberserverTest {

    public static void main(String[] args) {
        Monster monster = new Monster();
        MonsterView monsterView = new MonsterView();

        monster.setListener(monsterView.listener);

        while (!monster.isDead()) {
            monster.takeDamage(MathUtils.random(1, 5));
        }

    }



    static class Monster{
        static float maxHp = 100;
        float hp = maxHp;

        private OberserverTest.Monster.Listener listener;

        public boolean isDead(){
            // Damage is always a whole number and hp starts at 100, so hp stays whole and below 1
            // means it has reached 0.
            return hp<1;
        }

        public void notifyListener(float hp){
            if(listener!=null){
                listener.onHpChanged(hp);
            }
        }

        public void takeDamage(float dmg){
            // The clamp keeps hp from going below 0, so the last value printed is 0.
            hp = MathUtils.clamp(hp-dmg,0,maxHp);
            notifyListener(hp);
        }

        public void setListener(OberserverTest.Monster.Listener listener){
            this.listener = listener;
        }

        /**
         * The callback body is empty, so subclasses override only what they need.
         */
        public static class Listener{
            public void onHpChanged(float hp){}
        }
    }

    static class MonsterView{

        public Monster.Listener listener = new Monster.Listener(){
            @Override
            public void onHpChanged(float hp) {
                showHp(hp);
            }
        };

        private void showHp(float hp) {
            System.out.println("MonsterUI hp:"+hp);
        }

    }
}
