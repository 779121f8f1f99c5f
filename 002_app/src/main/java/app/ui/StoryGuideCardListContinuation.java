/*
 * Suspension frame for StoryGuideCardRepo.loadSkylightListData, which has two suspension points.
 * Across them it keeps an Aweme, one other object, a boolean, the resume result and the state
 * label. On resume it re-enters the method with this frame, wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.feed.guidecard.repo.StoryGuideCardRepo",
   f = "StoryGuideCardRepo.kt",
   l = {172, 181},
   m = "loadSkylightListData"
)
public final class StoryGuideCardListContinuation extends CoroutineStep {
    public Aweme aweme;
    public Object spilled0;
    public boolean flagSpill;
    public Object result;
    public int label;
    public final StoryGuideCardRepo repo;

    public StoryGuideCardListContinuation(StoryGuideCardRepo repo, CoroutineCallback<? super StoryGuideCardListContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "StoryGuideCardRepo@4828.loadSkylightListData$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // The sign bit of label marks a resume; the regular arguments are null or false, so the
        // method's state comes from this frame.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.loadSkylightListData(null, false, null, null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
