/*
 * Holds the suspended state of the service's playGame and resumes it: invokeSuspend stores the
 * resume value, flags label, and re-enters playGame with this object inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.service.IMGameChallengeService", f = "IMGameChallengeService.kt", l = {128, 129}, m = "playGame")
public final class PlayGameContinuation extends _03X5 {
    // Not used in this class; only playGame touches it.
    public Object spill0;
    public Object result;
    public int label;
    public final ChatThemeStore service;

    public PlayGameContinuation(ChatThemeStore service, _03X3<? super PlayGameContinuation> completion) {
        super((_03X3) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMGameChallengeService@b509.playGame$3");
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The result of playGame is returned as is, once the trace span is closed.
        Object playGame = this.service.playGame(null, null, null, null, this);
        TraceLogger.end("IMGameChallengeService@b509.playGame$3");
        return playGame;
    }
}
