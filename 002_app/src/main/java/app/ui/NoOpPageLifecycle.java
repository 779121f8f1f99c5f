/*
 * Page lifecycle that ignores all create, visibility, state and destroy events.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmPageLifecycle;

public final class NoOpPageLifecycle implements BtmPageLifecycle {
   public void onVisible(Object page, Boolean visible, VisibilityEvent event) {
   }

   public void onCreate(Object page, boolean flag) {
   }

   public void setState(Object page, BtmPageLifecycle.State state) {
   }

   /**
    * Always reports the page as not visible, whatever the flag or event.
    */
   public boolean checkVisible(Object page, boolean flag, VisibilityEvent event) {
      return false;
   }

   public void onDestroy(Object page) {
   }

   /**
    * Returns null rather than a State, so callers must handle a page with no known state.
    */
   public BtmPageLifecycle.State getState(Object page) {
      return null;
   }

   public void onInvisible(Object page, Boolean visible, HiddenEvent event) {
   }
}
