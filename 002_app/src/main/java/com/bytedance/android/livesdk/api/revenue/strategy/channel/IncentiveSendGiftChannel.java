/*
 * Global data channel whose value type is IncentiveGiftPayload.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import helpers.IncentiveGiftPayload;

import com.bytedance.ies.sdk.datachannel.GlobalChannel;

public final class IncentiveSendGiftChannel extends GlobalChannel<IncentiveGiftPayload> {
   /**
    * Passes false to the GlobalChannel constructor; every instance is built with that same flag.
    */
   public IncentiveSendGiftChannel() {
      super(false);
   }
}
