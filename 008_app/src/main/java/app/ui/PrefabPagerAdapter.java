/*
 * Creates one prefab page per asset category in the panel's view model, counting pages from that
 * list's current size. Each page receives its category id and the panel's feature type. When
 * nothing is selected and default selection is enabled, it also receives a default item index
 * derived from the panel's prefab data.
 */
package app.ui;

import android.graphics.Point;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class PrefabPagerAdapter extends FragmentStateAdapter {
    public final PrefabPanelFragment panelFragment;

    @Override
    public final int getItemCount() {
        return this.panelFragment.getViewModel().aimeRepository.size();
    }

    public PrefabPagerAdapter(PrefabPanelFragment prefabPanelFragment) {
        super(prefabPanelFragment);
        this.panelFragment = prefabPanelFragment;
    }

    public final Fragment createFragment(int i) {
        String str = ((AssetsLibData.AssetsLibCategory) ListProtector.get(this.panelFragment.getViewModel().aimeRepository, i)).id;
        Integer featureType = this.panelFragment.getFeatureType();
        Long selectedId = this.panelFragment.getSelectedId();
        PrefabPageFragment prefabPageFragment = new PrefabPageFragment();
        // num stays -1 unless a default applies, and because it is never null the index key is
        // always written.
        Integer num = -1;
        // Positions map directly to categories here. The point's x must equal the page position
        // and both coordinates must be non-negative, e.g. x=0 and y=3 give index 3 on page 0 and
        // -1 on every other page.
        if ((selectedId == null || selectedId.longValue() < 0) && AppConfigHolder3.getInstance().isDefaultSelectionEnabled()) {
            PrefabData prefabData = this.panelFragment.debugScoreView;
            if (prefabData != null) {
                Point point = prefabData.defaultSelectedIndex;
                if (point != null) {
                    int i2 = point.x;
                    if (i2 >= 0) {
                        int i3 = point.y;
                        if (i3 >= 0 && i == i2) {
                            num = Integer.valueOf(i3);
                        }
                    }
                }
            }
        }
        Bundle bundle = new Bundle();
        ViewUtils.putString("category_id", str, bundle);
        if (num != null) {
            bundle.putInt("default_selected_index", num.intValue());
        }
        // A null feature type becomes 0.
        bundle.putInt("feature_type", featureType != null ? featureType.intValue() : 0);
        prefabPageFragment.setArguments(bundle);
        return prefabPageFragment;
    }
}
