/*
 * Continuation object for the suspending IMUserPreloader.fetchUsers call. It keeps the resumed
 * result and a label, and on resume it re-enters fetchUsers with itself as the continuation and
 * null as the first argument.
 */
package app.ui;

import X._03X3;
import X._03X5;

/* compiled from: IMUserPreloader.kt */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.core.IMUserPreloader", f = "IMUserPreloader.kt", l = {114}, m = "fetchUsers")
public final class FetchUsersContinuation extends _03X5 {
    public int label;
    public Object result;
    public final IMUserPreloader userPreloader;

    public FetchUsersContinuation(IMUserPreloader iMUserPreloader, _03X3<? super FetchUsersContinuation> x) {
        super((_03X3) x);
        this.userPreloader = iMUserPreloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMUserPreloader@15f4.fetchUsers$1");
        this.result = obj;
        // OR-ing in MIN_VALUE sets bit 31 and keeps the low bits, so a label of 1 becomes
        // 0x80000001 (-2147483647).
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.userPreloader.fetchUsers(null, this);
        TraceLogger.endSection("IMUserPreloader@15f4.fetchUsers$1");
        return outcome;
    }
}
