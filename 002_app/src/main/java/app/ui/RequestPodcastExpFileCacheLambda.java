/*
 * Hands podcast response data, logged as file cache data, to a callback on the experiment request
 * path. The constructor captures the data and a callback that takes it. create copies both into a
 * fresh instance for each completion, and invoke runs that copy with Unit. invokeSuspend logs a
 * debug line, stores the data through cacheData, and then passes the data and the callback to
 * deliverData.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.api.room.LivePodcastResponse;

@_0ACI(
   c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$requestPodcastDataExp$2$1$1",
   f = "LivePodcastDataManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RequestPodcastExpFileCacheLambda extends _03X7 implements Function2 {
   public final LivePodcastResponse.ResponseData data;
   public final Function1<LivePodcastResponse.ResponseData, Unit> callback;

   public RequestPodcastExpFileCacheLambda(LivePodcastResponse.ResponseData data, Function1<? super LivePodcastResponse.ResponseData, Unit> callback, _03X3<? super RequestPodcastExpFileCacheLambda> $completion) {
      this.data = data;
      this.callback = (Function1<LivePodcastResponse.ResponseData, Unit>) callback;
      super(2, (_03X3) $completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new RequestPodcastExpFileCacheLambda(this.data, this.callback, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("LivePodcastDataManager@2f90.requestPodcastDataExp$2$1$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      Logger.logDebug("LivePodcastDataManager", "return FileCacheData");
      // cacheData runs before deliverData, so the store has already been requested by the time the
      // callback is handed the data; swapping the two calls reverses that order.
      LivePodcastDataManager.cacheData(this.data);
      LivePodcastDataManager.deliverData(this.data, this.callback);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("LivePodcastDataManager@2f90.requestPodcastDataExp$2$1$1");
      return unit;
   }
}
