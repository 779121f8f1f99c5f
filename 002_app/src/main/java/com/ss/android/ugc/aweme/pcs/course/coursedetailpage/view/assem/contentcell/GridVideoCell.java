/*
 * Grid-style video cell on layout dgx that adds bottom padding when the item asks for spacing and
 * writes the item's sortKey, formatted by DurationFormatter, into the stats text view inherited
 * from BaseVideoCell.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.DurationFormatter;
import app.ui.RtlUtils;
import app.StyledTextView;
import app.VideoItem;

import android.view.View;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class GridVideoCell extends BaseVideoCell<VideoItem> {
    @Override
    public final int getLayoutId() {
        return R.layout.dgx;
    }

    @Override
    public final void onBindItemView(VideoItem item) {
        super.onBindItemView(item);
        if (item.hasTopSpacing) {
            // Only the bottom edge is padded, by 10dp run through DimenUtils.scale; the other
            // three edges are set to 0.
            RtlUtils.setPadding(this.itemView, 0, 0, 0, DimenUtils.scale(DpConverter.toPx(10)), false, 16);
        }
        View itemView = this.itemView;
        // Look up the stats view once and cache it
        View cachedView = statsView;
        if (cachedView == null) {
            cachedView = itemView.findViewById(R.id.video_stats);
            statsView = (StyledTextView) cachedView;
        }
        TextView view = (TextView) cachedView;
        if (view != null) {
            view.setText(DurationFormatter.format(item.sortKey));
        }
    }
}
