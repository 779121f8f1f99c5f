/*
 * Builds one makeup page fragment for each entry of the given category list and passes each page
 * its category key and id as fragment arguments. The page count follows the list's current size.
 * The constructor stores the list reference it receives.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class MakeupPagerAdapter extends FragmentStateAdapter {
    public final List<CategoryInfo2> categories;

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Both fields come from the entry at the page position, read through the list helper.
        String str = ((CategoryInfo2) ListProtector.get(this.categories, i)).key;
        String str2 = ((CategoryInfo2) ListProtector.get(this.categories, i)).id;
        Bundle bundle = new Bundle();
        ViewUtils.putString("category_key", str, bundle);
        ViewUtils.putString("category_id", str2, bundle);
        MakeupPageFragment makeupPageFragment = new MakeupPageFragment();
        makeupPageFragment.setArguments(bundle);
        return makeupPageFragment;
    }

    public MakeupPagerAdapter(MakeupPanelFragment makeupPanelFragment, List<CategoryInfo2> list) {
        super(makeupPanelFragment);
        this.categories = list;
    }
}
