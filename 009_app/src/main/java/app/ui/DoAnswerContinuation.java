/*
 * Holds the suspended state of doAnswer between resumptions: result keeps the value it resumes
 * with and label keeps its progress. invokeSuspend re-enters doAnswer with this object inside a
 * named trace section.
 */
package app.ui;

/** Continuation for {@link CallkitSession#doAnswer}. */
@DebugMetadata(
    f = "CallkitSession.kt",
    l = {232, 234},
    m = "doAnswer",
    c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSession"
)
public final class DoAnswerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallkitSession session;

    public DoAnswerContinuation(CallkitSession session,
                                Continuation<? super DoAnswerContinuation> continuation) {
        super(continuation);
        this.session = session;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("CallkitSession@a4bb.doAnswer$1");
        this.result = result;
        // Setting the sign bit of label before re-entering doAnswer leaves the lower bits, which
        // hold its progress, unchanged.
        this.label |= Integer.MIN_VALUE;
        Object ret = session.doAnswer(null, this);
        TraceLogger.end("CallkitSession@a4bb.doAnswer$1");
        return ret;
    }
}
