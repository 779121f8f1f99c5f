/*
 * Holds the suspension state of the template source service's fetchEffect call, with request,
 * extra value, callback and fetch listener slots saved across suspension points. invokeSuspend
 * stores the value it is resumed with and sets the sign bit of resumeState. It then calls
 * fetchEffect again with only this continuation, since all five other arguments are null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.bytedance.ies.cutsame.source.TemplateSourceServiceImpl", f = "TemplateSourceService.kt", l = {418, 423, 429}, m = "fetchEffect")
public final class FetchEffectContinuation extends ContinuationImpl {
    public final TemplateSourceService service;
    public Object savedResult;
    public Object savedRequest;
    public Object savedExtra;
    public Function1 savedCallback;
    public FetchListener savedListener;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateSourceServiceImpl@4504.fetchEffect$1");
        this.savedExtra = obj;
        // Only the sign bit changes, so the resume point kept in the low bits survives.
        this.resumeState |= Integer.MIN_VALUE;
        Object result = this.service.fetchEffect(null, null, null, null, null, this);
        TraceLogger.end("TemplateSourceServiceImpl@4504.fetchEffect$1");
        return result;
    }

    public FetchEffectContinuation(TemplateSourceService service1, Continuation<? super FetchEffectContinuation> completion) {
        super((Continuation<Object>) completion);
        this.service = service1;
    }
}
