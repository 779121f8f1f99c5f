/*
 * Handles the removal of one liked item at a given data index. It removes the object from the
 * presenter's items and, only if that succeeds, tells the fragment's adapter which adapter
 * position was removed. It switches the fragment to its empty state once no basic items remain.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.ProfileLikesAwemeListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LikesItemRemovedHandler extends LambdaBase implements Function2 {
    public final MusicChartPresenter<ListAdapterHolder<?, ?>> items;
    public final ProfileLikesAwemeListFragment fragment;

    public LikesItemRemovedHandler(MusicChartPresenter<ListAdapterHolder<?, ?>> musicChartPresenter, ProfileLikesAwemeListFragment profileLikesAwemeListFragment) {
        super(2);
        this.items = musicChartPresenter;
        this.fragment = profileLikesAwemeListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the item's index in the data list; the second is the item itself.
        int intValue = ((Number) obj).intValue();
        if (this.items.removeItem(obj2)) {
            // Adapter positions are shifted by the header items
            int offset = 0;
            // Example: index 3 with 1 header becomes position 4 when the setting is on, and stays
            // 3 when it is off.
            if (HeaderOffsetSetting.isEnabled() && this.fragment.listAdapter != null) {
                FavoriteListAdapter favoriteListAdapter = this.fragment.listAdapter;
                if (favoriteListAdapter != null) {
                    offset = favoriteListAdapter.getHeaderCount();
                }
            }
            RecyclerAdapter recyclerAdapter = this.fragment.listAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemRemoved(offset + intValue);
            }
            FooterAdapter footerAdapter = this.fragment.listAdapter;
            // The count is read after the removal notice, so this fires when the removed item was
            // the last one.
            if (footerAdapter != null && footerAdapter.getBasicItemCount() == 0) {
                this.fragment.updateEmptyState(false);
            }
        }
        return Unit.INSTANCE;
    }
}
