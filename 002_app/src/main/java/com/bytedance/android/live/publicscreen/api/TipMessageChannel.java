/*
 * Channel type keying TipMessage values in a DataChannel.
 */
package com.bytedance.android.live.publicscreen.api;

import app.TipMessage;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class TipMessageChannel extends Channel<TipMessage> {
}
