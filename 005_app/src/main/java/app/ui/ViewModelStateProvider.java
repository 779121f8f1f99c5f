/*
 * Exposes the current state of the bound view model as a no-argument callback. invoke casts the
 * receiver to AssemViewModel and returns getState() as is, typed as Top1AnswerAigcCardState.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.result.aigc.vm.Top1AnswerAIGCCardVM;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateProvider extends FunctionReferenceBase implements Function0<Top1AnswerAigcCardState> {
    @Override
    public final Object invoke() {
        return ((AssemViewModel) ((BoundReceiver) (Object) this).receiver).getState();
    }

    public ViewModelStateProvider(Object receiver) {
        super(0, receiver, Top1AnswerAIGCCardVM.class, "getState", "getState()Lcom/bytedance/assem/arch/viewModel/VMState;", 0);
    }
}
