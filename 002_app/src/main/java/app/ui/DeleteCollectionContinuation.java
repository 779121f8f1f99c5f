/*
 * Stores the paused state of StoryHighlightsMyDataManager.deleteCollection, which can suspend at
 * two points. Each resume goes through invokeSuspend: the delivered value lands in result, label
 * gets its resume flag, and deleteCollection is called again with this frame. The method can then
 * read back savedValue and response and carry on from the recorded step.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {401, 406}, m = "deleteCollection")
public final class DeleteCollectionContinuation extends ContinuationImpl {
    // An object local kept alive between the two suspension points.
    public Object savedValue;
    // Delete response held across a suspension so it can still be read after resuming.
    public StoryHighlightDeleteResponse response;
    public Object result;
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public DeleteCollectionContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super DeleteCollectionContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.deleteCollection$1");
        this.result = obj;
        // Marks the frame as resuming so deleteCollection reuses it rather than allocating a new
        // one.
        this.label |= Integer.MIN_VALUE;
        Object deleteCollection = this.manager.deleteCollection(null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.deleteCollection$1");
        return deleteCollection;
    }
}
