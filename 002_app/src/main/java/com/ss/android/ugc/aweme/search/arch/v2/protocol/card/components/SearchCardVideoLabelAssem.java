/*
 * Draws a search card's numbered label: a text badge on a themed background whose top-left and
 * bottom-right corners are rounded. onViewCreated caches the view and gives it a background with 4
 * dp corners. Each onBind then writes the LabelItem's index as text and replaces the background
 * with one built from the item's corner radius. Both backgrounds take their color from the theme
 * attribute R.attr.bp.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.AssemBindable;
import app.ui.DpConverter;
import ui.AttrResolver;
import app.ui.GradientDrawableBuilder;
import ui.LabelItem;
import app.ui.ViewHolder2;
import ui.ViewModeHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchCardVideoLabelAssem extends ReusedUISlotAssem<SearchCardBottomBarAssem> implements AssemBindable {
    public TuxTextView labelView;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final Context wrapContext(Context context) {
        if (ViewModeHelper.useHostContext()) {
            return getView().getContext();
        }
        return context;
    }

    @Override
    public final void onBind(Object obj) {
        // The bound object must be a LabelItem. bindWithPayloads passes the holder itself, so the
        // holder must be one too.
        LabelItem labelItem = (LabelItem) obj;
        int index = labelItem.getIndex();
        TextView textView = this.labelView;
        if (textView == null) {
            textView = null;
        }
        // The index is shown as a plain decimal, so index 3 displays "3".
        textView.setText(String.valueOf(index));
        View view2 = this.labelView;
        if (view2 == null) {
            view2 = null;
        }
        // A new background is built on every bind instead of reusing the one from onViewCreated.
        // An item with corner radius 6 gets 6 dp on both rounded corners instead of the default 4.
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // Here the color is resolved against the content view's context, whereas onViewCreated
        // uses the inflated view's context.
        gradientDrawableBuilder.color = AttrResolver.resolveColor(R.attr.bp, getContentView().getContext());
        gradientDrawableBuilder.topLeftRadius = DpConverter.dpToPx(labelItem.getCornerRadius());
        gradientDrawableBuilder.bottomRightRadius = DpConverter.dpToPx(labelItem.getCornerRadius());
        view2.setBackground(gradientDrawableBuilder.build(getContentView().getContext()));
    }

    @Override
    public final void onViewCreated(View view) {
        this.labelView = (TuxTextView) view.findViewById(R.id.tvVideoLabel);
        TuxTextView tuxTextView = this.labelView;
        if (tuxTextView == null) {
            tuxTextView = null;
        }
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.color = AttrResolver.resolveColor(R.attr.bp, view.getContext());
        gradientDrawableBuilder.topLeftRadius = DpConverter.dpToPx(4);
        gradientDrawableBuilder.bottomRightRadius = DpConverter.dpToPx(4);
        tuxTextView.setBackground(gradientDrawableBuilder.build(view.getContext()));
    }

    @Override
    public final void preBind(Object obj) {
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder2, List list) {
        onBind(viewHolder2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f8_;
    }
}
