/*
 * Declares a global data channel that carries TopLiveClearEvent values; its constructor passes
 * false to GlobalChannel.
 */
package com.bytedance.android.feed.api;

import app.ui.TopLiveClearEvent;

import com.bytedance.ies.sdk.datachannel.GlobalChannel;

public final class TopLiveClearModelChannel extends GlobalChannel<TopLiveClearEvent> {
    public TopLiveClearModelChannel() {
        super(false);
    }
}
