/*
 * Runs the response-handling step of a live podcast fetch as a coroutine body. The constructor
 * captures a response holder, and create copies that holder into a fresh instance for the given
 * completion. invoke runs the copy with Unit, and invokeSuspend passes the holder to
 * LivePodcastDataManager.handleResponse.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._06qM;
import X._0ACI;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.room.LivePodcastResponse;

@_0ACI(
   c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$fetchShootServerExp$1$4$1",
   f = "LivePodcastDataManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchShootServerExpLambda extends _03X7 implements Function2 {
   public final _06qM<LivePodcastResponse.ResponseData> responseHolder;

   public FetchShootServerExpLambda(_06qM<LivePodcastResponse.ResponseData> responseHolder, _03X3<? super FetchShootServerExpLambda> $completion) {
      this.responseHolder = responseHolder;
      super(2, (_03X3) $completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      // The first argument is ignored; only the completion differs between the copy and this
      // instance.
      return (_03X3<Unit>) (_03X3) new FetchShootServerExpLambda(this.responseHolder, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The begin and end trace calls use the same tag string, so changing one without the other
      // leaves the trace unbalanced.
      TraceLogger.beginTrace("LivePodcastDataManager@2f90.fetchShootServerExp$1$4$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      LivePodcastDataManager.handleResponse(this.responseHolder);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("LivePodcastDataManager@2f90.fetchShootServerExp$1$4$1");
      return unit;
   }
}
