/*
 * Turns offset changes into the fragment's panelOffset, then refreshes the layout helper and
 * updates the panel; it acts only while offsetEnabled is set and the offset is non-zero.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;

public final class PanelOffsetListener implements ItemActionListener {
    public final EcAnchorPanelFragment fragment;

    public PanelOffsetListener(EcAnchorPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayoutHost layout, int offset) {
        EcAnchorPanelFragment panel = this.fragment;
        if (panel.offsetEnabled && offset != 0) {
            // The first non-zero offset becomes the base; later ones are measured against it.
            int base = panel.baseOffset;
            if (base == 0) {
                panel.baseOffset = offset;
            } else {
                // E.g. base -40 then offset -100 gives panelOffset 60. The first call only stores
                // the base, but it still runs the refresh and update below.
                int delta = base - offset;
                panel.panelOffset = delta;
            }
            PanelLayoutHelper helper = panel.layoutHelper;
            if (helper != null) {
                helper.refresh();
            }
            EcAnchorPanelFragment target = this.fragment;
            target.updatePanel();
        }
    }
}
