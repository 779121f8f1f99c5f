/*
 * Channel type keying the GiftHistoryManager in a DataChannel.
 */
package com.bytedance.android.live.publicscreen.api;

import app.GiftHistoryManager;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GiftHistoryManagerChannel extends Channel<GiftHistoryManager> {
}
