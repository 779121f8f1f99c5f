/*
 * Grid span sizes fixed at construction: when flag was true the last position spans 2, and
 * everything else spans 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FlagFooterSpanSizeLookup extends SpanSizeLookupBase {
    public final boolean footerEnabled;
    public final GridLayoutManager manager;

    public FlagFooterSpanSizeLookup(GridLayoutManager manager, boolean flag) {
        this.footerEnabled = flag;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int pos) {
        // With 5 items, only position 4 gets 2; with 0 items no position equals -1.
        return this.footerEnabled && pos == this.manager.getItemCount() - 1 ? 2 : 1;
    }
}
