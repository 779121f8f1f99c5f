/*
 * Hands podcast response data, logged as file cache data, to a callback on the regular request
 * path. The constructor captures the data and a callback that takes it. create copies both into a
 * fresh instance for each completion, and invoke runs it with Unit. invokeSuspend logs, caches the
 * data, and then delivers it with the callback.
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
   c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$requestPodcastData$1$1$2$1$1",
   f = "LivePodcastDataManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RequestPodcastFileCacheLambda extends _03X7 implements Function2 {
   public final LivePodcastResponse.ResponseData data;
   public final Function1<LivePodcastResponse.ResponseData, Unit> callback;

   public RequestPodcastFileCacheLambda(LivePodcastResponse.ResponseData data, Function1<? super LivePodcastResponse.ResponseData, Unit> callback, _03X3<? super RequestPodcastFileCacheLambda> $completion) {
      this.data = data;
      this.callback = (Function1<LivePodcastResponse.ResponseData, Unit>) callback;
      super(2, (_03X3) $completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new RequestPodcastFileCacheLambda(this.data, this.callback, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("LivePodcastDataManager@2f90.requestPodcastData$1$1$2$1$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      Logger.logDebug("LivePodcastDataManager", "return FileCacheData");
      // Caching comes first, so the data has been passed to cacheData before deliverData hands it
      // to the callback; reordering these calls changes what the callback can rely on.
      LivePodcastDataManager.cacheData(this.data);
      LivePodcastDataManager.deliverData(this.data, this.callback);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("LivePodcastDataManager@2f90.requestPodcastData$1$1$2$1$1");
      return unit;
   }
}
