/*
 * Executor that runs each command synchronously on the calling thread, with no queuing.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {

   public static final DirectExecutor2 INSTANCE = new DirectExecutor2();

   @Override
   public void execute(Runnable command) {
      command.run();
   }
}
