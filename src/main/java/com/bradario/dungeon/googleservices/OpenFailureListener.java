/*
 * Reports a failed snapshot open through the owning CloudSave's alert dialog, choosing the error
 * text by whether the open used metadata or a name; SnapshotOpenContinuation attaches one to each
 * open task.
 */
package com.bradario.dungeon.googleservices;

import androidx.annotation.NonNull;

import com.bradario.dungeon.R;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles failure to open a snapshot.
 */
class OpenFailureListener implements OnFailureListener {
    final SnapshotOpenContinuation continuation;

    OpenFailureListener(SnapshotOpenContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        SnapshotOpenContinuation c = continuation;
        c.cloudSave.handleException(exception,
                c.hasMetadata
                        ? c.cloudSave.activity.getString(R.string.error_opening_metadata)
                        : c.cloudSave.activity.getString(R.string.error_opening_filename));
    }
}
