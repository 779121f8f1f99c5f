/*
 * Holds the suspended state of CallkitEngineImpl.registerCall. The resumption value goes into
 * pending0, and invokeSuspend re-enters registerCall with a null first argument and this object,
 * inside a named trace section.
 */
package app.ui;

/** Continuation for CallkitEngineImpl#registerCall. */
@DebugMetadata(
    f = "CallkitEngineImpl.kt",
    l = {509, 556, 576},
    m = "registerCall",
    c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitEngineImpl"
)
public final class RegisterCallContinuation extends ContinuationImpl {
    public final CallkitEngineImpl engine;
    public int label;
    public Object pending0;
    public Object state1;
    public Object result2;
    public int flags3;
    public boolean suspended4;

    public RegisterCallContinuation(Continuation x, CallkitEngineImpl engine) {
        super(x);
        this.engine = engine;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("CallkitEngineImpl@b0db.registerCall$1");
        this.pending0 = result;
        // Setting the sign bit of label before re-entering registerCall leaves its lower progress
        // bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object ret = engine.registerCall(null, this);
        TraceLogger.end("CallkitEngineImpl@b0db.registerCall$1");
        return ret;
    }
}
