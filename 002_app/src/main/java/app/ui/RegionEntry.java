/*
 * Immutable row for the region list: a heading label, a region and a selected flag. The adapter
 * hides the heading when the label is empty, and hides the bottom divider when the row is
 * selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region;

public final class RegionEntry {
    public final String label;
    public final Region region;
    public final boolean selected;
    public RegionEntry(String label, Region region, boolean selected) {
        this.label = label;
        this.region = region;
        this.selected = selected;
    }
}
