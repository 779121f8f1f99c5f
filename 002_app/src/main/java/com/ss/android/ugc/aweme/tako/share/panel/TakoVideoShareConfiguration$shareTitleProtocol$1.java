/*
 * Supplies the video share title as a string resource id, which the caller must resolve to text.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol;

public final class TakoVideoShareConfiguration$shareTitleProtocol$1 extends TTShareTitleProtocol {

    @Override // com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol
    public final int getShareTitle() {
        return R.string.share_video;
    }
}
