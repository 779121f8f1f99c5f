/*
 * A Channel type holding a WebAdaptState, whose static show, hide and isVisible helpers forward
 * the DataChannel, plus a URL for show and hide, straight to WebAdaptHelper.
 */
package com.bytedance.android.live.game;

import app.ui.WebAdaptHelper;
import shared.WebAdaptState;

import com.bytedance.ies.sdk.datachannel.Channel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LandExpWebAdaptVisibleChannel extends Channel<WebAdaptState> {
    public static final WebAdaptHelper Companion = new WebAdaptHelper();

    public LandExpWebAdaptVisibleChannel() {
        // Seeds the channel with a WebAdaptState constructed from 0.
        super(new WebAdaptState(0));
    }

    public static final void hide(DataChannel channel, String url) {
        WebAdaptHelper.hide(channel, url);
    }

    public static final boolean isVisible(DataChannel channel) {
        return WebAdaptHelper.isVisible(channel);
    }

    public static final void show(DataChannel channel, String url) {
        WebAdaptHelper.show(channel, url);
    }
}
