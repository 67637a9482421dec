package com.bradario.dungeon.physics;

/**
 * Box is BodyBuilder's default shape and its fallback in createShape.
 */
public enum ShapeType {
    Box, Edge, Circle, Polygon
}
