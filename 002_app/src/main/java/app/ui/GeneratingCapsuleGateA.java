/*
 * Combines three boolean flow values into one, which is true when any of them is true. invoke
 * copies the unboxed values into a fresh instance, and that instance computes the result at once
 * without suspending.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem$mountGeneratingCapsule$2$3", f = "GroupChatroomInputAssem.kt", l = {}, m = "invokeSuspend")
public final class GeneratingCapsuleGateA extends SuspendLambda implements Function4 {
    public boolean generatingFlag;
    public boolean secondFlag;
    public boolean sendingFlag;

    public GeneratingCapsuleGateA(Continuation<? super GeneratingCapsuleGateA> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each of the first three arguments must be a non-null Boolean, or unboxing throws; the
        // fourth must be a Continuation.
        boolean z = (Boolean) obj;
        boolean z2 = (Boolean) obj2;
        boolean z3 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        GeneratingCapsuleGateA generatingCapsuleGateA = new GeneratingCapsuleGateA(continuation);
        generatingCapsuleGateA.generatingFlag = z;
        generatingCapsuleGateA.secondFlag = z2;
        generatingCapsuleGateA.sendingFlag = z3;
        return generatingCapsuleGateA.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GroupChatroomInputAssem@1b76.mountGeneratingCapsule$2$3");
        CoroutineSingletons.suspended();
        ResultUtils.throwOnFailure(obj);
        // Example: false, false, true yields true. Only false, false, false yields false.
        Boolean result = this.generatingFlag || this.secondFlag || this.sendingFlag;
        TraceLogger.end("GroupChatroomInputAssem@1b76.mountGeneratingCapsule$2$3");
        return result;
    }
}
