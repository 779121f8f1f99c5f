/*
 * Suspension frame for StoryGuideCardRepo.requestSkylightData. It keeps an Aweme, one saved
 * object, a two-argument callback, a boolean, the resume result and the state label across its
 * suspension. On resume it calls requestSkylightData again with this frame, wrapped in a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.feed.guidecard.repo.StoryGuideCardRepo",
   f = "StoryGuideCardRepo.kt",
   l = {287},
   m = "requestSkylightData"
)
public final class StoryGuideCardSkylightContinuation extends CoroutineStep {
    public Aweme aweme;
    public Object spilled0;
    public Function2 callback;
    public boolean flagSpill;
    public Object result;
    public int label;
    public final StoryGuideCardRepo repo;

    public StoryGuideCardSkylightContinuation(StoryGuideCardRepo repo, CoroutineCallback<? super StoryGuideCardSkylightContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "StoryGuideCardRepo@4828.requestSkylightData$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // The sign bit of label flags the resume; all regular arguments are null or false, so the
        // values in use are read from this frame.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.requestSkylightData(null, null, false, null, null, null, null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
