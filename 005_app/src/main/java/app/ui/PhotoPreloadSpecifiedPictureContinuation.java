/*
 * A coroutine body that starts a background preload for one picture path and stores the resulting
 * Deferred in a shared request cache under that path. create copies the path, target size and
 * options into a new instance and keeps the scope, which invokeSuspend then uses to launch a
 * PhotoPreloadTask. The body returns as soon as the job is registered and never waits for the
 * preload.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// preloadByteArrayForSpecifiedPicture 的协程体：启动预加载任务并登记到请求缓存
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.entrance.middlepage.performance.PhotoSearchBitmapPreprocessor$preloadByteArrayForSpecifiedPicture$2", f = "PhotoSearchBitmapPreprocessor.kt", l = {}, m = "invokeSuspend")
public final class PhotoPreloadSpecifiedPictureContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create; invokeSuspend casts it to CoroutineScope, so it must hold one before the body
    // runs.
    public Object scope;

    public final String picturePath;

    public final UploadCallback options;

    public final int targetHeight;
    public final int targetWidth;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        PhotoPreloadSpecifiedPictureContinuation photoPreloadSpecifiedPictureContinuation = new PhotoPreloadSpecifiedPictureContinuation(picturePath, targetWidth, targetHeight, options, (Continuation<? super PhotoPreloadSpecifiedPictureContinuation>) continuation);
        photoPreloadSpecifiedPictureContinuation.scope = scope;
        return photoPreloadSpecifiedPictureContinuation;
    }

    public PhotoPreloadSpecifiedPictureContinuation(String str, int i, int i2, UploadCallback uploadCallback, Continuation<? super PhotoPreloadSpecifiedPictureContinuation> continuation) {
        super(2, continuation);
        this.picturePath = str;
        this.targetWidth = i;
        this.targetHeight = i2;
        this.options = uploadCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PhotoPreloadSpecifiedPictureContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The job is launched before it is registered, so the cache only ever receives a job that
        // has already been started.
        final Deferred preloadJob = PhotoPreloadTaskKt.launch((CoroutineScope) this.scope, null, null, new PhotoPreloadTask(this.picturePath, this.targetWidth, this.targetHeight, this.options, null), 3);
        PreloadRequestCache requestCache = PreloadRegistry.getRequestCache();
        // Writes are serialized on the cache object fetched on the line above, keeping concurrent
        // preloads from calling put at the same time.
        synchronized (requestCache) {
            PreloadRegistry.getRequestCache().put(this.picturePath, preloadJob);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture$2");
        return unit;
    }
}
