/*
 * Data channel key carrying Integer values, with a Companion object created once when the class is
 * initialised.
 */
package com.bytedance.android.livesdk.watch;

import common.LoadStateChannelCompanion;

import com.bytedance.ies.sdk.datachannel.Channel;

public final class LiveWidgetGroupLoadStateChannel extends Channel<Integer> {
   public static final LoadStateChannelCompanion Companion;

   static {
      Companion = new LoadStateChannelCompanion();
   }
}
