/*
 * Coroutine body that sends the setting click event with the given enter_from and enter_method
 * values, plus the analytics helper's common parameters. invoke copies both strings into a new
 * instance through create and runs the body once. The body returns Unit without suspending.
 */
package app.ui;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatSettingClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportAiAsstChatSettingClickContinuation extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String enterMethod;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportAIAsstChatSettingClick$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If a failed result is passed in, it is rethrown before anything is tracked.
        ResultKt.throwOnFailure(obj);

        AnalyticsHelper analyticsHelper = AnalyticsHelper.featureEnabledCache;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("enter_from", this.enterFrom);
        pairs[1] = new Pair<>("enter_method", this.enterMethod);
        // A mutable map is needed so the common parameters can be added to it.
        Map mutableMapOf = MapUtils2.mutableMapOf(pairs);

        // The common parameters are merged after the two local pairs. If a common key has the same
        // name as one of them, it replaces that value.
        mutableMapOf.putAll(AnalyticsHelper.getCommonParams());

        AnalyticsHelper.trackEvent("ttsocial_aiasst_chat_setting_click", mutableMapOf);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportAIAsstChatSettingClick$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportAiAsstChatSettingClickContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportAiAsstChatSettingClickContinuation(String str, String str2, Continuation<? super ReportAiAsstChatSettingClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = str;
        this.enterMethod = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportAiAsstChatSettingClickContinuation(this.enterFrom, this.enterMethod, (Continuation) continuation);
    }
}
