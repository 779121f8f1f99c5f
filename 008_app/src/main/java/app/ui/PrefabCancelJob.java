/*
 * Cancels a prefab by dispatching a change-tracking request for the captured handle to the effect
 * editor session, but only while an editor context is current. When no context is current, nothing
 * is dispatched and the block still completes with Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: PrefabViewModel.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel$cancelPrefab$1", f = "PrefabViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrefabCancelJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final AdjustEffectHandle $prefabState;

    public PrefabCancelJob(AdjustEffectHandle adjustEffectHandle, TaskContinuation<? super PrefabCancelJob> $completion) {
        super(2, $completion);
        this.$prefabState = adjustEffectHandle;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PrefabViewModel@5840.cancelPrefab$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        if (CKEffectEditorContext.current() != null) {
            // The request is built with the handle, a null, two true flags, two more nulls and 48,
            // all passed as given. It is built only after the context check succeeds.
            EffectEditorSession.dispatch(new ChangeTrackingRequest($prefabState, null, true, true, null, null, 48));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrefabViewModel@5840.cancelPrefab$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrefabCancelJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new PrefabCancelJob(this.$prefabState, (TaskContinuation) $completion);
    }
}
