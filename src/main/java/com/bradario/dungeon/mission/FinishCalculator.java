package com.bradario.dungeon.mission;

/**
 * Mission calls this on every target, progress, text and description query.
 */
public interface FinishCalculator {
    /**
     * Calculates  finish target point.
     *
     * @param mission is updated mission.
     * @return target
     */
    long calcTarget(Mission mission);
}
