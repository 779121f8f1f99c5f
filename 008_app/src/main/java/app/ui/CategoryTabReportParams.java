/*
 * Exposes a PrefabPanelFragment's state to the tab-click reporter: the feature type name, the
 * selected tab index and the pass-through params. Each value is read from the fragment on every
 * call, not cached.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;

public final class CategoryTabReportParams implements TabInfoProvider {
    public final PrefabPanelFragment fragment;

    public CategoryTabReportParams(PrefabPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getFeatureTypeName() {
        Integer num = this.fragment.getFeatureType();
        // A null feature type is reported as type 0.
        return ChangeStyleReporter.featureTypeName(num != null ? num.intValue() : 0);
    }

    @Override
    public final TabInfo getTabInfo() {
        Integer num = this.fragment.getSelectedTabIndex();
        // When no tab is selected this returns null, which the reporter turns into index -1 so
        // clicks are not intercepted.
        if (num != null) {
            return new TabInfo(num.intValue());
        }
        return null;
    }

    @Override
    public final PassThroughParams getPassThroughParams() {
        return PassThroughParamsReader.read(this.fragment);
    }
}
