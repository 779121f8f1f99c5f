/*
 * Abstract presenter for the multi co-host history dialog, tied to its fragment through the base
 * presenter constructor. Subclasses supply paging (canLoadMore, loadHistory), refresh,
 * reloadHistory, and the reactions to a dismissed room, a selected room or a selected user.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostHistoryFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public abstract class MultiCoHostHistoryPresenter
        extends InteractDialogFragmentBaseContract$AbsPresenter<MultiCoHostHistoryContract$AbsView> {

    public MultiCoHostHistoryPresenter(MultiCoHostHistoryFragment fragment) {
        super(fragment);
    }

    public abstract boolean canLoadMore();

    /**
     * loadHistory and reloadHistory take the same item, channel, boolean flag and timestamp; how
     * they differ is left to subclasses.
     */
    public abstract void loadHistory(HistoryItem item,
                                     ChannelInfo channel,
                                     boolean fromUser,
                                     long timestamp);

    public abstract void onRoomDismissed(Room room);

    public abstract void onRoomSelected(Room room);

    public abstract void onUserSelected(HistoryItem item);

    public abstract void refresh();

    public abstract void reloadHistory(HistoryItem item,
                                       ChannelInfo channel,
                                       boolean fromUser,
                                       long timestamp);
}
