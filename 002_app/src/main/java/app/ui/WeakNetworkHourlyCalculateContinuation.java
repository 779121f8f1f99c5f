/*
 * Resumes the hourly weak network calculation after a suspension. invokeSuspend saves the resumed
 * value, sets the sign bit of label, and re-enters calculate with null as its first argument and
 * this object as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.ss.android.ugc.aweme.ml.impl.weaknetwork.WeakNetworkHourlyCalculator",
   f = "WeakNetworkHourlyCalculator.kt",
   l = {17, 27},
   m = "calculate"
)
public final class WeakNetworkHourlyCalculateContinuation extends _03X5 {
   public Object result;
   public int label;
   public HourlyState hourlyState;
   public final WeakNetworkHourlyCalculator calculator;

   public WeakNetworkHourlyCalculateContinuation(WeakNetworkHourlyCalculator calculator, _03X3<? super WeakNetworkHourlyCalculateContinuation> completion) {
      this.calculator = calculator;
      super((_03X3) completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("WeakNetworkHourlyCalculator@6ea7.calculate$1");
      this.result = $result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // Every resume passes null here; what this object holds in result, label and hourlyState is
      // what travels back into calculate.
      Object outcome = this.calculator.calculate(null, this);
      TraceLogger.endTrace("WeakNetworkHourlyCalculator@6ea7.calculate$1");
      return outcome;
   }
}
