/*
 * Coroutine body that pushes the bridge's current state into its session model, but only when both
 * captured flags are true. Otherwise it only opens and closes its trace section. The flags and the
 * bridge are fixed when the object is built, and create copies them into each new instance, so a
 * run sees those values and not later ones.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeRootKt$AIGEComposeRoot$1$6$4$1", f = "AIGEComposeRoot.kt", l = {}, m = "invokeSuspend")
public final class AIGEComposeRootApply extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $enabled;
    public final boolean $ready;
    public final SessionBinder $navigationBridge;
    
    public AIGEComposeRootApply(final boolean b, final boolean b2, final SessionBinder $navigationBridge, final Continuation<? super AIGEComposeRootApply> continuation) {
        super(2, (Continuation) continuation);
        this.$enabled = b;
        this.$ready = b2;
        this.$navigationBridge = $navigationBridge;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new AIGEComposeRootApply(this.$enabled, this.$ready, this.$navigationBridge, (Continuation<? super AIGEComposeRootApply>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each invoke builds a new instance through create and runs its body at once with Unit.
        // This lets one lambda object be started many times without sharing progress.
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$4$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Both flags must hold. If either one is false, the session model is left untouched and
        // the body just returns Unit.
        if (this.$enabled && this.$ready) {
            final SessionBinder navigationBridge = this.$navigationBridge;
            navigationBridge.sessionModel.applyState(navigationBridge.stateFlag.state);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$4$1");
        return unit;
    }
}
