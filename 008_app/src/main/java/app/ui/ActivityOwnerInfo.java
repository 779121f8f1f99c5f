/*
 * Immutable record tying a long stamp and a camera config to an activity and its lifecycle owner;
 * the constructor sets every field once, storing the ActivityHost argument in the Activity-typed
 * field.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public final class ActivityOwnerInfo {
   public final long stamp;
   public final CameraConfig2 config;
   public final Activity activity;
   public final LifecycleOwner owner;

   public ActivityOwnerInfo(long stamp, CameraConfig2 config, ActivityHost activity, LifecycleOwner owner) {
      this.stamp = stamp;
      this.config = config;
      this.activity = activity;
      this.owner = owner;
   }
}
