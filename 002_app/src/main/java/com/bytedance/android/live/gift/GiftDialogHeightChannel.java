/*
 * Declares a data channel type whose carried value is a GiftDialogHeight.
 */
package com.bytedance.android.live.gift;

import helpers.GiftDialogHeight;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class GiftDialogHeightChannel extends Channel<GiftDialogHeight> {
}
