/*
 * Coroutine body that deletes the file at the helper's download video path if that file exists.
 * create copies the helper into a new instance bound to the given continuation. invoke makes such
 * an instance and runs it at once. invokeSuspend does the deletion between the trace begin and end
 * markers and completes with Unit.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectVideoHelper$delDownloadVideos$2", f = "LikeEffectVideoHelper.kt", l = {}, m = "invokeSuspend")
public final class DelDownloadVideosCoroutine extends SuspendLambda implements Function2 {
    // Supplies downloadVideoPath, which is read through getValue each time the body runs.
    public final LikeEffectVideoHelper helper;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelDownloadVideosCoroutine(this.helper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LikeEffectVideoHelper@eac5.delDownloadVideos$2");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // Any throwable from reading the path, from the exists check or from delete is swallowed,
        // and delete's boolean result is not looked at. The method returns Unit whether or not the
        // file was removed.
        try {
            File file = new LocalFile((String) this.helper.downloadVideoPath.getValue());
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable th) {
            // Failures while deleting are ignored.
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LikeEffectVideoHelper@eac5.delDownloadVideos$2");
        return unit;
    }

    public DelDownloadVideosCoroutine(LikeEffectVideoHelper likeEffectVideoHelper, Continuation<? super DelDownloadVideosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.helper = likeEffectVideoHelper;
    }
}
