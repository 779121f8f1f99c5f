/*
 * Singleton lifecycle callback that marks ProcessSession active on background, foreground and
 * destroy alike, but only when running in the main process; in any other process every callback
 * does nothing.
 */
package app.ui;

public final class LifecycleCallbacks3 implements LifecycleCallbacks2 {
   public static final LifecycleCallbacks3 INSTANCE = new LifecycleCallbacks3();

   @Override
   public final void onBackground() {
      if (ProcessChecks.isMainProcess()) {
         ProcessSession.INSTANCE.setActive(true);
      }

   }

   @Override
   public final void onDestroy() {
      if (ProcessChecks.isMainProcess()) {
         ProcessSession.INSTANCE.setActive(true);
      }

   }

   @Override
   public final void onForeground() {
      if (ProcessChecks.isMainProcess()) {
         ProcessSession.INSTANCE.setActive(true);
      }

   }
}
