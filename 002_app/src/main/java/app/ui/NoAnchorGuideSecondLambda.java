/*
 * Reports code 1 to the stored callback each time this three-argument suspend handler runs. invoke
 * discards its first two arguments, creates a new instance tied to the supplied continuation and
 * executes it immediately, so the callback runs on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$showNoAnchorGuide$2", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class NoAnchorGuideSecondLambda extends SuspendLambda implements Function3 {
    public final Function1<Integer, Unit> callback;

    public NoAnchorGuideSecondLambda(Function1<? super Integer, Unit> function1, Continuation<? super NoAnchorGuideSecondLambda> continuation) {
        super(3, (Continuation) continuation);
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        return new NoAnchorGuideSecondLambda(this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback is skipped in that case.
        ResultUtils.throwOnFailure(result);
        // The value 1 separates this path from its siblings, which send 0 and 2 to the same kind
        // of callback.
        this.callback.invoke(BoxingUtils.boxInt(1));
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$2");
        return INSTANCE;
    }
}
