package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM;

import kotlin.jvm.functions.Function1;

/**
 * 将输入框 ViewModel 桥接为 ComposerHost。
 */
public final class ComposerViewModelBridge implements ComposerHost {
    /**
     * Adapts an AiComposerVM to the ComposerHost interface by delegating every call to the wrapped
     * view model. State reads and reducer-based updates go to its state, the launch scope is the
     * view model's scope, and the task key and creation arguments are read from the current value
     * of its stateStore on each call.
     */
    public final AiComposerVM viewModel;

    public ComposerViewModelBridge(AiComposerVM aiComposerVM) {
        this.viewModel = aiComposerVM;
    }

    @Override
    public final AiComposerState current() {
        return (AiComposerState) this.viewModel.getState();
    }

    @Override
    public final LaunchScope getScope() {
        return ViewModelKt.getViewModelScope(this.viewModel);
    }

    @Override
    public final String getTaskKey() {
        return ((ResultCardVm) this.viewModel.stateStore.getValue()).sessionKey;
    }

    @Override
    public final CreationArgs getContext() {
        return ((ResultCardVm) this.viewModel.stateStore.getValue()).creationArgs;
    }

    @Override
    public final void updateCurrent(Function1<? super AiComposerState, AiComposerState> reducer) {
        this.viewModel.setState(reducer);
    }
}
