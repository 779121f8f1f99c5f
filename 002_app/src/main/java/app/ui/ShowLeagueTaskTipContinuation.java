/*
 * Saved state for a suspended call to showLeagueTipSuspend on MatchCountDownAssem. result, label,
 * the text and the two callbacks keep the call's values across a suspension, and invokeSuspend
 * re-enters the function with this object as its continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.livesdk.model.message.common.Text;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem", f = "MatchCountDownAssem.kt", l = {1291}, m = "showLeagueTaskTip")
public final class ShowLeagueTaskTipContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Text text;
    public Function0 onDismissed;
    public Function0 onAppear;
    public final MatchCountDownAssem assem;

    /* Continuation of the suspend function showLeagueTaskTip */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showLeagueTaskTip$1");
        this.result = result;
        // Setting the sign bit of label is the Kotlin convention that marks a resumption, which is
        // why the other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = assem.showLeagueTipSuspend(null, null, null, this);
        TraceLogger.end("MatchCountDownAssem@1efb.showLeagueTaskTip$1");
        return suspendResult;
    }

    public ShowLeagueTaskTipContinuation(MatchCountDownAssem assem, Continuation<? super ShowLeagueTaskTipContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }
}
