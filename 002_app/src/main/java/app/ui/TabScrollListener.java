/*
 * Forwards scroll events of the anchor list dialog's RecyclerView to the dialog. A scroll is
 * passed on only when tabIndex is 0 and the view uses a LinearLayoutManager with a
 * MultiTypeAdapter. A non-zero tabIndex only logs, and other layout managers or adapters are
 * ignored.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

public final class TabScrollListener extends ScrollListenerBase {
    public final int tabIndex;
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public TabScrollListener(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        super();
        tabIndex = 0;
        dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (tabIndex != 0) {
            Logger.info("MultiLiveAsAnchorListDialogV2", StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("onScrolled return as tabIndex:").append(tabIndex)));
        } else if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && (recyclerView.getAdapter() instanceof MultiTypeAdapter)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            dialog.onListScrolled(linearLayoutManager, recyclerView);
        }
    }
}
