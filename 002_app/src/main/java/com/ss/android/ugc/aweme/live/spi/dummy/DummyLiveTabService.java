/*
 * Reports the live tab as neither enabled nor selected, for any host activity, null included.
 */
package com.ss.android.ugc.aweme.live.spi.dummy;

import app.ui.HostActivity;

import com.ss.android.ugc.aweme.live.ILiveTabService;

public final class DummyLiveTabService implements ILiveTabService {

    @Override
    public final boolean isLiveTabEnabled() {
        return false;
    }

    @Override
    public final boolean isLiveTabSelected(HostActivity hostActivity) {
        return false;
    }

}
