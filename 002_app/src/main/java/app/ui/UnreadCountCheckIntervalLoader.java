/*
 * Reads the inbox unread count check interval as a long setting, with 1500 as the default; it is
 * the loader behind UnreadCountCheckIntervalHolder's lazy value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class UnreadCountCheckIntervalLoader extends LambdaBase implements Function0 {
   public UnreadCountCheckIntervalLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SettingsManager.getInstance();
      return SettingsManager.getLongValue("inbox_unread_count_check_interval", 1500L);
   }
}
