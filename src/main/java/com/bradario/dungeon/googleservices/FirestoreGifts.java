/*
 * Reads, updates and deletes gift documents in the Firestore "gifts" collection for the signed-in
 * player. onConnected stores the Google account, and getGifts matches that account's email against
 * each document's UID field. processServerGifts turns the query result into FirestoreGift objects
 * and passes them to the listener set with setListener. Every call is asynchronous and reports
 * only through logs, the listener, or the optional callback of deleteGift.
 */
package com.bradario.dungeon.googleservices;

import androidx.annotation.NonNull;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.gifts.FirestoreGift;
import com.bradario.dungeon.test.gifts.FirestoreListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;

public class FirestoreGifts {
    private static final String UID = "UID";
    private static final String GIFTS_COLLECTION = "gifts";
    private static final String TAG = "Database";

    private FirebaseFirestore db;
    /**
     * While null, fetched gifts are built but dropped.
     */
    private FirestoreListener listener = null;
    private GoogleSignInAccount googleAccount;

    public FirestoreGifts() {
        db = FirebaseFirestore.getInstance();
    }

    private void onGiftsReceived(Array<FirestoreGift> gifts) {
        if (listener != null) listener.onGiftsReceived(gifts);
    }

    /**
     * Keeps a gift only when it constructs without throwing and isValid returns true. A gift
     * failing isValid is logged as invalidGift(0) with its id; one that throws is logged as
     * invalidGift(1). The listener gets the list even when empty; for example, three documents
     * with one throwing and one invalid yield one gift.
     */
    private void processServerGifts(QuerySnapshot document) {
        Array<FirestoreGift> gifts = new Array<>();
        for (DocumentSnapshot giftSnapshot : document) {
            String docID = giftSnapshot.getId();
            FirestoreGift gift;
            try {
                Map<String, Object> serverData = giftSnapshot.getData();
                gift = new FirestoreGift(docID, serverData);
                if (gift.isValid()) {
                    gifts.add(gift);
                    log("processServerGifts - gifts.add(gift): " + docID);
                } else {
                    log("processServerGifts - invalidGift(0): " + docID);
                }
            } catch (Exception e) {
                //invalid gift
                log("processServerGifts - invalidGift(1): " + docID);
            }
        }
        onGiftsReceived(gifts);
    }

    /**
     * run executes only after the server confirms deletion, and a null run is allowed.
     */
    public void deleteGift(final String documentId, final Runnable run) {
        db.collection(GIFTS_COLLECTION)
                .document(documentId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        log("deleteGift - success " + documentId);
                        if (run != null) {
                            log("deleteGift - run is not null");
                            run.run();
                        } else {
                            log("deleteGift - run is null");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Does nothing until onConnected has stored an account that has an email; documents match when
     * their UID field equals that email.
     */
    public void getGifts() {
        if (googleAccount == null) return;
        String email = googleAccount.getEmail();
        if (email == null) {
            log("getGifts() email is null");
            return;
        }
        db.collection(GIFTS_COLLECTION)
                .whereEqualTo(UID, email)
                .get()
                .addOnCompleteListener((Task<QuerySnapshot> task) -> {
                    if (task.isSuccessful()) {
                        log("getGifts() - query success");
                        processServerGifts(task.getResult());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        log("getGifts() - query failed: " + e);
                    }
                });
    }

    public void log(String msg) {
        DarkUtils.log("GIFTS " + msg);
    }

    public void onConnected(GoogleSignInAccount account) {
        googleAccount = account;
    }

    /**
     * Only the listener is cleared. The stored account stays, so getGifts still queries, but its
     * results are dropped.
     */
    public void onDisconnected() {
        listener = null;
    }

    public void setListener(FirestoreListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the fields in map on the existing document. Firestore's update fails when the document
     * does not exist, and failure is only logged.
     */
    public void updateGift(final String documentId, HashMap<String, Object> map) {
        db.collection(GIFTS_COLLECTION)
                .document(documentId)
                .update(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                log("updateGift() - success " + documentId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                log("updateGift() - failed " + documentId);
            }
        });

    }
}
