/*
 * Applies a partial update to the model's list. It finds the span from the first to the last
 * InboxFriendItem in the current list state and swaps that span for the supplied items. When no
 * such item exists, it launches ActiveStatusUpdateJob in the view-model scope instead. While the
 * list view is in a layout pass, the replacement is posted to the view with the same index, count
 * and items, so the list is never changed during layout.
 */
package app.ui;

import Y.ARunnableS4S0202000_27_I1;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkylightPartialUpdateFunction extends LambdaBase implements Function1 {
    public final List<ListItem2> items;
    public final SkylightListViewModel model;

    @Override
    public final Object invoke(Object obj) {
        int firstIndex;
        int lastIndex;
        PowerListView powerListView = this.model.listView;
        if (powerListView != null) {
            ListState2 state = powerListView.getState();
            if (state != null) {
                ArrayList currentItems = (ArrayList) state.getItems();
                // Forward scan: the index of the first InboxFriendItem, or -1 when there is none.
                Iterator it = currentItems.iterator();
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (it.next() instanceof InboxFriendItem) {
                            firstIndex = i;
                            break;
                        }
                        i++;
                    } else {
                        firstIndex = -1;
                        break;
                    }
                }
                // Backward scan from the end. After previous() returns a match, nextIndex() is
                // that match's index. For [header, friend, friend, footer], first is 1 and last is
                // 2.
                ListIterator listIterator = currentItems.listIterator(currentItems.size());
                while (true) {
                    if (listIterator.hasPrevious()) {
                        if (listIterator.previous() instanceof InboxFriendItem) {
                            lastIndex = listIterator.nextIndex();
                            break;
                        }
                    } else {
                        lastIndex = -1;
                        break;
                    }
                }
                // The two indexes are -1 together, since both scans match only when a friend item
                // exists. The launched job then takes over from the partial path.
                if (firstIndex == -1 || lastIndex == -1) {
                    CoroutineLauncher.launch(this.model.getAssemVMScope(), null, null, new ActiveStatusUpdateJob(this.model, null), 3);
                    return Unit.INSTANCE;
                }
                // The span length counts any non-friend items lying between the matches. For first
                // 1 and last 2 it is 2, so the check below holds whenever both matches exist.
                int i2 = (lastIndex - firstIndex) + 1;
                if (i2 >= 1) {
                    RecyclerView recyclerView = this.model.listView;
                    // The list view is used as a RecyclerView here to check for an active layout
                    // pass.
                    if (recyclerView != null && recyclerView.isComputingLayout()) {
                        int i3 = LogConfig.level;
                        StringBuilder sb = StringBuilderUtils.obtain();
                        sb.append("safeMutateListAlways: defer during layout, reason=");
                        sb.append("onActiveDataUpdate-partial");
                        sb.append(", vh=");
                        sb.append(this.model.viewHolder);
                        Logger4.warn("SkylightListViewModel", StringBuilderUtils.release(sb));
                        // The posted runnable carries the same first index, span length and items
                        // for a later replace.
                        HandlerHook.viewPost(recyclerView, new ARunnableS4S0202000_27_I1(this.model, firstIndex, i2, this.items, 2));
                        return Unit.INSTANCE;
                    }
                    PowerListView powerListView2 = this.model.listView;
                    if (powerListView2 != null) {
                        ListState2 state2 = powerListView2.getState();
                        if (state2 != null) {
                            // Replaces the span of that length starting at firstIndex with the
                            // supplied items.
                            ListState2.replaceRange(state2, firstIndex, i2, this.items);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SkylightPartialUpdateFunction(SkylightListViewModel skylightListViewModel, List<? extends ListItem2> list) {
        super(1);
        this.model = skylightListViewModel;
        this.items = (List<ListItem2>) list;
    }
}
