/*
 * Reports code 0 to the stored callback whenever this three-argument suspend handler runs. invoke
 * ignores its first two arguments, builds a fresh instance bound to the given continuation and
 * runs it at once, so the callback fires every time, whatever was passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$showNoAnchorGuide$1", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class NoAnchorGuideFirstLambda extends SuspendLambda implements Function3 {
    public final Function1<Integer, Unit> callback;

    public NoAnchorGuideFirstLambda(Function1<? super Integer, Unit> function1, Continuation<? super NoAnchorGuideFirstLambda> continuation) {
        super(3, (Continuation) continuation);
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        return new NoAnchorGuideFirstLambda(this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the callback can run.
        ResultUtils.throwOnFailure(result);
        // The value 0 sets this handler apart from its two siblings, which pass 1 and 2 to the
        // same kind of callback.
        this.callback.invoke(BoxingUtils.boxInt(0));
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$1");
        return INSTANCE;
    }
}
