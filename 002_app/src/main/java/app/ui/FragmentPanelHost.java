/*
 * Exposes EcAnchorPanelFragment as a PanelHost5: the container is the fragment's panelContainer
 * field and the panel view is its iconView, both read fresh on every call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;

public final class FragmentPanelHost implements PanelHost5 {
    public final EcAnchorPanelFragment fragment;

    public FragmentPanelHost(EcAnchorPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewGroup getPanelContainer() {
        EcAnchorPanelFragment panel = this.fragment;
        return panel.panelContainer;
    }

    @Override
    public final View getPanelView() {
        EcAnchorPanelFragment panel = this.fragment;
        TuxIconView icon = panel.iconView;
        // Yields null when the fragment has no icon view, which PanelVisibilityAction checks
        // before hiding.
        return icon == null ? null : icon;
    }
}
