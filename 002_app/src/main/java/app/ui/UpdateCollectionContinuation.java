/*
 * Carries StoryHighlightsMyDataManager.updateCollection across its two suspension points. While
 * the method waits, the frame keeps the collection and up to two create-or-update responses alive.
 * Each time an awaited step completes, invokeSuspend stores its outcome, marks label as resuming
 * and calls updateCollection again with this frame. The method then continues from the recorded
 * step.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {317, 328}, m = "updateCollection")
public final class UpdateCollectionContinuation extends ContinuationImpl {
    // Collection object held across the suspension points.
    public StoryHighlightCollection collection;
    // Together with secondResponse, keeps responses from earlier steps so they can still be read
    // after a later resume.
    public StoryHighlightCreateOrUpdateResponse firstResponse;
    public StoryHighlightCreateOrUpdateResponse secondResponse;
    public Object result;
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public UpdateCollectionContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super UpdateCollectionContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.updateCollection$1");
        this.result = obj;
        // With the sign bit set, updateCollection reuses this frame and its saved fields instead
        // of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        Object updateCollection = this.manager.updateCollection(null, null, null, null, null, null, null, null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.updateCollection$1");
        return updateCollection;
    }
}
