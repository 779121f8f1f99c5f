/*
 * Callback for a new list of tabs: it submits the list to the view model's state and finds the
 * first tab marked selected. If one exists, it commits a child fragment transaction when that
 * tab's type differs from FragmentState.ADDED's type, then moves the pager to that index.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.fragment.StickerStoreTabFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerStoreTabSelector extends LambdaBase implements Function2<ActualReceiver, List<? extends IndexedItem6>, Unit> {

    public final PowerListView viewModel;
    public final StickerStoreTabFragment fragment;
    public final TabPagerHost pager;

    public StickerStoreTabSelector(PowerListView viewModel, StickerStoreTabFragment fragment, TabPagerHost pager) {
        super(2);
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object receiver, Object items) {
        List<? extends IndexedItem6> tabList = (List<? extends IndexedItem6>) items;
        this.viewModel.getState().submitList(tabList, null);
        Integer selectedIndex = -1;
        Iterator<? extends IndexedItem6> iterator = tabList.iterator();
        int index = 0;
        // Only the first selected tab counts, so with [a, b selected, c selected] the scan stops
        // at index 1.
        while (iterator.hasNext()) {
            IndexedItem6 tab = iterator.next();
            if (tab.selected) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        // An empty list, or one with nothing selected, keeps the -1 sentinel, so neither the
        // transaction nor the pager move happens.
        if (selectedIndex.intValue() >= 0) {
            Fragment currentFragment = this.fragment;
            TabPagerHost pagerHost = this.pager;
            int tabIndex = selectedIndex.intValue();
            IndexedItem6 tabItem = (IndexedItem6) ListProtector.get(tabList, tabIndex);
            if (tabItem.type != FragmentState.ADDED.getType()) {
                FragmentTransactionHelper2.commit(currentFragment.getChildFragmentManager().LJJLIIIJL());
            }
            // The pager is moved even when no transaction was committed.
            pagerHost.setCurrentItem(selectedIndex.intValue(), false);
        }
        return Unit.INSTANCE;
    }
}
