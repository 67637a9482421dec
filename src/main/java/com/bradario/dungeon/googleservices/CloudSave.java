/*
 * Saves and loads game bytes through Play Games snapshots for the signed-in account. onConnected
 * supplies the SnapshotsClient used for opening, committing and discarding, and onDisconnected
 * clears it. showUI launches the saved-games picker with request code 9002. onActivityResult then
 * either loads the chosen snapshot or makes a new timestamped name and saves to it. Both paths
 * open through waitForClosedAndOpen and processOpenDataOrConflict, and end by committing or
 * discarding the snapshot so its name is released for the next open. The game's bytes pass in and
 * out only through the Listener.
 */
package com.bradario.dungeon.googleservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bradario.dungeon.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;

public class CloudSave {
    private static final String TAG = "CloudSave";
    /**
     * Cap on how many saves the picker lists, passed to getSelectSnapshotIntent in showUI.
     */
    private static int MAX_NUMBERS_SAVED_GAMES_TO_SHOW = 5;
    Activity activity;
    SnapshotsClient mSnapshotsClient = null;
    private Listener listener;
    /**
     * Name opened when no metadata is given. onActivityResult replaces it with the picked save's
     * name or a new "snapshotTemp-<millis>" name, so a later save without metadata writes to the
     * last chosen name.
     */
    private String currentSaveName = "snapshotTemp";

    public CloudSave(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when no listener is set, and saveSnapshot then discards the opened snapshot
     * instead of writing.
     */
    private byte[] getGameData() {
        return listener != null ? listener.getGameData() : null;
    }

    /**
     * Shows an alert built from details, the status code and the exception. For three snapshot
     * codes it also logs and toasts a short reason. status stays 0 for exceptions that are not
     * ApiException, so the dialog shows 0 and no toast appears. It is package-visible so
     * OpenFailureListener can report open failures through it.
     */
    @SuppressWarnings("ConstantConditions")
    final void handleException(Exception exception, String details) {
        int status = 0;

        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            status = apiException.getStatusCode();
        }

        String message = activity.getString(R.string.status_exception_error, details, status, exception);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();

        // Only these three codes get a toast, each with the reason named in its log line; any
        // other status shows only the dialog.
        if (status == 26570) {
            Log.i(TAG, "Error: Snapshot not found");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot not found", Toast.LENGTH_SHORT).show();
        } else if (status == 26572) {
            Log.i(TAG, "Error: Snapshot contents unavailable");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot contents unavailable", Toast.LENGTH_SHORT).show();
        } else if (status == 26575) {
            Log.i(TAG, "Error: Snapshot folder unavailable");
            Toast.makeText(activity.getBaseContext(), "Error: Snapshot folder unavailable.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the picked save, hands its bytes to the listener, then discards it without writing so
     * the name is released. When the open produced a conflict, the conflict path closes the
     * versions itself and nothing is loaded on this call.
     */
    private void loadFromSnapshot(final SnapshotMetadata metadata) {
        waitForClosedAndOpen(metadata)
                .addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> result) {
                        Snapshot snapshot = processOpenDataOrConflict(result);

                        if (snapshot == null) {
                            Log.w(TAG, "Conflict was not resolved automatically, waiting for user to resolve.");
                        } else {
                            try {
                                Log.i(TAG, "Snapshot loaded.: " + new String(snapshot.getSnapshotContents().readFully()));
                                // A read failure is only logged; the snapshot is still discarded
                                // below.
                                onLoadGameData(snapshot.getSnapshotContents().readFully());
                                Toast.makeText(activity.getBaseContext(), "Game loaded.", Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                Log.e(TAG, "Error while reading snapshot contents: " + e.getMessage());
                            }
                        }

                        // Runs in both branches so the opened save is given back to the
                        // coordinator; a failure here shows the alert dialog.
                        SnapshotCoordinator.getInstance().discardAndClose(mSnapshotsClient, snapshot)
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception exception) {
                                        handleException(exception, "There was a problem discarding the snapshot!");
                                    }
                                });
                    }
                });
    }

    private void onLoadGameData(byte[] data) {
        if (listener != null) listener.onLoadGameData(data);
    }

    /**
     * Without a conflict the opened data is returned. On a conflict null is returned, and the
     * conflict is resolved with the conflicting snapshot, so the next open of the name reads it.
     */
    private Snapshot processOpenDataOrConflict(SnapshotsClient.DataOrConflict<Snapshot> result) {
        if (!result.isConflict()) {
            return result.getData();
        }

        // There was a conflict; use the conflicting snapshot. Resolving closes both versions; the
        // resolved snapshot (or, if resolving failed, the one given) is then released, which also
        // frees the name for the next open. A new conflict is resolved the same way.
        Log.i(TAG, "Open resulted in a conflict!");

        final SnapshotsClient.SnapshotConflict conflict = result.getConflict();
        Snapshot snapshot = conflict.getSnapshot();
        mSnapshotsClient.resolveConflict(conflict.getConflictId(), snapshot)
                .addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                        SnapshotCoordinator.getInstance().discardAndClose(mSnapshotsClient,
                                task.isSuccessful() ? processOpenDataOrConflict(task.getResult()) : conflict.getSnapshot());
                    }
                });
        return null;
    }

    /**
     * Opens by metadata or by currentSaveName, writes the listener's bytes and commits them with a
     * time description. On a conflict nothing is written this time, since
     * processOpenDataOrConflict returns null. With no data, the opened snapshot is discarded so
     * the name is not left held.
     */
    private void saveSnapshot(SnapshotMetadata metadata) {
        waitForClosedAndOpen(metadata)
                .addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> result) {
                        Snapshot snapshot = processOpenDataOrConflict(result);
                        byte[] data = getGameData();

                        if (snapshot != null && data != null) {
                            snapshot.getSnapshotContents().writeBytes(data);
                            Log.d(TAG, "Writing data to snapshot: " + snapshot.getMetadata().getUniqueName());

                            // Committing also closes the save; a failed commit reports through
                            // handleException with the write-error text.
                            writeSnapshot(snapshot)
                                    .addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
                                        @Override
                                        public void onComplete(@NonNull Task<SnapshotMetadata> task) {
                                            if (task.isSuccessful()) {
                                                Log.i(TAG, "Snapshot saved!");
                                                Toast.makeText(activity.getBaseContext(), "Game saved!", Toast.LENGTH_SHORT).show();
                                            } else {
                                                handleException(task.getException(), activity.getString(R.string.write_snapshot_error));
                                            }
                                        }
                                    });
                        } else if (snapshot != null) {
                            SnapshotCoordinator.getInstance().discardAndClose(mSnapshotsClient, snapshot);
                        }
                    }
                });
    }

    /**
     * Uses the metadata's unique name when it has one, otherwise currentSaveName. For example,
     * null metadata with currentSaveName "snapshotTemp-123" opens "snapshotTemp-123".
     */
    private Task<SnapshotsClient.DataOrConflict<Snapshot>> waitForClosedAndOpen(SnapshotMetadata metadata) {
        final boolean hasMetadata = metadata != null && metadata.getUniqueName() != null;

        if (hasMetadata) {
            Log.i(TAG, "Opening snapshot using metadata: " + metadata);
        } else {
            Log.i(TAG, "Opening snapshot using currentSaveName: " + currentSaveName);
        }

        String uniqueName = hasMetadata ? metadata.getUniqueName() : currentSaveName;

        // continueWithTask runs the open once the wait completes, whether it succeeded or failed.
        // A failed wait therefore shows a dialog, yet the open is still tried.
        return SnapshotCoordinator.getInstance().waitForClosed(uniqueName)
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                handleException(
                                        exception,
                                        "There was a problem waiting for the file to close!");
                            }
                        })
                .continueWithTask(
                        new SnapshotOpenContinuation(this, hasMetadata, metadata, uniqueName));
    }

    /**
     * Commits the written contents and closes through the coordinator, with the description set to
     * the current time's Date text.
     */
    private Task<SnapshotMetadata> writeSnapshot(Snapshot snapshot) {
        // Describe the snapshot with the current time.
        SnapshotMetadataChange metadataChange =
                new SnapshotMetadataChange.Builder()
                        .setDescription(Calendar.getInstance().getTime() + "")
                        .build();
        return SnapshotCoordinator.getInstance()
                .commitAndClose(mSnapshotsClient, snapshot, metadataChange);
    }

    /**
     * Only request 9002, the code showUI starts the picker with, is handled. A null intent or one
     * carrying neither extra does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9002) {
            Log.d(TAG, "onActivityResult RC_LIST_SAVED_GAMES");
            if (data != null) {
                if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
                    // Load a snapshot.
                    Log.d(TAG, "Load a snapshot.");
                    SnapshotMetadata snapshotMetadata = data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
                    // Set before loading so a later save without metadata writes back to the
                    // loaded name.
                    currentSaveName = snapshotMetadata.getUniqueName();
                    loadFromSnapshot(snapshotMetadata);
                } else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
                    // Create a new snapshot named with a unique string
                    Log.d(TAG, "Create a new snapshot.");
                    // The millisecond suffix keeps each new name distinct; 123 ms gives
                    // "snapshotTemp-123". saveSnapshot(null) then opens by this name because it
                    // passes no metadata.
                    String uniqueName = "snapshotTemp-" + Long.toString(System.currentTimeMillis());
                    currentSaveName = uniqueName;
                    saveSnapshot(null);
                }
            }
        }
    }

    public void onConnected(GoogleSignInAccount account) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        // Must run before any load or save, since opening, committing and discarding all read this
        // client.
        mSnapshotsClient = Games.getSnapshotsClient(activity, account);
    }

    public void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
        mSnapshotsClient = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Builds its own client from the last signed-in account instead of using mSnapshotsClient. The
     * two true flags let the picker add and delete saves.
     */
    public void showUI() {
        Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getSelectSnapshotIntent("Cloud Saves", true, true, MAX_NUMBERS_SAVED_GAMES_TO_SHOW)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, 9002);
                    }
                });
    }

    /**
     * Supplies the bytes to save (null means nothing is written) and receives the bytes read from
     * a loaded save.
     */
    public interface Listener {
        byte[] getGameData();

        void onLoadGameData(byte[] data);
    }
}
