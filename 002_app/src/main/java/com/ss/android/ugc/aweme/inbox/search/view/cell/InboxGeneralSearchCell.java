/*
 * List cell that shows a magnifying-glass icon and a line of text for a GeneralSearchItem. View
 * lookup and icon styling happen once in onItemViewCreated. Each bind only replaces the click
 * listener and sets the text, so a recycled cell keeps its icon and rounded background.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.DpConverter;
import app.ui.GeneralSearchItem;
import app.ui.GradientDrawableBuilder;
import app.ui.ViewUtils;

import lambdas.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class InboxGeneralSearchCell extends PowerCell<GeneralSearchItem> {
    public TuxIconView iconView;
    public TuxTextView titleView;

    @Override
    public final void onBindItemView(GeneralSearchItem item) {
        // A new listener capturing the current item is installed on every bind, so a recycled cell
        // acts on the item it now shows.
        ViewUtils.bindClickListener(new ItemClickListener(item, this, 4), this.itemView);
        TextView view = this.titleView;
        // The text is skipped if the layout had no title view.
        if (view != null) {
            view.setText(item.text);
        }
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        this.iconView = (TuxIconView) this.itemView.findViewById(online.lihon.tiktok.R.id.vf2);
        this.titleView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.mr9);
        View view = this.iconView;
        if (view != null) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = online.lihon.tiktok.R.attr.br;
            // A 35 dp corner radius is converted to pixels before the drawable is built with the
            // item view's context.
            builder.cornerRadius = DpConverter.toPx(35);
            view.setBackground(builder.build(this.itemView.getContext()));
        }

        TuxIconView icon = this.iconView;
        if (icon != null) {
            icon.setIconRes(online.lihon.tiktok.R.raw.icon_magnifying_glass);
        }
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a_j;
    }
}
