/*
 * Writes one log line for each cover update it receives for a fixed conversation. invoke passes
 * the update to create, which stores it in coverUpdate on a new instance. invokeSuspend then reads
 * it back and logs the conversation id together with the update's message id and cover path. The
 * body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.CoverUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.draft.AIChatEditorDraftServiceImpl$observeCoverUpdates$1", f = "AIChatEditorDraftServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class CoverUpdateContinuation2 extends SuspendLambda implements Function2<CoverUpdate, Continuation<? super Unit>, Object> {
   // Filled only by create; invokeSuspend reads it as a CoverUpdate, so it must be set before that
   // call.
   public Object coverUpdate;
   public final String $conversationId;

   public CoverUpdateContinuation2(String conversationId, Continuation<? super CoverUpdateContinuation2> completion) {
      super(2, (Continuation) completion);
      this.$conversationId = conversationId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      CoverUpdateContinuation2 continuation = new CoverUpdateContinuation2(this.$conversationId, (Continuation<? super CoverUpdateContinuation2>) completion);
      continuation.coverUpdate = value;
      return (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object update, Object completion) {
      // The update travels as the create value; invokeSuspend itself is always given Unit.
      return ((CoverUpdateContinuation2)this.create(update, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AIChatEditorDraftServiceImpl@f21b.observeCoverUpdates$1");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows a failed resume value before anything is logged.
      ResultUtils.throwOnFailure(result);
      CoverUpdate update = (CoverUpdate)this.coverUpdate;
      String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("observeCoverUpdates: deliver conversationId=").append(this.$conversationId).append(", messageId=").append(update.messageId).append(", coverPath=").append(update.coverPath));
      AiChatLogger.log("AIChatEditorDraftServiceImpl", message);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIChatEditorDraftServiceImpl@f21b.observeCoverUpdates$1");
      return unit;
   }
}
