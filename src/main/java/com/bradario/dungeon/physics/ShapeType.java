package com.bradario.dungeon.physics;

/**
 * Box is BodyFactory's default shape and its fallback in createShape.
 */
public enum ShapeType {
    Box, Edge, Circle, Polygon
}
