/*
 * Shared task whose run does nothing; ForegroundObserver passes it as the completion action.
 */
package app.ui;

public final class NoOpTask implements Task2 {
   public static final NoOpTask INSTANCE = new NoOpTask();

   @Override
   public final void run() {
   }
}
