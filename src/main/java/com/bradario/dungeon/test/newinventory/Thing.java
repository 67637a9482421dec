/*
 * Holds a thing's name, region name and type, set once in the constructor and never changed.
 */
package com.bradario.dungeon.test.newinventory;

public class Thing {
    private String name, regionName, type;

    public Thing(String name, String regionName, String type) {
        this.name = name;
        this.regionName = regionName;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints the name and region only; the type is left out.
        return "Thing{" +
                "name:" + name +
                ",reg:" + regionName +
                '}';
    }
}
