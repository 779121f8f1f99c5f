/*
 * Supplies one PlaybookFavoriteSelectFragment per tab key for the favorites dialog's ViewPager2.
 * The page count follows tags, which starts empty and is replaced by FavoritesListObserver with
 * the keys it builds. Each new fragment gets the key for its position, together with the shared
 * view model, page callback, item binder and data channel.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class FavoritesPagerAdapter extends FragmentStateAdapter {
    public final DataChannel channel;
    public final PlaybookAnchorViewModel model;
    public final PageCallback pageCallback;
    /**
     * Reassigned from outside; after replacing it, the caller must call notifyDataSetChanged, as
     * FavoritesListObserver does, for the pager to see the new count.
     */
    public List<String> tags;

    public FavoritesPagerAdapter(Fragment fragment, PlaybookAnchorViewModel playbookAnchorViewModel, FavoritesPageCallback pageCallback2, FavoritesItemBinder itemBinder2, DataChannel dataChannel) {
        super(fragment);
        this.model = playbookAnchorViewModel;
        this.pageCallback = pageCallback2;
        this.itemBinder = itemBinder2;
        this.channel = dataChannel;
        // Empty until the first list update, so the pager shows no pages before then.
        this.tags = CollectionsKt.emptyList();
    }

    public final Function3<String, ListBindingAdapter, LinearLayoutManager, Unit> itemBinder;

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Each fragment receives the raw key for its position, such as All or Favorite, not the
        // localized chip title.
        String tabName = ListProtector.get(this.tags, i);
        PlaybookFavoriteSelectFragment fragment = new PlaybookFavoriteSelectFragment();
        fragment.tabName = tabName;
        fragment.viewModel = this.model;
        fragment.pageCallback = this.pageCallback;
        fragment.itemBinder = this.itemBinder;
        fragment.dataChannel = this.channel;
        return fragment;
    }

    /**
     * Equal to the number of tab keys, which matches the number of chips built from the same list.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tags.size();
    }
}
