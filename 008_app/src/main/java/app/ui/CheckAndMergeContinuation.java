/*
 * Holds the suspended state of ModelReadyChecker.checkAndMerge between resumptions. On resume,
 * invokeSuspend stores the incoming result, sets the resume bit and re-enters checkAndMerge with
 * this object, all inside a trace section.
 */
package app.ui;

/**
 * Continuation class for checkAndMerge suspend method
 */
@DebugMetadata(
   f = "LangModelDownloadTask.kt",
   l = {215},
   m = "checkAndMerge",
   c = "com.ss.android.ugc.aweme.ml.tars.download.LangModelDownloadTask$Companion"
)
public final class CheckAndMergeContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object result;
   public int label;
   // The owner whose checkAndMerge is re-entered on every resumption.
   public final ModelReadyChecker checker;

   public CheckAndMergeContinuation(ModelReadyChecker checker, Continuation<? super CheckAndMergeContinuation> completion) {
      super(completion);
      this.checker = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("LangModelDownloadTask$Companion@98eb.checkAndMerge$1");
      this.result = result;
      // Marks the continuation as resumed for the suspend method
      this.label |= Integer.MIN_VALUE;
      // Re-enters with a null first argument and this continuation; whatever checkAndMerge returns
      // is handed back unchanged after the trace section closes.
      Object outcome = this.checker.checkAndMerge(null, this);
      TraceLogger.endSection("LangModelDownloadTask$Companion@98eb.checkAndMerge$1");
      return outcome;
   }
}
