/*
 * Continuation for ApplyEffectTask.run. On resume it stores the incoming result, marks label and
 * calls run again with itself as the continuation. A TraceLogger section wraps that call.
 */
package app.ui;

/**
 * ApplyEffectTaskRunContinuation - Continuation for suspend call.
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEApplyEffectTask", f = "AMEApplyEffectTask.kt", l = {50}, m = "run")
public final class ApplyEffectTaskRunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApplyEffectTask service;
    public ApplyEffectTaskRunContinuation(ApplyEffectTask service, Continuation<? super ApplyEffectTaskRunContinuation> c) {
        super(c);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AMEApplyEffectTask@d64d.run$1");
        this.result = result;
        // Sets only the sign bit of label, so whatever the lower 31 bits held is kept.
        label |= Integer.MIN_VALUE;
        // null goes in the first argument, and run receives this object, with result and label
        // already set.
        Object run = service.run(null, this);
        TraceLogger.endSection("AMEApplyEffectTask@d64d.run$1");
        return run;
    }


}
