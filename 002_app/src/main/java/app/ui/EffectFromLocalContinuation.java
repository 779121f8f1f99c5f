/*
 * Resumption object for getEffectFromLocal in LiveEffectController. invokeSuspend stores the
 * incoming result, marks labelState, and calls back into getEffectFromLocal with itself.
 * TraceLogger begin and end markers wrap that call.
 */
package app.ui;

/**
 * Continuation of the {@code getEffectFromLocal} suspend function of
 * {@link LiveEffectController}.
 */
@CoroutineDebugInfo(
        c = "com.bytedance.android.live.effect.LiveEffectController",
        f = "LiveEffectController.kt",
        l = 275,
        m = "getEffectFromLocal"
)
public final class EffectFromLocalContinuation extends ContinuationBase {

    public Object result;
    public int labelState;
    public final LiveEffectController controller;

    public EffectFromLocalContinuation(LiveEffectController controller,
                                ContinuationCallback<? super EffectFromLocalContinuation> continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.getEffectFromLocal$1");
        this.result = obj;
        // Setting the sign bit flags labelState while keeping its lower bits intact. The three
        // null arguments mean the call gets only the controller and this object's state.
        this.labelState |= Integer.MIN_VALUE;
        Object result = this.controller.getEffectFromLocal(null, null, null, this);
        TraceLogger.end("LiveEffectController@4857.getEffectFromLocal$1");
        return result;
    }
}
