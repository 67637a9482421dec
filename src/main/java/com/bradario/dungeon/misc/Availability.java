/*
 * Lets an object report, as one boolean, whether it is available.
 */
package com.bradario.dungeon.misc;

public interface Availability {
    boolean isAvailable();
}
