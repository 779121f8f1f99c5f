/*
 * Callback that resumes a waiting coroutine with a picked media list and the time spent since the
 * pick started.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaChooseResumer extends LambdaBase implements Function1 {

   public final SuspendContinuation<Pair<? extends ArrayList<MediaModel>, Long>> continuation;
   public final long startTimeMillis;

    public MediaChooseResumer(CancellableSuspendContinuation continuation, long startTimeMillis) {
      super(1);
      this.continuation = continuation;
      this.startTimeMillis = startTimeMillis;
   }

  @Override
  public final Object invoke(Object mediaList) {
    // Elapsed wall-clock milliseconds; a start of 1000 with the clock now at 1350 gives 350.
    Long processingTimeMs = System.currentTimeMillis() - startTimeMillis;
    Pair result = new Pair<>(mediaList, processingTimeMs);
    Result2.constructor_impl(result);
    // The continuation receives the pair (media list, elapsed time) as its result.
    continuation.resumeWith(result);
    return Unit.INSTANCE;
  }
}
