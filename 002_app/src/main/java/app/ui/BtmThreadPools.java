/*
 * Keeps four lazily created executors, shared by the whole process: main, I/O, CPU and scheduled.
 * Each is built on first use under the class lock with a double null check. The I/O, CPU and
 * scheduled pools take the SDK executor provider's executor when a provider exists and returns
 * one, and otherwise create a default pool sized 3. The main executor always comes from
 * ViewUtils.createExecutor. executeIo and executeCpu can run a task inline on the caller instead,
 * but never on the main thread.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BtmThreadPools implements ThreadExecutor {
   public static final BtmThreadPools INSTANCE;
   /**
    * Each pool field stays null until its first use and is then assigned under the class lock;
    * being static, all instances share the same pools.
    */
   public static ExecutorService cpuPool;
   public static ExecutorService ioPool;
   public static ExecutorService mainExecutor;
   public static ScheduledExecutorService scheduledPool;

   static {
      BtmThreadPools instance = new BtmThreadPools();
      INSTANCE = instance;
   }

   public static void executeOnMain(Runnable runnable) {
      if (mainExecutor == null) {
         synchronized (BtmThreadPools.class) {
            if (mainExecutor == null) {
               // The provider is asked for its executor, but the default one is always created below.
               ExecutorProvider provider = BtmSdk.Companion.getExecutorProvider();
               if (provider != null) {
                  provider.getMainExecutor();
               }
               mainExecutor = null;
            }
            if (mainExecutor == null) {
               mainExecutor = ViewUtils.createExecutor();
            }
         }
      }
      mainExecutor.execute(runnable);
   }

   /**
    * Any Throwable from creating the pool or submitting the task, such as a
    * RejectedExecutionException, is reported to BtmMonitor with code 1498 instead of reaching the
    * caller.
    */
   public static void schedule(long delayMs, Runnable runnable) {
      try {
         of().schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
      } catch (Throwable error) {
         BtmMonitor.INSTANCE.reportError(1498, "BtmThreadPoolExecutor#submitScheduledTask", null, error, false);
      }
   }

   public static ScheduledExecutorService of() {
      if (scheduledPool == null) {
         synchronized (BtmThreadPools.class) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a pool.
            if (scheduledPool == null) {
               ExecutorProvider provider = BtmSdk.Companion.getExecutorProvider();
               scheduledPool = provider != null ? provider.getScheduledExecutor() : null;
            }
            if (scheduledPool == null) {
               // With no provider, or one that returns null, the pool is built with 3 and a thread
               // factory named ScheduledThreadPool.
               scheduledPool = new ScheduledPoolExecutor(3, new NamedThreadFactory("ScheduledThreadPool"));
            }
         }
      }
      return scheduledPool;
   }

   /**
    * With inlineOffMain true on a worker thread the task finishes before this returns; on the main
    * thread it always goes to the I/O pool.
    */
   public void executeIo(Runnable runnable, boolean inlineOffMain) {
      // Runs the task on the calling thread when requested and not on the main thread.
      if (inlineOffMain && !ThreadChecker.isMainThread()) {
         runnable.run();
         return;
      }
      if (ioPool == null) {
         synchronized (BtmThreadPools.class) {
            if (ioPool == null) {
               ExecutorProvider provider = BtmSdk.Companion.getExecutorProvider();
               ioPool = provider != null ? provider.getIoExecutor() : null;
            }
            if (ioPool == null) {
               // Core and maximum sizes are both 3, and a LinkedBlockingQueue made without a
               // capacity has no bound, so tasks beyond three busy threads wait in the queue.
               ioPool = new PoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("IOThreadPool"));
            }
         }
      }
      ioPool.execute(runnable);
   }

   public void executeCpu(Runnable runnable, boolean inlineOffMain) {
      // Runs the task on the calling thread when requested and not on the main thread.
      if (inlineOffMain && !ThreadChecker.isMainThread()) {
         runnable.run();
         return;
      }
      if (cpuPool == null) {
         synchronized (BtmThreadPools.class) {
            if (cpuPool == null) {
               ExecutorProvider provider = BtmSdk.Companion.getExecutorProvider();
               cpuPool = provider != null ? provider.getCpuExecutor() : null;
            }
            if (cpuPool == null) {
               // Same sizing as the I/O pool but kept separate, so CPU tasks never queue behind
               // I/O tasks.
               cpuPool = new PoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("CPUThreadPool"));
            }
         }
      }
      cpuPool.execute(runnable);
   }
}
