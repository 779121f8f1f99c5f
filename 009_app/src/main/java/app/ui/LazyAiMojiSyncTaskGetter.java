/*
 * Returns the holder's AI Moji sync task, building it once on first use from the holder's config,
 * context and args.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyAiMojiSyncTaskGetter extends Lambda implements Function0<IAiMojiSyncTask> {
   public final AiMojiServiceHolder holder;

   public LazyAiMojiSyncTaskGetter(AiMojiServiceHolder holder) {
      this.holder = holder;
      super(0);
   }

   @Override
   public final IAiMojiSyncTask invoke() {
      AiMojiServiceHolder holder = this.holder;
      AiMojiSyncTask task = holder.aiMojiSyncTask;
      // Double-checked lazy creation of the task
      if (task == null) {
         synchronized (holder) {
            // Read again under the holder's lock so two threads that both saw null do not each
            // build a task; the thread that enters second finds the first one's task.
            task = holder.aiMojiSyncTask;
            if (task == null) {
               return holder.aiMojiSyncTask = (AiMojiSyncTask) InstanceFactory.create(holder.getConfig(), holder.getContext(), holder.args);
            }
         }
      }
      return task;
   }
}
