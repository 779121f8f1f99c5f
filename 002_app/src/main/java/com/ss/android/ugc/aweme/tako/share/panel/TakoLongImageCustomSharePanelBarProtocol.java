/*
 * Provides the custom panel bar for long-image shares and always reports that bar as enabled.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import com.ss.android.ugc.aweme.share.config.TTCustomSharePanelBarProtocol;

public final class TakoLongImageCustomSharePanelBarProtocol extends TTCustomSharePanelBarProtocol {
    @Override
    public final boolean isCustomBarEnabled() {
        return true;
    }
}
