/*
 * Holds the suspended state of PageDataManager.doRequestPage so that call can be resumed. The
 * fields keep values saved across suspension points. invokeSuspend stores the value it was resumed
 * with, flags the resume in mask, and re-enters doRequestPage with this object, inside a trace
 * begin/end pair.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseListResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// compiled from: ToplivePageDataManager.kt
@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.repo.ToplivePageDataManager", f = "ToplivePageDataManager.kt", l = 170, m = "doRequestPage")
public final class DoRequestPageContinuation extends ContinuationImpl {
    public final PageDataManager manager;
    public Object state;
    public Object result;
    public BaseListResponse response;
    public Object extra;
    public int mask;

    public DoRequestPageContinuation(PageDataManager manager, Continuation<? super DoRequestPageContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToplivePageDataManager@4bca.doRequestPage$1");
        this.result = obj;
        // Sets the sign bit of mask on each resume and keeps its other bits, following the Kotlin
        // continuation convention of flagging a resumed call.
        this.mask |= Integer.MIN_VALUE;
        // Re-enters doRequestPage with null arguments and this continuation; its result, including
        // a suspension marker, goes back unchanged.
        Object value = manager.doRequestPage(null, null, this);
        TraceLogger.end("ToplivePageDataManager@4bca.doRequestPage$1");
        return value;
    }
}
