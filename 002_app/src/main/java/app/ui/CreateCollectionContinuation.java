/*
 * Saves and restores the progress of StoryHighlightsMyDataManager.createCollection across its two
 * suspension points. invokeSuspend is the entry point when awaited work completes. It records the
 * outcome in result, flags label and re-enters createCollection with this frame, whose fields
 * carry what the method needs after waking.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {278, 286}, m = "createCollection")
public final class CreateCollectionContinuation extends ContinuationImpl {
    // Create-or-update response kept across a suspension so it is still available once the method
    // resumes.
    public StoryHighlightCreateOrUpdateResponse response;
    // Value or failure delivered on the latest resume; the method reads it at the step named by
    // label.
    public Object result;
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public CreateCollectionContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super CreateCollectionContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.createCollection$1");
        this.result = obj;
        // By the Kotlin convention, without the sign bit the method would treat this frame as a
        // new caller continuation and wrap it in another frame, losing the saved label and
        // response.
        this.label |= Integer.MIN_VALUE;
        Object createCollection = this.manager.createCollection(null, null, null, null, null, null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.createCollection$1");
        return createCollection;
    }
}
