/*
 * Posts each enabled-state change to the main thread executor with zero delay as a task holding
 * the flag and this listener, rather than handling it inline.
 */
package app.ui;

public final class SceneEnabledListener implements EnabledStateListener {
   public final HostActivity owner;

   public SceneEnabledListener(HostActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onEnabledChanged(boolean enabled) {
      MainThreadExecutor.postDelayed(0L, new EnabledChangeTask(enabled, this));
   }
}
