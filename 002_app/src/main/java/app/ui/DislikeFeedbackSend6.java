/*
 * Does the same work as DislikeFeedbackSend2 under a different trace section name. It launches the
 * feedback sheet for one message from the captured request, the message id as text, the
 * conversation id and the source. With no suspension point inside, invokeSuspend finishes in one
 * call and yields Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelOpenHelper$notifyMsgDislikeFeedback$1$6", f = "FeedbackPanelOpenHelper.kt", l = {}, m = "invokeSuspend")
public final class DislikeFeedbackSend6 extends SuspendLambda implements Function2 {
    public final FeedbackReasonRequest $helper;
    public final ChatMessage $message;
    public final String $source;

    public DislikeFeedbackSend6(FeedbackReasonRequest feedbackReasonRequest, ChatMessage chatMessage, String str, Continuation<? super DislikeFeedbackSend6> continuation) {
        super(2, (Continuation) continuation);
        this.$helper = feedbackReasonRequest;
        this.$message = chatMessage;
        this.$source = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance carrying the captured helper, message and source; the
        // incoming obj is ignored.
        return (Continuation<Unit>) (Continuation) new DislikeFeedbackSend6(this.$helper, this.$message, this.$source, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Creates the instance for this continuation and runs it immediately with Unit as the
        // resume value.
        return ((DislikeFeedbackSend6) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.enter("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$6");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so launch is not called.
        ResultKt.throwOnFailure(obj);
        // The message id is turned into text, for example 7 into "7"; if launch throws, Trace.exit
        // below is skipped.
        FeedbackSheetLauncher.launch(this.$helper, String.valueOf(this.$message.getMsgId()), this.$message.getConversationId(), this.$source);
        Unit unit = Unit.INSTANCE;
        Trace.exit("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1$6");
        return unit;
    }
}
