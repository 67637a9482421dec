package com.bradario.dungeon.playgames;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of which snapshots are open, so an operation on a name can wait until the one before
 * it has closed the snapshot. Every open, commit and discard of CloudSaveManager goes through here.
 */
class SnapshotRepository {
    private static final SnapshotRepository instance = new SnapshotRepository();

    /** Snapshot name to the task that completes when the snapshot is closed again. */
    private final Map<String, TaskCompletionSource<Result>> open = new HashMap<>();

    static SnapshotRepository getInstance() {
        return instance;
    }

    /**
     * Completes at once when the name isn't open, otherwise when it is committed or discarded.
     */
    synchronized Task<Result> waitForClosed(String name) {
        TaskCompletionSource<Result> closed = open.get(name);
        return closed == null ? Tasks.forResult(null) : closed.getTask();
    }

    Task<SnapshotsClient.DataOrConflict<Snapshot>> openWithName(SnapshotsClient client, String name, boolean createIfNotFound) {
        markOpen(name);
        return client.open(name, createIfNotFound).addOnFailureListener(e -> markClosed(name));
    }

    Task<SnapshotsClient.DataOrConflict<Snapshot>> openWithMetadata(SnapshotsClient client, SnapshotMetadata metadata) {
        String name = metadata.getUniqueName();
        markOpen(name);
        return client.open(metadata).addOnFailureListener(e -> markClosed(name));
    }

    Task<SnapshotMetadata> commitAndClose(SnapshotsClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        String name = snapshot.getMetadata().getUniqueName();
        return client.commitAndClose(snapshot, change).addOnCompleteListener(task -> markClosed(name));
    }

    /**
     * A null snapshot (an open that gave none) has nothing to close.
     */
    Task<?> discardAndClose(SnapshotsClient client, Snapshot snapshot) {
        if (snapshot == null) return Tasks.forResult(null);
        String name = snapshot.getMetadata().getUniqueName();
        return client.discardAndClose(snapshot).addOnCompleteListener(task -> markClosed(name));
    }

    private synchronized void markOpen(String name) {
        if (!open.containsKey(name)) open.put(name, new TaskCompletionSource<>());
    }

    private void markClosed(String name) {
        TaskCompletionSource<Result> closed;
        synchronized (this) {
            closed = open.remove(name);
        }
        if (closed != null) closed.setResult(null);
    }
}
