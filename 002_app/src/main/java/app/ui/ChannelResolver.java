/*
 * Turns a channel key into a ShareChannel by wrapping an activity into ChannelApiArgs and asking
 * ChannelRegistry.
 */
package app.ui;

import android.app.Activity;

public final class ChannelResolver {
   public static ShareChannel resolveChannel(String channelKey, Activity act, int flags) {
      ShareChannel channel = null;
      Activity activity = act;
      // Bit 2 replaces the given activity with the current one.
      if ((flags & 2) != 0) {
         // For example, flags 6 take the tracked activity, while flags 4 keep act.
         ActivityTracker tracker = ShareConfigHolder.activityTracker;
         if (tracker != null) {
            activity = tracker.getCurrentActivity();
         } else {
            // With no tracker the activity becomes null and is still passed on.
            activity = null;
         }
      }

      // A null key returns null without building args or touching the registry.
      if (channelKey != null) {
         ChannelActivityProvider provider = new ChannelActivityProvider(activity);
         ChannelApiArgs apiArgs = new ChannelApiArgs(provider, new ActivityChannelTitle(activity));
         channel = ChannelRegistry.getChannel(channelKey, apiArgs);
      }

      return channel;
   }
}
