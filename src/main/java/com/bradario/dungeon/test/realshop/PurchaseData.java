package com.bradario.dungeon.test.realshop;

public class PurchaseData {
    public String purchaseId = "bitcoin5k";
    public String price = "price";
    public long reward = 0;


}
