// Stand-in for Google Play Games' SnapshotsClient (play-services-games). Saved games are files in
// this app's files folder, one per snapshot name and player (see LocalPlayer); a snapshot's
// description is kept beside it. The picker is an activity the select intent asks for: its result
// holds the chosen snapshot's metadata (EXTRA_SNAPSHOT_METADATA) or asks for a new one
// (EXTRA_SNAPSHOT_NEW).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SnapshotsClient {
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";
    public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SELECT_SNAPSHOT";
    private final LocalPlayer player;

    SnapshotsClient(LocalPlayer player) {
        this.player = player;
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        return Tasks.forResult(new Intent(ACTION_SELECT_SNAPSHOT)
                .putExtra("title", title)
                .putExtra("allowAdd", allowAddButton)
                .putExtra("allowDelete", allowDelete)
                .putExtra("maxSnapshots", maxSnapshots));
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        File data = new File(player.snapshotDir(), fileName);
        try {
            if (!data.exists()) {
                if (!createIfNotFound) return Tasks.forException(new ApiException(26570, "Snapshot not found"));
                return Tasks.forResult(new DataOrConflict<>(new Snapshot(new SnapshotMetadata(fileName, ""), new byte[0])));
            }
            // A data file without its description file makes open fail with 26572.
            String description = new String(Files.readAllBytes(description(data).toPath()), StandardCharsets.UTF_8);
            return Tasks.forResult(new DataOrConflict<>(new Snapshot(new SnapshotMetadata(fileName, description), Files.readAllBytes(data.toPath()))));
        } catch (IOException e) {
            return Tasks.forException(new ApiException(26572, "Snapshot contents unavailable: " + e.getMessage()));
        }
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata) {
        return open(metadata.getUniqueName(), false);
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        String name = snapshot.getMetadata().getUniqueName();
        File data = new File(player.snapshotDir(), name);
        try {
            Files.write(data.toPath(), snapshot.getSnapshotContents().readFully());
            Files.write(description(data).toPath(), change.getDescription().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(new ApiException(26575, "Snapshot folder unavailable: " + e.getMessage()));
        }
        return Tasks.forResult(new SnapshotMetadata(name, change.getDescription()));
    }

    /**
     * Does nothing in this stub, because opening holds no lock here. Play Games drops the
     * snapshot's changes and releases it.
     */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        return Tasks.forResult(null);
    }

    /** Nothing conflicts here (see DataOrConflict): the given version is the resolved snapshot. */
    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        return Tasks.forResult(new DataOrConflict<>(snapshot));
    }

    private static File description(File data) {
        return new File(data.getParentFile(), data.getName() + ".description");
    }

    /** Snapshots saved only on this machine never conflict, so this always holds data. */
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public boolean isConflict() {
            return false;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return null;
        }
    }

    public static class SnapshotConflict {
        private SnapshotConflict() {
        }

        public String getConflictId() {
            return null;
        }

        public Snapshot getSnapshot() {
            return null;
        }
    }
}
