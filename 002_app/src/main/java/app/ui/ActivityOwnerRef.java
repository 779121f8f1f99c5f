/*
 * Holds weak references to an owner object and its activity, so this record keeps neither alive,
 * and carries a mutable modalInfo slot.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityOwnerRef {
   public ModalInfo modalInfo;
   public final WeakReference<Object> ownerRef;
   public final WeakReference<Activity> activityRef;

   public ActivityOwnerRef(Activity activity, Object owner) {
      this.ownerRef = new WeakReference<>(owner);
      this.activityRef = new WeakReference<>(activity);
   }

   /**
    * True only while both referents are still reachable and the activity is neither destroyed nor
    * finishing; a null owner passed in makes this always false.
    */
   public final boolean isAlive() {
      Object owner = this.ownerRef.get();
      if (owner == null) {
         return false;
      }

      Activity activity = this.activityRef.get();
      if (activity == null) {
         return false;
      }

      return !activity.isDestroyed() && !activity.isFinishing();
   }
}
