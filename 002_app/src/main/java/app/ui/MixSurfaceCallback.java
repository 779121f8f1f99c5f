/*
 * Forwards SurfaceHolder lifecycle callbacks to the mixer by posting tasks to its main handler.
 * Each callback reads the handler afresh and drops the event if that handler is null.
 * surfaceCreated also drops the event when the holder has no Surface.
 */
package app.ui;

import lambdas.SurfaceChangedRunnable;
import lambdas.SurfaceCreatedRunnable;
import lambdas.TaggedRunnable;

import android.os.Handler;
import android.view.SurfaceHolder;

public final class MixSurfaceCallback implements SurfaceHolder.Callback {
   public final InteractMixManager mixer;

   public MixSurfaceCallback(InteractMixManager mixer) {
      this.mixer = mixer;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      InteractMixManager mixer = this.mixer;
      Handler handler = mixer.mixContext.mainHandler;
      if(handler != null) {
         // Format, width and height are captured in the task, so it works with the values from
         // this callback.
         ViewUtils.post(handler, new SurfaceChangedRunnable(holder, format, width, height, mixer, 0));
      }

   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      if(holder.getSurface() != null) {
         InteractMixManager mixer = this.mixer;
         Handler handler = mixer.mixContext.mainHandler;
         if(handler != null) {
            ViewUtils.post(handler, new SurfaceCreatedRunnable(holder, mixer, 106));
         }
      }

   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      InteractMixManager mixer = this.mixer;
      Handler handler = mixer.mixContext.mainHandler;
      if(handler != null) {
         // Surface destruction is posted like the other callbacks, not run inline.
         ViewUtils.post(handler, new TaggedRunnable(mixer, 240));
      }

   }
}
