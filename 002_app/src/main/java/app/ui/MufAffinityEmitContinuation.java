/*
 * Holds the suspended state of MufAffinityCollector's emit call: the value it was resumed with and
 * its label word. On resumption, invokeSuspend stores that value, flags the label and calls emit
 * again with false and this object as its continuation, wrapped in a begin/end trace section.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository$1$2", f = "MufAffinityScoreRepository.kt", l = 103, m = "emit")
public final class MufAffinityEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MufAffinityCollector this$0;

    public MufAffinityEmitContinuation(MufAffinityCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("MufAffinityScoreRepository@53bc.<init>$1$2$emit$1");
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        Object resumed = this$0.emit(false, this);
        TraceLogger.endSection("MufAffinityScoreRepository@53bc.<init>$1$2$emit$1");
        return resumed;
    }
}
