/*
 * Coroutine body that reports whether the value it was created with is non-null. invoke passes its
 * first argument to create, which stores it on a new instance, then runs invokeSuspend on that
 * instance with Unit as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.botpage.components.share.TakoShareImageShowViewKt$TakoShareImageSharedElementPreview$3$1$2", f = "TakoShareImageShowView.kt", l = {}, m = "invokeSuspend")
public final class ImagePreviewSuspendLambda extends CoroutineLambda implements Function2 {
    public Object value;
    public ImagePreviewSuspendLambda(CoroutineContinuation<? super ImagePreviewSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);

    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        ImagePreviewSuspendLambda scope = new ImagePreviewSuspendLambda((CoroutineContinuation) continuation);
        // Only the new instance holds the argument; an instance built through the constructor
        // alone keeps value null and returns false.
        scope.value = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) this.create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview$3$1$2");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Autoboxes the check: created with any object it gives Boolean.TRUE, created with null it
        // gives Boolean.FALSE.
        Boolean res = value != null;
        TraceLogger.end("TakoShareImageShowViewKt@b200.TakoShareImageSharedElementPreview$3$1$2");
        return res;
    }
}
