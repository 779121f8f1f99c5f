/*
 * Shared task that records a "warm_resume" event through ResumeTracker each time it runs.
 */
package app.ui;

public final class WarmResumeTask implements Task2 {
   public static final WarmResumeTask INSTANCE = new WarmResumeTask();

   @Override
   public final void run() {
      ResumeTracker.trackEvent("warm_resume");
   }
}
