/*
 * Keeps the suspended state of ActionCollector.emit: result stores the value it resumes with and
 * label tracks progress. invokeSuspend calls back into emit with this object, inside a trace
 * section named after that emit.
 */
package app.ui;

/** Continuation for {@link ActionCollector#emit}. */
@DebugMetadata(
    f = "AIGroupShotGetStartedBannerProtocol.kt",
    l = {159},
    m = "emit",
    c = "com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot$onViewCreated$3$1"
)
public final class GroupShotBannerEmitContinuation extends ContinuationImpl {
    public HostActivity emitter;
    public Object result;
    public int label;
    public final ActionCollector owner;

    public GroupShotBannerEmitContinuation(ActionCollector owner,
                                     Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGroupShotGetStartedReusedUISlot@ed97.onViewCreated$3$1$emit$1");
        this.result = result;
        // Setting the sign bit of label before re-entering emit leaves the lower bits, which
        // record progress, unchanged.
        this.label |= Integer.MIN_VALUE;
        // emit gets null as its first argument and this object as its continuation, and whatever
        // it returns is passed straight back.
        Object ret = owner.emit(null, this);
        TraceLogger.end("AIGroupShotGetStartedReusedUISlot@ed97.onViewCreated$3$1$emit$1");
        return ret;
    }
}
