/*
 * A workflow plugin that reports itself registered for any workflow and runs on the default
 * dispatcher. It only logs the registration queries, terminal notices and events it receives, with
 * the workflow id and payload type.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DfCameraBizTestEventPlugin implements IAIGCWorkflowPlugin {
   public final CoroutineContext2 getDispatcher() {
      return Dispatchers2.DEFAULT;
   }

   public final boolean isRegistered(WorkflowId workflowId) {
      Logger11.logChannel(LogChannel.DEFAULT, "DfCameraBizTestEventPlugin", "DF test plugin isRegistered queried, workflowId=" + workflowId.id);
      // Always true, so this plugin is offered every workflow's events.
      return true;
   }

   public final void onWorkflowTerminal(String workflowId) {
      Logger11.logChannel(LogChannel.DEFAULT, "DfCameraBizTestEventPlugin", "DF test plugin terminal, workflowId=" + workflowId);
   }

   public final Object handle(WorkflowEvent event, Continuation<? super Unit> continuation) {
      Logger11.logChannel(LogChannel.DEFAULT, "DfCameraBizTestEventPlugin", "DF test plugin received event: " + ((Object)event.payload).getClass().getSimpleName() + ", workflowId=" + event.workflowId.id);
      // Returns Unit at once, so the suspending call finishes without suspending.
      return Unit.INSTANCE;
   }
}
