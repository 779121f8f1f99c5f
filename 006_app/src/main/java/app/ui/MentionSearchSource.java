/*
 * Paged source for MentionListViewModel. Normal loads and refreshes launch MentionLoadTask for a
 * page number and link cancellation to the job. When local search is enabled and the view model
 * holds pending items, a refresh is answered synchronously instead: the pending items become
 * cells, are filtered by the view model's uidFlow text, are optionally sorted, and are returned as
 * a single page without background work.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class MentionSearchSource extends chunk_layout<Long> {
    public final MentionListViewModel viewModel;

    public MentionSearchSource(list_config listviewconfig, MentionListViewModel mentionListViewModel) {
        super(listviewconfig);
        this.viewModel = mentionListViewModel;
    }

    public final void loadPage(long j, ResultContinuation<? super ResultFactory2<Long>> continuation) {
        CoroutineJob job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.viewModel), ((DispatcherContext) UnconfinedReference21.io).plus(this.viewModel.selectEvent), null, new MentionLoadTask(j, this.viewModel, continuation, null), 2);
        if (continuation instanceof CancellableContinuation2) {
            CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) continuation;
            cancellableContinuation2.invokeOnCancellation(new CancelHandler(job));
        }
    }

    public final void onLoadMore(ResultContinuation continuation, Object l) {
        loadPage(((Number) l).longValue(), continuation);
    }

    public final void onRefresh(ResultContinuation<? super ResultFactory2<Long>> continuation) {
        this.viewModel.exposedItems.clear();
        // Falls back to a page-1 load when local search is off or nothing is pending, for example
        // when pendingUids is an empty list.
        if (!this.viewModel.localSearchEnabled || this.viewModel.pendingUids.isEmpty()) {
            loadPage(1, continuation);
            return;
        }
        List<MentionDataItem> list = this.viewModel.pendingUids;
        MentionListViewModel mentionListViewModel = this.viewModel;
        // Each pending item is converted together with its zero-based position; for example, the
        // third item gets index 2.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        int i = 0;
        Iterator<MentionDataItem> it = list.iterator();
        while (it.hasNext()) {
            int i2 = i + 1;
            // A negative counter means the int index wrapped past its maximum, so conversion stops
            // with an overflow error.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            arrayList.add(mentionListViewModel.toCellItem((MentionDataItem) it.next(), i));
            i = i2;
        }
        MentionListViewModel mentionListViewModel2 = this.viewModel;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            MentionDataItem mentionDataItem = ((MentionCellItem) obj).item;
            String str = mentionDataItem.name;
            String uniqueId = mentionDataItem.uniqueId;
            // Keeps a cell when its name or uniqueId contains the uidFlow text, compared
            // case-sensitively; null fields never match.
            if ((str != null && StringsKt.contains(str, mentionListViewModel2.uidFlow, false)) || (uniqueId != null && StringsKt.contains(uniqueId, mentionListViewModel2.uidFlow, false))) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(arrayList2);
        MentionListViewModel mentionListViewModel3 = this.viewModel;
        if (mentionListViewModel3.itemClickEvent != null) {
            // Sorting happens only when the view model has an itemClickEvent; otherwise cells stay
            // in their pending order.
            ListSorter.sortBy(arrayList3, new SortKeyComparator(), new SortKeyComparator2(arrayList3, mentionListViewModel3));
        }
        ArrayList arrayList4 = new ArrayList(arrayList3);
        ListProtector.add(arrayList4, 0, this.viewModel.exceptionHandler);
        // Resumes the continuation directly with the whole filtered list, so no job is launched
        // and no cancellation link is needed.
        continuation.resumeWith(new ListPageResult(arrayList4));
    }
}
