/*
 * Coroutine body that measures the draft at the captured path and returns its size as a boxed
 * Long. invoke creates a fresh instance through create and runs invokeSuspend once; the size comes
 * from DraftFileUtils.getFileSize on a LocalFile for that path, computed without suspending,
 * between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.preview.DraftHandler$getDraftSize$2", f="DraftHandler.kt", l={}, m="invokeSuspend")
public final class DraftSizeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public final String draftPath;

    public DraftSizeTask(String draftPath, Continuation<? super DraftSizeTask> c) {
        super(2, c);
        this.draftPath = draftPath;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Long> p2) {
        return ((DraftSizeTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DraftHandler@f1f0.getDraftSize$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // The size is boxed because the coroutine's declared result type is Long.
        Long draftSizeSync = IntBoxer.box(DraftFileUtils.getFileSize(new LocalFile(this.draftPath)));
        TraceLogger.end("DraftHandler@f1f0.getDraftSize$2");
        return draftSizeSync;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new DraftSizeTask(this.draftPath, (Continuation)completion);
    }
}
