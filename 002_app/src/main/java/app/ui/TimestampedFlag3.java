/*
 * Pairs a timestamp with a deferred result that yields a Boolean.
 */
package app.ui;

public final class TimestampedFlag3 {
   public final long timestamp;
   public final DeferredResult<Boolean> deferred;

   public TimestampedFlag3(long timestamp, CompletableDeferredResult deferred) {
      this.timestamp = timestamp;
      this.deferred = deferred;
   }
}
