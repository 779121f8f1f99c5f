/*
 * Reports whether an activity is finishing or already destroyed, so callers can skip work on it.
 */
package app.ui;

import android.app.Activity;

public final class ActivityStateChecker {
   public static final ActivityStateChecker INSTANCE = new ActivityStateChecker();

   public static boolean isActivityGone(Activity activity) {
      return activity.isFinishing() || activity.isDestroyed();
   }
}
