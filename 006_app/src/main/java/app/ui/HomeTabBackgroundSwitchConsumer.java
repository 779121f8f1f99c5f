/*
 * Reacts to background switches for the home-tab bubble. It keeps a sticky flag showing that the
 * app has been in the background. On a later switch back to the foreground it marks the pending
 * bubble for the RETURN_FOREGROUND scene, first reading it from storage if it is not held in
 * memory. A delayed bubble is made immediate: its stored trigger time is zeroed and the scheduled
 * trigger job is dropped.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class HomeTabBackgroundSwitchConsumer<T> implements Consumer2 {
   public static final HomeTabBackgroundSwitchConsumer INSTANCE = new HomeTabBackgroundSwitchConsumer<>();

   public final void accept(Object value) {
      // Each begin must be paired with an end, which is why the early return below also ends the
      // trace.
      TraceLogger.begin("HomeTabBubbleHelper@9263.initIfNeeded$4");
      Boolean inBackground = (Boolean)value;
      HomeTabBubbleHelper.logMessage(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("onBeforeBackgroundSwitch: inBackground=").append(inBackground)));
      // The flag can only be set here, never cleared. For example, true sets it, and a later false
      // leaves it true so the foreground branch runs.
      HomeTabBubbleHelper.wasInBackground = inBackground || HomeTabBubbleHelper.wasInBackground;
      // back in the foreground after having been in the background
      if(!inBackground && HomeTabBubbleHelper.wasInBackground) {
         BubbleScene scene = BubbleScene.RETURN_FOREGROUND;
         PendingBubble bubble = HomeTabBubbleHelper.pendingBubble;
         if(bubble == null) {
            // The loaded bubble is cached in pendingBubble so later switches skip the storage
            // read; if none is stored, nothing else happens.
            bubble = HomeTabBubbleHelper.loadPendingBubble();
            if(bubble == null) {
               TraceLogger.end("HomeTabBubbleHelper@9263.initIfNeeded$4");
               return;
            }
            HomeTabBubbleHelper.pendingBubble = bubble;
         }
         // A trigger time of zero or less already means immediate, so only the scene is recorded.
         if(bubble.triggerAtMs <= 0L) {
            HomeTabBubbleHelper.pendingScene = scene;
         } else {
            // a delayed bubble is turned into an immediate one
            HomeTabBubbleHelper.pendingScene = scene;
            // Zeroing the stored value makes a bubble loaded later from storage immediate as well.
            HomeTabBubbleHelper.getStore().storeLong("trigger_at_ms", 0L);
            HomeTabBubbleHelper.pendingBubble = PendingBubble.asImmediate(bubble);
            JobSupport job = HomeTabBubbleHelper.triggerJob;
            if(job != null) {
               job.LIZ(null);
            }
            HomeTabBubbleHelper.triggerJob = null;
            HomeTabBubbleHelper.logMessage(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("markPendingBubbleAsImmediate: scene=").append(scene)));
         }
      }
      TraceLogger.end("HomeTabBubbleHelper@9263.initIfNeeded$4");
   }
}
