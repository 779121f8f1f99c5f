/*
 * Gives long-image shares a fixed title resource id that differs from the one image, batch and
 * landing shares use.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import com.ss.android.ugc.aweme.share.config.TTShareTitleProtocol;

public final class TakoLongImageShareConfiguration$shareTitleProtocol$1 extends TTShareTitleProtocol {

    @Override
    public final int getShareTitle() {
        return 2131822669;
    }
}
