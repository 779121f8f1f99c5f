/*
 * Handles each chunk of a streamed MixRank skylight response. The first chunk records the response
 * time, is processed into a full response, reported, stored in the shared responseRef, then
 * emitted followed by completion. Later chunks are processed through
 * SkylightFeedManager.processChunk against that stored response. A failure before anything was
 * published fails the request through onRequestError and the emitter; any failure also disposes
 * the stream subscription.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest;
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixRankChunkConsumer<T> implements Consumer2 {
   /**
    * Shared with MixRankErrorConsumer and EmptyStreamChecker; null until the first chunk is
    * published, and all three use that null check to tell whether a result was emitted.
    */
   public final ObjectRef<MixRankSkylightResponse> responseRef;
   public final NetworkTiming networkTiming;
   public final LongRef skylightDataHolder;
   public final MixRankSkylightRequest request;
   public final Set<SkylightItemKey> itemKeys;
   public final long requestTimeMs;
   public final BooleanRef completedFlag;
   public final Function1<SkylightLogEvent, Unit> callback;
   /**
    * Set to true once the first chunk's processed response has been stored.
    */
   public final AtomicBoolean loadedFlag;
   public final Emitter3<MixRankSkylightResponse> emitter;
   public final DisposableHandle3 disposable;

   public MixRankChunkConsumer(ObjectRef responseRef, NetworkTiming networkTiming, LongRef skylightDataHolder, MixRankSkylightRequest request, Set itemKeys, long requestTimeMs, BooleanRef completedFlag, Function1 callback, AtomicBoolean loadedFlag, AwemeBinder emitter, DisposableHandle3 disposable) {
      this.responseRef = responseRef;
      this.networkTiming = networkTiming;
      this.skylightDataHolder = skylightDataHolder;
      this.request = request;
      this.itemKeys = itemKeys;
      this.requestTimeMs = requestTimeMs;
      this.completedFlag = completedFlag;
      this.callback = callback;
      this.loadedFlag = loadedFlag;
      this.emitter = emitter;
      this.disposable = disposable;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.beginSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1$2");
      MixRankSkylightResponse response = (MixRankSkylightResponse) value;

      try {
         MixRankSkylightResponse current = this.responseRef.element;
         if (current == null) {
            // First chunk: publish the processed response and complete the stream
            this.networkTiming.responseTimeMs = SystemClock.elapsedRealtime();
            long currentTimeMillis = System.currentTimeMillis();
            // The value from recordValidResponse is kept in skylightDataHolder and passed to every
            // later processChunk call for this stream.
            this.skylightDataHolder.element = SkylightFeedManager.recordValidResponse(this.request, response);
            MixRankSkylightResponse processed = SkylightFeedManager.processChunk(this.request, null, response, this.itemKeys, this.skylightDataHolder.element, this.requestTimeMs, this.networkTiming);
            this.completedFlag.element = true;
            Result2.constructor_impl(response);
            SkylightFeedManager.reportRequestResult(this.request, response, this.requestTimeMs, this.callback, currentTimeMillis);
            // The processed response, not the raw chunk, is stored so later chunks are processed
            // against it; storing it before onNext means an exception thrown from onNext or
            // onComplete only disposes in the catch block and does not reach onRequestError.
            this.responseRef.element = processed;
            this.loadedFlag.set(true);
            if (!this.emitter.isDisposed()) {
               this.emitter.onNext(processed);
               this.emitter.onComplete();
            }
         } else {
            // Later chunks are processed against the response already published
            SkylightFeedManager.processChunk(this.request, current, response, this.itemKeys, this.skylightDataHolder.element, this.requestTimeMs, this.networkTiming);
         }
      } catch (Throwable error) {
         // Once a response has been published the emitter has already completed, so a failure on a
         // later chunk only disposes the subscription.
         if (this.responseRef.element == null) {
            MixRankSkylightObservable.onRequestError(this.completedFlag, this.request, this.requestTimeMs, this.callback, error);
            this.emitter.tryOnError(error);
         }

         this.disposable.dispose();
      }

      TraceLogger.endSection("SkylightNetworkUtil@4ee0.requestMixRankSkylightDataChunkObservable$1$2");
   }
}
