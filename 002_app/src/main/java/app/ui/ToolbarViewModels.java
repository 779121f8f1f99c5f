/*
 * Fetches the fragment-scoped TBViewModel keyed by partnershipPanel.name(), so calls with the same
 * name in one fragment share an instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.toolbar.TBViewModel;

public final class ToolbarViewModels {
    public static TBViewModel getToolbarViewModel(AudiencePartnershipPanel partnershipPanel, Fragment fragment) {
        return (TBViewModel) ViewModelProviders.of(fragment).get(partnershipPanel.name(), TBViewModel.class);
    }
}
