/*
 * A one-shot coroutine block that deletes the local file at the path captured in $it and returns
 * Unit. Any exception from building or deleting the file is logged under a fixed tag instead of
 * propagating, so a failed cleanup never fails the coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent$onDestroy$1$1", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerFileCleaner extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super Unit>, Object> {
    public final String $it;

    // The captured string is used directly as the file path, with no check for null or empty
    // values.
    public Photo2StickerFileCleaner(String str, CoroutineContinuation<? super Photo2StickerFileCleaner> continuation) {
        super(2, continuation);
        this.$it = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerFileCleaner(this.$it, (CoroutineContinuation<? super Photo2StickerFileCleaner>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super Unit> continuation) {
        return ((Photo2StickerFileCleaner) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.onDestroy$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            // Whatever delete() reports is ignored; only a thrown exception is noticed.
            new LocalFile(this.$it).delete();
        } catch (Exception e) {
            // The exception is swallowed after logging, so the trace below still ends and the
            // block still returns Unit.
            ErrorLogger.logException(e, "Photo2StickerDeleteFileToCleanUp");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Photo2StickerTopBarComponent@8f03.onDestroy$1$1");
        return unit;
    }
}
