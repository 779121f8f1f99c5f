/*
 * Resumes IMAIBotService.createBot after its one suspension. invokeSuspend records the delivered
 * value in result, marks label, calls createBot with 0, false and this continuation, and returns
 * whatever it gives. No locals are saved, only result, label and the service.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of IMAIBotService.createBot.
@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.bot.impl.IMAIBotService",
   f = "IMAIBotService.kt",
   l = {114},
   m = "createBot"
)
public final class CreateBotContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final IMAIBotService this$0;

   public CreateBotContinuation(IMAIBotService service, Continuation<? super CreateBotContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMAIBotService@f94e.createBot$1");
      this.result = $result;
      // Marks label with the sign bit without disturbing the step number.
      this.label |= Integer.MIN_VALUE;
      // Any COROUTINE_SUSPENDED marker returned here passes straight back to the resumer.
      $result = this.this$0.createBot(0, false, this);
      TraceLogger.end("IMAIBotService@f94e.createBot$1");
      return $result;
   }
}
