/*
 * Stores MessageRemote.fetchAudioAuthInfo's locals across suspension: a saved argument, an
 * empty-string lambda and the remote. Resuming goes through invokeSuspend, which keeps the
 * delivered value in result, tags stateLabel and re-enters fetchAudioAuthInfo with 0, two nulls
 * and itself, returning what that call returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 132, m = "fetchAudioAuthInfo")
public final class FetchAudioAuthInfoContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public Object result;
    /**
     * With the top bit set, a label of 2 reads as 0x80000002.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public FetchAudioAuthInfoContinuation(MessageRemote remote, _03X3<? super FetchAudioAuthInfoContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchAudioAuthInfo$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchAudioAuthInfo(0, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchAudioAuthInfo$1");
        return returnValue;
    }
}
