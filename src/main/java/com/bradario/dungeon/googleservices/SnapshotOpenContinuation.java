/*
 * Carries the choice made in CloudSave.waitForClosedAndOpen into the open that follows the wait
 * for the name to close. then opens either by metadata or by unique name through the shared
 * SnapshotCoordinator, using the CloudSave's client as it stands at that moment. It attaches
 * OpenFailureListener so a failed open shows a dialog.
 */
package com.bradario.dungeon.googleservices;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class SnapshotOpenContinuation implements Continuation<Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final CloudSave cloudSave;
    /**
     * When false, metadata is ignored and uniqueName is opened; when true, uniqueName is not used
     * for the open.
     */
    final boolean hasMetadata;
    final SnapshotMetadata metadata;
    final String uniqueName;

    SnapshotOpenContinuation(CloudSave save, boolean hasMetadata, SnapshotMetadata metadata, String uniqueName) {
        cloudSave = save;
        this.hasMetadata = hasMetadata;
        this.metadata = metadata;
        this.uniqueName = uniqueName;
    }

    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(@NonNull Task<Result> task) throws Exception {
        // The wait task passed in is not inspected, so the open runs even after a failed wait.
        return (hasMetadata ?
                SnapshotCoordinator.getInstance()
                        .open(cloudSave.mSnapshotsClient, metadata) :
                SnapshotCoordinator.getInstance()
                        .open(cloudSave.mSnapshotsClient, uniqueName, true))
                .addOnFailureListener(new OpenFailureListener(this));
    }
}
