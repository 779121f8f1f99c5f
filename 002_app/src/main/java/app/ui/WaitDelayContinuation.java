/*
 * Keeps the state of a suspended checkPreloadCondition call on an ExplorePreloadManager. On
 * resume, invokeSuspend stores the incoming value in result and flags label. It then calls
 * checkPreloadCondition again with itself and returns that result unchanged, which may be a
 * suspension marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for [ExplorePerfPreloadInit.waitDelayIfNeeded].
@DebugMetadata(f = "ExplorePerfPreloadInit.kt", l = {0xc0}, m = "waitDelayIfNeeded", c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit")
public final class WaitDelayContinuation extends ContinuationImpl {

    public final ExplorePreloadManager manager;

    public int label;

    public Object result;

    public WaitDelayContinuation(final ExplorePreloadManager manager, final Continuation<? super WaitDelayContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("ExplorePerfPreloadInit@1ace.waitDelayIfNeeded$1");
        this.result = obj;
        // 0x80000000 is the sign bit, so label turns negative while its low bits keep the resume
        // point.
        this.label |= 0x80000000;
        // The 0L argument is a constant, not a value saved in this object.
        Object cancelPreload = this.manager.checkPreloadCondition(0L, WaitDelayContinuation.this);
        TraceLogger.end("ExplorePerfPreloadInit@1ace.waitDelayIfNeeded$1");
        return cancelPreload;
    }
}
