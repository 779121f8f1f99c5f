/*
 * Runs as a task that shows the long-press education tooltip on one item of the fragment's list.
 * It targets the adapter position just past the headers, plus one more when the offset is not
 * disabled and there are at least two data items. It asks the layout manager for that view and, if
 * the fragment is still valid, active and not destroyed, hands the view and context to the
 * long-press service. The pendingLongPressTip flag is cleared only when the service exists, so a
 * missing service leaves the tip pending.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.ur.longpress.ILongPressService;

public final class EducationLongPressTooltipRunnable implements Runnable {
    public final AwemeListFragmentImpl fragmentImpl;

    public EducationLongPressTooltipRunnable(AwemeListFragmentImpl awemeListFragmentImpl) {
        this.fragmentImpl = awemeListFragmentImpl;
    }

    @Override
    public final void run() {
        this.fragmentImpl.getClass();
        TraceLogger.beginSection("AwemeListFragmentImpl@a373.showEducationLongPressToolTip$1L");
        int headerCount = this.fragmentImpl.awemeAdapter.getHeaderCount();
        FavoriteListAdapter favoriteListAdapter = this.fragmentImpl.awemeAdapter;
        // Example: with 2 headers, the offset enabled and 5 items, the target is position 3; with
        // only 1 item it stays at 2.
        int i = (!favoriteListAdapter.offsetDisabled && favoriteListAdapter.getDataCount() > 1) ? 1 : 0;
        View findViewByPosition = this.fragmentImpl.layoutManager.findViewByPosition(headerCount + i);
        Context context2 = this.fragmentImpl.getContext();
        // A null view means the target row is not laid out, and the task ends without showing
        // anything.
        if (findViewByPosition != null && context2 != null) {
            if (!this.fragmentImpl.isViewValid() || !this.fragmentImpl.isActive() || this.fragmentImpl.mStatusDestroyed) {
                // The trace section is closed on this early exit too, so begin and end stay
                // paired.
                TraceLogger.endSection("AwemeListFragmentImpl@a373.showEducationLongPressToolTip$1L");
                return;
            }
            ILongPressService iLongPressService = PluggableExtentionKt.pluggableSpi(ILongPressService.class);
            if (iLongPressService != null) {
                this.fragmentImpl.pendingLongPressTip = false;
                iLongPressService.showLongPressTip(findViewByPosition, context2);
            }
        }
        TraceLogger.endSection("AwemeListFragmentImpl@a373.showEducationLongPressToolTip$1L");
    }
}
