/*
 * Task identified by taskId. Its launch passes a new IO scope and a PrefabSublistLoadSuspend,
 * built from the container, this task and the sink, to _03XA.LIZLLL.
 */
package app.ui;

import X._03XA;

public final class NamedLaunchableTaskWithScope extends LaunchableTaskBase {
   public final String taskId;
   public final String taskLabel;

   @Override
   public final String getTaskName() {
      return this.taskId;
   }

   public NamedLaunchableTaskWithScope(String taskId, String taskLabel) {
      this.taskId = taskId;
      this.taskLabel = taskLabel;
   }

   public final void launch(EditModelContainerList container, ResponseSink sink) {
      // Catches only an exception thrown while starting the work, and then delivers a FAILED
      // PrefabLoadResult with no data and false.
      try {
         _03XA.LIZLLL(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new PrefabSublistLoadSuspend(container, this, sink, null), 3);
      } catch (Exception e) {
         sink.deliver(new PrefabLoadResult(null, null, FetchStatus2.FAILED), false);
      }

   }
}
