package com.bradario.dungeon.dungeon.behaviors.dungeonlogic;

/**
 * One batch of a wave: how many monsters to spawn, all with the same monster id.
 */
public class MicrowaveData {
    public int monsterCount;
    public String monsterId;

    public MicrowaveData(int monsterCount, String monsterId) {
        this.monsterCount = monsterCount;
        this.monsterId = monsterId;
    }

    @Override
    public String toString() {
        return "MicrowaveData{" +
                "monsterCount=" + monsterCount +
                ", monsterId='" + monsterId + '\'' +
                '}';
    }
}
