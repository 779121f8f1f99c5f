/*
 * Resumes a waiting coroutine with the image creator's output, or with null when that output has
 * an empty icon path.
 */
package app.ui;

import com.ss.android.ugc.aweme.EffectImgCreator;

public final class ImgCreatorCallback implements OutputCallback {
    public final CancellableContinuation<EffectImgCreator.Output> continuation;

    public ImgCreatorCallback(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public final void onResult(EffectImgCreator.Output output) {
        CancellableContinuation cancellableContinuation = this.continuation;
        // Once the continuation has been cancelled or already resumed, isActive is false and the
        // result is dropped.
        if (cancellableContinuation.isActive()) {
            // Only a non-empty icon path counts as a usable result and is logged. An empty path
            // resumes with null instead.
            if (output.effectIconPath.length() != 0) {
                Logger.info("AIEffectAlbumComponent", StringBuilderPool.release(StringBuilderPool.acquire().append("launchNewEffectImgCreator callback output: ").append(output)));
                Result.constructor_impl(output);
                cancellableContinuation.resumeWith(output);
                return;
            }
            Result.constructor_impl(null);
            cancellableContinuation.resumeWith(null);
        }
    }
}
