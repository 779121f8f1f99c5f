/*
 * Resumes StoryHighlightsMyDataManager.fetchCollectionsForAweme after a suspension: it records the
 * delivered value, flags label and re-enters fetchCollectionsForAweme with this object, returning
 * its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 348, m = "getCollectionsForAweme")
public final class GetCollectionsForAwemeContinuation extends ContinuationImpl {
    public final StoryHighlightsMyDataManager manager;
    public int label;
    public Object result;

    public GetCollectionsForAwemeContinuation(StoryHighlightsMyDataManager manager, Continuation<? super GetCollectionsForAwemeContinuation> continuation) {
        this.manager = manager;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("StoryHighlightsMyDataManager@3b8f.getCollectionsForAweme$1");
        this.result = obj;
        // Only the sign bit is set; the remaining bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object value = manager.fetchCollectionsForAweme(null, this);
        MethodTracer.end("StoryHighlightsMyDataManager@3b8f.getCollectionsForAweme$1");
        return value;
    }
}
