/*
 * Filter stage that runs a ScreenRecordingFilterJob through CoroutineLauncher.withContext on the
 * IO dispatcher. Unlike CameraAssetFilter, it passes no reference to itself.
 */
package app.ui;

import java.util.List;

public final class ScreenRecordingFilter implements FilterStage {
   @Override
   public String getName() {
      return "ScreenRecordingFilter";
   }

   @Override
   public boolean isSuspending() {
      return true;
   }

   @Override
   public Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
      return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.IO, new ScreenRecordingFilterJob(assets, null));
   }

   public static final int defaultOrder = 0;
}
