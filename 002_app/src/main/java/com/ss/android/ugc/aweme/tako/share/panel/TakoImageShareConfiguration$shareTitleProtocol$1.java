/*
 * Gives image shares a fixed title resource id, the same one batch and landing shares use.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol;

public final class TakoImageShareConfiguration$shareTitleProtocol$1 extends TTShareTitleProtocol {

    @Override
    public final int getShareTitle() {
        return 2131822671;
    }
}
