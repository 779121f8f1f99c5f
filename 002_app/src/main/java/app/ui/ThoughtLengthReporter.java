/*
 * Runs as a coroutine body. When the captured MutableState flag is true, it reports the length of
 * the thought's text to a callback, using 0 when there is no ThoughtInfo or no text. invoke builds
 * a fresh instance through create with the given continuation and runs invokeSuspend at once; the
 * body has no suspension point and returns Unit. Each run sits inside a TraceLogger section whose
 * begin and end names match.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtCreationPanelKt$SocialThoughtCreationPanel$5$1",
   f = "SocialThoughtCreationPanel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ThoughtLengthReporter extends SuspendLambda implements Function2 {
   public final ThoughtInfo $mask;
   public final MutableState<Boolean> $lastId;
   public final Function1<Integer, Unit> $fetchData;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("SocialThoughtCreationPanelKt@90c9.SocialThoughtCreationPanel$5$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the incoming result holds a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      // Unused read of the shared size table, kept as in the original flow
      List<Pair<Integer, Integer>> sizePairs = CreationThoughtContent.sizePairs;
      // When the flag is false, nothing is reported and the body only returns Unit.
      if (((Boolean)this.$lastId.getValue()).booleanValue()) {
         Function1<Integer, Unit> callback = this.$fetchData;
         ThoughtInfo info = this.$mask;
         String textContent;
         // Example: textContent "hello" reports 5, while a null info or a null textContent both
         // report 0.
         if (info != null) {
            textContent = info.textContent;
         } else {
            textContent = null;
         }

         int length;
         if (textContent != null) {
            length = textContent.length();
         } else {
            length = 0;
         }

         // The length is boxed because the callback takes an Integer.
         callback.invoke(NumberBoxing.boxInt(length));
      }

      result = Unit.INSTANCE;
      TraceLogger.endSection("SocialThoughtCreationPanelKt@90c9.SocialThoughtCreationPanel$5$1");
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke does not run this instance: it creates a copy bound to the continuation and runs
      // that copy with Unit as the result.
      return ((ThoughtLengthReporter)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ThoughtLengthReporter(Function1<? super Integer, Unit> fetchData, ThoughtInfo mask, MutableState<Boolean> lastId, Continuation<? super ThoughtLengthReporter> completion) {
      super(2, (Continuation)completion);
      this.$fetchData = (Function1<Integer, Unit>)fetchData;
      this.$mask = mask;
      this.$lastId = lastId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the three captured values, so every run sees the same callback, info and state.
      return (Continuation<Unit>)(Continuation)(new ThoughtLengthReporter(this.$fetchData, this.$mask, this.$lastId, (Continuation)completion));
   }
}
