/*
 * Resumes BulletinBoardUtils.runWithNetworkAvailable after a suspension. invokeSuspend saves the
 * value it is resumed with in result, sets the top bit of resultState, and re-enters
 * runWithNetworkAvailable with null arguments and this object, returning what that call returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import kotlin.jvm.functions.Function1;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardUtilsKt", f = "BulletinBoardUtils.kt", l = { 1526, 1528 }, m = "runWithNetworkAvailable")
public final class RunWithNetworkContinuation extends _03X5 {
    // The block, result and resultState fields are public and mutable, so state can be kept on
    // this object between resumptions.
    public Function1 block;
    public Object result;
    public int resultState;

    public RunWithNetworkContinuation(_03X3<? super RunWithNetworkContinuation> completion) {
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinBoardUtilsKt@825b.runWithNetworkAvailable$1");
        this.result = result;
        // sets the high bit of the state to mark a resumption
        this.resultState |= Integer.MIN_VALUE;
        // Example: a resultState of 1 has become 0x80000001 at this point, which is negative as an
        // int while its low bits still read 1.
        Object result2 = BulletinBoardUtils.runWithNetworkAvailable(null, null, null, this);
        TraceLogger.end("BulletinBoardUtilsKt@825b.runWithNetworkAvailable$1");
        return result2;
    }
}
