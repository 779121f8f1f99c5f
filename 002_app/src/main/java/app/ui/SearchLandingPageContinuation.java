/*
 * Continuation for MessageRemote.searchLandingPage that keeps a saved argument, an empty-string
 * lambda, the remote and a long id across suspensions. invokeSuspend places the resumed value in
 * result, sets stateLabel's top bit and runs searchLandingPage(null, this) between TraceLogger
 * begin and end.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 220, m = "searchLandingPage")
public final class SearchLandingPageContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public long savedId;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public SearchLandingPageContinuation(MessageRemote remote, _03X3<? super SearchLandingPageContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.searchLandingPage$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // The value returned here goes straight back to invokeSuspend's caller.
        Object returnValue = remote.searchLandingPage(null, this);
        TraceLogger.end("MessageRemote@c2f6.searchLandingPage$1");
        return returnValue;
    }
}
