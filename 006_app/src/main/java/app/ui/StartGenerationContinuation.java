/*
 * Continuation state for the suspending startGeneration of the launch component: it holds the
 * resumed value, a label and an AITheaterCreationModel slot between suspensions, and on resumption
 * re-enters startGeneration with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.component.launch.AITheaterGenerationBaseLaunchComponent", f = "AITheaterGenerationBaseLaunchComponent.kt", l = 777, m = "startGeneration")
public final class StartGenerationContinuation extends BaseContinuation {
    /**
     * Slot for an AITheaterCreationModel held across a suspension.
     */
    public AITheaterCreationModel L$0;
    public Object result;
    public int label;
    public final AITheaterGenerationLaunchComponent this$0;

    public StartGenerationContinuation(AITheaterGenerationLaunchComponent component, CoroutineContinuation<? super StartGenerationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        TraceLogger.begin("AITheaterGenerationBaseLaunchComponent@60a2.startGeneration$1");
        this.result = arg3;
        // Sets the sign bit of label before re-entering; the TraceLogger begin and end calls wrap
        // the whole re-entry, so the trace span covers the resumed work.
        this.label |= 0x80000000;
        Object outcome = this.this$0.startGeneration(null, this);
        TraceLogger.end("AITheaterGenerationBaseLaunchComponent@60a2.startGeneration$1");
        return outcome;
    }
}
