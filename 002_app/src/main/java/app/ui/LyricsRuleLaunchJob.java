/*
 * Runs after the lyric step of LyricsRuleTemplateApplier. It clears the lyric panel's busy flag if
 * a panel exists. When CutSameFeature is enabled, it then starts LyricsTemplateTrackMarker on the
 * applier's scope to tag the lyric tracks.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * {@link LyricsRuleTemplateApplier#apply} 中 {@code launchLyric} 的协程：
 * 解除歌词面板的忙碌状态；开关打开时再启动 {@link LyricsTemplateTrackMarker} 标记模板歌词轨道。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.autocut.lyricsrule.LyricsRuleTemplateApplier$apply$launchLyric$1$1$2", f = "LyricsRuleTemplateApplier.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class LyricsRuleLaunchJob extends SuspendLambda implements Function2 {
    // Applier whose panelApi, scope and state this job uses, and which it passes on to the marker
    // job.
    public final LyricsRuleTemplateApplier holder;

    public LyricsRuleLaunchJob(LyricsRuleTemplateApplier lyricsRuleTemplateApplier, Continuation continuation) {
        this.holder = lyricsRuleTemplateApplier;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new LyricsRuleLaunchJob(this.holder, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LyricsRuleLaunchJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("LyricsRuleTemplateApplier@cea7.apply$launchLyric$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        LyricPanelApi panelApi = this.holder.panelApi;
        // With no panel attached the busy flag is left alone and the feature check still runs.
        if (panelApi != null) {
            panelApi.setBusy(false);
        }
        // When the feature is off, no tracks are tagged.
        if (CutSameFeature.isEnabled()) {
            LyricsRuleTemplateApplier lyricsRuleTemplateApplier = this.holder;
            // 最后的 2 是启动参数的默认值掩码
            CoroutineLauncher.launch(lyricsRuleTemplateApplier.scope, WorkDispatcher.INSTANCE, null, new LyricsTemplateTrackMarker(lyricsRuleTemplateApplier, null), 2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("LyricsRuleTemplateApplier@cea7.apply$launchLyric$1$1$2");
        return unit;
    }
}
