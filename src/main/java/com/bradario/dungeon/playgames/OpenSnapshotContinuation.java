/*
 * Runs after SnapshotRepository.waitForClosed and starts the actual snapshot open, either by
 * metadata or by name, as CloudSaveManager.openSnapshot chose. It reads snapshotsClient from the
 * manager when it runs, not when it is built. It attaches an OpenFailureListener so that a failed
 * open shows an error.
 */
package com.bradario.dungeon.playgames;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class OpenSnapshotContinuation implements Continuation<Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>> {
    final CloudSaveManager cloudSaveManager;
    final boolean useMetadata;
    final SnapshotMetadata metadata;
    final String uniqueName;

    OpenSnapshotContinuation(CloudSaveManager cloudSaveManager, boolean useMetadata, SnapshotMetadata metadata, String uniqueName) {
        this.cloudSaveManager = cloudSaveManager;
        this.useMetadata = useMetadata;
        this.metadata = metadata;
        this.uniqueName = uniqueName;
    }

    /**
     * The waited task's result is not read, so the open starts whatever that task's outcome was.
     */
    @Override
    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<Result> task) throws Exception {
        // Open by metadata when available, otherwise by name (creating it if missing).
        Task<SnapshotsClient.DataOrConflict<Snapshot>> open = useMetadata ?
                SnapshotRepository.getInstance().openWithMetadata(cloudSaveManager.snapshotsClient, this.metadata) :
                SnapshotRepository.getInstance().openWithName(cloudSaveManager.snapshotsClient, this.uniqueName, true);

        open.addOnFailureListener(new OpenFailureListener(this));

        // Returned so that loadSnapshot and saveSnapshot can attach their success handlers to the
        // open itself.
        return open;
    }
}
