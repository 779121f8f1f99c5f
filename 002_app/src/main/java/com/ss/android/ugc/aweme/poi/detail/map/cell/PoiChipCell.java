/*
 * Renders one selectable chip in a list. The cell inflates the chip layout and wires a click
 * listener, then restyles the chip from its ChipItem on every bind. Binding sets the background,
 * text color and check icon from the selected flag, then shows a dynamic icon if its token
 * resolves, and finally sets the label text. A background the item supplies is used as is;
 * otherwise a rounded fill is stacked with a dashed border built from fixed dp sizes. Colors are
 * theme attributes, so they follow the current theme.
 */
package com.ss.android.ugc.aweme.poi.detail.map.cell;

import ui.BackgroundBuilder;
import ui.ChipItem;
import app.ui.DpConverter;
import ui.DrawableUtils;
import app.ui.DynamicIconToken;
import app.ui.GradientDrawableBuilder;
import ui.IconDrawableBuilder;
import app.ui.IconResolver;
import app.ui.ListItem2;
import app.ui.Result2;
import ui.ResultFailure;
import ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon;

import app.listeners.ViewLambda;

import online.lihon.tiktok.R;

public final class PoiChipCell extends PowerCell {
    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        // The view is inflated without attaching it to the parent, because the list adds item
        // views itself. The click listener is bound only when inflation returns a view.
        View inflate = ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.poi_chip_cell, viewGroup, false);
        if (inflate != null) {
            ViewUtils.bindClickListener(new ViewLambda(this, 39), inflate);
        }
        return inflate;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        // The cast assumes only ChipItem data is bound to this cell; any other item type throws
        // ClassCastException here.
        ChipItem chipItem = (ChipItem) listItem2;
        super.onBindItemView(chipItem);
        boolean selected = chipItem.selected;
        // These dp sizes are shared by both states and are converted to pixels on each bind
        // through DpConverter.
        Integer borderColorAttr = R.attr.chipBorderColor;
        Integer dashLengthDp = 12;
        Integer strokeWidthDp = 4;
        Integer cornerRadiusDp = 200;
        // A missing context skips the remaining selection styling
        styling: {
            if (selected) {
                View itemView = this.itemView;
                if (itemView != null) {
                    Context context = itemView.getContext();
                    if (context == null) {
                        break styling;
                    }
                    // The custom drawable is read from getItem(), the cell's current item, while
                    // the selected flag comes from the bound argument. A null item or a null
                    // selectedBackground falls through to the default.
                    ChipItem chipItem2 = (ChipItem) getItem();
                    Drawable drawable2;
                    if (chipItem2 == null || (drawable2 = chipItem2.selectedBackground) == null) {
                        // The default background combines a rounded fill in the selected
                        // background color with a dashed stroke, both built against the view's
                        // context.
                        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                        gradientDrawableBuilder.cornerRadius = DpConverter.toPx(cornerRadiusDp);
                        gradientDrawableBuilder.colorAttr = R.attr.chipSelectedBackgroundColor;
                        Drawable build = gradientDrawableBuilder.build(context);
                        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
                        backgroundBuilder.strokeWidth = DpConverter.toPx(strokeWidthDp);
                        backgroundBuilder.dashLength = DpConverter.toPx(dashLengthDp);
                        backgroundBuilder.width = DpConverter.toPx(cornerRadiusDp);
                        backgroundBuilder.strokeColorAttr = borderColorAttr;
                        drawable2 = DrawableUtils.stack(build, backgroundBuilder.build(context));
                    }
                    itemView.setBackground(drawable2);
                }
                View itemView2 = this.itemView;
                if (itemView2 != null) {
                    TuxTextView tuxTextView2 = (TuxTextView) itemView2.findViewById(R.id.chip_text);
                    if (tuxTextView2 != null) {
                        tuxTextView2.setTextColorRes(R.attr.chipSelectedTextColor);
                    }
                }
                View itemView3 = this.itemView;
                if (itemView3 != null) {
                    TuxIconView tuxIconView = (TuxIconView) itemView3.findViewById(R.id.chip_selected_icon);
                    if (tuxIconView != null) {
                        // The check icon appears only when the item sets iconVisible; 0 and 8 are
                        // View.VISIBLE and View.GONE.
                        ViewUtils.setVisibility(tuxIconView, chipItem.iconVisible ? 0 : 8);
                    }
                }
            } else {
                // The unselected branch mirrors the selected one but uses the normal background
                // and text color attributes, and it hides the check icon in every case.
                View itemView4 = this.itemView;
                if (itemView4 != null) {
                    Context context2 = itemView4.getContext();
                    if (context2 == null) {
                        break styling;
                    }
                    ChipItem chipItem3 = (ChipItem) getItem();
                    Drawable drawable4;
                    if (chipItem3 == null || (drawable4 = chipItem3.normalBackground) == null) {
                        GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                        gradientDrawableBuilder2.cornerRadius = DpConverter.toPx(cornerRadiusDp);
                        gradientDrawableBuilder2.colorAttr = R.attr.chipBackgroundColor;
                        Drawable build2 = gradientDrawableBuilder2.build(context2);
                        BackgroundBuilder backgroundBuilder2 = new BackgroundBuilder();
                        backgroundBuilder2.strokeWidth = DpConverter.toPx(strokeWidthDp);
                        backgroundBuilder2.dashLength = DpConverter.toPx(dashLengthDp);
                        backgroundBuilder2.width = DpConverter.toPx(cornerRadiusDp);
                        backgroundBuilder2.strokeColorAttr = borderColorAttr;
                        drawable4 = DrawableUtils.stack(build2, backgroundBuilder2.build(context2));
                    }
                    itemView4.setBackground(drawable4);
                }
                View itemView5 = this.itemView;
                if (itemView5 != null) {
                    TuxTextView tuxTextView3 = (TuxTextView) itemView5.findViewById(R.id.chip_text);
                    if (tuxTextView3 != null) {
                        tuxTextView3.setTextColorRes(R.attr.chipTextColor);
                    }
                }
                View itemView6 = this.itemView;
                if (itemView6 != null) {
                    TuxIconView tuxIconView2 = (TuxIconView) itemView6.findViewById(R.id.chip_selected_icon);
                    if (tuxIconView2 != null) {
                        ViewUtils.setVisibility(tuxIconView2, 8);
                    }
                }
            }
        }
        // The dynamic icon is hidden first so a recycled view never keeps the icon of its previous
        // item. It is shown again below only when the token resolves.
        View itemView7 = this.itemView;
        TuxIconView tuxIconView3 = null;
        if (itemView7 != null) {
            tuxIconView3 = (TuxIconView) itemView7.findViewById(R.id.chip_dynamic_icon);
            if (tuxIconView3 != null) {
                ViewUtils.setVisibility(tuxIconView3, 8);
            }
        }
        // This runs even when the styling block was left early for a missing context, because it
        // sits after the labelled block.
        View itemView8 = this.itemView;
        if (itemView8 != null) {
            Context context3 = itemView8.getContext();
            if (context3 != null) {
                DynamicIcon dynamicIcon = chipItem.icon;
                if (dynamicIcon != null) {
                    String tuxToken = dynamicIcon.tuxToken;
                    if (tuxToken != null) {
                        Object result;
                        // Token resolution is wrapped so that any Throwable becomes a failure
                        // result instead of breaking the bind. A failure maps to null and leaves
                        // the icon hidden.
                        try {
                            result = IconResolver.resolve(context3, tuxToken);
                            Result2.constructor_impl(result);
                        } catch (Throwable e) {
                            result = new ResultFailure(e);
                            Result2.constructor_impl(result);
                        }
                        DynamicIconToken dynamicIconToken = (DynamicIconToken) (Result2.isFailure_impl(result) ? null : result);
                        if (dynamicIconToken != null) {
                            if (tuxIconView3 != null) {
                                ViewUtils.setVisibility(tuxIconView3, 0);
                            }
                            // The icon tint follows the selected state, matching the text color
                            // chosen above.
                            int i2 = chipItem.selected ? R.attr.chipSelectedTextColor : R.attr.chipTextColor;
                            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                            iconDrawableBuilder.icon = dynamicIconToken.icon;
                            iconDrawableBuilder.colorAttr = i2;
                            if (tuxIconView3 != null) {
                                tuxIconView3.setTuxIcon(iconDrawableBuilder);
                            }
                        }
                    }
                }
            }
        }
        // The label is set last and outside the styling path, so the chip shows its text even when
        // the styling was skipped.
        View itemView9 = this.itemView;
        if (itemView9 != null) {
            TextView textView = (TextView) itemView9.findViewById(R.id.chip_text);
            if (textView != null) {
                textView.setText(chipItem.text);
            }
        }
    }
}
