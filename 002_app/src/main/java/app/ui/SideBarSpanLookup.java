/*
 * Tells a grid how many columns each list position spans by asking the item's SpannedItem for its
 * width under the configured column count.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class SideBarSpanLookup extends SpanSizeLookupBase {
    public final int columnCount;
    public final PowerListView listHost;

    @Override
    public final int getSpanSize(final int position) {
        // Negative positions span 0.
        if (0 <= position) {
            final Object item = ListProtector.get(this.listHost.getListItems(), position);
            // Items that are not ListItemWrapper, or wrappers without a spannedItem, span 1.
            if (item instanceof ListItemWrapper) {
                final SpannedItem delegate = ((ListItemWrapper) item).spannedItem;
                if (delegate != null) {
                    return delegate.spanSizeFor(this.columnCount);
                }
            }
            return 1;
        }
        return 0;
    }

    public SideBarSpanLookup(final int columnCount, final PowerListView listHost) {
        this.listHost = listHost;
        this.columnCount = columnCount;
    }
}
