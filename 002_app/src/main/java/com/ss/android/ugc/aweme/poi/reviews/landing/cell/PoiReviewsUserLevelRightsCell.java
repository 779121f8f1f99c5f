/*
 * List row for one PoiReviewUserLevelRightModel, showing an icon chosen from its rights type and
 * its title. onCreateItemView inflates R.layout.edw. onItemViewCreated then caches four child
 * views, gives the background a drawable filled from attribute a21 with 8dp corners, and sets the
 * container's width to a share of the screen. onBindItemView fills the icon and title and makes
 * the container visible.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell;

import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ListItem2;
import app.ui.ScreenUtils3;
import shared.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import online.lihon.tiktok.R;

public final class PoiReviewsUserLevelRightsCell extends PowerCell {
    public View backgroundView;
    public TuxIconView iconView;
    public TuxTextView titleView;
    public View containerView;

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        backgroundView = itemView.findViewById(R.id.uq1);
        iconView = (TuxIconView) itemView.findViewById(R.id.uq0);
        titleView = (TuxTextView) itemView.findViewById(R.id.uq3);
        containerView = itemView.findViewById(R.id.upx);
        View view = backgroundView;
        if (view != null) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.colorAttr = R.attr.a21;
            gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(8);
            Context context = getContext();
            // Without a context the method returns here, which also skips the container width
            // setup below.
            if (context == null) {
                return;
            }
            view.setBackground(gradientDrawableBuilder.build(context));
        }

        View view2 = containerView;
        if (view2 != null) {
            // Width is 21% of the screen width, truncated by the int cast; a 1080px screen gives
            // 226.8, so 226px.
            int screenWidth = (int) (ScreenUtils3.getScreenWidth(itemView.getContext()) * 0.21f);
            ViewGroup.LayoutParams layoutParams;
            int height;
            View layoutParams2 = containerView;
            if (layoutParams2 != null && (layoutParams = layoutParams2.getLayoutParams()) != null) {
                height = layoutParams.height;
            }
            else {
                // -2 is WRAP_CONTENT, used when the container has no layout params; an existing
                // height is kept.
                height = -2;
            }
            // The new LinearLayout params replace the old ones whole, so settings such as margins
            // are not carried over.
            ViewUtils.setLayoutParams(view2, new LinearLayout.LayoutParams(screenWidth, height));
        }
    }

    @Override
    public final void onBindItemView(ListItem2 data) {
        // The bound item must be this model type; any other ListItem2 fails the cast with a
        // ClassCastException.
        PoiReviewsApi.PoiReviewUserLevelRightModel r = (PoiReviewsApi.PoiReviewUserLevelRightModel) data;
        super.onBindItemView(r);
        // Types 1 to 7 map to their own icons and any other number falls back to the star icon,
        // e.g. 3 gives the calendar star and 9 the plain star. A null type leaves the icon as it
        // was.
        Integer type = r.getRightsType();
        if (type != null) {
            int intValue = type;
            TuxIconView view2 = iconView;
            if (view2 != null) {
                int i;
                switch (intValue) {
                    case 1:
                        i = R.raw.icon_hexagon_tick_fill;
                        break;
                    case 2:
                        i = R.raw.icon_two_person_large_fill;
                        break;
                    case 3:
                        i = R.raw.icon_calendar_star_fill;
                        break;
                    case 4:
                        i = R.raw.icon_flag_star_fill;
                        break;
                    case 5:
                        i = R.raw.icon_point_fill;
                        break;
                    case 6:
                        i = R.raw.icon_coupon_label_fill;
                        break;
                    case 7:
                        i = R.raw.icon_fire_fill;
                        break;
                    default:
                        i = R.raw.icon_star_fill;
                        break;
                }
                view2.setIconRes(i);
            }
        }
        TuxTextView view = titleView;
        if (view != null) {
            view.setText(r.getRightsTitle());
        }
        View view3 = containerView;
        if (view3 != null) {
            // 0 is Android's VISIBLE value, so the container shows once bound.
            ViewUtils.applyVisibility(0, view3);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.edw, parent, false);
    }
}
