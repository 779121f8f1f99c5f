/*
 * Full-width authorization card that spans 3 grid columns and uses R.layout.ffu. It stretches both
 * action buttons, can paint a custom background resolved against the theme, and reports tracking
 * as enabled.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell;

import app.ui.AuthItem;
import app.ui.ActionButton2;
import app.ui.AttrResolver;
import app.ui.CardVariant;
import app.ui.ColorResolver;
import app.ui.ViewAlphaUtils;

import android.content.Context;

import online.lihon.tiktok.R;

public final class RectangleLargeAuthCellImpl extends AbsAuthCell<AuthItem> {
    public final int layoutRes = R.layout.ffu;
    public final int spanSize = 3;
    
    public RectangleLargeAuthCellImpl() {
        super();
    }
    
    @Override
    public final int getSpanSize() {
        return this.spanSize;
    }
    
    @Override
    public final int getLayoutResource() {
        return this.layoutRes;
    }
    
    @Override
    public final void bindRelationLabels(CardVariant variant) {
        super.bindRelationLabels(variant);
        ActionButton2 button = actionButton;
        // Each action button may be null and is stretched only when present.
        if (button != null) {
            button.setFillWidth(true);
        }
        ActionButton2 secondButton = secondaryActionButton;
        if (secondButton != null) {
            secondButton.setFillWidth(true);
        }
        if (variant.useCustomBackground) {
            Integer customColor = variant.customBackgroundColor;
            if (customColor != null) {
                // If the color does not resolve, the background is left unchanged. Once resolved,
                // it becomes the background color. ViewAlphaUtils then gets the same color outside
                // a dark theme or when there is no context, and a null color list in a dark theme.
                Integer resolvedColor = ColorResolver.resolveColor(customColor, getThemeContext());
                if (resolvedColor != null) {
                    int color = resolvedColor;
                    this.itemView.setBackgroundColor(color);
                    Context context = getContext();
                    if (context == null || !AttrResolver.isDarkTheme(context)) {
                        ViewAlphaUtils.setColor(this.itemView, color);
                        return;
                    }
                    ViewAlphaUtils.setColorList(this.itemView, null);
                }
            }
        }
    }
    
    @Override
    public final void bindItem(AuthItem item) {
        super.bindItem(item);
        CardVariant variant = item.variant;
        // Resets the color to 0 only when the variant neither keeps its color nor uses a custom
        // background, so a custom color set by bindRelationLabels is not cleared here.
        if (!variant.keepColor && !variant.useCustomBackground) {
            ViewAlphaUtils.setColor(this.itemView, 0);
        }
    }
    
    @Override
    public final boolean getTrackConfig() {
        return true;
    }
}
