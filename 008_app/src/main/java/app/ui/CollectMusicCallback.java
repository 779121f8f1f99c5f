/*
 * Task continuation for a collect request. It derives success from the finished task, then reports
 * it inside a trace section. The global flag decides whether the result goes to the manager-wide
 * collect callback or to the listener passed in.
 */
package app.ui;

import kotlin.Unit;

public final class CollectMusicCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
   public final boolean global;
   public final CollectCallback listener;

   public CollectMusicCallback(boolean global, CollectCallback listener) {
      this.global = global;
      this.listener = listener;
   }

   public final Object then(TaskExecutor task) {
      TraceLogger.begin("CollectMusicManager@f40.collectMusic$1");
      boolean success;
      // success is true only when the task completed without fault; a faulted or unfinished task
      // reports false.
      if(!task.isFaulted() && task.isCompleted()) {
         success = true;
      } else {
         success = false;
      }

      if(this.global) {
         // The shared callback is read when the task finishes, so whichever callback is set at
         // that moment gets the result; a null one drops it.
         CollectCallback callback = CollectMusicManager.INSTANCE.collectCallback;
         if(callback != null) {
            callback.onGlobalCollectResult(success);
         }
      } else {
         CollectCallback callback = this.listener;
         if(callback != null) {
            callback.onCollectResult(success);
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("CollectMusicManager@f40.collectMusic$1");
      return unit;
   }
}
