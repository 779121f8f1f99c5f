/*
 * Binds a configurable row from one inflated layout. The row has optional top and bottom dividers,
 * a background colour, a spacer with a set height, a clickable area, an icon, a badge, and
 * subtitle, title and description texts. Each optional view is found by id and set to VISIBLE (0)
 * or GONE (8) from its CellParams field on every bind, so a recycled row re-evaluates all of them.
 * Dividers are painted with a shared theme colour and rounded on one side by dividerMarginDp. An
 * optional margin adjustment comes last.
 */
package com.ss.android.ugc.aweme.cell;

import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.DimenUtils;
import app.ui.GradientDrawableBuilder;
import app.ui.CellParams;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class DividerCell
        extends BaseCell<CellParams> {
    @Override
    public final View createItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), online.lihon.tiktok.R.layout.acb, viewGroup, false);
    }

    @Override
    public final void onBindItemView(CellParams cellParams) {
        // Runs the BaseCell bind first, which shows or collapses the whole row. The steps below
        // still run on a hidden row.
        super.onBindItemView(cellParams);
        // A theme attribute shared by both dividers, resolved against each divider's own context
        // when its drawable is built.
        Integer dividerColorAttr = online.lihon.tiktok.R.attr.a0b;

        // A missing top divider view is skipped silently in both branches; the same holds for the
        // other optional views below.
        if (cellParams.showDividerTop) {
            View topDividerView = this.itemView.findViewById(online.lihon.tiktok.R.id.c94);
            if (topDividerView != null) {
                ViewUtils.setVisibility(0, topDividerView);
                GradientDrawableBuilder gdBuilder = new GradientDrawableBuilder();
                gdBuilder.colorAttr = dividerColorAttr;
                // The top divider rounds only its right-hand corners and the bottom divider only
                // its left-hand ones. Both use dividerMarginDp converted to pixels, so 0 dp gives
                // square corners.
                gdBuilder.topRightRadius = DpConverter.dpToPx(cellParams.dividerMarginDp);
                gdBuilder.bottomRightRadius = DpConverter.dpToPx(cellParams.dividerMarginDp);
                topDividerView.setBackground(gdBuilder.build(topDividerView.getContext()));
            }
        } else {
            View topDividerView = this.itemView.findViewById(online.lihon.tiktok.R.id.c94);
            if (topDividerView != null) {
                ViewUtils.setVisibility(8, topDividerView);
            }
        }

        // A null backgroundColor leaves the current background untouched, which on a recycled row
        // can be the colour set for an earlier item.
        Integer backgroundColor = cellParams.backgroundColor;
        if (backgroundColor != null) {
            this.itemView.setBackgroundColor(backgroundColor.intValue());
        }

        // The height is written to the spacer's existing layout params in pixels exactly as given,
        // with no dp conversion. Without a height, the spacer is hidden.
        Integer height = cellParams.height;
        if (height != null) {
            this.itemView.findViewById(online.lihon.tiktok.R.id.ai1).getLayoutParams().height = height.intValue();
            ViewUtils.setVisibility(0, this.itemView.findViewById(online.lihon.tiktok.R.id.ai1));
        } else {
            ViewUtils.setVisibility(8, this.itemView.findViewById(online.lihon.tiktok.R.id.ai1));
        }

        // The click area is shown only when a listener is supplied, so items without one have no
        // visible tap target there.
        View clickTarget = this.itemView.findViewById(online.lihon.tiktok.R.id.kjl);
        if (clickTarget != null) {
            View.OnClickListener clickListener = cellParams.clickListener;
            if (clickListener != null) {
                ViewUtils.bindClickListener(clickListener, clickTarget);
                ViewUtils.setVisibility(0, clickTarget);
            } else {
                ViewUtils.setVisibility(8, clickTarget);
            }
        }

        View iconView = this.itemView.findViewById(online.lihon.tiktok.R.id.ysq);
        if (iconView != null) {
            ViewUtils.setVisibility(cellParams.showIcon ? 0 : 8, iconView);
        }

        View badgeView = this.itemView.findViewById(online.lihon.tiktok.R.id.nd9);
        if (badgeView != null) {
            ViewUtils.setVisibility(cellParams.showBadge ? 0 : 8, badgeView);
        }

        TuxTextView textView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.text);
        if (textView != null) {
            // subtitle is read without a null check, so CellParams must carry a non-null subtitle;
            // an empty one hides the text view.
            if (cellParams.subtitle.length() == 0) {
                ViewUtils.setTextVisibility(textView, 8);
            } else {
                ViewUtils.setTextVisibility(textView, 0);
                Integer subtitleFont = cellParams.subtitleFont;
                // A null subtitleFont falls back to font 62, while the description below falls
                // back to 52.
                textView.setTuxFont(subtitleFont != null ? subtitleFont.intValue() : 62);
                textView.setText(cellParams.subtitle);
            }
        }

        TuxTextView titleView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.title);
        if (titleView != null) {
            CharSequence title = cellParams.title;
            // The title is shown only for non-null, non-empty text; null and empty are handled the
            // same way.
            if (title != null && title.length() != 0) {
                ViewUtils.setTextVisibility(titleView, 0);
                titleView.setText(cellParams.title);
            } else {
                ViewUtils.setTextVisibility(titleView, 8);
            }
        }

        TuxTextView descriptionView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.xmk);
        if (descriptionView != null) {
            // LinkMovementMethod is set on every bind, even when the description is hidden, so
            // links inside a spanned description respond to taps.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence description = cellParams.description;
            if ((description == null) || description.length() == 0) {
                ViewUtils.setTextVisibility(descriptionView, 8);
            } else {
                ViewUtils.setTextVisibility(descriptionView, 0);
                Integer descriptionFont = cellParams.descriptionFont;
                descriptionView.setTuxFont(descriptionFont != null ? descriptionFont.intValue() : 52);
                descriptionView.setText(cellParams.description);
            }
        }

        // Mirrors the top divider, but rounds the left-hand corners; it uses a different view id
        // and the same colour attribute.
        if (cellParams.showDividerBottom) {
            View bottomDividerView = this.itemView.findViewById(online.lihon.tiktok.R.id.c8x);
            if (bottomDividerView != null) {
                ViewUtils.setVisibility(0, bottomDividerView);
                GradientDrawableBuilder gdBuilder = new GradientDrawableBuilder();
                gdBuilder.colorAttr = dividerColorAttr;
                gdBuilder.topLeftRadius = DpConverter.dpToPx(cellParams.dividerMarginDp);
                gdBuilder.bottomLeftRadius = DpConverter.dpToPx(cellParams.dividerMarginDp);
                bottomDividerView.setBackground(gdBuilder.build(bottomDividerView.getContext()));
            }
        } else {
            View bottomDividerView = this.itemView.findViewById(online.lihon.tiktok.R.id.c8x);
            if (bottomDividerView != null) {
                ViewUtils.setVisibility(8, bottomDividerView);
            }
        }

        if (cellParams.adjustMargin) {
            // Converts 8 dp to pixels and back to dp, then negates it, so roughly -8 is passed as
            // the second margin argument; the null arguments are passed as-is. The shift applies
            // only when adjustMargin is set and is not undone on later binds of a recycled row.
            RtlUtils.applyMargins(this.itemView, null, -DimenUtils.pxToDp(DpConverter.dpToPx(8)), null, null, false, 29);
        }
    }
}
