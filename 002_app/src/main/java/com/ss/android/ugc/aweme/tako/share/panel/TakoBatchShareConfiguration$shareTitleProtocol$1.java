/*
 * Gives batch-message shares a fixed title resource id, the same one image and landing shares use.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol;

public final class TakoBatchShareConfiguration$shareTitleProtocol$1 extends TTShareTitleProtocol {

    @Override
    public final int getShareTitle() {
        return 2131822671;
    }
}
