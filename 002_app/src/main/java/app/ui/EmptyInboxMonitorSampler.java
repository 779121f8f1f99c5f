/*
 * Returns true when a random draw from 0 to 999 falls below the sample rate, so a rate of 50
 * samples 5%.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyInboxMonitorSampler extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return Random.Default.nextInt(1000) < ImAbTestConfig.get().emptyInboxMonitorSampleRate;
   }

   public EmptyInboxMonitorSampler() {
      super(0);
   }
}
