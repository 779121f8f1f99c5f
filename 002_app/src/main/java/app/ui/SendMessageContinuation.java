/*
 * Coroutine body that sends the captured text through the view model's message sender. create
 * copies the view model and the builder into an instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend, which sends without suspending and returns Unit.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel$onClickSendBtn$started$1$1", f = "SingleChatInputViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendMessageContinuation extends SuspendLambda implements Function2 {
    public final SingleChatInputViewModel viewModel;
    // The builder is held by reference, and create passes the same object on to the copy.
    public final SpannableStringBuilder spannableStringBuilder;

    public SendMessageContinuation(SingleChatInputViewModel singleChatInputViewModel, SpannableStringBuilder spannableStringBuilder, Continuation<? super SendMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = singleChatInputViewModel;
        this.spannableStringBuilder = spannableStringBuilder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendMessageContinuation sendMessageContinuation = new SendMessageContinuation(this.viewModel, this.spannableStringBuilder, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) sendMessageContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMessageContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SingleChatInputViewModel@c295.onClickSendBtn$started$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before the send, so nothing is sent on failure.
        ResultKt.throwOnFailure(obj);
        // The messageSender field is read when this runs, so whatever sender the view model holds
        // at that moment is used.
        this.viewModel.messageSender.send(this.spannableStringBuilder);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("SingleChatInputViewModel@c295.onClickSendBtn$started$1$1");
        return unit;
    }
}
