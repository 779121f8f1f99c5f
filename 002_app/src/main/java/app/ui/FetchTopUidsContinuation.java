/*
 * Holds the suspended state of the repository's fetchTopUidsFromDB call: the value it was last
 * resumed with and its label word. When resumed, invokeSuspend stores that value, flags the label
 * and calls fetchTopUidsFromDB again with this object as its continuation, so the repository can
 * pick up from where it suspended. The call is wrapped in a begin/end trace section so each
 * resumption shows up in traces.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository", f = "MufAffinityScoreRepository.kt", l = 188, m = "fetchTopUidsFromDB")
public final class FetchTopUidsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MufAffinityScoreRepository this$0;

    public FetchTopUidsContinuation(MufAffinityScoreRepository repository, SuspendContinuation<? super FetchTopUidsContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("MufAffinityScoreRepository@53bc.fetchTopUidsFromDB$1");
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        Object resumed = this$0.fetchTopUidsFromDB(this);
        TraceLogger.endSection("MufAffinityScoreRepository@53bc.fetchTopUidsFromDB$1");
        return resumed;
    }
}
