/*
 * Paged source for MentionListViewModel2, keyed by page number. Each load runs MentionListLoadTask
 * in the view model's lifecycle scope on the io dispatcher. A refresh first empties the view
 * model's pendingUids and then reloads page 1.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class MentionListSource extends chunk_layout<Long> {
    public final MentionListViewModel2 viewModel;

    public MentionListSource(list_config listviewconfig, MentionListViewModel2 mentionListViewModel) {
        super(listviewconfig);
        this.viewModel = mentionListViewModel;
    }

    public final void loadPage(long j, ResultContinuation<? super ResultFactory2<Long>> continuation) {
        CoroutineJob job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.viewModel), ((DispatcherContext) UnconfinedReference21.io).plus(this.viewModel.exceptionHandler), null, new MentionListLoadTask(this.viewModel, j, continuation, null), 2);
        if (continuation instanceof CancellableContinuation2) {
            CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) continuation;
            // CancelHandler2 receives the job when the continuation is cancelled; continuations
            // that are not cancellable get no such link.
            cancellableContinuation2.invokeOnCancellation(new CancelHandler2(job));
        }
    }

    public final void onLoadMore(ResultContinuation continuation, Object l) {
        loadPage(((Number) l).longValue(), continuation);
    }

    public final void onRefresh(ResultContinuation<? super ResultFactory2<Long>> continuation) {
        this.viewModel.pendingUids.clear();
        loadPage(1L, continuation);
    }
}
