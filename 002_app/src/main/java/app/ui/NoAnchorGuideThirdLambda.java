/*
 * Sends code 2 to the stored callback whenever this three-argument suspend handler is invoked.
 * invoke drops its first two arguments, constructs a new instance on the supplied continuation and
 * runs it straight away, so every invocation reaches the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem$showNoAnchorGuide$3", f = "EcVideoGuideAssem.kt", l = {}, m = "invokeSuspend")
public final class NoAnchorGuideThirdLambda extends SuspendLambda implements Function3 {
    public final Function1<Integer, Unit> callback;

    public NoAnchorGuideThirdLambda(Function1<? super Integer, Unit> function1, Continuation<? super NoAnchorGuideThirdLambda> continuation) {
        super(3, (Continuation) continuation);
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        return new NoAnchorGuideThirdLambda(this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // If the resume result is a failure, it is rethrown here and the callback never runs.
        ResultUtils.throwOnFailure(result);
        // The value 2 marks this path; the sibling handlers pass 0 and 1 to the same kind of
        // callback.
        this.callback.invoke(BoxingUtils.boxInt(2));
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$3");
        return INSTANCE;
    }
}
