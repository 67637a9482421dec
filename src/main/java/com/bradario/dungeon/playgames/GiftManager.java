/*
 * Fetches gift documents for the signed-in account from the Firestore "gifts" collection, matching
 * those whose UID field equals the account email. It turns them into FirestoreGift objects and
 * hands the valid ones to the registered GiftLoadCallback. fetchGifts does nothing until
 * setAccount has been called. deleteGift removes one document by id and runs a callback once the
 * delete succeeds.
 */
package com.bradario.dungeon.playgames;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.gifts.FirestoreGift;
import com.bradario.dungeon.gifts.GiftLoadCallback;
import com.bradario.dungeon.util.GameUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class GiftManager {
    private FirebaseFirestore firestore;
    /**
     * While this is null, no one is listening and loaded gifts are dropped.
     */
    private GiftLoadCallback giftListener = null;
    private GoogleSignInAccount account;

    public GiftManager() {
        firestore = FirebaseFirestore.getInstance();
    }

    /**
     * A failed query is not handled here; the failure listener added in fetchGifts logs it.
     */
    private void onGiftsQueried(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            logMessage("getGifts() - query success");
            QuerySnapshot query = task.getResult();
            processServerGifts(query);
        }
    }

    private void notifyGiftsLoaded(Array<FirestoreGift> gifts) {
        // Copied to a local so the null check and the call use the same value, even if the
        // listener is cleared in between.
        GiftLoadCallback temp = giftListener;
        if (temp != null) {
            temp.onLoaded(gifts);
        }
    }

    /**
     * Converting docs from firestore to game objects
     */
    private void processServerGifts(QuerySnapshot query) {
        // Documents are checked one at a time. A gift that fails isValidGift is logged with tag 0,
        // and one that throws while being built is logged with tag 1; both are left out and the
        // rest still load. The listener gets the list even when it is empty.
        Array<FirestoreGift> gifts = new Array<>();
        for (QueryDocumentSnapshot doc : query) {
            String key = doc.getId();
            try {
                Map<String, Object> data = doc.getData();
                FirestoreGift gift = new FirestoreGift(key, data);
                if (gift.isValidGift()) {
                    gifts.add(gift);
                    logMessage("processServerGifts - gifts.add(gift): " + key);
                } else {
                    discardInvalidGift(key);
                    logMessage("processServerGifts - invalidGift(0): " + key);
                }
            } catch (Exception ex) {
                discardInvalidGift(key);
                logMessage("processServerGifts - invalidGift(1): " + key);
            }
        }
        notifyGiftsLoaded(gifts);
    }

    private void discardInvalidGift(String key) {

    }

    /**
     * Delete and execute callback onSuccessListener
     */
    public void deleteGift(String giftId, final Runnable run) {
        // On success, logs and runs the callback when one is given. On failure, the callback is
        // not run.
        firestore.collection("gifts")
                .document(giftId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logMessage("deleteGift - success " + giftId);
                        if (run != null) {
                            logMessage("deleteGift - run is not null");
                            run.run();
                        } else {
                            logMessage("deleteGift - run is null");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    public void fetchGifts() {
        // The account is set on sign-in; until then nothing is fetched.
        if (account == null) return;
        String email = account.getEmail();
        if (email != null) {
            // Only documents whose UID field equals the account email are fetched. A null email
            // skips the query and is only logged.
            firestore.collection("gifts")
                    .whereEqualTo("UID", email)
                    .get()
                    .addOnCompleteListener(task -> onGiftsQueried(task))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            logMessage("getGifts() - query failed: " + e);
                        }
                    });
        } else {
            logMessage("getGifts() email is null");
        }
    }

    public void logMessage(String s) {
        GameUtils.log("GIFTS " + s);
    }

    /**
     * Set by GoogleServicesManager on each sign-in.
     */
    public void setAccount(GoogleSignInAccount account) {
        this.account = account;
    }

    public void clearGiftListener() {
        giftListener = null;
    }

    public void setGiftListener(GiftLoadCallback giftListener) {
        this.giftListener = giftListener;
    }


}
