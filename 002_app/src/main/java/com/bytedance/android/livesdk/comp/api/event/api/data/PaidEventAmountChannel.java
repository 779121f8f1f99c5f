/*
 * Typed data-channel key whose value is a PaidEventAmount.
 */
package com.bytedance.android.livesdk.comp.api.event.api.data;

import X.PaidEventAmount;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class PaidEventAmountChannel extends Channel<PaidEventAmount> {
}
