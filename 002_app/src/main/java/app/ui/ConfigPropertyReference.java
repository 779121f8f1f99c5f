/*
 * Bound property reference to a feed list view model's config: the view model is kept as the
 * receiver, and each get call reads its config again.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel;

public final class ConfigPropertyReference extends PropertyReference2 {
    public ConfigPropertyReference(FriendsV3FeedListViewModel friendsV3FeedListViewModel) {
        super(friendsV3FeedListViewModel, FriendsV3FeedListViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        // The receiver is cast to the AssemListViewModel base type, so get goes through that
        // type's getConfig.
        return ((AssemListViewModel) this.receiver).getConfig();
    }
}
