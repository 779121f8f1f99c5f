/*
 * Renders one about-page list item as a row with a title and a description. onCreateItemView
 * inflates the row layout, and onBindItemView then fills that view for each item. Each text view
 * is shown only when its text is non-empty. Font and color are applied only when the item sets
 * them, otherwise the view keeps its current style.
 */
package com.ss.android.ugc.aweme.feed.assem.desc.autodubbing;

import helpers.AboutPageItem;
import helpers.ListItem;
import helpers.ViewUtils;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class AboutPageTextCell extends PowerCell {

    @Override
    public final void onBindItemView(ListItem listItem) {
        // The cast expects the list to bind only AboutPageItem here; any other item type throws
        // ClassCastException.
        AboutPageItem textItem = (AboutPageItem)listItem;
        super.onBindItemView(textItem);

        // A null color leaves whatever background the item view already has rather than clearing
        // it.
        if (textItem.backgroundColor != null) {
            this.itemView.setBackgroundColor(textItem.backgroundColor);
        }

        TuxTextView title = this.itemView.findViewById(R.id.title);

        if (title != null) {
            // TextUtils.isEmpty treats null and "" alike, so both hide the title instead of
            // showing an empty line.
            if (TextUtils.isEmpty(textItem.title)) {
                ViewUtils.setVisibility(title, View.GONE);
            } else {
                ViewUtils.setVisibility(title, View.VISIBLE);
                title.setText(textItem.title);

                // The font is unboxed only after the null check; calling intValue on a null
                // Integer would throw.
                if (textItem.titleFont != null) {
                    title.setTuxFont(textItem.titleFont.intValue());
                }

                if (textItem.titleColor != null) {
                    title.setTextColor(textItem.titleColor.intValue());
                }
            }
        }

        TuxTextView description = this.itemView.findViewById(R.id.xmk);
        if (description != null){
            // The link movement method lets clickable spans in the description respond to taps. It
            // is set before the empty check, so it is applied even when the view ends up hidden.
            description.setMovementMethod(LinkMovementMethod.getInstance());

            if (TextUtils.isEmpty(textItem.description)) {
                ViewUtils.setVisibility(description, View.GONE);
            } else {
                ViewUtils.setVisibility(description, View.VISIBLE);
                description.setText(textItem.description);

                if (textItem.descriptionFont != null) {
                    description.setTuxFont(textItem.descriptionFont.intValue());
                }

                if (textItem.descriptionColor != null) {
                    description.setTextColor(textItem.descriptionColor.intValue());
                }
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.from(parent.getContext()), R.layout.j1, parent, false);
    }
}
