/*
 * Handles an error from the MixRank chunk stream. If no chunk has been published into the shared
 * responseRef, the request is reported as failed through onRequestError and the error is passed to
 * the emitter; in every case the subscription is then disposed.
 */
package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest;
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixRankErrorConsumer implements Consumer2 {
   public final ObjectRef<MixRankSkylightResponse> responseRef;
   public final Emitter3<MixRankSkylightResponse> emitter;
   public final DisposableHandle3 disposable;
   public final BooleanRef completedFlag;
   public final MixRankSkylightRequest request;
   public final long requestTimeMs;
   public final Function1<SkylightLogEvent, Unit> callback;

   public MixRankErrorConsumer(ObjectRef responseRef, AwemeBinder emitter, DisposableHandle3 disposable, BooleanRef completedFlag, MixRankSkylightRequest request, long requestTimeMs, Function1 callback) {
      this.responseRef = responseRef;
      this.emitter = emitter;
      this.disposable = disposable;
      this.completedFlag = completedFlag;
      this.request = request;
      this.requestTimeMs = requestTimeMs;
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.beginSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1$3");
      Throwable error = (Throwable) value;
      // After the first chunk the emitter has already completed, so a later error is dropped
      // instead of sent; a stream that fails after chunk one still leaves the first result
      // delivered.
      if (this.responseRef.element == null) {
         MixRankSkylightObservable.onRequestError(this.completedFlag, this.request, this.requestTimeMs, this.callback, error);
         this.emitter.tryOnError(error);
      }

      this.disposable.dispose();
      TraceLogger.endSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1$3");
   }
}
