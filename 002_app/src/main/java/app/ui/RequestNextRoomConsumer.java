/*
 * Consumer that discards its value and only opens and closes one named trace section; INSTANCE is
 * the one shared instance.
 */
package app.ui;

import X._02vk;

public final class RequestNextRoomConsumer<T> implements _02vk {
   public static final RequestNextRoomConsumer INSTANCE = new RequestNextRoomConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MicRoomAudienceExitWidget@25c1.requestNextRoom$disposable$2");
      TraceLogger.end("MicRoomAudienceExitWidget@25c1.requestNextRoom$disposable$2");
   }
}
