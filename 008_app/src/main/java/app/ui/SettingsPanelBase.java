/*
 * Abstract base for a settings panel. It holds mutable references to a fragment, a panel view,
 * pass-through params, an effect record and a list view model, and subclasses implement bind and
 * onItems.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel;

public abstract class SettingsPanelBase {
    public Long resourceId;
    public Fragment fragment;
    public CutoutPanelView panelView;
    public PassThroughParams passThroughParams;

    public AdjustEffectHandle record;
    public AMESettingsListPanelViewModel viewModel;

    public abstract void bind(PanelBinder binder);

    public abstract void onItems(IndexedItem5<CutoutItem> items);
}
