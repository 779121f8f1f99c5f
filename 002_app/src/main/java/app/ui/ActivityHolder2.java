/*
 * Wraps one fixed Activity so it can be passed wherever an ActivityProvider3 is expected.
 */
package app.ui;

import android.app.Activity;

public final class ActivityHolder2 implements ActivityProvider3 {
   public final Activity activity;

   public ActivityHolder2(Activity activity) {
      this.activity = activity;
   }

   @Override
   public Activity get() {
      return this.activity;
   }
}
