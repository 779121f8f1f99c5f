/*
 * Merges three boolean flow values with a logical OR: the result is true if at least one is true.
 * Every invoke copies the unboxed values into a fresh instance, which returns the result without
 * suspending.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem$mountGeneratingCapsule$2$3", f = "SingleChatroomInputAssem.kt", l = {}, m = "invokeSuspend")
public final class GeneratingCapsuleGateD extends SuspendLambda implements Function4 {
    public boolean generatingFlag;
    public boolean secondFlag;
    public boolean sendingFlag;

    public GeneratingCapsuleGateD(Continuation<? super GeneratingCapsuleGateD> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each of the first three arguments must be a non-null Boolean or unboxing fails; the
        // fourth must be a Continuation.
        boolean z = (Boolean) obj;
        boolean z2 = (Boolean) obj2;
        boolean z3 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        GeneratingCapsuleGateD generatingCapsuleGateD = new GeneratingCapsuleGateD(continuation);
        generatingCapsuleGateD.generatingFlag = z;
        generatingCapsuleGateD.secondFlag = z2;
        generatingCapsuleGateD.sendingFlag = z3;
        return generatingCapsuleGateD.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleChatroomInputAssem@5923.mountGeneratingCapsule$2$3");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // Example: false, true, false gives true. All false gives false.
        Boolean result = this.generatingFlag || this.secondFlag || this.sendingFlag;
        TraceLogger.end("SingleChatroomInputAssem@5923.mountGeneratingCapsule$2$3");
        return result;
    }
}
