/*
 * Optional media-card slot that inflates the mask layout. It is bound only when
 * AwemeDisplayUtils.shouldShowMask accepts the item's aweme. Binding itself only shows the content
 * view through the base class.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.mask.ui;

import app.ui.AnchorCardInfo2;
import app.ui.AwemeDisplayUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem;

import online.lihon.tiktok.R;

public final class SearchMediaMaskAssem extends BaseSearchMediaOptionalAssem {
    @Override
    public final int getLayoutId() {
        return R.layout.f16;
    }

    @Override
    public final boolean isVisible(AnchorCardInfo2 item) {
        AwemeDisplayUtils displayUtils = AwemeDisplayUtils.INSTANCE;
        Aweme aweme = item.getAweme();
        displayUtils.getClass();
        return AwemeDisplayUtils.shouldShowMask(aweme);
    }
}
