/*
 * Carries StoryHighlightsMyDataManager.addAwemeToCollection across suspensions. Each resume stores
 * the incoming value in state, flags label and calls addAwemeToCollection again with this object
 * so that it can continue from where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {364, 370}, m = "addAwemeToCollection")
public final class AddAwemeToCollectionContinuation extends ContinuationImpl {
    public final StoryHighlightsMyDataManager manager;
    public int label;
    // Receives the value handed in on resume. The separate result field is not touched by
    // invokeSuspend.
    public Object state;
    public Object result;
    // These are slots where the manager method can keep a response and a collection id across a
    // suspension. Nothing in this class writes them.
    public StoryHighlightCreateOrUpdateResponse response;
    public Object collectionId;

    public AddAwemeToCollectionContinuation(StoryHighlightsMyDataManager manager, Continuation<? super AddAwemeToCollectionContinuation> continuation) {
        this.manager = manager;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("StoryHighlightsMyDataManager@3b8f.addAwemeToCollection$1");
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = manager.addAwemeToCollection(null, null, this);
        MethodTracer.end("StoryHighlightsMyDataManager@3b8f.addAwemeToCollection$1");
        return value;
    }
}
