/*
 * Singleton function reference returning SystemClock.elapsedRealtime() boxed as a Long. The value
 * is milliseconds since boot, so it is unaffected by wall-clock changes and can be injected
 * wherever a clock function is expected.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeSupplier extends FunctionReferenceImpl implements Function0 {
   public static final ElapsedRealtimeSupplier INSTANCE = new ElapsedRealtimeSupplier();

   public ElapsedRealtimeSupplier() {
      super(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);
   }

   @Override
   public final Object invoke() {
      return SystemClock.elapsedRealtime();
   }
}
