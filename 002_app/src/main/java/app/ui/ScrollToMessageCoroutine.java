/*
 * Coroutine body that finds a message's list index and pushes a scroll target into the state of
 * ScrollToMessageViewModel. It gets the message repository from the service locator and looks up
 * the message by the captured id through getMessageBySeq. If both the repository and the message
 * exist, it applies a ScrollStateReducer built from the id, the found index and the captured
 * offset. If either is missing, state is left untouched and Unit is returned. create and invoke
 * give each run its own copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel$triggerScrollTo$1", f = "ScrollToMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollToMessageCoroutine extends CoroutineLambda implements Function2 {
    public final long msgId;
    public final long offset;
    public final ScrollToMessageViewModel viewModel;

    public ScrollToMessageCoroutine(long j, ScrollToMessageViewModel scrollToMessageViewModel, long j2, CoroutineContinuation<? super ScrollToMessageCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.msgId = j;
        this.viewModel = scrollToMessageViewModel;
        this.offset = j2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ScrollToMessageCoroutine(this.msgId, this.viewModel, this.offset, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScrollToMessageViewModel@da1.triggerScrollTo$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultChecks.throwOnFailure(obj);
        MessageRepository repository = ServiceLocator.get(MessageRepository.KEY);
        if (repository != null) {
            ChatMessage message = repository.getMessageBySeq(this.msgId);
            if (message != null) {
                long index = message.getIndex();
                // The reducer keeps the current highlight and swaps only the scroll target.
                this.viewModel.setState(new ScrollStateReducer(this.msgId, index, this.offset));
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ScrollToMessageViewModel@da1.triggerScrollTo$1");
                return unit;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScrollToMessageViewModel@da1.triggerScrollTo$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendInvoker) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
