/*
 * Pairs an activity provider with a String-to-String title function; ChannelResolver builds one
 * per lookup and hands it to the channel API.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ChannelApiArgs {
   public final ActivityProvider3 activityProvider;
   public final Function1<String, String> titleProvider;

   public ChannelApiArgs(ActivityProvider3 activityProvider, Function1<? super String, String> titleProvider) {
      this.activityProvider = activityProvider;
      this.titleProvider = (Function1<String, String>) titleProvider;
   }
}
