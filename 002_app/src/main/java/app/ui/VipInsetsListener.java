/*
 * Window insets listener that stores the bottom inset for mask 519 in the assem's footerInset and
 * then reapplies the assem's bottom padding.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionAssem;

public final class VipInsetsListener implements WindowInsetsListener {

    public final SeriesVipSubscriptionAssem assem;
    public final int bottomPadding;

    public VipInsetsListener(SeriesVipSubscriptionAssem assem, int bottomPadding) {
        this.assem = assem;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.assem.footerInset = insets.getInsets(519).bottom;
        SeriesVipSubscriptionAssem.applyBottomPadding(this.assem, this.bottomPadding);
        // The insets are returned unchanged rather than consumed.
        return insets;
    }
}
