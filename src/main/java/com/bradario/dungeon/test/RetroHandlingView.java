/*
 * Empty class with no fields, methods or behavior.
 */
package com.bradario.dungeon.test;

public class RetroHandlingView {
}
