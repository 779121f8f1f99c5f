/*
 * Listens to camera callbacks. When an info event of type 3 arrives, it marks the camera ready and
 * sends one camera-ready timing event per view model. Only onInfo does any work; the other three
 * callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.vesdk.VECameraCapture;

public final class CameraReadyListener implements CameraStateCallback {
   public final VECameraCapture camera;
   public final VisualSearchTakePhotoVM viewModel;

   public CameraReadyListener(VECameraCapture camera, VisualSearchTakePhotoVM viewModel) {
      this.camera = camera;
      this.viewModel = viewModel;
   }

   public void onCaptureReady() {
   }

   public void onCaptureStateChanged(int state) {
   }

   public void onError(int code, String message) {
   }

   public void onInfo(int type, int extra, String message) {
      if (type == 3) {
         this.camera.setReady(true);
         VisualSearchTakePhotoVM vm = this.viewModel;
         // At most one report is sent: the reported flag is set before sending. Both start times
         // must already be recorded as positive values, so a time still at zero produces no event.
         if (vm.active && !vm.reported && vm.cameraOpenTime > 0L && vm.previewStartTime > 0L) {
            vm.reported = true;
            long now = System.currentTimeMillis();
            VisualSearchTakePhotoVM currentVm = this.viewModel;
            PhotoSearchEnterParams params = currentVm.enterParams;
            // Both durations are measured from the same now. For example, with preview start at
            // 1000, camera open at 800 and now at 1500, the durations are 500 and 700 ms.
            long sincePreviewStart = now - currentVm.previewStartTime;
            long sinceCameraOpen = now - currentVm.cameraOpenTime;
            Dispatcher6.send("search_visual_camera_performance", params, new CameraPerfEvent("camera_ready", sincePreviewStart, sinceCameraOpen));
         }
      }

   }
}
