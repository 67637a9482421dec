/*
 * Shows a pulsing badge next to UI actors whose condition holds, and refreshes those badges when
 * the game state changes. Each entry pairs an actor with an Availability condition. register()
 * subscribes to profile energy changes and hero level-ups, and each such event re-checks every
 * entry through refreshAll. Adding an entry does not show a badge at once; the first check runs on
 * the next event. dispose() unsubscribes, empties the shared badge registry and drops the entries.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.HeroLevel;

/**
 * Класс, управляющий всеми нотификациями в игре. Данный класс использует бейджи для указания о нотификации.
 */
public class AlarmBadgeManager {
    /**
     * Both are read when the manager is constructed. Listeners are attached to and removed from
     * this exact hero object, even if the profile later returns a different one.
     */
    public GameProfile profile = GameProfile.getInstance();
    public Hero hero = GameProfile.getInstance().getHero();

    /**
     * The entries are in insertion order and are not checked for duplicates. An entry added twice
     * is updated twice per event.
     */
    private Array<AlarmEntry> entries = new Array<AlarmEntry>();

    //Обновление всех индикаторов.
    private void refreshAll() {
        // Every entry is re-evaluated on every event, even if its condition does not depend on the
        // value that changed.
        for (AlarmEntry entry : entries) {
            entry.update();
        }
    }

    /**
     * The entry stays hidden until the next energy or level-up event triggers refreshAll.
     */
    public void addEntry(AlarmEntry entry) {
        entries.add(entry);
    }

    /**
     * Нужно вызвать, в тех случаях когда AlarmEntry больше не используется.
     */
    public void dispose() {
        profile.removeListener(energyListener);
        hero.removeListener(statListener);
        // clearAll empties the static map that is shared by every manager, so badges registered by
        // other managers are forgotten too.
        AlarmBadges.clearAll();
        entries.clear();
    }

    /**
     * Если в дальнейшем AlarmEntry будет использоваться, то нужно вызвать этот метод.
     */
    public void register() {
        // Pair each call with dispose(). Otherwise the profile and hero keep references to these
        // listeners and to this manager.
        profile.addListener(energyListener);
        hero.addListener(statListener);
    }

    /**
     * Only onEnergyChanged and onLevelUp are overridden. Other listener callbacks do not refresh
     * badges.
     */
    private GameProfile.Listener energyListener = new GameProfile.Listener() {
        @Override
        public void onEnergyChanged(long energy) {
            refreshAll();
        }
    };

    private Hero.HeroListener statListener = new Hero.HeroListener() {
        @Override
        public void onLevelUp(HeroLevel newLevel) {
            refreshAll();
        }
    };

    public static class AlarmEntry {
        private Actor actor;
        private Availability condition;

        public AlarmEntry(Actor actor, Availability condition) {
            this.actor = actor;
            this.condition = condition;
        }

        /**
         * Removing first makes a badge disappear when the condition has turned false. When the
         * condition is true, addBadge replaces the badge with a fresh one. The new badge is placed
         * once here and does not follow the actor if the actor moves later.
         */
        public void update() {
            AlarmBadges.removeBadge(actor);
            boolean canShow = condition.isAvailable();
            if (canShow) {
                AlarmBadges.AlarmBadge b = AlarmBadges.addBadge(actor);
                b.updatePosition();
            }
        }
    }
}
