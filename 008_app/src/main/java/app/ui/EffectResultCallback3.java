/*
 * Finishes an effect load for a liquefy prefab request. It records the outcome on the download
 * task and resumes the waiting continuation with either the effect or a failure. A success also
 * marks the repository's prefab as initialized, and reports a replacement when an earlier load had
 * already done so.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectResultCallback3 implements Callback13<Effect> {

    public final DownloadTask downloadTask;
    /**
     * Both paths subtract this start time from the current time to record how long the request
     * took.
     */
    public final long startTimeMillis;
    public final CancellableContinuation2<Effect> continuation;
    public final LiquefyPrefabRepository repository;

    public EffectResultCallback3(
            final DownloadTask downloadTask,
            final long startTimeMillis,
            final CancellableContinuation3 continuation,
            final LiquefyPrefabRepository repository) {
        this.downloadTask = downloadTask;
        this.startTimeMillis = startTimeMillis;
        this.continuation = (CancellableContinuation2<Effect>) continuation;
        this.repository = repository;
    }

    @Override
    public void onSuccess(final Effect data, final boolean fromCache) {
        downloadTask.event.resultCode = 1;
        downloadTask.setFromCache(fromCache);
        downloadTask.recordDuration(System.currentTimeMillis() - startTimeMillis);
        // This is read before resumeWith, so changes that the resumed code makes to feature do not
        // affect the check below.
        boolean hadModelBefore = repository.feature != null;
        Result2.constructor_impl(data);
        continuation.resumeWith(data);
        // Loading again after the first prefab load counts as a replacement
        if (hadModelBefore && repository.prefabInitialized) {
            LegacyReporter.reportIfNeeded("replace_prefab");
        }
        // The flag is set after the check, so a load counts as a replacement only once an earlier
        // success has set it.
        repository.prefabInitialized = true;
    }

    @Override
    public void onFailure(final Integer errorCode, final String errorMessage) {
        // A null error code is recorded as 0.
        downloadTask.event.resultCode = errorCode != null ? errorCode : 0;
        downloadTask.recordDuration(System.currentTimeMillis() - startTimeMillis);
        // Unlike the success path, a failure cancels the task's timer and releases the task before
        // resuming.
        downloadTask.cancelTimer();
        downloadTask.release();
        ResultFailure failure = new ResultFailure(new ApiError(errorCode, errorMessage));
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
    }
}
