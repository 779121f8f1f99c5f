/*
 * Keeps the suspended state of the data source's toAiContent call so it can be resumed later.
 * invokeSuspend stores the delivered value, flags the label as a resumption and calls toAiContent
 * again with this object. toAiContent then carries on from its saved label and locals, not from
 * the null arguments passed here.
 */
package app.ui;

import kotlin.Pair;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiofflineeffect.AiOfflineEffectContentDataSource",
   f = "AiOfflineEffectContentDataSource.kt",
   l = {137, 148},
   m = "toAiContent"
)
public final class AiContentConversionContinuation extends ContinuationImpl {
   // Value handed to invokeSuspend, kept here so toAiContent can read it when it is re-entered.
   public Object result;
   public int label;
   // L$0 to L$2 keep toAiContent's locals across a suspension, with L$0 typed as a Pair.
   public Pair L$0;
   public Object L$1;
   public Object L$2;
   public final AiOfflineEffectContentDataSource dataSource;

   public AiContentConversionContinuation(AiOfflineEffectContentDataSource dataSource, Continuation<? super AiContentConversionContinuation> x) {
      super(x);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The trace section wraps only the re-entered call, so the span measures one resumed step.
      TraceLogger.begin("AiOfflineEffectContentDataSource@24a7.toAiContent$2");
      this.result = $result;
      // sign bit marks this call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.dataSource.toAiContent(null, null, this);
      TraceLogger.end("AiOfflineEffectContentDataSource@24a7.toAiContent$2");
      return outcome;
   }
}
