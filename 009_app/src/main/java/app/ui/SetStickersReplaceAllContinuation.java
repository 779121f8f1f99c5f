/*
 * Resumes the suspended SetStickersDao.replaceAllSuspendImpl call for the dao saved here. Its
 * fields hold the call's state between suspensions, and each resume is wrapped in a named trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.SetStickersDao", f = "SetStickersDao.kt", l = {36, 37}, m = "replaceAll$suspendImpl")
public final class SetStickersReplaceAllContinuation extends ContinuationImpl {
    public final SetStickersDao dao;
    public int labelBits;
    public Object resultValue;
    public Object setStickersSource;
    public Object tempState;

    public SetStickersReplaceAllContinuation(SetStickersDao dao, Continuation<? super SetStickersReplaceAllContinuation> completion) {
        super((Continuation) completion);
        this.dao = dao;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SetStickersDao@6de7.replaceAll$1");
        // The value delivered on resume is saved so the suspend implementation can read it when it
        // re-enters.
        this.resultValue = obj;
        // Setting the sign bit of labelBits marks this continuation as resuming, following the
        // standard Kotlin coroutine convention.
        this.labelBits |= Integer.MIN_VALUE;
        // Only the dao and this continuation carry meaning here. The 0L and null arguments take
        // the place of the original call's arguments.
        Object replaceAll$suspendImpl = SetStickersDao.replaceAllSuspendImpl(this.dao, 0L, null, this);
        TraceLogger.endSection("SetStickersDao@6de7.replaceAll$1");
        return replaceAll$suspendImpl;
    }
}
