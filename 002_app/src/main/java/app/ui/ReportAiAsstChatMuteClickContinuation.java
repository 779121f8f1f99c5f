/*
 * Coroutine body that sends the mute click event with the entry source and the new on or off
 * state. invoke copies the source and flag into a new instance through create and runs it once.
 * The body does no suspending work and returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatMuteClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportAiAsstChatMuteClickContinuation extends SuspendLambda implements Function2 {
    public final ChatEntryType source;
    public final boolean enabled;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportAIAsstChatMuteClick$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If a failed result is passed in, it is rethrown before the event is built.
        ResultKt.throwOnFailure(obj);

        ChatEntryType chatEntryType = this.source;
        // enter_from becomes an empty string when the source is null or when it yields no mob
        // value.
        String mobValue = chatEntryType == null ? "" : chatEntryType.getToEnterFromMobValue();
        if (mobValue == null) {
            mobValue = "";
        }
        // to_status is on when the flag is true and off when it is false.
        String str = enabled ? "on" : "off";

        AnalyticsHelper analyticsHelper = AnalyticsHelper.featureEnabledCache;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("enter_from", mobValue);
        pairs[1] = new Pair<>("to_status", str);
        AnalyticsHelper.trackEvent("ttsocial_aiasst_chat_mute_click", MapUtils2.mapOf(pairs));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportAIAsstChatMuteClick$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportAiAsstChatMuteClickContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportAiAsstChatMuteClickContinuation(ChatEntryType chatEntryType, boolean z, Continuation<? super ReportAiAsstChatMuteClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.source = chatEntryType;
        this.enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportAiAsstChatMuteClickContinuation(this.source, this.enabled, (Continuation) continuation);
    }
}
