/*
 * Keeps a saved value and the resumed result of a suspended
 * StoryRemixInnerPushInterceptor.loadGeckoFailureCoverDrawable call. On resume it records the
 * value, flags the label and runs the loader again with this frame, between trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.ai.remix.consumption.panel.StoryRemixInnerPushInterceptor;

public final class StoryRemixGeckoCoverContinuation extends SuspendMethodFrame {
    public Object savedValue;
    public final StoryRemixInnerPushInterceptor interceptor;
    public Object result;
    public int label;

    public StoryRemixGeckoCoverContinuation(StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor, ContinuationHandle<? super StoryRemixGeckoCoverContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.interceptor = storyRemixInnerPushInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryRemixInnerPushInterceptor@391e.loadGeckoFailureCoverDrawable$1");
        this.result = value;
        // The sign bit separates a resume of this frame from a new call to the loader.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.interceptor.loadGeckoFailureCoverDrawable(null, this);
        TraceLogger.end("StoryRemixInnerPushInterceptor@391e.loadGeckoFailureCoverDrawable$1");
        return outcome;
    }
}
