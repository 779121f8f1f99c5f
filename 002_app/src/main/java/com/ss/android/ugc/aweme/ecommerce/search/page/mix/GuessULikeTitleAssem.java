/*
 * Binds a list item whose meta is TitleData by writing its title into a text view. The view is
 * found in the slot view once and cached in a field, and items with other meta types are ignored.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.ChunkListItem;
import X.ChunkMetaInfo;
import X.TitleData;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.arch.MixReusedUIAssem;

import online.lihon.tiktok.R;

public final class GuessULikeTitleAssem extends MixReusedUIAssem {
    public TuxTextView titleView;

    @Override
    public final int getLayoutId() {
        return R.layout.br8;
    }

    @Override
    public final void onBind(Object data) {
        // Data that is not a ChunkListItem throws ClassCastException here.
        ChunkMetaInfo chunkMetaInfo = ((ChunkListItem) data).meta;
        if (chunkMetaInfo instanceof TitleData) {
            TitleData titleData = (TitleData) chunkMetaInfo;
            TuxTextView view = this.titleView;
            // Only the first bind looks the view up; later binds reuse the cached field.
            if (view == null) {
                View view3 = getSlotView();
                view = view3 != null ? (TuxTextView) view3.findViewById(R.id.u_like_title) : null;
                this.titleView = view;
            }
            view.setText(titleData.title);
        }
    }

    @Override
    public final void onViewCreated(View view) {
    }
}
