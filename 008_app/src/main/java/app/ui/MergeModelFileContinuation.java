/*
 * Holds the suspended state of ModelReadyChecker.mergeModelFile between resumptions. On resume,
 * invokeSuspend records the incoming result, sets the resume bit and re-enters mergeModelFile with
 * this object, all inside a named trace section.
 */
package app.ui;

/**
 * Continuation class for mergeModelFile suspend method
 */
@DebugMetadata(
   f = "LangModelDownloadTask.kt",
   l = {281},
   m = "mergeModelFile",
   c = "com.ss.android.ugc.aweme.ml.tars.download.LangModelDownloadTask$Companion"
)
public final class MergeModelFileContinuation extends ContinuationImpl {
   public RefHolder savedRef;
   public Object result;
   public int label;
   // The owner whose mergeModelFile is re-entered on every resumption.
   public final ModelReadyChecker checker;

   public MergeModelFileContinuation(ModelReadyChecker checker, Continuation<? super MergeModelFileContinuation> completion) {
      super(completion);
      this.checker = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("LangModelDownloadTask$Companion@98eb.mergeModelFile$1");
      this.result = result;
      // Marks the continuation as resumed for the suspend method
      this.label |= Integer.MIN_VALUE;
      // Re-enters with two null arguments and this continuation; the return value is passed back
      // unchanged once the trace section ends.
      Object outcome = this.checker.mergeModelFile(null, null, this);
      TraceLogger.endSection("LangModelDownloadTask$Companion@98eb.mergeModelFile$1");
      return outcome;
   }
}
