/*
 * Immutable event record holding a source, a typed payload and a coroutine start mode.
 */
package app.ui;

import X._03W0;

public final class EventPayload13<IN> {
   public final _03W0 source;
   public final IN payload;
   public final CoroutineStartMode startMode;

   /**
    * Casts the payload without a check and defaults the mode to DEFAULT; a wrongly typed payload
    * fails only where it is read.
    */
   public EventPayload13(_03W0 source, Object payload) {
      this(source, (IN) payload, CoroutineStartMode.DEFAULT);
   }

   public EventPayload13(_03W0 source, IN payload, CoroutineStartMode startMode) {
      this.source = source;
      this.payload = payload;
      this.startMode = startMode;
   }
}
