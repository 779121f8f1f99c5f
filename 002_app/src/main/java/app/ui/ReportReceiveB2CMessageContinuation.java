/*
 * Resumes IMB2CAnalytics.reportReceiveB2CMessage after its single pause, keeping a ChatMessage and
 * one other object alive in the meantime. invokeSuspend saves the resumed value in result, sets
 * the flag bit in label and calls the method again with null and this continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of IMB2CAnalytics.reportReceiveB2CMessage.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.b2c.analytics.IMB2CAnalytics",
   f = "IMB2CAnalytics.kt",
   l = {67},
   m = "reportReceiveB2CMessage"
)
public final class ReportReceiveB2CMessageContinuation extends ContinuationImpl {
   // L$0 holds the ChatMessage across the suspension.
   public ChatMessage L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final IMB2CAnalytics this$0;

   public ReportReceiveB2CMessageContinuation(IMB2CAnalytics analytics, Continuation<? super ReportReceiveB2CMessageContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = analytics;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMB2CAnalytics@8870.reportReceiveB2CMessage$1");
      this.result = $result;
      // Only the sign bit is added to label.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.reportReceiveB2CMessage(null, this);
      TraceLogger.end("IMB2CAnalytics@8870.reportReceiveB2CMessage$1");
      return $result;
   }
}
