/*
 * Responds to each selected Effect, which may be null, by deciding whether to pass a camera-switch
 * body to _03XA.LIZLLL on the manager's lifecycle scope. It then records in a shared BooleanRef
 * whether this effect was a skip-camera-flip effect. A skip-flip effect with a target facing gets
 * FlipToEffectFacingContinuation. An effect that is neither skip-flip nor auto-flip also gets it
 * when it has a target facing, unless the feature gate is on and FlipState.needsFlipRefresh is
 * set. Without a target facing, such an effect gets FlipToUserFacingContinuation with the current
 * facingState value, provided the gate is off or the previous effect was skip-flip. An auto-flip
 * effect that is not skip-flip gets no switch.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03Sq;
import X._03Sw;
import X._03XA;
import X._05IB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.IMEffectCameraFlipManager$observeEffectSelections$1", f = "IMEffectCameraFlipManager.kt", l = {}, m = "invokeSuspend")
public final class EffectSelectionObserveContinuation extends SuspendLambda implements Function2<Effect, Continuation<? super Unit>, Object> {
    // Shared across invocations from the same observer; holds whether the previous effect was
    // skip-flip, and is rewritten at the end of every invokeSuspend.
    public final BooleanRef wasSelected;
    public final EffectCameraFlipManager manager;
    public Object effect;

    public EffectSelectionObserveContinuation(EffectCameraFlipManager effectCameraFlipManager, BooleanRef booleanRef, Continuation<? super EffectSelectionObserveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = effectCameraFlipManager;
        this.wasSelected = booleanRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        EffectSelectionObserveContinuation effectCameraFlipManager = new EffectSelectionObserveContinuation(this.manager, this.wasSelected, (Continuation<? super EffectSelectionObserveContinuation>) continuation);
        effectCameraFlipManager.effect = value;
        return effectCameraFlipManager;
    }

    @Override
    public final Object invoke(Effect value, Continuation<? super Unit> continuation) {
        return ((EffectSelectionObserveContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMEffectCameraFlipManager@467b.observeEffectSelections$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Effect effect = (Effect) this.effect;
        EffectCameraFlipManager effectCameraFlipManager = this.manager;
        BooleanRef booleanRef = this.wasSelected;
        // Skip-flip is tested first, so an effect that is both skip-flip and auto-flip takes this
        // branch.
        if (EffectKindChecker.isSkipCameraFlip(effect)) {
            if (effect != null) {
                // A skip-flip effect without a target facing requests no switch at all.
                Integer targetFacing = EffectTypeChecker.getTargetFacing(effect);
                if (targetFacing != null && effect != null) {
                    EffectCameraFlipManager effectCameraFlipManager2 = effectCameraFlipManager;
                    int intValue = targetFacing;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(effectCameraFlipManager2.lifecycleOwner);
                    _03Sw dispatchers = _03Sq.LIZ;
                    // The body is handed to _03XA.LIZLLL with the lifecycle scope of the
                    // lifecycleOwner and _05IB.LIZ, so the facing comparison and switch happen
                    // inside FlipToEffectFacingContinuation, not in this handler.
                    _03XA.LIZLLL(lifecycleScope, _05IB.LIZ, null, new FlipToEffectFacingContinuation(intValue, effectCameraFlipManager2, effect, null), 2);
                }
            }
        } else if (!EffectKindChecker.isAutoCameraFlip(effect)) {
            Integer targetFacing;
            // Reached only for effects that are neither skip-flip nor auto-flip; a target facing
            // selects the effect-facing switch, otherwise the else branch considers restoring the
            // published facing.
            if (!EffectKindChecker.isSkipCameraFlip(effect) && (targetFacing = EffectTypeChecker.getTargetFacing(effect)) != null && effect != null) {
                // With the gate on, a needsFlipRefresh set by CameraFacingObserveContinuation
                // blocks the switch; with the gate off the flag is ignored and the switch is
                // always requested.
                if (!FlipFeatureGate.isEnabled() || !effectCameraFlipManager.flipState.needsFlipRefresh) {
                    EffectCameraFlipManager effectCameraFlipManager2 = effectCameraFlipManager;
                    int intValue = targetFacing;
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(effectCameraFlipManager2.lifecycleOwner);
                    _03Sw dispatchers = _03Sq.LIZ;
                    _03XA.LIZLLL(lifecycleScope, _05IB.LIZ, null, new FlipToEffectFacingContinuation(intValue, effectCameraFlipManager2, effect, null), 2);
                }
            } else {
                // Read here, before the end of this method overwrites it with the current effect's
                // skip-flip status.
                boolean previouslySelected = booleanRef.element;
                // With the gate on, the published facing is restored only right after a skip-flip
                // effect: a skip-flip effect followed by a plain one restores it, while two plain
                // ones in a row do not. With the gate off, every such effect requests it.
                if (EffectTypeChecker.getTargetFacing(effect) == null && !EffectKindChecker.isAutoCameraFlip(effect) && (!FlipFeatureGate.isEnabled() || previouslySelected)) {
                    EffectCameraFlipManager effectCameraFlipManager2 = effectCameraFlipManager;
                    // The facing to return to is the last value CameraFacingObserveContinuation
                    // published to facingState.
                    int intValue = ((Number) effectCameraFlipManager2.facingState.getValue()).intValue();
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(effectCameraFlipManager2.lifecycleOwner);
                    _03Sw dispatchers = _03Sq.LIZ;
                    _03XA.LIZLLL(lifecycleScope, _05IB.LIZ, null, new FlipToUserFacingContinuation(intValue, effectCameraFlipManager2, null), 2);
                }
            }
        }
        // Written on every path, including when no switch was requested, so the next invocation
        // sees this effect's status.
        booleanRef.element = EffectKindChecker.isSkipCameraFlip(effect);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("IMEffectCameraFlipManager@467b.observeEffectSelections$1");
        return unit;
    }
}
