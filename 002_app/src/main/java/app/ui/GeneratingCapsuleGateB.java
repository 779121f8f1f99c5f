/*
 * Combines three boolean flow values into one gate flag that is true when the first or third value
 * is true, or when the second is false. Each invoke builds a new instance holding the unboxed
 * values and evaluates it immediately.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.canvas.GeneratingCapsuleMountKt$mountDmCanvasGeneratingCapsule$gatedForceHideFlow$1", f = "GeneratingCapsuleMount.kt", l = {}, m = "invokeSuspend")
public final class GeneratingCapsuleGateB extends SuspendLambda implements Function4 {
    public boolean generatingFlag;
    public boolean secondFlag;
    public boolean sendingFlag;

    public GeneratingCapsuleGateB(Continuation<? super GeneratingCapsuleGateB> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All three value arguments must be non-null Booleans, or unboxing throws.
        boolean z = (Boolean) obj;
        boolean z2 = (Boolean) obj2;
        boolean z3 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        GeneratingCapsuleGateB generatingCapsuleGateB = new GeneratingCapsuleGateB(continuation);
        generatingCapsuleGateB.generatingFlag = z;
        generatingCapsuleGateB.secondFlag = z2;
        generatingCapsuleGateB.sendingFlag = z3;
        return generatingCapsuleGateB.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneratingCapsuleMountKt@a8da.mountDmCanvasGeneratingCapsule$gatedForceHideFlow$1");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // Unlike the other gates, the second value is negated here. Example: false, true, false
        // yields false, while false, false, false yields true, because a false second value alone
        // is enough.
        Boolean result = this.generatingFlag || !this.secondFlag || this.sendingFlag;
        TraceLogger.end("GeneratingCapsuleMountKt@a8da.mountDmCanvasGeneratingCapsule$gatedForceHideFlow$1");
        return result;
    }
}
