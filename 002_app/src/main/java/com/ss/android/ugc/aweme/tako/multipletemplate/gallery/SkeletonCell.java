/*
 * Draws placeholder skeleton rows in the gallery. Each bound item gets a rounded, clipped
 * background with a vertical gradient of the theme color whose opacity depends on the row index.
 * Row 0 fades from full to 35% opacity, row 1 fades from 35% to transparent, and any other index
 * is fully transparent.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery;

import common.AttrResolver;
import app.ui.DpConverter;
import app.ui.ListItem2;
import common.RoundOutlineProvider;
import common.SkeletonItem;
import common.ViewUtils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class SkeletonCell extends PowerCell {

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        GradientDrawable drawable;
        SkeletonItem skeletonItem = (SkeletonItem) listItem2;
        super.onBindItemView(skeletonItem);
        int index = skeletonItem.index;
        // Only index 1 reaches the last branch. Indices above 1 and negative indices take the
        // transparent case.
        if (index == 0) {
            drawable = createGradientBackground(1.0f, 0.35f);
        } else if (index != 1) {
            drawable = createGradientBackground(0.0f, 0.0f);
        } else {
            drawable = createGradientBackground(0.35f, 0.0f);
        }
        View view = this.itemView;
        view.setBackground(drawable);
        // The 8dp radius is converted to pixels, and clipToOutline confines the background to that
        // rounded shape.
        view.setOutlineProvider(new RoundOutlineProvider(DpConverter.dpToPx(8)));
        view.setClipToOutline(true);
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.fyk, viewGroup, false);
    }

    public final GradientDrawable createGradientBackground(float startAlpha, float endAlpha) {
        int color;
        View view = this.itemView;
        Integer num = AttrResolver.resolveColor(R.attr.a0q, view.getContext());
        // An unresolved attribute falls back to -1, which as ARGB is opaque white.
        if (num != null) {
            color = num.intValue();
        } else {
            color = -1;
        }
        // Requested alpha fractions are scaled by the theme color's own alpha
        float colorAlpha = Color.alpha(color) / 255.0f;
        // For example, with an opaque theme color and startAlpha 0.35, the alpha is (int)(0.35 × 1
        // × 255) = 89, because the cast truncates 89.25.
        int argb = Color.argb((int) (startAlpha * colorAlpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        int argb2 = Color.argb((int) (endAlpha * colorAlpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{argb, argb2});
    }
}
