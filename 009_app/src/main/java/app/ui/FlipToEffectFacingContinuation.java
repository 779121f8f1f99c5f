/*
 * Switches the camera toward the facing an effect wants, using the targetFacing chosen by
 * EffectSelectionObserveContinuation. If the controller already reports that facing, nothing
 * happens. Otherwise the effect's tags choose a CameraSwitchAction. Before switchCamera is called,
 * FlipState.suppressNext is set, so CameraFacingObserveContinuation drops the next facing value
 * instead of publishing it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.IMEffectCameraFlipManager$flipToEffectFacing$1", f = "IMEffectCameraFlipManager.kt", l = {}, m = "invokeSuspend")
public final class FlipToEffectFacingContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Facing value the effect wants, compared directly with the controller's current facing.
    public final int targetFacing;
    public final EffectCameraFlipManager manager;
    public final Effect effect;

    public FlipToEffectFacingContinuation(int targetFacing, EffectCameraFlipManager manager, Effect effect, Continuation<? super FlipToEffectFacingContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.targetFacing = targetFacing;
        this.manager = manager;
        this.effect = effect;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is unused; the new instance copies the three fixed fields.
        return new FlipToEffectFacingContinuation(this.targetFacing, this.manager, this.effect, (Continuation<? super FlipToEffectFacingContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FlipToEffectFacingContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMEffectCameraFlipManager@467b.flipToEffectFacing$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Compared when the body runs, not when it was requested, so a camera that already reached
        // the target facing is left alone.
        if (this.targetFacing != this.manager.getController().getFacing()) {
            CameraSwitchAction action;
            // Order matters: a camera-agnostic or front-tagged effect gets the front action even
            // if it also carries the back tag or is AR.
            if (EffectTagChecker.isCameraAgnostic(this.effect) || EffectTagChecker.hasTag(this.effect, "camera_front")) {
                action = CameraSwitchAction.SWITCH_CAMERA_PROP_FRONT;
            } else if (EffectTagChecker.hasTag(this.effect, "camera_back")) {
                action = CameraSwitchAction.SWITCH_CAMERA_PROP_REAR;
            } else if (EffectTagChecker.isArEffect(this.effect)) {
                action = CameraSwitchAction.SWITCH_CAMERA_AR_PROP_REAR;
            } else {
                // With no matching tag there is no switch and suppressNext is left untouched, so
                // the next facing change is still published.
                Unit unit = Unit.INSTANCE;
                TraceLogger.endTrace("IMEffectCameraFlipManager@467b.flipToEffectFacing$1");
                return unit;
            }
            if (action != null) {
                EffectCameraFlipManager effectCameraFlipManager = this.manager;
                // Set before switchCamera, so the flag is already in place for any facing change
                // that follows the switch.
                effectCameraFlipManager.flipState.suppressNext = true;
                effectCameraFlipManager.getController().switchCamera(action);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("IMEffectCameraFlipManager@467b.flipToEffectFacing$1");
        return unit;
    }
}
