/*
 * Reacts to each collected task status without suspending. When draft saving is enabled, a draft
 * save context exists and the status is neither PENDING nor EMPTY, it launches a draft status
 * update in the view model's coroutine scope.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;

/**
 * Saves the session draft once the collected task status is neither PENDING nor EMPTY.
 */
public final class ViewModelFlowCollector<T> implements FlowCollector2 {
    public final AIGESessionViewModel viewModel;

    public ViewModelFlowCollector(AIGESessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object taskStatus, Continuation2 completion) {
        AIGESessionViewModel model = viewModel;
        // Checked on every emit, so changing the flag affects the next status collected.
        if (!model.draftSaveEnabled) {
            return Unit.INSTANCE;
        }
        if (taskStatus != TaskStatus9.PENDING && taskStatus != TaskStatus9.EMPTY) {
            AIGESessionViewModel.AIGEDraftSaveContext context = model.getDraftSaveContext();
            // Without a context the status is skipped, and nothing retries it later.
            if (context == null) {
                return Unit.INSTANCE;
            }
            AIGESessionViewModel target = viewModel;
            // The update runs in a separately launched coroutine, so emit returns Unit right away.
            CoroutineLauncher.launch(target.coroutineScope, null, null, new RestoredDraftStatusUpdater(target, context, null), 3);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
