package com.bradario.dungeon.test.realshop;

import com.badlogic.gdx.pay.OfferType;

public class InAppProduct {
    public OfferType type;
    public String id;

    public InAppProduct(String id, OfferType type) {
        this.id = id;
        this.type = type;
    }
}
