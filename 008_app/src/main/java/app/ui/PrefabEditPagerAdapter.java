/*
 * Maps each tab in the given list to its editing page: text, float sliders or texture array. The
 * page count is the list size. The same tab kind can appear more than once, and each occurrence
 * gets a fresh fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabSliderEditPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PrefabEditPagerAdapter extends FragmentStateAdapter {
    public final List<EditTab> tabs;

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    public PrefabEditPagerAdapter(PrefabEditFragment prefabEditFragment, List<EditTab> list) {
        super(prefabEditFragment);
        this.tabs = list;
    }

    public final Fragment createFragment(int i) {
        // Tabs are compared by identity, so each listed tab must be one of the three handled
        // constants.
        EditTab editTab = (EditTab) ListProtector.get(this.tabs, i);
        if (editTab == EditTab.TAB_TEXT) {
            return new PrefabTextEditPageFragment();
        }
        if (editTab == EditTab.TAB_FLOAT_SLIDERS) {
            return new PrefabSliderEditPageFragment();
        }
        if (editTab == EditTab.TAB_TEXTURE_ARRAY) {
            return new PrefabPhotosEditPageFragment();
        }
        // Any other tab value, including null, ends in an error rather than a blank page.
        throw new NoWhenBranchError();
    }
}
