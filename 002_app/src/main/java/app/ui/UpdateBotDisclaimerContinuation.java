/*
 * Continuation for MessageRemote.updateBotDisclaimer, storing a saved argument, an empty-string
 * lambda, the remote and a long id across suspension points. invokeSuspend records the resumed
 * value in result, sets stateLabel's top bit and re-enters updateBotDisclaimer with this object as
 * its sole argument.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 359, m = "updateBotDisclaimer")
public final class UpdateBotDisclaimerContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public long savedId;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public UpdateBotDisclaimerContinuation(MessageRemote remote, _03X3<? super UpdateBotDisclaimerContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.updateBotDisclaimer$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // No other argument is passed, and the call's result is returned as is.
        Object returnValue = remote.updateBotDisclaimer(this);
        TraceLogger.end("MessageRemote@c2f6.updateBotDisclaimer$1");
        return returnValue;
    }
}
