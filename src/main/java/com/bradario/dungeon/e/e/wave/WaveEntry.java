/*
 * Pairs a count with a monster id for one wave entry; toString prints both, with the id in single
 * quotes.
 */
package com.bradario.dungeon.e.e.wave;

public class WaveEntry {
    public int count;
    public String monsterId;

    public WaveEntry(int count, String monsterId) {
        this.count = count;
        this.monsterId = monsterId;
    }

    @Override
    public String toString() {
        return "WaveEntry{" +
                "count=" + count +
                ", monsterId='" + monsterId + '\'' +
                '}';
    }
}
