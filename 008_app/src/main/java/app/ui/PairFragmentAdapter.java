/*
 * Feeds a ViewPager2 from a list of tab/fragment pairs. The page count is the list size, and page
 * i shows the fragment held second in pair i.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;

public final class PairFragmentAdapter extends FragmentStateAdapter {
    public final List<Pair<EditorTab, Fragment>> fragmentPairs;

    @Override
    public final Fragment createFragment(int i) {
        // The tab part of the pair is ignored here. The same Fragment object stored in the list is
        // returned for the position.
        return (Fragment) ((Pair) ListProtector.get(fragmentPairs, i)).getSecond();
    }

    @Override
    public final int getItemCount() {
        return fragmentPairs.size();
    }

    public PairFragmentAdapter(
            HostActivity fragmentActivity,
            List<? extends Pair<? extends EditorTab, ? extends Fragment>> list) {
        super(fragmentActivity);
        // The caller's list is stored by reference through an unchecked cast, so later changes to
        // that list change the pages and the item count.
        this.fragmentPairs = (List<Pair<EditorTab, Fragment>>)list;
    }
}
