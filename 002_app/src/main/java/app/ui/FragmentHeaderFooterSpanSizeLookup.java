/*
 * Span sizes where position 0 always spans 2, the last position spans 2 while the fragment's
 * footerVisible is set, and the rest span 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;

public final class FragmentHeaderFooterSpanSizeLookup extends SpanSizeLookupBase {
    public final EcAnchorPanelFragment fragment;
    public final GridLayoutManager manager;

    public FragmentHeaderFooterSpanSizeLookup(EcAnchorPanelFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int pos) {
        if (pos == 0) {
            return 2;
        }
        EcAnchorPanelFragment panel = this.fragment;
        // With 4 items and footerVisible true, positions 0 and 3 get 2, and positions 1 and 2 get
        // 1.
        return panel.footerVisible && pos == this.manager.getItemCount() - 1 ? 2 : 1;
    }
}
