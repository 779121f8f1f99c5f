/*
 * Shows one product entry in a list: it inflates the item layout, gives the view with id vn2 a
 * themed rounded background and attaches a click listener when the view is first built. Binding
 * only stores the item.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.product;

import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ProductItemData;
import app.ui.ViewUtils;

import app.lambda.CellClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class TakoProductMoreItemCell extends PowerCell<ProductItemData> {

    /**
     * Holds the item from the latest onBindItemView call and stays null until the first bind.
     */
    public ProductItemData itemData;

    @NonNull
    @Override
    public View onCreateItemView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = ViewUtils.getInflater(parent.getContext());
        return ViewUtils.inflate(inflater, R.layout.fsc, parent,
            false);
    }

    @Override
    public void onItemViewCreated() {
        // Background and click listener are set once per created view rather than on every bind,
        // so recycled views keep them across rebinds.
        final View background = itemView.findViewById(R.id.vn2);

        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.a0q;
        // The 20dp corner radius is converted to pixels for the current screen density.
        builder.cornerRadius = DpConverter.dpToPx(20);
        background.setBackground(builder.build(background.getContext()));

        ViewUtils.bindClickListener(new CellClickListener(this, itemView, 61), itemView);
    }

    @Override
    public void onBindItemView(@NonNull ProductItemData itemData) {
        this.itemData = itemData;
    }
}
