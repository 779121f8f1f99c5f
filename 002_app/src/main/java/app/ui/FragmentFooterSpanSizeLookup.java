/*
 * Grid span sizes driven by the fragment: the last position spans 2 while the fragment's
 * footerVisible is true, and every other position spans 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;

public final class FragmentFooterSpanSizeLookup extends SpanSizeLookupBase {
    public final EcAnchorPanelFragment fragment;
    public final GridLayoutManager manager;

    public FragmentFooterSpanSizeLookup(EcAnchorPanelFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int pos) {
        EcAnchorPanelFragment panel = this.fragment;
        // footerVisible is read on each call, so a change on the fragment affects later lookups,
        // whereas the Flag variants fix the value at construction.
        if (panel.footerVisible && pos == this.manager.getItemCount() - 1) {
            return 2;
        }
        return 1;
    }
}
