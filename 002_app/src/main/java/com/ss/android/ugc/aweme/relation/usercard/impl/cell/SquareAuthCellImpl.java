/*
 * Square authorization card that fills one grid column with the layout R.layout.ffw.
 * bindRelationLabels first lets AbsAuthCell bind, then picks sizes from variant.variantType and
 * rebuilds a stroked background. It then applies variant.bottomGap as a margin and finally puts
 * the item view under a scale mask. Every size is written in dp and converted to pixels through
 * DpConverter and DimenUtils.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell;

import app.ui.ActionButton2;
import app.ui.AuthItem;
import app.ui.CardVariant;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.LayoutParamsUtils;
import app.ui.MaskType;
import app.ui.RtlUtils;
import app.ui.ViewMaskHelper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class SquareAuthCellImpl extends AbsAuthCell<AuthItem> {
    public final int layoutRes = R.layout.ffw;
    public final int spanSize = 1;
    
    public SquareAuthCellImpl() {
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
        int variantType = variant.variantType;
        // The 28 dp button height is shared by types 100, 103 and 104, while type 503 uses 32 dp.
        Integer buttonHeight = 28;
        // Type 100 gives a 150x210 dp cell, a 96 dp icon and a 126 dp button. Type 503 gives a
        // 148x196 cell, an 88 dp icon and a 124x32 button, plus a one-line title. Types 103 and
        // 104 give a 144x169 cell, a 56 dp icon and a 90 dp button. Any other type skips resizing
        // without an error, whereas SquareRecUserCell throws for unknown types.
        if (variantType != 100) {
            if (variantType != 503) {
                if (variantType == 103 || variantType == 104) {
                    TuxIconView iconView = getIconView();
                    Integer iconSize = 56;
                    // Only the icon's layout width is set here, with the height passed as null,
                    // while the drawable itself gets 56 dp in both directions.
                    LayoutParamsUtils.setSize(iconView, DimenUtils.toPx(DpConverter.toDp(iconSize)), null);
                    getIconView().setIconHeight(DimenUtils.toPx(DpConverter.toDp(iconSize)));
                    getIconView().setIconWidth(DimenUtils.toPx(DpConverter.toDp(iconSize)));
                    ActionButton2 button = actionButton;
                    if (button != null) {
                        // The action button may be null and is resized only when present.
                        LayoutParamsUtils.setSize(button, DimenUtils.toPx(DpConverter.toDp(90)), DimenUtils.toPx(DpConverter.toDp(buttonHeight)));
                    }
                    LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(144)), DimenUtils.toPx(DpConverter.toDp(169)));
                }
            } else {
                TuxIconView iconView = getIconView();
                Integer iconSize = 88;
                LayoutParamsUtils.setSize(iconView, DimenUtils.toPx(DpConverter.toDp(iconSize)), DimenUtils.toPx(DpConverter.toDp(iconSize)));
                getIconView().setIconHeight(DimenUtils.toPx(DpConverter.toDp(iconSize)));
                getIconView().setIconWidth(DimenUtils.toPx(DpConverter.toDp(iconSize)));
                ActionButton2 button = actionButton;
                if (button != null) {
                    LayoutParamsUtils.setSize(button, DimenUtils.toPx(DpConverter.toDp(124)), DimenUtils.toPx(DpConverter.toDp(32)));
                }
                LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(148)), DimenUtils.toPx(DpConverter.toDp(196)));
                TuxTextView titleView = getTitleView();
                // Long titles are cut to one line with a trailing ellipsis.
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                titleView.setMaxLines(1);
                Integer marginStart = DimenUtils.toPx(DpConverter.toDp(12));
                Integer marginTop = DimenUtils.toPx(DpConverter.toDp(2));
                Integer marginEnd = DimenUtils.toPx(DpConverter.toDp(12));
                // Start and end margins become 12 dp and the top margin becomes 2 dp. The current
                // bottom margin is read back and kept, counting as 0 when the params are not
                // margin params.
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                int bottomMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                } else {
                    bottomMargin = 0;
                }
                RtlUtils.setRtlMargins(titleView, marginStart, marginTop, marginEnd, bottomMargin, false, 16);
            }
        } else {
            LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(150)), DimenUtils.toPx(DpConverter.toDp(210)));
            TuxIconView iconView = getIconView();
            Integer iconSize = 96;
            LayoutParamsUtils.setSize(iconView, DimenUtils.toPx(DpConverter.toDp(iconSize)), DimenUtils.toPx(DpConverter.toDp(iconSize)));
            getIconView().setIconHeight(DimenUtils.toPx(DpConverter.toDp(iconSize)));
            getIconView().setIconWidth(DimenUtils.toPx(DpConverter.toDp(iconSize)));
            ActionButton2 button = actionButton;
            if (button != null) {
                LayoutParamsUtils.setSize(button, DimenUtils.toPx(DpConverter.toDp(126)), DimenUtils.toPx(DpConverter.toDp(buttonHeight)));
            }
        }
        // The background is rebuilt on every call, using the variant's override color or R.attr.c7
        // and the stroke from getStrokeColor().
        View itemView = this.itemView;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        Integer backgroundOverride = variant.backgroundOverride;
        builder.backgroundColor = backgroundOverride == null ? Integer.valueOf(R.attr.c7) : backgroundOverride;
        builder.borderColor = getStrokeColor();
        itemView.setBackground(builder.build(this.itemView.getContext()));
        // Only a positive gap changes the margins. The first value is then set to 0 and the gap
        // goes into the third.
        if (variant.bottomGap > 0) {
            RtlUtils.setRtlMargins(this.itemView, 0, null, variant.bottomGap, null, false, 26);
        }
        // Applied last, after all sizes are set, for every variant type including unhandled ones.
        ViewMaskHelper.applyMask(this.itemView, MaskType.SCALE, 0.0f);
    }
    
    @Override
    public final boolean getTrackConfig() {
        return false;
    }
}
