/*
 * Consumer that ignores the value it receives and only opens and closes one named trace section;
 * INSTANCE is the one shared instance.
 */
package app.ui;

import X._02vk;

public final class ControlToNextRoomConsumer<T> implements _02vk {
   public static final ControlToNextRoomConsumer INSTANCE = new ControlToNextRoomConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MicRoomAudienceExitWidget@25c1.controlToNextRoom$1$disposable$2");
      TraceLogger.end("MicRoomAudienceExitWidget@25c1.controlToNextRoom$1$disposable$2");
   }
}
