/*
 * A coroutine body that turns a bitmap into encoded bytes and resumes a waiting continuation with
 * the outcome. invoke creates a fresh instance with the same waiter, target size and options,
 * stores the scope and bitmap, and runs invokeSuspend at once; its Long argument is not used. The
 * body copies the bitmap first, so encoding works on its own copy. If the source is recycled or
 * copying fails, the waiter gets null, but only while it is still active. Otherwise the copy is
 * encoded to the target width and height and the waiter gets a PhotoPreloadResult holding the
 * bytes.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;

// preloadByteArray 中对 Bitmap 执行的协程体：复制并编码为字节数组后恢复等待方
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.entrance.middlepage.performance.PhotoSearchBitmapPreprocessor$preloadByteArray$2$1", f = "PhotoSearchBitmapPreprocessor.kt", l = {}, m = "invokeSuspend")
public final class PhotoPreloadByteArrayContinuation extends SuspendLambda implements Function4<CoroutineScope, Bitmap, Long, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    // Held as Object and cast back to Bitmap in invokeSuspend, so it must be a Bitmap by then.
    public Object bitmap;

    public final CancellableContinuation<PhotoPreloadResult> continuation;

    public final UploadCallback options;

    public final int targetHeight;

    public final int targetWidth;

    public PhotoPreloadByteArrayContinuation(CancellableContinuation<? super PhotoPreloadResult> continuation, int targetWidth, int targetHeight, UploadCallback options, Continuation<? super PhotoPreloadByteArrayContinuation> completion) {
        super(4, completion);
        this.continuation = (CancellableContinuation<PhotoPreloadResult>) continuation;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.options = options;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Bitmap bitmap, Long l, Continuation<? super Unit> continuation) {
        PhotoPreloadByteArrayContinuation photoPreloadByteArrayContinuation = new PhotoPreloadByteArrayContinuation(this.continuation, this.targetWidth, this.targetHeight, this.options, (Continuation) continuation);
        photoPreloadByteArrayContinuation.scope = coroutineScope;
        photoPreloadByteArrayContinuation.bitmap = bitmap;
        return photoPreloadByteArrayContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.bitmap;
        // 深拷贝 bitmap：若 bitmap 已回收或复制失败则为 null
        Bitmap bitmap2;
        if (!bitmap.isRecycled()) {
            Object copyResult;
            try {
                Bitmap.Config config = bitmap.getConfig();
                // A null config falls back to ARGB_8888 so copy always gets a concrete format;
                // false asks for an immutable copy.
                copyResult = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
                Result.constructor_impl(copyResult);
            } catch (Throwable e) {
                // Any Throwable from copy, such as running out of memory, becomes a failure value
                // and leads to the null path below, as does a null return from copy.
                copyResult = new ResultFailure(e);
                Result.constructor_impl(copyResult);
            }
            bitmap2 = (Bitmap) (Result.isFailure_impl(copyResult) ? null : copyResult);
        } else {
            bitmap2 = null;
        }
        if (bitmap2 == null) {
            // isActive is false once the waiter is cancelled or completed, so this avoids resuming
            // it in those states.
            if (this.continuation.isActive()) {
                Continuation cancellableContinuation = this.continuation;
                Result.constructor_impl(null);
                cancellableContinuation.resumeWith(null);
            }
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.endSection("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
            return unit2;
        }
        // Encoding uses the copy, never the caller's bitmap; the current time in milliseconds goes
        // in as the second argument.
        byte[] encode = BitmapByteArrayEncoder.encode(bitmap2, System.currentTimeMillis(), null, this.targetWidth, this.targetHeight, this.options);
        Continuation cancellableContinuation2 = this.continuation;
        PhotoPreloadResult photoPreloadResult = new PhotoPreloadResult(encode);
        Result.constructor_impl(photoPreloadResult);
        cancellableContinuation2.resumeWith(photoPreloadResult);
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.endSection("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArray$2$1");
        return unit3;
    }
}
