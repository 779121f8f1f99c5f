/*
 * Passes each emitted value into the call view model by casting it to CallRoomUiState, wrapping it
 * in a CallStateUpdate and calling setState. It then returns Unit without suspending.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.callroom.viewmodel.CallViewModel;

import kotlin.Unit;

public final class CallStateCollector<T> implements FlowCollector {
    public final CallViewModel viewModel;

    public CallStateCollector(CallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ((AssemViewModel) this.viewModel).setState(new CallStateUpdate(
            (CallRoomUiState) value
        ));
        return Unit.INSTANCE;
    }
}
