/*
 * Coroutine body that sends one markdown tag timing event with scene, tag type and duration. Each
 * launch gets a fresh instance from create carrying the same values. invokeSuspend sends the event
 * without any deduplication.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMMarkdownAnalysis$reportMarkdownTagPerf$1", f = "IMMarkdownAnalysis.kt", l = {}, m = "invokeSuspend")
public final class MarkdownTagPerfCoroutine extends SuspendLambda implements Function2 {
    public final String scene;
    public final String tagType;
    public final long durationMs;

    // The parameter order is scene, duration, tag type, while the fields store scene, tagType and
    // durationMs; create passes them back in that same order.
    public MarkdownTagPerfCoroutine(String str, long j, String str2, Continuation continuation) {
        this.scene = str;
        this.tagType = str2;
        this.durationMs = j;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkdownTagPerfCoroutine(this.scene, this.durationMs, this.tagType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IMMarkdownAnalysis@d29c.reportMarkdownTagPerf$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume rethrows here before any event is sent.
        ResultUtils.throwOnFailure(obj);
        // durationMs is sent as decimal text, for example 35 becomes "35".
        AnalyticsParams.getEventTracker().sendEvent("ttsocial_im_markdown_message_tag_perf", MapUtils2.mapOf(new Pair[]{new Pair<>("scene", this.scene), new Pair<>("tag_type", this.tagType), new Pair<>("duration_ms", String.valueOf(this.durationMs))}));
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("IMMarkdownAnalysis@d29c.reportMarkdownTagPerf$1");
        return unit;
    }
}
