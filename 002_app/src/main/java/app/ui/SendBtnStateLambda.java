/*
 * Combines three values into whether the send button is enabled. invoke unpacks a text-empty flag,
 * a count and a sending flag into a fresh instance's fields, and invokeSuspend computes the result
 * from them.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel$subscribeForSendBtnState$3", f = "SingleChatInputViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendBtnStateLambda extends SuspendLambda implements Function4 {
    public int count;
    public boolean isSending;
    public boolean isTextEmpty;

    public SendBtnStateLambda(Continuation<? super SendBtnStateLambda> completion) {
        super(4, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        boolean isTextEmpty = (Boolean) p1;
        int count = ((Number) p2).intValue();
        boolean isSending = (Boolean) p3;
        Continuation continuation = (Continuation) p4;
        SendBtnStateLambda lambda = new SendBtnStateLambda(continuation);
        lambda.isTextEmpty = isTextEmpty;
        lambda.count = count;
        lambda.isSending = isSending;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SingleChatInputViewModel@c295.subscribeForSendBtnState$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        boolean isTextEmpty = this.isTextEmpty;
        int count = this.count;
        boolean isSending = this.isSending;
        // The button is enabled when there is text or the count is above zero, and nothing is
        // being sent. For example, empty text with a count of 2 and no send in progress gives
        // true, while any input with isSending true gives false.
        Boolean boxBoolean = (!isTextEmpty || count > 0) && !isSending;
        TraceLogger.end("SingleChatInputViewModel@c295.subscribeForSendBtnState$3");
        return boxBoolean;
    }
}
