/*
 * Combines four inputs into the send button state of SingleChatInputViewModel: whether the text is
 * empty, the record state, a pending count and a blocked flag. invoke receives these plus a
 * continuation and copies them into a fresh collector. That collector runs invokeSuspend, which
 * decides whether sending is possible and stores the resulting SendButtonState.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel;

import kotlin.Unit;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel$subscribeForSendBtnState$2", f = "SingleChatInputViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendButtonStateCollector extends CoroutineLambda implements FiveArgFunction {
    public boolean isTextEmpty;
    public RecordState recordState;
    public int count;
    public boolean isBlocked;
    public final SingleChatInputViewModel viewModel;

    public SendButtonStateCollector(SingleChatInputViewModel singleChatInputViewModel, CoroutineContinuation<? super SendButtonStateCollector> continuation) {
        super(5, (CoroutineContinuation) continuation);
        this.viewModel = singleChatInputViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        boolean textEmpty = (Boolean) o;
        RecordState state = (RecordState) o1;
        int pending = ((Number) o2).intValue();
        boolean blocked = (Boolean) o3;
        CoroutineContinuation continuation = (CoroutineContinuation) o4;
        SendButtonStateCollector collector = new SendButtonStateCollector(this.viewModel, continuation);
        collector.isTextEmpty = textEmpty;
        collector.recordState = state;
        collector.count = pending;
        collector.isBlocked = blocked;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleChatInputViewModel@c295.subscribeForSendBtnState$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(obj);
        boolean textEmpty = this.isTextEmpty;
        RecordState state = this.recordState;
        int pending = this.count;
        boolean blocked = this.isBlocked;
        // Sending is possible when there is text, a positive pending count, or a record state of
        // LOCKED or RECORD_FINISHED. For example, empty text with zero pending and any other
        // record state gives 0.
        int canSend = textEmpty && pending <= 0 && state != RecordState.LOCKED && state != RecordState.RECORD_FINISHED ? 0 : 1;
        StateHolder sendButtonState = this.viewModel.sendButtonState;
        Object value;
        boolean enabled;
        // Retry until the new button state is stored atomically.
        do {
            value = sendButtonState.getValue();
            // A true blocked flag disables a state that could otherwise send. The second
            // SendButtonState argument is false on every pass.
            enabled = canSend != 0 && !blocked;
        } while (!sendButtonState.compareAndSet(value, new SendButtonState(enabled, false)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SingleChatInputViewModel@c295.subscribeForSendBtnState$2");
        return unit;
    }
}
