/*
 * Kotlin coroutine continuation that lets GiftRemoteDataSource.fetchGiftPages resume after it
 * suspends. The data source keeps its progress in label and result. On resume, invokeSuspend
 * re-enters fetchGiftPages with this same object. It then either returns the suspension marker or
 * wraps the finished value with Result2.box_impl.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.data.datasource.RemoteDataSource",
        f = "RemoteDataSource.kt",
        l = {117},
        m = "fetchGiftPages-gIAlu-s"
)
public final class RemoteFetchGiftPagesContinuation
        extends ContinuationImpl
{

    public Object result;

    public int label;

    public final GiftRemoteDataSource this$0;

    public RemoteFetchGiftPagesContinuation(GiftRemoteDataSource giftRemoteDataSource, Continuation<? super RemoteFetchGiftPagesContinuation> continuation)
    {
        super((Continuation) continuation);
        this.this$0 = giftRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.enter("RemoteDataSource@33a9.fetchGiftPages$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention for marking a resumed call,
        // before re-entering fetchGiftPages with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        obj= this.this$0.fetchGiftPages(null,this);
        // A second suspension passes the marker straight up, so the caller suspends too; the exit
        // trace is logged on both paths.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.exit("RemoteDataSource@33a9.fetchGiftPages$1");
            return obj;
        }
        Object objBox_impl = Result2.box_impl(obj);
        TraceLogger.exit("RemoteDataSource@33a9.fetchGiftPages$1");
        return objBox_impl;
    }
}
