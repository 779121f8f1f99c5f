/*
 * Shows the session's preview controls once, and only when chat preview is off and a boolean
 * setting is enabled. The creating code fills the two captured fields. invoke makes a fresh copy
 * through create and runs invokeSuspend on it right away, so each run works on its own instance
 * with the same captured values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AIGEComposeRoot.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeRootKt$AIGEComposeRoot$1$6$2$1", f = "AIGEComposeRoot.kt", l = {}, m = "invokeSuspend")
public final class AigePreviewControlsJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final boolean $chatPreview;
    public final AigeSessionState $sessionState;

    public AigePreviewControlsJob(boolean z, AigeSessionState aigeSessionState, TaskContinuation<? super AigePreviewControlsJob> $completion) {
        super(2, $completion);
        this.$chatPreview = z;
        this.$sessionState = aigeSessionState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$2$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        // Both conditions must hold. Because && short-circuits, the setting is not read at all
        // when chat preview is on.
        if (!$chatPreview && SettingsManager2.getInstance().getBooleanValue(31744, "ame_aige_version_preview_controls_enable", true, true)) {
            this.$sessionState.showPreviewControls();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AigePreviewControlsJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new AigePreviewControlsJob(this.$chatPreview, this.$sessionState, (TaskContinuation) $completion);
    }
}
