package com.bradario.dungeon.tests;

/**
 * Plain holder for a skin's name, asset path and purchase id.
 */
public class SkinProduct {
    public String name;
    public String path;
    public String purchaseId;

    public SkinProduct(String name, String path, String purchaseId) {
        this.name = name;
        this.path = path;
        this.purchaseId = purchaseId;
    }

}
