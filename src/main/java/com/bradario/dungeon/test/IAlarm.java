/*
 * A single boolean query, needAlarm, that implementers answer.
 */
package com.bradario.dungeon.test;

public interface IAlarm {

    boolean needAlarm();
}
