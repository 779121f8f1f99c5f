package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin.AILiveWorkflowPlugin;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService;

/**
 * Holds the suspended state of AILiveWorkflowPlugin.insertAlbumAiContent, two saved slots, the
 * result and the label. Resuming re-enters that method with this object as its continuation,
 * inside a named trace section.
 */
@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin.AILiveWorkflowPlugin",
   f = "AILiveWorkflowPlugin.kt",
   l = 117,
   m = "insertAlbumAiContent"
)
public final class InsertAlbumAiContentContinuation extends ContinuationImpl {
   public Object L$0;
   public AlbumAiContentService L$1;
   public int label;
   public Object result;
   /**
    * Plugin whose insertAlbumAiContent is re-entered every time this continuation resumes.
    */
   public final AILiveWorkflowPlugin this$0;

   public InsertAlbumAiContentContinuation(AILiveWorkflowPlugin plugin, Continuation<? super InsertAlbumAiContentContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = plugin;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // This label must match the one passed to TraceLogger.end below so the trace section pairs
      // up.
      TraceLogger.begin("AILiveWorkflowPlugin@eba1.insertAlbumAiContent$1");
      this.result = $result;
      // Marks the call as a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The two null arguments are passed because the state to continue from travels in this
      // continuation, together with the result stored above.
      $result = this.this$0.insertAlbumAiContent(null, null, this);

      TraceLogger.end("AILiveWorkflowPlugin@eba1.insertAlbumAiContent$1");
      return $result;
   }
}
