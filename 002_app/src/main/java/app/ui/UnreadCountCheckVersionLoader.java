/*
 * Reads the inbox unread count check version as an int setting, with 1 as the default, for
 * UnreadCountCheckVersionHolder's lazy value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class UnreadCountCheckVersionLoader extends LambdaBase implements Function0 {
   public UnreadCountCheckVersionLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SettingsManager.getInstance();
      return SettingsManager.getIntValue("inbox_unread_count_check_v2", 1);
   }
}
