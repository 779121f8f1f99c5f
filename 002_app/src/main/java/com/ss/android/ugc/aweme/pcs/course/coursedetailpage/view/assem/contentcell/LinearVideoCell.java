/*
 * List-style video cell on layout dgz whose stats line joins the item's extraId and its elapsed
 * time with a middle dot; for example an extraId of 12 and a sortKey of 75000 give "12 · 01:15".
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell;

import app.ui.PlayDiffItem;
import app.StringBuilderUtils;
import app.StyledTextView;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class LinearVideoCell extends BaseVideoCell<PlayDiffItem> {
    @Override
    public final int getLayoutId() {
        return R.layout.dgz;
    }

    @Override
    public final void onBindItemView(PlayDiffItem item) {
        super.onBindItemView(item);
        // formatElapsedTime takes seconds, so the millisecond sortKey is divided by 1000; integer
        // division drops the remainder, so 75999 also shows 01:15.
        String formatElapsedTime = DateUtils.formatElapsedTime(item.sortKey / 1000L);
        View itemView = this.itemView;
        // Look up the stats view once and cache it
        View cachedView = statsView;
        if (cachedView == null) {
            cachedView = itemView.findViewById(R.id.video_stats);
            statsView = (StyledTextView) cachedView;
        }
        TextView view = (TextView) cachedView;
        if (view != null) {
            view.setText(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(item.extraId).append(" · ").append(formatElapsedTime)));
        }
    }
}
