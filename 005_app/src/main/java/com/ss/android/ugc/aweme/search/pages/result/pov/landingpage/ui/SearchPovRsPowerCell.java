/*
 * Renders a related-words card from a fixed layout. The binder view inside that layout is looked
 * up once when the item view is created, and each bind passes the card's word list to it.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui;

import app.ui.ListItem2;
import app.ui.RelatedWordBinder;
import app.ui.RelatedWordCard;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public final class SearchPovRsPowerCell extends PowerCell<RelatedWordCard> {
    public RelatedWordBinder itemBinder;

    public final int getLayoutId() {
        return 2114125874;
    }

    @Override
    public final void onBindItemView(ListItem2 data) {
        super.onBindItemView(((RelatedWordCard) data));
        RelatedWordBinder itemBinder = this.itemBinder;
        // If the binder view is not in the layout, a bind does nothing beyond the base call.
        if (itemBinder != null) {
            itemBinder.bind(((RelatedWordCard) data).words);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View view = super.onCreateItemView(parent);
        this.itemBinder = (RelatedWordBinder) (Object) view.findViewById(2131390505);
        return view;
    }
}
