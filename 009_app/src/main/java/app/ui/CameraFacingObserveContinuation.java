/*
 * Handles each camera facing value from a stream of Integers. It records the value in a shared
 * ObjectRef, then decides whether to publish it to the flip manager's facingState. The first value
 * seen, while the ref is still null, is always published. Each later value consults the shared
 * FlipState. If suppressNext was set, the value is dropped and the flag cleared; otherwise
 * needsFlipRefresh is set and the value published. Both flip continuations set suppressNext just
 * before calling switchCamera, so the next facing value after such a switch is not published.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.IMEffectCameraFlipManager$observeCameraFacingChanges$1", f = "IMEffectCameraFlipManager.kt", l = {}, m = "invokeSuspend")
public final class CameraFacingObserveContinuation extends SuspendLambda implements Function2<Integer, Continuation<? super Unit>, Object> {
    // Shared by every instance created from the same observer; it stays null until the first
    // facing arrives, which is how the first value is recognised.
    public final ObjectRef<Integer> facingRef;
    public final EffectCameraFlipManager flipManager;
    // Facing for this invocation, unboxed from the value passed to create.
    public int lastFacing;

    public CameraFacingObserveContinuation(ObjectRef<Integer> objectRef, EffectCameraFlipManager effectCameraFlipManager, Continuation<? super CameraFacingObserveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.facingRef = objectRef;
        this.flipManager = effectCameraFlipManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CameraFacingObserveContinuation cameraFacingManager = new CameraFacingObserveContinuation(this.facingRef, this.flipManager, (Continuation<? super CameraFacingObserveContinuation>) continuation);
        // Unboxes through Number.intValue, so the incoming value must be non-null.
        cameraFacingManager.lastFacing = ((Number) value).intValue();
        return cameraFacingManager;
    }

    @Override
    public final Object invoke(Integer value, Continuation<? super Unit> continuation) {
        return ((CameraFacingObserveContinuation) create(Integer.valueOf(((Number) value).intValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMEffectCameraFlipManager@467b.observeCameraFacingChanges$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        int facing = this.lastFacing;
        ObjectRef<Integer> objectRef = this.facingRef;
        // Tested before the ref is overwritten on the next line; reversing the order would make
        // every value look non-initial.
        boolean isInitial = objectRef.element == null;
        objectRef.element = Boxing.boxInt(facing);
        FlipState flipState = this.flipManager.flipState;
        // The first value is published without touching FlipState, so a suppressNext already set
        // survives to the next change.
        if (isInitial) {
            this.flipManager.facingState.setValue(Boxing.boxInt(facing));
        } else {
            // suppressNext is read and cleared for every non-initial value, so one set flag
            // swallows exactly one change. Example: a flip sets it, the next facing 0 is dropped
            // and the flag cleared, and a later facing 1 is published with needsFlipRefresh set.
            boolean wasSuppressed = flipState.suppressNext;
            flipState.suppressNext = false;
            if (!wasSuppressed) {
                // Records a facing change that no flip continuation announced in advance;
                // EffectSelectionObserveContinuation reads this flag when FlipFeatureGate is
                // enabled.
                flipState.needsFlipRefresh = true;
                this.flipManager.facingState.setValue(Boxing.boxInt(facing));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("IMEffectCameraFlipManager@467b.observeCameraFacingChanges$1");
        return unit;
    }
}
