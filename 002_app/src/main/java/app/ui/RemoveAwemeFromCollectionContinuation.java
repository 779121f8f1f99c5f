/*
 * Carries StoryHighlightsMyDataManager.removeAwemeFromCollection across suspensions. Each resume
 * writes the incoming value to state, flags label and calls removeAwemeFromCollection again with
 * this object. The remaining fields give the manager method places to keep values between
 * suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {383, 389}, m = "removeAwemeFromCollection")
public final class RemoveAwemeFromCollectionContinuation extends ContinuationImpl {
    public final StoryHighlightsMyDataManager manager;
    public int label;
    public Object state;
    // result is not written by invokeSuspend; the resume value goes to state instead.
    public Object result;
    public StoryHighlightCreateOrUpdateResponse response;
    // These slots can hold two responses and an id across a suspension; this class never assigns
    // them.
    public StoryHighlightCreateOrUpdateResponse previousResponse;
    public Object awemeId;

    public RemoveAwemeFromCollectionContinuation(StoryHighlightsMyDataManager manager, Continuation<? super RemoveAwemeFromCollectionContinuation> continuation) {
        this.manager = manager;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MethodTracer.begin("StoryHighlightsMyDataManager@3b8f.removeAwemeFromCollection$1");
        this.state = object;
        this.label |= Integer.MIN_VALUE;
        Object value = manager.removeAwemeFromCollection(null, null, this);
        MethodTracer.end("StoryHighlightsMyDataManager@3b8f.removeAwemeFromCollection$1");
        return value;
    }
}
