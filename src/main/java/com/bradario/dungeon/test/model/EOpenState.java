/*
 * Three-state flag where isExist is true for both OPEN and CLOSE, false only for NOT_FOUND.
 */
package com.bradario.dungeon.test.model;

public enum EOpenState {
    NOT_FOUND,
    OPEN,
    CLOSE;

    public boolean isClose(){
        return this == CLOSE;
    }

    public boolean isExist(){
        return this != NOT_FOUND;
    }

    public boolean isOpen(){
        return this == OPEN;
    }
}
