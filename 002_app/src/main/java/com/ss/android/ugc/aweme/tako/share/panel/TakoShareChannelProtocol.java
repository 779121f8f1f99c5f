/*
 * Supplies a new DefaultShareChannelDelegate on each call. TakoShareConfiguration uses it for
 * packages that match none of its specific Tako types.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.DefaultShareChannelDelegate;
import app.ui.ShareChannelDelegate;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTShareChannelProtocol;

public final class TakoShareChannelProtocol extends TTShareChannelProtocol {
    public TakoShareChannelProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final ShareChannelDelegate createChannelDelegate() {
        return new DefaultShareChannelDelegate();
    }
}
