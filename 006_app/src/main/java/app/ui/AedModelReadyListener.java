/*
 * Completes a suspended wait for the AED model when a resource fetch finishes. Each callback
 * resumes the held continuation once, with either the local model path or a failure. Both
 * callbacks clear the repository's downloading flag first. A success whose resolved path is null
 * or empty is turned into a failure, and only a non-empty path is stored as the repository's model
 * path.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

/**
 * Callback listener that bridges the resource fetch completion to the suspending continuation.
 *
 * 资源下载完成后, 通过此监听器将结果传递给协程的 Continuation
 */
public final class AedModelReadyListener implements FetchResourcesListener {
    public final Continuation<Result2<String>> continuation;

    public AedModelReadyListener(CancellableContinuation4 continuation) {
        // The cancellable continuation is kept under its Result2-typed Continuation interface.
        // resumeWith is the only call made on it.
        this.continuation = (Continuation<Result2<String>>) continuation;
    }

    @Override
    public void onSuccess() {
        CameoAedModelRepository repository = CameoAedModelRepository.INSTANCE;
        String path = CameoAedModelRepository.resolveLocalPath();
        CameoAedModelRepository.downloading = false;

        // A reported download success is not enough on its own. A null or empty path becomes an
        // IllegalStateException failure, so callers never receive an empty path.
        if (path == null || path.length() == 0) {
            Exception error = new IllegalStateException("AED model downloaded but local path is empty");
            CameoLogger.INSTANCE.error("CameoAedModelRepository", "ensureModelReady local path empty", error);
            Continuation<Result2<String>> cont = continuation;
            ResultFailure failure = new ResultFailure(error);
            // The failure is wrapped into a boxed result value before resuming, the same shape the
            // success path uses with the path string.
            Result2.constructor_impl(failure);
            Result2 result = Result2.box_impl(failure);
            Result2.constructor_impl(result);
            cont.resumeWith(result);
            return;
        }
        CameoAedModelRepository.modelPath = path;
        CameoLogger.INSTANCE.info("CameoAedModelRepository",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ensureModelReady success, path=").append(path)));
        Continuation<Result2<String>> cont2 = continuation;
        Result2.constructor_impl(path);
        Result2 success = Result2.box_impl(path);
        Result2.constructor_impl(success);
        cont2.resumeWith(success);
    }

    @Override
    public void onFailed(Exception exception) {
        CameoAedModelRepository repository = CameoAedModelRepository.INSTANCE;
        CameoAedModelRepository.downloading = false;
        CameoLogger.INSTANCE.error("CameoAedModelRepository", "ensureModelReady download failed", exception);
        Continuation<Result2<String>> cont = continuation;
        Exception cause = exception;
        // A null exception from the fetcher is replaced, so the failure result always carries a
        // cause.
        if (cause == null) {
            cause = new IllegalStateException("AED model download failed");
        }
        ResultFailure failure = new ResultFailure(cause);
        Result2.constructor_impl(failure);
        Result2 result = Result2.box_impl(failure);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
    }
}
