package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository;

/**
 * Holds the result and label for resuming resetAndPopulateCache, plus L$0 as it stands.
 */
@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository", f = "MufAffinityScoreRepository.kt", l = 166, m = "resetAndPopulateCache")
public final class ResetAndPopulateCacheContinuation extends SuspendContinuationImpl {
    public MufAffinityScoreRepository L$0;
    public Object result;
    public int label;
    public final MufAffinityScoreRepository this$0;

    public ResetAndPopulateCacheContinuation(MufAffinityScoreRepository repository, SuspendContinuation<? super ResetAndPopulateCacheContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("MufAffinityScoreRepository@53bc.resetAndPopulateCache$1");
        // The result is stored before re-entry so the resumed method can read it.
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        // The method runs again with this object as its continuation, and the trace sections stay
        // paired around the call.
        Object resumed = this$0.resetAndPopulateCache(this);
        TraceLogger.endSection("MufAffinityScoreRepository@53bc.resetAndPopulateCache$1");
        return resumed;
    }
}
