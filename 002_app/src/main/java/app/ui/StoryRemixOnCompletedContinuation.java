/*
 * Holds the state of a suspended StoryRemixInnerPushInterceptor.onCompleted call between resumes:
 * a callback, the GeneratingTask, two saved objects and the resumed result. Each resume records
 * the value and calls onCompleted again with this frame inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.story.ai.remix.consumption.panel.StoryRemixInnerPushInterceptor;

import kotlin.jvm.functions.Function0;

public final class StoryRemixOnCompletedContinuation extends SuspendMethodFrame {
    public Function0 callback;
    public Object first;
    public GeneratingTask task;
    public final StoryRemixInnerPushInterceptor interceptor;
    public Object second;
    public Object result;
    public int label;

    public StoryRemixOnCompletedContinuation(StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor, ContinuationHandle<? super StoryRemixOnCompletedContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.interceptor = storyRemixInnerPushInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryRemixInnerPushInterceptor@391e.onCompleted$1");
        this.result = value;
        // Marking the sign bit of label lets onCompleted continue from the state kept in these
        // fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.interceptor.onCompleted(null, null, this);
        TraceLogger.end("StoryRemixInnerPushInterceptor@391e.onCompleted$1");
        return outcome;
    }
}
