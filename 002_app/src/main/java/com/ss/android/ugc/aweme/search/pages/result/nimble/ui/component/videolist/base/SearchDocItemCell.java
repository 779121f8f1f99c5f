/*
 * Cell for one item of a nimble video list that picks its assem from the view type stored by
 * onCreateItemView. A photo assem is used for one card type, and a video assem for everything
 * else.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.base;

import app.ui.SearchNimbleCardItem;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.photo.SearchNimblePhotoAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.video.SearchNimbleVideoAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchUltimateInflateBaseCell;

public final class SearchDocItemCell extends SearchUltimateInflateBaseCell<SearchNimbleCardItem> {
    public int cardType;

    @Override
    public final ReusedUISlotAssem createAssem() {
        // View type 50102 maps to 102 and gives SearchNimblePhotoAssem. Any other value, including
        // an unset cardType of 0 (giving -50000), falls through to SearchNimbleVideoAssem.
        if (this.cardType - 50000 == 102) {
            return new SearchNimblePhotoAssem();
        }
        return new SearchNimbleVideoAssem();
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup, int viewType) {
        this.cardType = viewType;
        return onCreateItemView(viewGroup);
    }
}
