/*
 * Resumes the suspended FavouriteStickersDao.replaceAllSuspendImpl call for the dao saved here.
 * The fields hold the call's state between suspensions. Each resume is wrapped in a named trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.database.dao.FavouriteStickersDao", f = "FavouriteStickersDao.kt", l = {55, 56}, m = "replaceAll$suspendImpl")
public final class FavouriteStickersReplaceAllContinuation extends ContinuationImpl {
    public Object favouriteStickersSource;
    public final FavouriteStickersDao dao;
    public int labelBits;
    public Object resultValue;
    public Object tempState;

    public FavouriteStickersReplaceAllContinuation(FavouriteStickersDao dao, Continuation<? super FavouriteStickersReplaceAllContinuation> completion) {
        super((Continuation) completion);
        this.dao = dao;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("FavouriteStickersDao@9a32.replaceAll$1");
        // The value delivered on resume is saved so the suspend implementation can read it when it
        // re-enters.
        this.resultValue = obj;
        // Setting the sign bit of labelBits marks this continuation as resuming, following the
        // standard Kotlin coroutine convention.
        this.labelBits |= Integer.MIN_VALUE;
        // Only the dao and this continuation carry meaning here. The two null arguments take the
        // place of the original call's arguments.
        Object replaceAll$suspendImpl = FavouriteStickersDao.replaceAllSuspendImpl(this.dao, null, null, this);
        TraceLogger.endSection("FavouriteStickersDao@9a32.replaceAll$1");
        return replaceAll$suspendImpl;
    }
}
