/*
 * Holds one cancelled swipe as immutable fields: the Aweme, its source, start, end and event
 * timestamps, progress ratio, page index, swipe distance and velocity level, all assigned once in
 * the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SlideCancelEvent {
   public final Aweme aweme;
   public final String source;
   public final long timestamp;
   public final String eventName;
   public final boolean slideCancel;
   public final float progressRatio;
   public final int pageIndex;
   public final long startTime;
   public final float swipeDistance;
   public final int velocityLevel;
   public final long endTime;

   public SlideCancelEvent(boolean cancelled, Aweme aweme, String source, long timestamp, float progressRatio, int pageIndex, long startTime, float swipeDistance, int velocityLevel, long endTime) {
      this.aweme = aweme;
      this.source = source;
      this.timestamp = timestamp;
      // Every instance carries this same event name, whatever the arguments.
      this.eventName = "slide_cancel";
      this.slideCancel = true;
      this.progressRatio = progressRatio;
      this.pageIndex = pageIndex;
      this.startTime = startTime;
      this.swipeDistance = swipeDistance;
      this.velocityLevel = velocityLevel;
      this.endTime = endTime;
   }
}
