/*
 * Holds the suspended state of StoryHighlightsMyDataManager.cacheCollections so that the call can
 * be resumed. When the awaited result arrives, invokeSuspend stores it here, flags the frame as
 * resuming and calls cacheCollections again with this same object. Whatever cacheCollections
 * returns, the final value or the suspension marker, goes straight back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 181, m = "cacheCollections")
public final class CacheCollectionsContinuation extends ContinuationImpl {
    /**
     * Keeps one object local of cacheCollections alive across its suspension point, because the
     * Java stack frame is gone while the coroutine waits.
     */
    public Object savedValue;
    public Object result;
    public int label;
    public final StoryHighlightsMyDataManager manager;

    public CacheCollectionsContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super CacheCollectionsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.cacheCollections$1");
        this.result = obj;
        // Sets the sign bit of label. Under the Kotlin coroutine convention, the callee sees this
        // bit, clears it and resumes from the stored state instead of treating the call as a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        Object cacheCollections = this.manager.cacheCollections(null, this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.cacheCollections$1");
        return cacheCollections;
    }
}
