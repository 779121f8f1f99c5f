/*
 * Reacts to list events of the horizontal recommended-user card. When the load state changes, it
 * toggles the cell's loading view and card animation, or reports an empty list to the feed
 * ability. When an item is bound, it asks the feed ability to deduplicate that user's uid if the
 * config allows it. Scroll state changes are ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.friendstab.experiment.RecUserCardConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3HorizontalRecUserCardCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class RecUserCardListener implements RecyclerListener {

    public final FriendsV3HorizontalRecUserCardCell cell;

    public RecUserCardListener(FriendsV3HorizontalRecUserCardCell friendsV3HorizontalRecUserCardCell) {
        this.cell = friendsV3HorizontalRecUserCardCell;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void onLoadStateChanged(AdapterItem dn) {
        // The items are read before the state is checked. The list can be null, and then a success
        // changes only the loading view.
        List<ListItem> list = dn.listData.getItems();
        OptionalWrapper<PanelState> loadState = dn.loadState;
        // EmptyUpdate and UiEventLoading both count as loading: the loading view is shown and, if
        // the card view exists, its loading animation starts.
        if ((loadState instanceof EmptyUpdate) || (loadState instanceof UiEventLoading)) {
            ((LoadingView2) this.cell.loadingViewLazy.getValue()).setLoading(true);
            CardView3 cardView = this.cell.getCardView();
            if (cardView != null) {
                AnimationHelper.showLoading(cardView);
                return;
            }
            return;
        }
        // On success the loading view is cleared. An empty list is reported to the feed ability,
        // and a non-empty list hides the card's loading animation. Any other load state changes
        // nothing.
        if (loadState instanceof SuccessResult) {
            ((LoadingView2) this.cell.loadingViewLazy.getValue()).setLoading(false);
            if (list != null) {
                if (list.size() == 0) {
                    FriendsV3FeedListAbility ability = this.cell.getFeedListAbility();
                    if (ability != null) {
                        ability.onRecUserListEmpty();
                    }
                } else if (list.size() > 0) {
                    CardView3 cardView2 = this.cell.getCardView();
                    if (cardView2 != null) {
                        AnimationHelper.hideLoading(cardView2);
                    }
                }
            }
        }
    }

    @Override
    public final void onItemBind(StateEvent<?> hi) {
        // The config is read on every bind, and if enableDeduplicate is false the method returns
        // without doing anything.
        if (((RecUserCardConfig) RecUserCardConfigs.config.getValue()).enableDeduplicate) {
            // Only an indexed holder whose item is user data reaches the dedupe step. The item is
            // cast to User, and a null uid or a missing ability skips the call.
            if (hi instanceof IndexedItemHolder) {
                ItemData item = hi.item;
                if (item instanceof UserItemData) {
                    User user = (User) item;
                    if (user != null) {
                        String uid = user.getUid();
                        if (uid != null) {
                            FriendsV3FeedListAbility ability = this.cell.getFeedListAbility();
                            if (ability != null) {
                                ability.deduplicateUser(uid);
                            }
                        }
                    }
                }
            }
        }
    }
}
