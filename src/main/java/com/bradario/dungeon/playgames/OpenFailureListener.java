/*
 * Shows an error dialog when a snapshot open fails. It uses the continuation's CloudSaveManager
 * and picks the metadata message or the filename message depending on how the open was made.
 */
package com.bradario.dungeon.playgames;

import com.bradario.oneguncat.R;
import com.google.android.gms.tasks.OnFailureListener;

class OpenFailureListener implements OnFailureListener {
    final OpenSnapshotContinuation continuation;

    OpenFailureListener(OpenSnapshotContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Exception exception) {
        continuation.cloudSaveManager.showError(exception, continuation.useMetadata ?
                continuation.cloudSaveManager.activity.getString(R.string.error_opening_metadata) :
                continuation.cloudSaveManager.activity.getString(R.string.error_opening_filename));
    }
}
