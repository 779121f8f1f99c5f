/*
 * On each activity resume, logs the context and shows the pending home-tab bubble, but only when
 * the app is in the foreground and the holder has a context.
 */
package app.ui;

public final class HomeTabResumeConsumer<T> implements Consumer2 {
   public static final HomeTabResumeConsumer INSTANCE = new HomeTabResumeConsumer<>();

   public final void accept(Object value) {
      // Paired with the end call below on the single exit path.
      TraceLogger.begin("HomeTabBubbleHelper@9263.initIfNeeded$3");
      ActivityHolder holder = (ActivityHolder)value;
      StringBuilder message = StringBuilderUtils.obtain();
      message.append("onResumed: context=");
      message.append(holder.getContext());
      HomeTabBubbleHelper.logMessage(StringBuilderUtils.toStringAndRelease(message));
      if(ActivityTracker.isAppForeground() && holder.getContext() != null) {
         HomeTabBubbleHelper.showPendingBubble();
      }

      TraceLogger.end("HomeTabBubbleHelper@9263.initIfNeeded$3");
   }
}
