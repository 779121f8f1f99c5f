/*
 * Adapts a Function1 tick callback to ItemConsumer, passing each accepted time-left value to
 * onTick between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountdownConsumer<T> implements ItemConsumer {

   public final Function1<Long, Unit> onTick;

    public CountdownConsumer(CountdownTickCallback onTick) {
      this.onTick = onTick;
   }

  @Override
  public final void accept(Object timeLeft) {
    TraceLogger.begin("ViewerWishesTimeUtil@c52d.startCountdown$2");
    ((Function1) onTick).invoke(timeLeft);
    TraceLogger.end("ViewerWishesTimeUtil@c52d.startCountdown$2");
  }
}
