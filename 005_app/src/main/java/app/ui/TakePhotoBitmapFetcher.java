/*
 * Coroutine body that turns a captured bitmap into a photo search on the take-photo fragment. If
 * the bitmap has already been recycled, it only clears pendingBitmap on the fragment's view model.
 * Otherwise it makes a mutable ARGB_8888 copy and passes that copy, the camera entry value and the
 * photo path to submitPhotoSearch. The fragment, bitmap, entry value and photo state are captured
 * at construction and copied into each instance made by create.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Submits a copy of the taken photo, or clears the pending bitmap if it was already recycled.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment$subscribeState$4$proceedToFetch$1$1$1", f = "VisualSearchTakePhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class TakePhotoBitmapFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap $bitmap;
    public final PhotoState $it;
    public final VisualSearchTakePhotoFragment this$0;
    public final CameraEntryKind $requestParams;

    public TakePhotoBitmapFetcher(Bitmap bitmap, VisualSearchTakePhotoFragment fragment, CameraEntryKind requestParams, PhotoState photo, Continuation<? super TakePhotoBitmapFetcher> continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.this$0 = fragment;
        this.$requestParams = requestParams;
        this.$it = photo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new TakePhotoBitmapFetcher(this.$bitmap, this.this$0, this.$requestParams, this.$it, (Continuation<? super TakePhotoBitmapFetcher>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VisualSearchTakePhotoFragment@13dd.subscribeState$4$proceedToFetch$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // A recycled bitmap's pixels can no longer be used, so this path skips the search
        // entirely.
        if (this.$bitmap.isRecycled()) {
            // Clearing pendingBitmap on the view model returned by getTakePhotoVM4 drops its
            // reference to the recycled bitmap.
            this.this$0.getTakePhotoVM4().pendingBitmap = null;
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("VisualSearchTakePhotoFragment@13dd.subscribeState$4$proceedToFetch$1$1$1");
            return unit;
        }

        // The copy is mutable and ARGB_8888 whatever the source config, so the search works on its
        // own pixels apart from the caller's bitmap. Bitmap.copy returns null when a copy cannot
        // be made, and that null is passed on as is.
        Bitmap copiedBitmap = this.$bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The path comes from the captured photo state, so the search is tied to the same capture
        // the bitmap came from.
        VisualSearchTakePhotoFragment.submitPhotoSearch(
                this.this$0,
                copiedBitmap,
                this.$requestParams,
                this.$it.path,
                null, null, 24
        );

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchTakePhotoFragment@13dd.subscribeState$4$proceedToFetch$1$1$1");
        return unit;
    }
}
