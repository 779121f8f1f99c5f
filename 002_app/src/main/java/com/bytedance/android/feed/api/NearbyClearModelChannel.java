/*
 * Declares a data channel typed to NearbyClearModel, built with the no-argument Channel
 * constructor.
 */
package com.bytedance.android.feed.api;

import app.ui.NearbyClearModel;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class NearbyClearModelChannel extends Channel<NearbyClearModel> {

    public NearbyClearModelChannel() {
        super();
    }
}
