/*
 * Suspension frame for StoryGuideCardRepo.requestMixRankSkylightData. It keeps an Aweme, one saved
 * object, a two-argument callback, a boolean, the resume result and the state label across its
 * suspension. On resume it re-enters the method with this frame inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.feed.guidecard.repo.StoryGuideCardRepo",
   f = "StoryGuideCardRepo.kt",
   l = {248},
   m = "requestMixRankSkylightData"
)
public final class StoryGuideCardMixRankContinuation extends CoroutineStep {
    public Aweme aweme;
    public Object spilled0;
    public Function2 callback;
    public boolean flagSpill;
    public Object result;
    public int label;
    public final StoryGuideCardRepo repo;

    public StoryGuideCardMixRankContinuation(StoryGuideCardRepo repo, CoroutineCallback<? super StoryGuideCardMixRankContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "StoryGuideCardRepo@4828.requestMixRankSkylightData$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // After the sign bit of label flags a resume, every regular argument is passed as null or
        // false, leaving this frame to supply the state.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.requestMixRankSkylightData(null, null, false, null, null, null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
