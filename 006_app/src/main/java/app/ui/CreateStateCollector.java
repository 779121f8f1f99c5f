/*
 * Collects CreateState values and forwards the task info of Running, Finished and Failed states to
 * the matching listener method on viewModel. Other states are ignored, and each emission returns
 * Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import kotlin.Unit;

public final class CreateStateCollector<T> implements FlowEmitter {
    public final AiCreateServiceHolder viewModel;

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        CreateState state = (CreateState) value;
        if (state instanceof CreateState.Running) {
            // The listener is read on every emission, so one set or cleared later applies from the
            // next state onward. A null listener drops the state.
            CreateTaskListener listener = viewModel.listener;
            if (listener != null) {
                listener.onRunning(state.getTaskInfo());
            }
        } else if (state instanceof CreateState.Finished) {
            CreateTaskListener listener = viewModel.listener;
            if (listener != null) {
                listener.onFinished(state.getTaskInfo());
            }
        } else if (state instanceof CreateState.Failed) {
            CreateTaskListener listener = viewModel.listener;
            if (listener != null) {
                listener.onFailed(state.getTaskInfo());
            }
        }
        return Unit.INSTANCE;
    }

    public CreateStateCollector(AiCreateServiceHolder viewModel) {
        this.viewModel = viewModel;
    }
}
