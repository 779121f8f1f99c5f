/*
 * Holds two fixed Float pairs, plus a helper that suspends on a callback-based profile photo
 * request and resumes through a SafeContinuation.
 */
package app.ui;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class ThresholdPairs {
   public static final Pair<Float, Float> LOWER_THRESHOLDS;
   public static final Pair<Float, Float> UPPER_THRESHOLDS;

   static {
      // Each upper value mirrors a lower one around 1: 1 - 0.25 = 0.75 and 1 - 0.35 = 0.65.
      Float lowerFirst = 0.25F;
      Float lowerSecond = 0.35F;
      LOWER_THRESHOLDS = new Pair<>(lowerFirst, lowerSecond);
      Float upperFirst = 0.75F;
      Float upperSecond = 0.65F;
      UPPER_THRESHOLDS = new Pair<>(upperFirst, upperSecond);
   }

   // Suspends until the profile photo request reports back through its callback.
   public static Object awaitProfilePhoto(ProfilePhotoRequest request, Continuation completion) {
      SafeContinuation continuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
      // The ProfilePhotoCallback receives both the request and the continuation it may resume.
      ProfilePhotoService.get().requestPhoto("profilephoto", false, false, new ProfilePhotoCallback(request, continuation));
      // getOrThrow returns the value if the continuation was already resumed, throws if it was
      // resumed with an exception, and otherwise returns COROUTINE_SUSPENDED.
      Object outcome = continuation.getOrThrow();
      if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(completion);
      }
      return outcome;
   }
}
