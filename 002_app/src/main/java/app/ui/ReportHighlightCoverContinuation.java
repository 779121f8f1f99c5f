/*
 * Continuation for StoryHighlightsMyDataManager.reportHighlightCover, with a single suspension
 * point and no saved locals. invokeSuspend records the resumed value and re-enters the method with
 * this frame so that it can finish and hand back its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 475, m = "reportHighlightCover")
public final class ReportHighlightCoverContinuation extends ContinuationImpl {
    /**
     * Value or failure delivered when the awaited call completes.
     */
    public Object result;
    /**
     * State index of the method; its sign bit serves as the resume flag, so the real state lives
     * in the low bits.
     */
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public ReportHighlightCoverContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super ReportHighlightCoverContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.reportHighlightCover$1");
        this.result = obj;
        // Flags the resume so reportHighlightCover continues past its wait.
        this.label |= Integer.MIN_VALUE;
        Object reportHighlightCover = this.manager.reportHighlightCover(null, null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.reportHighlightCover$1");
        return reportHighlightCover;
    }
}
