/*
 * Holds the suspended state of PageDataManager.requestFeed across its suspension point, including
 * the response it has received so far. invokeSuspend records the value it was resumed with, marks
 * the resume in mask, and calls requestFeed again with this object, inside a trace begin/end pair.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseListResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// compiled from: ToplivePageDataManager.kt
@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.repo.ToplivePageDataManager", f = "ToplivePageDataManager.kt", l = 208, m = "requestFeed")
public final class RequestFeedContinuation extends ContinuationImpl {
    public final PageDataManager manager;
    public Object result;
    public int mask;
    public BaseListResponse response;

    public RequestFeedContinuation(PageDataManager pageDataManager, Continuation<? super RequestFeedContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = pageDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToplivePageDataManager@4bca.requestFeed$1");
        this.result = obj;
        // Sets the sign bit of mask on each resume and keeps the lower bits, as Kotlin
        // continuations do to flag a resumed call.
        this.mask |= Integer.MIN_VALUE;
        // Whatever requestFeed returns, including a suspension marker, is passed straight back.
        Object value = this.manager.requestFeed(this);
        TraceLogger.end("ToplivePageDataManager@4bca.requestFeed$1");
        return value;
    }
}
