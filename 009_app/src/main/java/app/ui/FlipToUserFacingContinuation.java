/*
 * Asks the controller for OPEN_CAMERA_PROP_CANCEL when its facing differs from targetFacing.
 * EffectSelectionObserveContinuation takes that value from the manager's published facingState.
 * suppressNext on the shared FlipState is set first, so CameraFacingObserveContinuation drops the
 * next facing value instead of publishing it and marking needsFlipRefresh.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.IMEffectCameraFlipManager$flipToUserFacing$1", f = "IMEffectCameraFlipManager.kt", l = {}, m = "invokeSuspend")
public final class FlipToUserFacingContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Facing to compare against; it is never passed to switchCamera.
    public final int targetFacing;
    public final EffectCameraFlipManager manager;

    public FlipToUserFacingContinuation(int targetFacing, EffectCameraFlipManager manager, Continuation<? super FlipToUserFacingContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.targetFacing = targetFacing;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new FlipToUserFacingContinuation(this.targetFacing, this.manager, (Continuation<? super FlipToUserFacingContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FlipToUserFacingContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMEffectCameraFlipManager@467b.flipToUserFacing$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // When the camera already matches, nothing changes and suppressNext is left as it was;
        // setting it without a switch would swallow a later, unrelated facing change.
        if (this.targetFacing != this.manager.getController().getFacing()) {
            this.manager.flipState.suppressNext = true;
            // The action is fixed, so which facing results is decided by the controller, not by
            // targetFacing.
            this.manager.getController().switchCamera(CameraSwitchAction.OPEN_CAMERA_PROP_CANCEL);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("IMEffectCameraFlipManager@467b.flipToUserFacing$1");
        return unit;
    }
}
