/*
 * Consumer that ignores the value it receives and only opens and closes one named trace section;
 * INSTANCE is the one shared instance.
 */
package app.ui;

import X._02vk;

public final class ScheduleJumpToNextRoomConsumer<T> implements _02vk {
   public static final ScheduleJumpToNextRoomConsumer INSTANCE = new ScheduleJumpToNextRoomConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom$disposable$2");
      TraceLogger.end("MicRoomAudienceExitWidget@25c1.scheduleJumpToNextRoom$disposable$2");
   }
}
