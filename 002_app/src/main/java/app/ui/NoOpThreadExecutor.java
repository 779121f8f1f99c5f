/*
 * Thread executor that drops every task: neither method runs the runnable or queues it.
 */
package app.ui;

public final class NoOpThreadExecutor implements ThreadExecutor {
   public void executeIo(Runnable runnable, boolean inlineOffMain) {
   }

   public void executeCpu(Runnable runnable, boolean inlineOffMain) {
   }
}
