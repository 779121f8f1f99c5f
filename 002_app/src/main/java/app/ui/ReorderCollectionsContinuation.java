/*
 * Holds the paused state of StoryHighlightsMyDataManager.reorderCollections, which can suspend at
 * two points. invokeSuspend is called when an awaited step completes. It puts the delivered value
 * in result, flags label as a resume and calls reorderCollections again with this frame, where
 * firstValue and secondValue keep two object locals the method needs after waking.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {419, 424}, m = "reorderCollections")
public final class ReorderCollectionsContinuation extends ContinuationImpl {
    // First of two object locals carried from before a suspension to after it.
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public ReorderCollectionsContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super ReorderCollectionsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.reorderCollections$1");
        this.result = obj;
        // Sign bit marks the resume; the low bits still say which of the two suspension points was
        // reached.
        this.label |= Integer.MIN_VALUE;
        Object reorderCollections = this.manager.reorderCollections(null, null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.reorderCollections$1");
        return reorderCollections;
    }
}
