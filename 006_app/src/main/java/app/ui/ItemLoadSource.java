/*
 * Paged data source for a mention list panel, keyed by page number. Each load launches
 * MentionPageTask, which receives the continuation, and ties the job to the continuation's
 * cancellation when the continuation is cancellable.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ItemLoadSource extends chunk_layout<Long> {
    public final MentionListPanel panel;

    public ItemLoadSource(list_config listviewconfig, MentionListPanel mentionListPanel) {
        super(listviewconfig);
        this.panel = mentionListPanel;
    }

    public final void loadPage(final long j, final ResultContinuation<? super ResultFactory2<Long>> continuation) {
        PlaceholderMentionSource placeholderMentionSource = this.panel.mentionConfig.source;
        // Without a mention source in the panel config, the page completes at once with an empty
        // result and no task is launched.
        if (placeholderMentionSource == null) {
            continuation.resumeWith(new ListPageResult(EmptyItemList.INSTANCE));
            return;
        }
        final CoroutineJob job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.panel), ((DispatcherContext) UnconfinedReference21.io).plus(this.panel.itemClickEvent), null, new MentionPageTask(placeholderMentionSource, this.panel, j, continuation, null), 2);
        // For a cancellable continuation, CancelHandler3 receives the job on cancellation; other
        // continuations get no such link.
        if (continuation instanceof CancellableContinuation2) {
            final CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) continuation;
            CancellableContinuation2 cancellableContinuation22 = cancellableContinuation2;
            if (cancellableContinuation22 != null) {
                cancellableContinuation22.invokeOnCancellation(new CancelHandler3(job));
            }
        }
    }

    public final void onLoadMore(ResultContinuation continuation, Object l) {
        loadPage(((Number) l).longValue(), continuation);
    }

    public final void onRefresh(ResultContinuation<? super ResultFactory2<Long>> continuation) {
        // A refresh always restarts from page 1, while load more uses the key passed in, unboxed
        // from a Number.
        loadPage(1, continuation);
    }
}
