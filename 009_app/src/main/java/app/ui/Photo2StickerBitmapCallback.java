/*
 * Turns bitmap loading callbacks into the outcome of a suspended coroutine waiting for a Result of
 * MediaModel. Cancellation, load failure and a null bitmap each resume the continuation with a
 * failure. A loaded bitmap is handed, together with the continuation, to a Photo2StickerBitmapTask
 * launched on the IO dispatcher in the view model's scope.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerViewModelImpl;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class Photo2StickerBitmapCallback implements BitmapLoadCallback {
    public final CancellableContinuationImpl<Result<? extends MediaModel>> continuation;
    public final Photo2StickerViewModelImpl viewModel;

    public final void onCanceled() {
        CancellableContinuationImpl<Result<? extends MediaModel>> cont = this.continuation;
        Throwable th = new IllegalStateException("Load Bitmap cancelled!");
        // The continuation itself expects a Result, so the failure travels boxed inside a successful one.
        ResultFailure failure = new ResultFailure(th);
        Result.constructor_impl(failure);
        Result boxed = Result.box_impl(failure);
        Result.constructor_impl(boxed);
        cont.resumeWith(boxed);
    }

    /**
     * The incoming throwable is replaced by a fixed IllegalStateException message, so its details
     * do not reach the caller.
     */
    public final void onFailed(Throwable th) {
        CancellableContinuationImpl<Result<? extends MediaModel>> cont = this.continuation;
        Throwable th2 = new IllegalStateException("Failed to load Bitmap!");
        ResultFailure failure = new ResultFailure(th2);
        Result.constructor_impl(failure);
        Result boxed = Result.box_impl(failure);
        Result.constructor_impl(boxed);
        cont.resumeWith(boxed);
    }

    public final void onLoaded(Bitmap bitmap) {
        // A null bitmap resumes the continuation with a NullPointerException failure and returns
        // before any work is launched.
        if (bitmap == null) {
            CancellableContinuationImpl<Result<? extends MediaModel>> cont = this.continuation;
            Throwable th = new NullPointerException("Bitmap is null!");
            ResultFailure failure = new ResultFailure(th);
            Result.constructor_impl(failure);
            Result boxed = Result.box_impl(failure);
            Result.constructor_impl(boxed);
            cont.resumeWith(boxed);
            return;
        }
        // The conversion runs on the IO dispatcher, off the calling thread, and is tied to the
        // view model's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.IO, null, new Photo2StickerBitmapTask(bitmap, this.viewModel, this.continuation, null), 2);
    }

    /**
     * Progress updates are ignored.
     */
    public final void onProgress(float f) {
    }

    /**
     * The continuation is cast to CancellableContinuationImpl, so callers must supply that
     * implementation.
     */
    public Photo2StickerBitmapCallback(Photo2StickerViewModelImpl photo2StickerViewModelImpl, CancellableContinuation<? super Result<? extends MediaModel>> cancellableContinuation) {
        this.viewModel = photo2StickerViewModelImpl;
        this.continuation = (CancellableContinuationImpl) cancellableContinuation;
    }
}
