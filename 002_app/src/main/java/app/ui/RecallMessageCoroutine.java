/*
 * Coroutine body run after a message recall: it saves the recalled message's id as a long in the
 * view model's store, under the view model's storeKey. Nothing in it suspends, so one
 * invokeSuspend call does the write and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel$recallMessage$1$2", f = "RecallMsgViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecallMessageCoroutine extends SuspendLambda implements Function2 {
    public final RecallMsgViewModel this$0;
    public final ChatMessage $message;

    public RecallMessageCoroutine(RecallMsgViewModel recallMsgViewModel, ChatMessage chatMessage, Continuation<? super RecallMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recallMsgViewModel;
        this.$message = chatMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // New instance per start, carrying the view model and the message; the first argument is
        // unused.
        return (Continuation<Unit>) (Continuation) new RecallMessageCoroutine(this.this$0, this.$message, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Starts the body directly with Unit as the resume value.
        return ((RecallMessageCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.enter("RecallMsgViewModel@ab9b.recallMessage$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, and nothing is stored.
        ResultKt.throwOnFailure(obj);
        RecallMsgViewModel recallMsgViewModel = this.this$0;
        // Only the message id is written; no other part of the message is kept, and Trace.exit
        // runs only if the write returns normally.
        recallMsgViewModel.store.storeLong(recallMsgViewModel.storeKey, this.$message.getMsgId());
        Unit unit = Unit.INSTANCE;
        Trace.exit("RecallMsgViewModel@ab9b.recallMessage$1$2");
        return unit;
    }
}
