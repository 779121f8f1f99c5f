/*
 * Handles a task-status reply by launching ReconcileRestoredTaskStatusContinuation in
 * viewModelScope. The continuation gets the view model, the captured label and the time at which
 * the reply arrived.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGETaskStatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Lambda */
public final class TaskStatusCallback extends kotlin.jvm.internal.Lambda implements Function2<AIGETaskStatusResponse, Throwable, Unit> {
    public final /* synthetic */ AIGESessionViewModel $viewModel;
    public final /* synthetic */ String $label;

    public TaskStatusCallback(AIGESessionViewModel model, String str) {
        super(2);
        this.$viewModel = model;
        this.$label = str;
    }

    @Override
    public final Unit invoke(AIGETaskStatusResponse response, Throwable error) {
        // A successful reply with a non-terminal status does nothing. A missing, unsuccessful or
        // terminal reply triggers reconciliation.
        if (response == null || !response.isSuccess() || response.getStatus().isTerminal()) {
            TaskStatus status;
            // Only a successful terminal status is passed on; every other case that triggers
            // reconciliation passes null.
            if (response != null && response.isSuccess() && response.getStatus() != null && response.getStatus().isTerminal()) {
                status = response.getStatus();
            } else {
                status = null;
            }

            long currentTimeMillis = System.currentTimeMillis();
            CoroutineLauncher.launch(this.$viewModel.viewModelScope, null, null, new ReconcileRestoredTaskStatusContinuation(status, this.$viewModel, currentTimeMillis, this.$label, null), 3);
        }

        return Unit.INSTANCE;
    }
}
