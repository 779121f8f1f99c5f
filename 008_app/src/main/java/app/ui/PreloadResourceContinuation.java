/*
 * Holds the saved state of a suspended preloadResource call on ByteLangDeviceExecution.
 * invokeSuspend stores the resumed value in result and re-enters that method inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ugc.android.clientai.lang.forward.ByteLangDeviceExecution", f = "ByteLangDeviceExecution.kt", l = 101, m = "preloadResource")
public final class PreloadResourceContinuation extends ContinuationImpl {
    public boolean resumed;
    public Object result;
    public int label;
    public final ByteLangDeviceExecution owner;

    public PreloadResourceContinuation(ByteLangDeviceExecution owner, Continuation<? super PreloadResourceContinuation> continuation) {
        this.owner = owner;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.beginSection("ByteLangDeviceExecution@ad3f.preloadResource$1");
        result = data;
        // Sign bit marks this call as a resumption of the suspended method.
        label |= 0x80000000;
        // Unlike the face-stretch continuations, this one is passed as the first argument and the
        // other argument is null.
        Object out = owner.preloadResource(this, null);
        TraceLogger.endSection("ByteLangDeviceExecution@ad3f.preloadResource$1");
        return out;
    }
}
