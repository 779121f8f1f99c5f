/*
 * Starts a podcast data pre-request from a coroutine body that captures no state. invokeSuspend
 * only calls LivePodcastDataManager.preRequestPodcastData between matching trace calls.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$preRequestPodcastData$1$1",
   f = "LivePodcastDataManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PreRequestPodcastDataLambda extends _03X7 implements Function2 {
   public PreRequestPodcastDataLambda(_03X3<? super PreRequestPodcastDataLambda> completion) {
      super(2, (_03X3) completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new PreRequestPodcastDataLambda((_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      _03X3 completion = (_03X3) p2;
      // invoke builds the new instance straight from the completion rather than through create,
      // and it ignores the first argument; with no captured fields, the result is the same either
      // way.
      return new PreRequestPodcastDataLambda(completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("LivePodcastDataManager@2f90.preRequestPodcastData$1$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      LivePodcastDataManager.preRequestPodcastData();
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("LivePodcastDataManager@2f90.preRequestPodcastData$1$1");
      return unit;
   }
}
