/*
 * Returns the Keva repository "on_this_day_expose_count_day" whenever this Function0 is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class OnThisDayExposeCountDayRepo extends LambdaBase implements Function0 {
   public OnThisDayExposeCountDayRepo() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("on_this_day_expose_count_day");
   }
}
