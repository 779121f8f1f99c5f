/*
 * Forwards a card action to the bound Top1AnswerAIGCCardVM as a one-argument callback. invoke
 * casts its argument to CardAction2 and the stored receiver to the view model, calls handleEvent
 * with the action and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.vm.Top1AnswerAIGCCardVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher10 extends FunctionReferenceBase implements Function1<CardAction2, Unit> {
    @Override
    public final Object invoke(Object obj) {
        CardAction2 action = (CardAction2) obj;
        Top1AnswerAIGCCardVM viewModel = (Top1AnswerAIGCCardVM) ((BoundReceiver) (Object) this).receiver;
        viewModel.handleEvent(action);
        return Unit.INSTANCE;
    }

    public ActionDispatcher10(Object receiver) {
        super(1, receiver, Top1AnswerAIGCCardVM.class, "dispatch", "dispatch(Lcom/ss/android/ugc/aweme/search/pages/result/aigc/vm/Top1AnswerAIGCCardVM$Action;)V", 0);
    }
}
