/*
 * Action that replaces the share list's items. It uses the assem's pendingList when that is set,
 * falls back to the list captured at construction, and does nothing when the list view or its
 * state is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.share.ui.ShareContentAssem;

import java.util.List;

public final class ShareListUpdater implements ActionCallback {
    public final ShareContentAssem assem;
    public final List<ListItem> items;

    public ShareListUpdater(ShareContentAssem shareContentAssem, List<ListItem> list) {
        this.assem = shareContentAssem;
        this.items = list;
    }

    @Override
    public final void execute() {
        ListState state;
        StatefulListView listView = this.assem.listView;
        if (listView != null && (state = listView.getState()) != null) {
            List<ListItem> list = this.assem.pendingList;
            if (list == null) {
                list = this.items;
            }
            state.setItems(list, null);
        }
    }
}
