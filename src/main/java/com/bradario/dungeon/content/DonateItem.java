/*
 * Plain holder tying a title key and a skin name to a product id, all three public fields set by
 * the constructor.
 */
package com.bradario.dungeon.content;

public class DonateItem {
    public String titleKey;
    public String skinName;
    public String productId;

    public DonateItem(String titleKey, String skinName, String productId) {
        this.titleKey = titleKey;
        this.skinName = skinName;
        this.productId = productId;
    }

}
