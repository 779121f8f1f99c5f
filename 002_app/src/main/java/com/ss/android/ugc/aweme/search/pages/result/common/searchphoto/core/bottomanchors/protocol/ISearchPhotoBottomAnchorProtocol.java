/*
 * Extends the video bottom-anchor contract with two photo-specific queries: the width an anchor
 * occupies in a given view, and a priority type chosen per aweme.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol;

import app.ui.AnchorPriorityType;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol;

public interface ISearchPhotoBottomAnchorProtocol extends ISearchVideoBottomAnchorProtocol {
    int getAnchorWidth(View view);

    AnchorPriorityType getPriorityType(Aweme aweme);
}
