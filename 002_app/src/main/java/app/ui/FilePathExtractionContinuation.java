/*
 * Holds the suspended state of the data source's extractFilePath. invokeSuspend stores the
 * delivered value, flags the label and re-enters extractFilePath with this object. The method then
 * resumes from its saved point, using the single local kept in L$0 rather than the null argument.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiofflineeffect.AiOfflineEffectContentDataSource",
   f = "AiOfflineEffectContentDataSource.kt",
   l = {208, 213},
   m = "extractFilePath"
)
public final class FilePathExtractionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // The one local extractFilePath needs after it resumes.
   public Object L$0;
   public final AiOfflineEffectContentDataSource dataSource;

   public FilePathExtractionContinuation(AiOfflineEffectContentDataSource dataSource, Continuation<? super FilePathExtractionContinuation> x) {
      super(x);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AiOfflineEffectContentDataSource@24a7.extractFilePath$1");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.dataSource.extractFilePath(null, this);
      TraceLogger.end("AiOfflineEffectContentDataSource@24a7.extractFilePath$1");
      return outcome;
   }
}
