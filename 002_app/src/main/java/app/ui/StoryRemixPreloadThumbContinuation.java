/*
 * Carries a saved value and the resumed result for a suspended
 * StoryRemixInnerPushInterceptor.preloadThumb call. Each resume records the value, marks the label
 * and calls preloadThumb again with this frame, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.ai.remix.consumption.panel.StoryRemixInnerPushInterceptor;

public final class StoryRemixPreloadThumbContinuation extends SuspendMethodFrame {
    public Object savedValue;
    public final StoryRemixInnerPushInterceptor interceptor;
    public Object result;
    public int label;

    public StoryRemixPreloadThumbContinuation(StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor, ContinuationHandle<? super StoryRemixPreloadThumbContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.interceptor = storyRemixInnerPushInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryRemixInnerPushInterceptor@391e.preloadThumb$1");
        this.result = value;
        // The sign bit of label marks a resume, so preloadThumb can tell it from a first call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.interceptor.preloadThumb(null, null, this);
        TraceLogger.end("StoryRemixInnerPushInterceptor@391e.preloadThumb$1");
        return outcome;
    }
}
