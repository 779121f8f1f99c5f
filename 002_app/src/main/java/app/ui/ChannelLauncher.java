/*
 * Resolves a share channel for a key with flags 4, whose bit 2 is clear, so the given activity is
 * kept.
 */
package app.ui;

import android.app.Activity;

public final class ChannelLauncher {
   public static final int DEFAULT_FLAGS = 0;

   static {
      new ChannelResolver();
   }

   public static final ShareChannel createChannel(Activity act, String channelKey) {
      return ChannelResolver.resolveChannel(channelKey, act, 4);
   }
}
