/*
 * Reacts to each Effect it receives, which may be null, by asking the manager's facingResolver for
 * a FacingDecision. The resolver is given the effect, the FacingPolicy, whether the camera is
 * front-facing and the facing-locked flag. That decision is emitted as a FacingUpdate on the
 * manager's facing channel. When the decision is FLIP, the manager's flipJob is replaced by the
 * result of handing an AutoFrontFlipRunContinuation to _03XA.LIZLLL. The manager and policy are
 * fixed at construction, and create copies them into a fresh instance for each effect, so every
 * call keeps its own effect field. The body never suspends and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03XA;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.IMAutoFrontFlipManager$observeWantToUse$1", f = "IMAutoFrontFlipManager.kt", l = {}, m = "invokeSuspend")
public final class AutoFrontFlipObserveContinuation extends SuspendLambda implements Function2<Effect, Continuation<? super Unit>, Object> {
    public final FacingPolicy facingPolicy;
    // Effect for this invocation, set by create, typed Object and cast back in invokeSuspend; it
    // may be null.
    public Object effect;
    public final AutoFrontFlipManager manager;

    public AutoFrontFlipObserveContinuation(AutoFrontFlipManager autoFrontFlipManager, FacingPolicy facingPolicy, Continuation<? super AutoFrontFlipObserveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = autoFrontFlipManager;
        this.facingPolicy = facingPolicy;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance that shares the manager and policy instead of reusing this one, so
        // successive effects never overwrite each other's effect field.
        AutoFrontFlipObserveContinuation autoFrontFlipManager = new AutoFrontFlipObserveContinuation(this.manager, this.facingPolicy, (Continuation<? super AutoFrontFlipObserveContinuation>) continuation);
        autoFrontFlipManager.effect = value;
        return autoFrontFlipManager;
    }

    @Override
    public final Object invoke(Effect value, Continuation<? super Unit> continuation) {
        // Runs the body directly with Unit as the resume value, so throwOnFailure in invokeSuspend
        // has no failure to rethrow on this path.
        return ((AutoFrontFlipObserveContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMAutoFrontFlipManager@f8c9.observeWantToUse$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Effect effect = (Effect) this.effect;
        AutoFrontFlipManager manager = this.manager;
        FacingPolicy facingPolicy = this.facingPolicy;
        // Runs before the camera facing and the lock flag are read below, so those reads see
        // whatever state ensureInitialized establishes.
        manager.ensureInitialized();
        int facing = ((CameraComponentProvider) manager.providerState.getValue()).getCamera().getFacing();
        // Only facing value 1 counts as front-facing here; every other value, including unexpected
        // ones, reaches the resolver as not front-facing.
        boolean isFrontFacing = facing == 1;
        boolean isFacingLocked = ((Boolean) manager.facingLocked.getValue()).booleanValue();
        FacingDecision resolve = manager.facingResolver.resolve(effect, facingPolicy, isFrontFacing, isFacingLocked);
        FacingSink facingSink = manager.facingSink;
        // A null effect still yields an emitted update, with a null effect id.
        String effectId = effect != null ? effect.getEffectId() : null;
        FacingChannel facingChannel = (FacingChannel) facingSink;
        String str = effectId;
        FacingDecision facingDecision = resolve;
        boolean sourceFrontFacing = isFrontFacing;
        // The update is emitted for every decision, not only FLIP, and before any new flip job is
        // created.
        facingChannel.emit(new FacingUpdate(str, facingDecision, sourceFrontFacing, isFacingLocked));
        if (resolve == FacingDecision.FLIP) {
            // A previous flip job, if present, is passed to LIZ(null) before the field is
            // overwritten, so the manager only ever holds the most recent flip job.
            JobSupport job = manager.flipJob;
            if (job != null) {
                job.LIZ(null);
            }
            // The new job carries the same effect and policy into AutoFrontFlipRunContinuation and
            // uses the lifecycle scope of the manager's lifecycleOwner; its handle is kept in
            // flipJob for the next FLIP decision to act on.
            manager.flipJob = _03XA.LIZLLL(LifecycleOwnerKt.getLifecycleScope(manager.lifecycleOwner), null, null, new AutoFrontFlipRunContinuation(manager, effect, facingPolicy, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("IMAutoFrontFlipManager@f8c9.observeWantToUse$1");
        return unit;
    }
}
