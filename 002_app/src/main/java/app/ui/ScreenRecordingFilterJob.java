/*
 * Coroutine body for ScreenRecordingFilter that keeps only the assets ScreenRecordingDetector does
 * not flag. For each asset it feeds the detector the file name, path, album type and MIME type.
 * create makes a new job over the same list, and invoke runs it with Unit. The pass completes in
 * one invokeSuspend call and, unlike the other filter jobs, writes no count log.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.filter.impl.ScreenRecordingFilter$filter$2",
   f = "ScreenRecordingFilter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ScreenRecordingFilterJob extends SuspendLambda implements Function2 {
   public final List<AutoPickAsset> assets;

   public ScreenRecordingFilterJob(List<AutoPickAsset> assets, Continuation<? super ScreenRecordingFilterJob> continuation) {
      super(2, (Continuation) continuation);
      this.assets = assets;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ScreenRecordingFilterJob) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ScreenRecordingFilter@43d1.filter$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      List<AutoPickAsset> assets = this.assets;
      ArrayList kept = new ArrayList();

      for (AutoPickAsset it : assets) {
         String fileName = it.mediaModel.fileName;
         // File name and MIME type are turned from null into empty strings here. Path and album
         // type are passed as they are, and the detector substitutes an empty path itself.
         if (fileName == null) {
            fileName = "";
         }

         String filePath = it.getFilePath();
         String albumType = it.albumType;
         String mimeType = it.mediaModel.mimeType;
         if (mimeType == null) {
            mimeType = "";
         }

         if (!ScreenRecordingDetector.isScreenRecording(fileName, filePath, albumType, mimeType)) {
            kept.add(it);
         }
      }

      TraceLogger.end("ScreenRecordingFilter@43d1.filter$2");
      return kept;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) (new ScreenRecordingFilterJob(this.assets, (Continuation) completion));
   }
}
