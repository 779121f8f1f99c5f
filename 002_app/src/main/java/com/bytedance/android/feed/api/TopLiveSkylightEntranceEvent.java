/*
 * Declares a global event type whose payload is a TopLiveSkylightEntrance; it adds nothing beyond
 * an empty constructor.
 */
package com.bytedance.android.feed.api;

import app.ui.TopLiveSkylightEntrance;

import com.bytedance.ies.sdk.datachannel.GlobalEvent;

public final class TopLiveSkylightEntranceEvent extends GlobalEvent<TopLiveSkylightEntrance> {

    public TopLiveSkylightEntranceEvent() {
    }

}
