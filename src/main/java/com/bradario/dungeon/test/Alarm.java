/*
 * Keeps at most one pulsing dot per actor in a static map shared by every caller. add replaces any
 * old dot, puts the new one in the actor's parent just above the actor, and the corner methods
 * then place it against the actor's bounds. dispose takes every dot off the stage.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

import java.util.HashMap;

public class Alarm {
    public static HashMap<Actor, AlarmDot> alarms = new HashMap<>();

    public static AlarmDot add(Actor actor) {
        // Removing first means repeated calls for one actor never leave two dots.
        remove(actor);
        AlarmDot dot = new AlarmDot(actor);
        alarms.put(actor, dot);
        // The actor must already have a parent, or getParent() yields null here.
        actor.getParent().addActor(dot);
        // Z-index is set after adding, since it only applies once the dot is in the parent.
        dot.setZIndex(actor.getZIndex() + 1);
        return dot;
    }

    public static void dispose() {
        // Takes every dot off the stage, then forgets the entries.
        for (AlarmDot dot : alarms.values()) {
            dot.remove();
        }
        alarms.clear();
    }

    public static void remove(Actor actor) {
        if (alarms.containsKey(actor)) {
            AlarmDot alarm = alarms.remove(actor);
            alarm.remove();
        }
    }


    public static class AlarmDot extends DarkGroup {
        public DarkImage alarmImage = new DarkImage("alarm_dot");
        public Actor actor;

        public AlarmDot(Actor actor) {
            super();
            // Transform must be on for the scale action to visibly shrink the child image around
            // the origin.
            setTransform(true);
            this.actor = actor;
            setSize(alarmImage);
            addActor(alarmImage);
            alarmImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            setTouchable(Touchable.disabled);
            setOrigin(Align.center);
            // Pulses from 1 to 0.8 and back every 1.5 seconds, until removed.
            addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.75f), Actions.scaleTo(1f, 1f, 0.75f))));
        }


        public void bottomLeft() {
            // The ints are Align bits (left 8, right 16, top 2, bottom 4): here the dot's
            // bottom-left corner meets the actor's bottom-left.
            setPosition(actor.getX(8), actor.getY(4), Align.bottomLeft);
        }

        public void bottomRight() {
            setPosition(actor.getX(16), actor.getY(4), Align.bottomRight);
        }

        public void topRight() {
            setPosition(actor.getX(16), actor.getY(2), Align.topRight);
        }
    }
}
