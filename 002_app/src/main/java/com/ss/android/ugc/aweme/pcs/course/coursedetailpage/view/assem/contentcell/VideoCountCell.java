/*
 * Header cell that shows how many videos a course holds: each bind gives the row a background
 * rounded only on its left corners, then fills the count view with a plural string chosen by the
 * count.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell;

import app.ui.DensityUtils4;
import app.ui.GradientDrawableBuilder;
import app.ui.ListItem2;
import app.ResourceUtils;
import app.StyledTextView;
import app.ViewUtils;
import app.VideoCountItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class VideoCountCell extends PowerCell {
    /**
     * Count TextView kept after the first lookup, so findViewById runs once per cell instance and
     * later binds reuse it.
     */
    public StyledTextView videoCountView;

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        VideoCountItem videoCountItem = (VideoCountItem) listItem2;
        super.onBindItemView(videoCountItem);
        View view = this.itemView;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // Both left corners get 22dp converted by DensityUtils4.dp; the right corners stay square,
        // and the fill color comes from theme attribute f2t.
        Integer radius = 22;
        gradientDrawableBuilder.topLeftRadius = DensityUtils4.dp(radius);
        gradientDrawableBuilder.bottomLeftRadius = DensityUtils4.dp(radius);
        gradientDrawableBuilder.backgroundAttr = R.attr.f2t;
        view.setBackground(gradientDrawableBuilder.build(this.itemView.getContext()));
        View view2 = this.itemView;
        // Look up the count view once and cache it
        View cachedView = videoCountView;
        if (cachedView == null) {
            cachedView = view2.findViewById(R.id.video_count);
            videoCountView = (StyledTextView) cachedView;
        }
        TextView countView = (TextView) cachedView;
        if (countView != null) {
            int i = videoCountItem.count;
            // The count both picks the plural form and fills the format argument, so 1 and 5 can
            // use different wording while each shows its own number.
            countView.setText(ResourceUtils.getQuantityString(2131756018, i, Integer.valueOf(i)));
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.dh0, viewGroup, false);
    }
}
