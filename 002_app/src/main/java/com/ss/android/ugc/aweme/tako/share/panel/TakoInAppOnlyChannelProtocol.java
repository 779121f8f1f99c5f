/*
 * Supplies a new InAppOnlyChannelDelegate on each call. TakoShareConfiguration selects it for
 * image and video packages, while other Tako packages get their own channel protocols.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.InAppOnlyChannelDelegate;
import app.ui.ShareChannelDelegate;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTShareChannelProtocol;

public final class TakoInAppOnlyChannelProtocol extends TTShareChannelProtocol {
    public TakoInAppOnlyChannelProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final ShareChannelDelegate createChannelDelegate() {
        return new InAppOnlyChannelDelegate();
    }
}
