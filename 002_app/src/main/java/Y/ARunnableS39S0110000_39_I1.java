/*
 * Runnable tasks that carry a target and a boolean flag, and run as one of eight player, traffic,
 * list, web view install, camera torch or scan failure actions picked by taskType. run() switches
 * to a static wrapper. Most wrappers open a trace section, cast target and pass flag on. Errors
 * that ExceptionFilter accepts are swallowed so the section still ends. The list refresh has no
 * trace or filter, and the scan failure handler only traces. The torch change is done in an
 * instance method.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ToastBuilder;
import app.ui.ExceptionFilter;
import app.ui.CameraConfig;
import app.ui.CameraSession;
import app.ui.AutoFocusManager;
import app.ui.CameraInstance;
import app.ui.QRCodeScanPresenter;
import app.ui.PlayerMsgProxy;
import app.ui.WebViewInstaller;
import app.ui.InstallCallback;
import app.ui.TrafficStatistics;
import app.ui.ListPanel;
import app.ui.PlayableHolder;

import android.app.Activity;
import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each instance holds one fixed action, target and flag.
 */
public class ARunnableS39S0110000_39_I1 implements Runnable {
   public final int taskType;
   public Object target;
   /**
    * Depending on the task, the flag means enable, loop, foreground, install result, torch state
    * or which message to show.
    */
   public boolean flag;

   public ARunnableS39S0110000_39_I1(Object target, boolean flag, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.flag = flag;
   }

   // Dispatches to the task selected by taskType.
   @Override
   public final void run() {
      // Values outside 0 to 7 match no case, and the task then does nothing.
      switch (this.taskType) {
         case 0:
            runSetRadioModeEnable(this);
            break;
         case 1:
            runSetLoop(this);
            break;
         case 2:
            runStatusChange(this);
            break;
         case 3:
            runRefreshHolder(this);
            break;
         case 4:
            runInstallTTWebView1(this);
            break;
         case 5:
            runInstallTTWebView2(this);
            break;
         case 6:
            runSetTorch(this);
            break;
         case 7:
            runScanFailed(this);
      }

   }

   public static final void runSetRadioModeEnable(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("PlayerMsgProxy@fae.setRadioModeEnable$1");

      try {
         ((PlayerMsgProxy)task.target).player.setRadioModeEnable(task.flag);
      } catch (Throwable error) {
         // Errors accepted by the filter are swallowed so the trace section still ends.
         if (!ExceptionFilter.shouldIgnore(error)) {
            // A rejected error skips the end call below.
            throw error;
         }
      }

      TraceLogger.end("PlayerMsgProxy@fae.setRadioModeEnable$1");
   }

   public static final void runSetLoop(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("PlayerMsgProxy@fae.setLoop$1");

      try {
         ((PlayerMsgProxy)task.target).player.setLoop(task.flag);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("PlayerMsgProxy@fae.setLoop$1");
   }

   /**
    * updateTraffic runs before inBackground changes, so it still sees the old value. A flag of
    * true makes inBackground false.
    */
   public static final void runStatusChange(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("NewTrafficStatisticsImpl@fc1.onStatusChange$1");

      try {
         ((TrafficStatistics)task.target).updateTraffic();
         ((TrafficStatistics)task.target).inBackground = !task.flag;
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("NewTrafficStatisticsImpl@fc1.onStatusChange$1");
   }

   /**
    * Has no trace or error filter. If the recycler view is missing, or the holder at
    * currentPosition is not bound or not a PlayableHolder, nothing happens.
    */
   public static final void runRefreshHolder(ARunnableS39S0110000_39_I1 task) {
      ListPanel panel = (ListPanel)task.target;
      boolean enabled = task.flag;
      RecyclerView recyclerView = panel.recyclerView;
      if (recyclerView != null) {
         Object holder = recyclerView.findViewHolderForAdapterPosition(panel.currentPosition);
         // Passes the flag, a fixed true, and the inverse of the panel's inactive state.
         if (holder instanceof PlayableHolder) {
            ((PlayableHolder)holder).updateState(enabled, true, !panel.inactive);
         }
      }

   }

   /**
    * Forwards the install result flag and the callback to the installer singleton.
    */
   public static final void runInstallTTWebView1(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("TTWebViewInstaller@1071.installTTWebView$1$1");

      try {
         WebViewInstaller.INSTANCE.onInstallFinished(task.flag, (InstallCallback)task.target);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("TTWebViewInstaller@1071.installTTWebView$1$1");
   }

   /**
    * Same as the first install callback, under its own trace name.
    */
   public static final void runInstallTTWebView2(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("TTWebViewInstaller@1071.installTTWebView$1$2");

      try {
         WebViewInstaller.INSTANCE.onInstallFinished(task.flag, (InstallCallback)task.target);
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("TTWebViewInstaller@1071.installTTWebView$1$2");
   }

   /**
    * The torch change runs inside the filtered trace section.
    */
   public static final void runSetTorch(ARunnableS39S0110000_39_I1 task) {
      TraceLogger.begin("CameraInstance@2707.setTorch$1");

      try {
         task.setTorch();
      } catch (Throwable error) {
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("CameraInstance@2707.setTorch$1");
   }

   /**
    * Has no error filter. The trace section is ended in both branches.
    */
   public static final void runScanFailed(ARunnableS39S0110000_39_I1 task) {
      QRCodeScanPresenter presenter = (QRCodeScanPresenter)task.target;
      boolean alternative = task.flag;
      TraceLogger.begin("QRCodeScanPresenter@e78f.onScanFailed$1L");
      Activity activity = presenter.activity;
      // A missing or destroyed activity gets no toast.
      if (activity != null && !activity.isDestroyed()) {
         ToastBuilder toast = new ToastBuilder(presenter.activity);
         int messageRes;
         // The flag only selects which of two string resources is shown.
         if (alternative) {
            messageRes = 2131837248;
         } else {
            messageRes = 2131839958;
         }

         toast.setText(messageRes);
         toast.show();
         TraceLogger.end("QRCodeScanPresenter@e78f.onScanFailed$1L");
      } else {
         TraceLogger.end("QRCodeScanPresenter@e78f.onScanFailed$1L");
      }
   }

   /**
    * With no camera, nothing happens.
    */
   public final void setTorch() {
      CameraSession session = ((CameraInstance)this.target).session;
      boolean enable = this.flag;
      Camera camera = session.camera;
      if (camera != null) {
         try {
            Camera.Parameters parameters = camera.getParameters();
            String flashMode;
            boolean torchOn;
            // The flash mode "on" or "torch" counts as already lit; a null parameter set or null
            // mode counts as off.
            if (parameters != null && (flashMode = parameters.getFlashMode()) != null
                  && ("on".equals(flashMode) || "torch".equals(flashMode))) {
               torchOn = true;
            } else {
               torchOn = false;
            }

            // Parameters are written only when the requested state differs from the current one.
            if (enable != torchOn) {
               // Autofocus is stopped before setParameters and restarted afterwards.
               AutoFocusManager focusManager = session.autoFocusManager;
               if (focusManager != null) {
                  focusManager.stop();
               }

               // Parameters are read again instead of reusing the earlier copy, and the torch is
               // set on the new copy.
               Camera.Parameters newParameters = session.camera.getParameters();
               CameraConfig.setTorch(newParameters, enable);
               session.camera.setParameters(newParameters);
               AutoFocusManager restartedManager = session.autoFocusManager;
               if (restartedManager != null) {
                  restartedManager.stopped = false;
                  // A new focus cycle starts only if autofocus is in use and none is already
                  // running. If autoFocus throws, a later retry is scheduled.
                  if (restartedManager.useAutoFocus && !restartedManager.focusing) {
                     try {
                        restartedManager.camera.autoFocus(restartedManager.autoFocusCallback);
                        restartedManager.focusing = true;
                        return;
                     } catch (RuntimeException e) {
                        restartedManager.autoFocusAgainLater();
                     }
                  }
               }
            }
         } catch (RuntimeException e) {
            // Camera parameters could not be read or applied; the torch stays as it is.
         }
      }

   }

   /**
    * Produces taskType, an underscore, then the default Object string.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.taskType).append('_');
      builder.append(super.toString());
      return builder.toString();
   }
}
