/*
 * Supplies the pages for the panel's view pager: a fixed face fusion page, then one page per asset
 * category in the panel's view model. Each category page gets its category id and feature type as
 * arguments. When nothing is selected yet and default selection is enabled, it also gets a default
 * item index taken from the panel's prefab data.
 */
package app.ui;

import android.graphics.Point;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class GanPagerAdapter extends FragmentStateAdapter {
    public final GanPanelFragment fragment;

    @Override
    public final int getItemCount() {
        // The count is the category list size plus one, e.g. 4 categories give 5 pages.
        return this.fragment.getViewModel().livePlayer.size() + 1;
    }

    public GanPagerAdapter(GanPanelFragment ganPanelFragment) {
        super(ganPanelFragment);
        this.fragment = ganPanelFragment;
    }

    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new FaceFusionGanPageFragment();
        }
        String str = ((AssetsLibData.AssetsLibCategory) ListProtector.get(this.fragment.getViewModel().livePlayer, i - 1)).id;
        Integer featureType = this.fragment.getFeatureType();
        Long selectedId = this.fragment.getSelectedId();
        GanPageFragment ganPageFragment = new GanPageFragment();
        // The first page is the face fusion page, so categories start at index 1.
        Integer num = -1;
        // A default is computed only when the selected id is null or negative and the config
        // allows it. The point's x names a category counted from 0 without the face fusion page,
        // and y names the item. For example, x=2 and y=5 on page 3 yield index 5.
        if ((selectedId == null || selectedId.longValue() < 0) && AppConfigHolder3.getInstance().isDefaultSelectionEnabled()) {
            PrefabData prefabData = this.fragment.prefabData;
            if (prefabData != null) {
                Point point = prefabData.defaultSelectedIndex;
                if (point != null) {
                    int i2 = point.x;
                    if (i2 >= 0) {
                        int i3 = point.y;
                        if (i3 >= 0 && i - 1 == i2) {
                            num = Integer.valueOf(i3);
                        }
                    }
                }
            }
        }
        Bundle bundle = new Bundle();
        ViewUtils.putString("category_id", str, bundle);
        // num starts at -1 and is only ever replaced by a non-null value, so the key is always
        // written; -1 means no default item applies.
        if (num != null) {
            bundle.putInt("default_selected_index", num.intValue());
        }
        // A null feature type is passed as 0.
        bundle.putInt("feature_type", featureType != null ? featureType.intValue() : 0);
        ganPageFragment.setArguments(bundle);
        return ganPageFragment;
    }
}
