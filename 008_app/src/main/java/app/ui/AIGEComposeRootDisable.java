/*
 * Coroutine body that switches the bridge's state flag to inactive, but only if the captured
 * enabled flag was true when the object was built. With false it only opens and closes its trace
 * section and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeRootKt$AIGEComposeRoot$1$6$3$1", f = "AIGEComposeRoot.kt", l = {}, m = "invokeSuspend")
public final class AIGEComposeRootDisable extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $enabled;
    public final SessionBinder $navigationBridge;
    
    public AIGEComposeRootDisable(final boolean b, final SessionBinder $navigationBridge, final Continuation<? super AIGEComposeRootDisable> continuation) {
        super(2, (Continuation) continuation);
        this.$enabled = b;
        this.$navigationBridge = $navigationBridge;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new AIGEComposeRootDisable(this.$enabled, this.$navigationBridge, (Continuation<? super AIGEComposeRootDisable>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each call builds a fresh instance through create with the same captured values and runs
        // it at once.
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$3$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        if (this.$enabled) {
            // Only sets the flag to inactive. Nothing here sets it back to active, and the session
            // model is not touched.
            this.$navigationBridge.stateFlag.setActive(false);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$6$3$1");
        return unit;
    }
}
