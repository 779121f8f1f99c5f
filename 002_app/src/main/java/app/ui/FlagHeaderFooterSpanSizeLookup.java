/*
 * Works like FlagFooterSpanSizeLookup, except that position 0 also always spans 2, whatever the
 * flag.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FlagHeaderFooterSpanSizeLookup extends SpanSizeLookupBase {
    public final boolean footerEnabled;
    public final GridLayoutManager manager;

    public FlagHeaderFooterSpanSizeLookup(GridLayoutManager manager, boolean flag) {
        this.footerEnabled = flag;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int pos) {
        // This test comes first, so with a single item position 0 gets 2 through this branch even
        // when the flag is false.
        if (pos == 0) {
            return 2;
        }
        return this.footerEnabled && pos == this.manager.getItemCount() - 1 ? 2 : 1;
    }
}
