/*
 * Re-evaluates a list of alarm targets whenever coins change or the hero levels up. init must be
 * called to register both listeners. dispose unregisters them, removes all dots and empties the
 * list. Each AlarmObject shows or hides its dot from its target's needAlarm.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroLevel;

public class AlarmController {
    public GameManager gameManager = GameManager.getInstance();
    /**
     * Read once at construction, so the listener is attached to this hero object.
     */
    public Hero hero = GameManager.getInstance().getHero();
    private Array<AlarmObject> alarmObjects = new Array<>();


    private GameManager.Listener gameManagerListener = new GameManager.Listener() {
        @Override
        public void onCoinsChange(long totalCoins) {
            updateAlarms();
        }
    };


    private Hero.Listener heroListener=new Hero.Listener() {
        @Override
        public void onLevelUp(HeroLevel level) {
            updateAlarms();
        }
    };

    /**
     * Not called by addAlarmObject, so a new object shows no dot until the next coin or level
     * event.
     */
    private void updateAlarms() {
        for (AlarmObject alarmObject : alarmObjects) {
            alarmObject.update();
        }
    }

    public void addAlarmObject(AlarmObject alarmObject) {
        alarmObjects.add(alarmObject);
    }

    public void dispose() {
        gameManager.removeListener(gameManagerListener);
        hero.removeListener(heroListener);
        // Clears the static Alarm map, which also removes dots added outside this controller.
        Alarm.dispose();
        alarmObjects.clear();
    }

    public void init() {
        gameManager.addListener(gameManagerListener);
        hero.addListener(heroListener);
    }

    public static class AlarmObject {
        private Actor alarmActor;
        private IAlarm target;

        public AlarmObject(Actor alarmActor, IAlarm target) {
            this.alarmActor = alarmActor;
            this.target = target;
        }

        public void update() {
            // Always removes first, so the dot disappears when needAlarm turns false. When it
            // stays true, the dot is recreated and its pulse restarts.
            Alarm.remove(alarmActor);
            if (target.needAlarm())
                Alarm.add(alarmActor).topRight();
        }
    }


}
