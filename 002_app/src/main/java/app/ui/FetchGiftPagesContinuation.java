/*
 * Kotlin coroutine continuation that lets GiftPanelRepositoryImpl.fetchGiftPages resume after it
 * suspends. The repository keeps its progress in label and result. On resume, invokeSuspend
 * re-enters fetchGiftPages with this same object. It then either passes the suspension marker
 * upward or wraps the finished value with Result2.box_impl.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.data.repository.GiftPanelRepositoryImpl",
        f = "GiftPanelRepositoryImpl.kt",
        l = {35},
        m = "fetchGiftPages-gIAlu-s"
)
public final class FetchGiftPagesContinuation
        extends ContinuationImpl
{

    public Object result;

    public int label;

    public final GiftPanelRepositoryImpl this$0;

    public FetchGiftPagesContinuation(GiftPanelRepositoryImpl giftPanelRepositoryImpl, Continuation<? super FetchGiftPagesContinuation> continuation)
    {
        super((Continuation) continuation);
        this.this$0 = giftPanelRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.enter("GiftPanelRepositoryImpl@309d.fetchGiftPages$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention for marking a resumed call,
        // before re-entering fetchGiftPages with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        obj= this.this$0.fetchGiftPages(null,this);
        // If the call suspends again, the marker is returned unchanged so the caller suspends too;
        // the exit trace is logged on both paths.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.exit("GiftPanelRepositoryImpl@309d.fetchGiftPages$1");
            return obj;
        }
        Object objBox_impl = Result2.box_impl(obj);
        TraceLogger.exit("GiftPanelRepositoryImpl@309d.fetchGiftPages$1");
        return objBox_impl;
    }
}
