/*
 * Keeps a purchase's id, price data and callback, and complete() hands this object to the libGDX
 * application thread so run() executes there.
 */
package com.bradario.dungeon.misc.purchase;

import com.badlogic.gdx.Gdx;

public class PurchaseModel implements Runnable {
    public String id;
    PriceInfo purchaseData;
    Runnable runnable;
    private String purchaseId;

    public PurchaseModel(String id) {
        this.id = id;
    }

    boolean check() {
        return false;
    }

    public void complete() {
        // Queues run() for the render thread's next frame, not the caller's thread.
        Gdx.app.postRunnable(this);
    }

    public void init(PriceInfo purchaseData) {
        this.purchaseData = purchaseData;
    }

    @Override
    public void run() {
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }
    /**
     * This overload sets only the callback and leaves the price data untouched.
     */
    public void init(Runnable runnable) {
        this.runnable = runnable;
    }
}
