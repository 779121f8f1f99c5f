/*
 * View holder for ActivityItem2 rows that inflates R.layout.gxf and keeps the parent plus a
 * string-keyed map of WalletActivityView children.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import online.lihon.tiktok.R;

public final class WalletActivityHolder extends BaseViewHolder6<ActivityItem2> {
    public final ViewGroup parent;
    /**
     * LinkedHashMap keeps iteration in insertion order.
     */
    public final Map<String, WalletActivityView> activityViews = new LinkedHashMap();

    public WalletActivityHolder(ViewGroup viewGroup) {
        super(R.layout.gxf, viewGroup);
        this.parent = viewGroup;
    }
}
