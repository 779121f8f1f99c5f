/*
 * When run, fails a MixRank skylight request with an "empty stream" error if no response was ever
 * stored. It shares responseRef, completedFlag and the emitter with MixRankChunkConsumer and
 * MixRankErrorConsumer, so a null element means no chunk result was published.
 */
package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest;
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyStreamChecker implements Task2 {
   public final ObjectRef<MixRankSkylightResponse> responseRef;
   public final Emitter3<MixRankSkylightResponse> emitter;
   public final BooleanRef completedFlag;
   public final MixRankSkylightRequest request;
   public final long requestTimeMs;
   public final Function1<SkylightLogEvent, Unit> callback;

   public EmptyStreamChecker(ObjectRef responseRef, AwemeBinder emitter, BooleanRef completedFlag, MixRankSkylightRequest request, long requestTimeMs, Function1 callback) {
      this.responseRef = responseRef;
      this.emitter = emitter;
      this.completedFlag = completedFlag;
      this.request = request;
      this.requestTimeMs = requestTimeMs;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // A non-null element means the first chunk was already emitted and the emitter completed, so
      // there is nothing left to fail.
      if (this.responseRef.element == null) {
         IllegalStateException error = new IllegalStateException("MixRank chunk stream was empty");
         MixRankSkylightObservable.onRequestError(this.completedFlag, this.request, this.requestTimeMs, this.callback, error);
         // The failure is reported through onRequestError before the error reaches the emitter,
         // the same order the chunk and error consumers use.
         this.emitter.tryOnError(error);
      }

   }
}
