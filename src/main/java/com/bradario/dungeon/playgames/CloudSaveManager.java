/*
 * Loads and saves the game's byte data as Play Games snapshots. The picker started by
 * showSnapshotPicker returns through onActivityResult with request code 9002. That result either
 * loads a chosen snapshot into the SaveDataSource, or creates a new snapshot named from the
 * current time and writes the current data into it. Both paths open through openSnapshot, which
 * first waits on SnapshotRepository until the name is closed and then opens it through
 * OpenSnapshotContinuation. resolveConflict either yields the snapshot or hands a conflict back to
 * the service. Opened snapshots are then committed or discarded through SnapshotRepository so
 * their names are released.
 */
package com.bradario.dungeon.playgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bradario.oneguncat.R;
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

import com.bradario.dungeon.events.EventSink;

import java.util.Calendar;
import java.util.Date;

/**
 * Connects the game's save bytes to Play Games snapshots. Snapshot open, commit and discard go
 * through snapshotsClient, which is set only between onConnected and onDisconnected.
 */
public class CloudSaveManager {

    /**
     * Largest number of saved games the picker lists; it is passed to getSelectSnapshotIntent.
     */
    private static int maxSnapshots = 5;

    // For debug/logging:
    private static final String TAG = "CloudSave";
    // Needed to access our save games.
    SnapshotsClient snapshotsClient = null;
    /**
     * Supplies the bytes to save and receives loaded bytes. While it is null, loaded bytes are
     * dropped and saves write nothing.
     */
    private SaveDataSource saveDataSource;
    // Name of save file we're working with, chosen by user via "Select Game" or "New Game" UI.
    private String currentSaveName = "snapshotTemp";
    /**
     * Used for dialogs, toasts, string resources and starting the picker. It has package access
     * because OpenFailureListener reads it directly.
     */
    Activity activity;

    public CloudSaveManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when no source is set. saveSnapshot then discards the opened snapshot instead
     * of committing it.
     */
    private byte[] getSaveData() {
        if (saveDataSource != null)
            return saveDataSource.getData();
        return null;
    }

    /**
     * Shows a dialog with the message, the status code and the exception text. The status stays 0
     * for anything that is not an ApiException. For three snapshot status codes, a log line and a
     * toast follow the dialog. Package access lets OpenFailureListener call this.
     */
    final void showError(Exception e, String message) {
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String errorString = activity.getString(R.string.status_exception_error, message, status, e);

        new AlertDialog.Builder(activity)
                .setMessage(errorString)
                .setNeutralButton(android.R.string.ok, null)
                .show();

        // Snapshot not found / contents unavailable / folder unavailable status codes.
        if (status == 26570) {
            Log.i("CloudSave", "Error: Snapshot not found");
            Toast.makeText(activity.getBaseContext(),
                    "Error: Snapshot not found", Toast.LENGTH_SHORT).show();
        } else if (status == 26572) {
            Log.i("CloudSave", "Error: Snapshot contents unavailable");
            Toast.makeText(activity.getBaseContext(),
                    "Error: Snapshot contents unavailable", Toast.LENGTH_SHORT).show();
        } else if (status == 26575) {
            Log.i("CloudSave", "Error: Snapshot folder unavailable");
            Toast.makeText(activity.getBaseContext(),
                    "Error: Snapshot folder unavailable.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a successful open, reads the full snapshot contents and hands them to the save data
     * source. On a conflict, resolveConflict returns null, nothing is applied, and the user has to
     * load again once the conflict is resolved.
     */
    private void loadSnapshot(SnapshotMetadata snapshotMetadata) {

        openSnapshot(snapshotMetadata).addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> result) {
                Snapshot snapshot = resolveConflict(result);

                if (snapshot == null) {
                    Log.w(TAG, "Conflict was not resolved automatically, waiting for user to resolve.");
                } else {
                    try {
                        // Load the game data from the Snapshot
                        Log.i(TAG, "Snapshot loaded.: " + new String(snapshot.getSnapshotContents().readFully()));
                        // Bytes reach setData only when a source is set. A read failure is logged
                        // and no "Game loaded" toast is shown.
                        applySaveData(snapshot.getSnapshotContents().readFully());
                        Toast.makeText(activity.getBaseContext(),
                                "Game loaded.", Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Log.e(TAG, "Error while reading snapshot contents: " + ex.getMessage());
                    }

                }
                // A load never writes back, so the snapshot is discarded rather than committed.
                // This closes it and frees its name for the next open.
                Task<?> discardTask = SnapshotRepository.getInstance().discardAndClose(snapshotsClient, snapshot);
                discardTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showError(e, "There was a problem discarding the snapshot!");
                    }
                });
            }
        });
    }

    private void applySaveData(byte[] byteArray) {
        if (saveDataSource != null)
            saveDataSource.setData(byteArray);
    }

    /**
     * Without a conflict this returns getData(). On a conflict it returns null, and the conflict is
     * resolved with the conflicting version, so the next open of the name reads that version.
     */
    private Snapshot resolveConflict(SnapshotsClient.DataOrConflict<Snapshot> result) {
        if (!result.isConflict()) {
            return result.getData();
        }
        Log.i(TAG, "Open resulted in a conflict!");
        // On a conflict, the conflicting snapshot is used. Resolving closes both versions; the
        // resolved snapshot (or, if resolving failed, the one given) is then released, which also
        // frees the name for the next open. A new conflict is resolved the same way.
        final SnapshotsClient.SnapshotConflict conflict = result.getConflict();
        snapshotsClient.resolveConflict(conflict.getConflictId(), conflict.getSnapshot())
                .addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                        SnapshotRepository.getInstance().discardAndClose(snapshotsClient,
                                task.isSuccessful() ? resolveConflict(task.getResult()) : conflict.getSnapshot());
                    }
                });
        // Callers read null as "nothing to read or write now"; the completion listener above
        // finishes the conflict on its own.
        return null;

    }

    /**
     * Writes getSaveData() into the opened snapshot and commits it with a date description. With
     * null metadata, the open uses currentSaveName and creates the snapshot if it is missing. A
     * successful commit shows a toast and fires EventSink.onCloudSaved; a failed commit shows an
     * error dialog.
     */
    private void saveSnapshot(final SnapshotMetadata snapshotMetadata) {

        openSnapshot(snapshotMetadata).addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> result) {

                Snapshot snapshot = resolveConflict(result);
                byte[] data = getSaveData();
                if (snapshot != null && data != null) {
                    // Write the new data to the snapshot
                    snapshot.getSnapshotContents().writeBytes(data);
                    Log.d(TAG, "Writing data to snapshot: " + snapshot.getMetadata().getUniqueName());
                    commitSnapshot(snapshot).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
                        @Override
                        public void onComplete(Task<SnapshotMetadata> task) {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "Snapshot saved!");
                                Toast.makeText(activity.getBaseContext(),
                                        "Game saved!", Toast.LENGTH_SHORT).show();
                                EventSink.onCloudSaved();

                            } else {
                                showError(task.getException(), activity.getString(R.string.write_snapshot_error));
                            }
                        }
                    });
                } else if (snapshot != null) {
                    // There is nothing to write, so the snapshot is released without a commit;
                    // this keeps its name from staying open.
                    SnapshotRepository.getInstance().discardAndClose(snapshotsClient, snapshot);
                }
            }
        });
    }

    /**
     * Metadata is used only when it carries a unique name; otherwise currentSaveName is opened.
     * For example, saveSnapshot(null) after a new-game pick opens "snapshotTemp-" plus the
     * millisecond time, with create set. The open is chained after waitForClosed so two operations
     * on one name do not overlap. continueWithTask runs on the wait task whether it succeeded or
     * failed, so a failed wait shows an error and the open is still attempted.
     */
    private Task<SnapshotsClient.DataOrConflict<Snapshot>> openSnapshot(final SnapshotMetadata snapshotMetadata) {
        // This flag is used to choose to open existing snapshots.
        final boolean useMetadata = (snapshotMetadata != null && snapshotMetadata.getUniqueName() != null);

        if (useMetadata) {
            Log.i(TAG, "Opening snapshot using metadata: " + snapshotMetadata);
        } else {
            Log.i(TAG, "Opening snapshot using currentSaveName: " + currentSaveName);
        }

        final String fileName = useMetadata ? snapshotMetadata.getUniqueName() : currentSaveName;

        Task<SnapshotsClient.DataOrConflict<Snapshot>> openTask = SnapshotRepository.getInstance().waitForClosed(fileName).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showError(e, "There was a problem waiting for the file to close!");
            }
        }).continueWithTask(new OpenSnapshotContinuation(this, useMetadata, snapshotMetadata, fileName));
        return openTask;
    }

    /**
     * The description is the current date turned into text by Date.toString. commitAndClose writes
     * the contents and closes the snapshot.
     */
    private Task<SnapshotMetadata> commitSnapshot(Snapshot data) {

        // Set the data payload for the snapshot
        Date date = Calendar.getInstance().getTime();
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setDescription("" + date).build();

        return SnapshotRepository.getInstance().commitAndClose(snapshotsClient, data, metadataChange);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9002 is the request code that showSnapshotPicker passes to startActivityForResult. Other
        // codes and the result code are not acted on here.
        if (requestCode == 9002) {
            Log.d(TAG, "onActivityResult RC_LIST_SAVED_GAMES");

            if (data != null) {
                if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                    // Load a snapshot.
                    Log.d(TAG, "Load a snapshot.");
                    SnapshotMetadata snapshotMetadata = (SnapshotMetadata)
                            data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                    // Remembered so that later opens without metadata use this snapshot's name.
                    currentSaveName = snapshotMetadata.getUniqueName();

                    // Load the game data from the Snapshot
                    loadSnapshot(snapshotMetadata);
                } else if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                    // Create a new snapshot named with a unique string
                    Log.d(TAG, "Create a new snapshot.");
                    String unique = new Long(System.currentTimeMillis()).toString();
                    // For example, a time of 1234 ms gives the name snapshotTemp-1234. The null
                    // metadata passed next makes openSnapshot open this new name and create it.
                    currentSaveName = "snapshotTemp-" + unique;
                    // Create the new snapshot
                    saveSnapshot(null);
                }
            }
        }
    }

    public void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        // Every open, commit and discard in this class goes through this client, so they need a
        // prior onConnected.
        snapshotsClient = Games.getSnapshotsClient(activity, googleSignInAccount);
    }

    public void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
        snapshotsClient = null;
    }

    public void setSaveDataSource(SaveDataSource saveDataSource) {
        this.saveDataSource = saveDataSource;
    }

    public void showSnapshotPicker() {

        // Builds its own client from the last signed-in account instead of using snapshotsClient.
        // The picker is titled Cloud Saves, allows adding and deleting, and lists up to
        // maxSnapshots. Its result comes back to onActivityResult with code 9002.
        Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getSelectSnapshotIntent("Cloud Saves", true, true, maxSnapshots)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, 9002);
                    }
                });
    }

    /**
     * Bridge to the game's save state. getData supplies the bytes to write and may return null;
     * setData receives the bytes read from a loaded snapshot.
     */
    public interface SaveDataSource {

        byte[] getData();

        void setData(byte[] data);
    }
}
