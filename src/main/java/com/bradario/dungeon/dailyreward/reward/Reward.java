/*
 * Base reward: a count multiplied by scale, plus the day used by day-scaled subclasses.
 */
package com.bradario.dungeon.dailyreward.reward;

public class Reward {
    public String id;
    public int day, count;
    public int scale = 1;
    public boolean isDouble = false;

    public boolean canAdd() {
        return true;
    }

    public boolean execute() {
        return true;
    }

    public int getCount() {
        // count 5 at scale 2 gives 10.
        return count * scale;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public void onScale(int scale) {
        this.scale = scale;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Reward setScale(int scale) {
        // Any scale above 1 marks the reward as doubled. onScale runs after that, so subclasses
        // may override how the scale is applied.
        isDouble = scale > 1;
        onScale(scale);
        return this;
    }
}
