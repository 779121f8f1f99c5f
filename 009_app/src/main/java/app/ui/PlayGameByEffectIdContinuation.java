/*
 * Holds the suspended state of the service's playGameByEffectId and resumes it. invokeSuspend
 * stores the resume value in result, sets the high bit of label, and re-enters playGameByEffectId
 * with this object, wrapping the call in a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;

import X._03X3;
import X._03X5;
import X._0ACI;

import kotlin.jvm.functions.Function1;

@_0ACI(c = "com.ss.android.ugc.aweme.service.IMGameChallengeService", f = "IMGameChallengeService.kt", l = {48, 52}, m = "playGameByEffectId")
public final class PlayGameByEffectIdContinuation extends _03X5 {
    public Object spill0;
    // effectDraft, eventParameters, callback and spill0 are never touched in this class; only
    // playGameByEffectId reads or writes them.
    public EffectMessageDraft effectDraft;
    public GameMainFlowEventParameters eventParameters;
    public Function1 callback;
    public Object result;
    public int label;
    public final ChatThemeStore service;

    public PlayGameByEffectIdContinuation(ChatThemeStore service, _03X3<? super PlayGameByEffectIdContinuation> completion) {
        super((_03X3) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMGameChallengeService@b509.playGameByEffectId$1");
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The return value of playGameByEffectId passes through unchanged after the span is
        // closed.
        Object playGameByEffectId = this.service.playGameByEffectId(null, null, null, null, null, this);
        TraceLogger.end("IMGameChallengeService@b509.playGameByEffectId$1");
        return playGameByEffectId;
    }
}
