/*
 * Declares the ability a preview host exposes, so other components can read the photo search enter
 * params and report media selection, recommendation clicks and preview shown or dismissed.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record;

import common.Ability;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.model.PageType;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

public interface IEcPreviewViewAbility extends Ability {
    boolean isPreviewEnabled();

    PhotoSearchEnterParams getEnterParams();

    void onMediaSelected(int i, MediaModel mediaModel);

    void onRecommendClick(SysRecommendFeedItem sysRecommendFeedItem, PageType pageType, String str);

    void onPreviewDismissed();

    void onPreviewShown();
}
