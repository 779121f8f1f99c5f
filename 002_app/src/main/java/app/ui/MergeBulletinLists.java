/*
 * Merge step for the bulletin lists held by a BulletinListViewModel. It takes the current list and
 * the newly loaded items and logs id-and-time summaries of both. It also logs the current items
 * lying outside the window from minTime to the view model's maxTime. It then returns
 * BulletinListViewModel.mergeBulletins applied to the two lists with that same window. The upper
 * bound is read from the view model on every call, while minTime is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._02pH;
import X._02qe;
import X._02r1;

import java.util.ArrayList;
import java.util.List;

public final class MergeBulletinLists extends _02pH implements _02qe {
    public final BulletinListViewModel $viewModel;
    public final long $minTime;

    public MergeBulletinLists(BulletinListViewModel viewModel, long minTime) {
        // The arity 3 matches the three arguments invoke receives.
        super(3);
        $viewModel = viewModel;
        $minTime = minTime;
    }

    @Override
    public final Object invoke(Object current, Object incoming, Object local) {
        // current may be null: every step that reads it is then skipped and the logs show null
        // sizes. incoming must be a non-null list of BulletinBaseItem, because its size is read
        // and each element is cast without a check.
        List cur = (List) current;
        List newItems = (List) incoming;
        if (cur != null) {
            // Only BulletinBaseItem entries of the current list are considered; any other element
            // is skipped instead of failing a cast.
            ArrayList curItems = new ArrayList<>();
            for (Object element : cur) {
                if (element instanceof BulletinBaseItem) {
                    curItems.add(element);
                }
            }
            ArrayList curIds = new ArrayList<>(_02r1.LJIJJ(curItems, 10));
            for (BulletinBaseItem item : (ArrayList<BulletinBaseItem>) curItems) {
                curIds.add(StringHelper.build(StringHelper.builder().append(item.getId()).append("(t=").append(item.getTime()).append(')')));
            }
        }
        ArrayList newIds = new ArrayList<>(_02r1.LJIJJ(newItems, 10));
        for (BulletinBaseItem item : (List<BulletinBaseItem>) newItems) {
            newIds.add(StringHelper.build(StringHelper.builder().append(item.getId()).append("(t=").append(item.getTime()).append(')')));
        }
        ArrayList kept;
        if (cur != null) {
            ArrayList curItems = new ArrayList<>();
            for (Object element : cur) {
                if (element instanceof BulletinBaseItem) {
                    curItems.add(element);
                }
            }
            BulletinListViewModel viewModel = $viewModel;
            long minTime = $minTime;
            kept = new ArrayList<>();
            for (Object element : curItems) {
                BulletinBaseItem item = (BulletinBaseItem) element;
                // Only items outside the already loaded time window are kept
                if (item.getTime() <= viewModel.maxTime && item.getTime() >= minTime) {
                    continue;
                }
                kept.add(element);
            }
        } else {
            kept = null;
        }
        // Logs the window and the sizes of the current, incoming and kept lists; when current is
        // null, its size and the kept size print as null.
        Logger.logDiag(new StringBuilder("BBDiag [merge] maxTime=").append($viewModel.maxTime).append(", minTime=")
                .append($minTime).append(", currentSize=").append(cur != null ? Integer.valueOf(cur.size()) : null)
                .append(", newSize=").append(newItems.size()).append(", keptSize=")
                .append(kept != null ? Integer.valueOf(kept.size()) : null).toString());
        StringBuilder sb = new StringBuilder("BBDiag [merge] keptIds=");
        ArrayList keptIds;
        if (kept != null) {
            keptIds = new ArrayList<>(_02r1.LJIJJ(kept, 10));
            for (BulletinBaseItem item : (ArrayList<BulletinBaseItem>) kept) {
                keptIds.add(StringHelper.build(StringHelper.builder().append(item.getId()).append("(t=").append(item.getTime()).append(')')));
            }
        } else {
            keptIds = null;
        }
        Logger.logDiag(sb.append(keptIds).toString());
        // The returned list comes only from mergeBulletins; kept feeds nothing but the log lines
        // above.
        return BulletinListViewModel.mergeBulletins(cur, newItems, $viewModel.maxTime, $minTime);
    }
}
