/*
 * Singleton that exposes the streak service through a lazy value filled by StreakServiceProvider;
 * getService reads that lazy value on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

public final class StreakServiceHolder {
   public static final StreakServiceHolder INSTANCE = new StreakServiceHolder();
   public static final LazyValue<IStreakService> serviceLazy = LazyFactory.lazy(new StreakServiceProvider());

   public static IStreakService getService() {
      return serviceLazy.getValue();
   }
}
