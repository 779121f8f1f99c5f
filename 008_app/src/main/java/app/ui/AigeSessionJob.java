/*
 * Starts a session on the session binder's model for a captured effect id. The callback passed in
 * is built from the binder, navigator, session state, resources holder and the id itself. A null
 * or empty id does nothing, so a screen opened without an effect leaves the session untouched.
 * invoke copies the block through create and runs it once with a Unit result.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AIGEComposeRoot.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeRootKt$AIGEComposeRoot$1$5$1", f = "AIGEComposeRoot.kt", l = {}, m = "invokeSuspend")
public final class AigeSessionJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final String $effectId;
    public final ComposeNavigator $navigator;
    public final ChatStateHolder2 $resources;
    public final AigeSessionState $sessionState;
    public final SessionBinder $sessionViewModel;

    public AigeSessionJob(String string, SessionBinder sessionBinder, ComposeNavigator composeNavigator, AigeSessionState aigeSessionState, ChatStateHolder2 chatStateHolder, TaskContinuation<? super AigeSessionJob> $completion) {
        super(2, $completion);
        this.$effectId = string;
        this.$sessionViewModel = sessionBinder;
        this.$navigator = composeNavigator;
        this.$sessionState = aigeSessionState;
        this.$resources = chatStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$5$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        String str = $effectId;
        // Guards against both null and empty. For example, an effectId of "" skips startSession
        // entirely.
        if (str != null && str.length() > 0) {
            // The callback captures the same id string that is passed as the session id, so both
            // refer to one effect.
            AIGESessionViewModel.startSession($sessionViewModel.sessionModel, str, true, new EffectSelectCallback($sessionViewModel, $navigator, $sessionState, $resources, str), 4);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$5$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AigeSessionJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new AigeSessionJob(this.$effectId, this.$sessionViewModel, this.$navigator, this.$sessionState, this.$resources, (TaskContinuation) $completion);
    }
}
