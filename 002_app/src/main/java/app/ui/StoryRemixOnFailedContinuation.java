/*
 * Suspension frame for StoryRemixInnerPushInterceptor.onFailed, keeping a callback, the
 * GeneratingTask, two InnerPushUITemplate values and the resumed result across suspensions. A
 * resume stores the incoming value and re-enters onFailed with this frame, traced under its own
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushUITemplate;
import com.ss.android.ugc.aweme.story.ai.remix.consumption.panel.StoryRemixInnerPushInterceptor;

import kotlin.jvm.functions.Function0;

public final class StoryRemixOnFailedContinuation extends SuspendMethodFrame {
    public Function0 callback;
    public GeneratingTask task;
    public final StoryRemixInnerPushInterceptor interceptor;
    public InnerPushUITemplate uiTemplate;
    public InnerPushUITemplate fallbackTemplate;
    public Object result;
    public int label;

    public StoryRemixOnFailedContinuation(StoryRemixInnerPushInterceptor storyRemixInnerPushInterceptor, ContinuationHandle<? super StoryRemixOnFailedContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.interceptor = storyRemixInnerPushInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryRemixInnerPushInterceptor@391e.onFailed$1");
        this.result = value;
        // The sign bit on label tells onFailed that it is resuming with this existing frame rather
        // than being called fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.interceptor.onFailed(null, null, this);
        TraceLogger.end("StoryRemixInnerPushInterceptor@391e.onFailed$1");
        return outcome;
    }
}
