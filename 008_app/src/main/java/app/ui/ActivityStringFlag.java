/*
 * Immutable record of a name, an enabled flag and an activity; the ActivityHost argument is stored
 * as an Activity.
 */
package app.ui;

import android.app.Activity;

public final class ActivityStringFlag {
   public final String name;
   public final Activity activity;
   public final boolean enabled;

   public ActivityStringFlag(ActivityHost activity, String name, boolean enabled) {
      this.activity = activity;
      this.name = name;
      this.enabled = enabled;
   }
}
