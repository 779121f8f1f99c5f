/*
 * Continuation for StoryHighlightsMyDataManager.fetchCollectionDetail. Each resume stores the
 * value handed in, sets the sign bit of label and calls fetchCollectionDetail with this object,
 * returning its result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightGetDetailResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {338, 342}, m = "getCollectionDetail")
public final class GetCollectionDetailContinuation extends ContinuationImpl {
    public final StoryHighlightsMyDataManager manager;
    public int label;
    public Object result;
    // A slot where the manager method can keep a detail response across a suspension. This class
    // never writes it.
    public StoryHighlightGetDetailResponse detailResponse;

    public GetCollectionDetailContinuation(StoryHighlightsMyDataManager manager, Continuation<? super GetCollectionDetailContinuation> continuation) {
        this.manager = manager;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("StoryHighlightsMyDataManager@3b8f.getCollectionDetail$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is passed last, so the call runs against the state kept here and not against
        // a fresh continuation.
        Object value = manager.fetchCollectionDetail(null, this);
        MethodTracer.end("StoryHighlightsMyDataManager@3b8f.getCollectionDetail$1");
        return value;
    }
}
