/*
 * Continuation state for the suspending startNewArchGeneration: two untyped slots, a resumed
 * result and a label travel with this object, and invokeSuspend re-enters startNewArchGeneration
 * with null for its three other arguments and this object as the continuation.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.component.launch.AITheaterGenerationBaseLaunchComponent", f = "AITheaterGenerationBaseLaunchComponent.kt", l = 947, m = "startNewArchGeneration")
public final class StartNewArchGenerationContinuation extends BaseContinuation {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AITheaterGenerationLaunchComponent this$0;

    public StartNewArchGenerationContinuation(AITheaterGenerationLaunchComponent componentInstance, CoroutineContinuation<? super StartNewArchGenerationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = componentInstance;
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        TraceLogger.begin("AITheaterGenerationBaseLaunchComponent@60a2.startNewArchGeneration$1");
        this.result = arg3;
        // Integer.MIN_VALUE is the same sign bit that StartGenerationContinuation sets with
        // 0x80000000; the trace span brackets the re-entry call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.startNewArchGeneration(null, null, null, this);
        TraceLogger.end("AITheaterGenerationBaseLaunchComponent@60a2.startNewArchGeneration$1");
        return outcome;
    }
}
