/*
 * Runs one of two jobs picked by kind against a shared target. Kind 0 treats the target as a
 * VideoRenderState and hands on the current frame: as a texture with a 2D transform matrix when
 * texture output is on, otherwise as a buffer with plain rotation values. Kind 1 treats it as a
 * LiveLogService and sends a bitrate-adjust timing event. The adjustment, timestamp and timeCost
 * fields feed both jobs, and each job opens a TraceLogger section before its work and closes it
 * after. Any other kind does nothing.
 */
package Y;

import X.ExceptionFilter;
import X.LiveLogService;
import X.MatrixFactory;
import X.MatrixUtil;
import X.RenderStateBase;
import X.TraceLogger;
import X.VideoRenderState;

import android.graphics.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliverFrameRunnable implements Runnable {
   /**
    * Chosen at construction and final: 0 delivers a frame, 1 reports a bitrate adjustment.
    */
   public final int kind;
   /**
    * Must be a VideoRenderState for kind 0 and a LiveLogService for kind 1, or the cast in that
    * job fails.
    */
   public Object target;
   /**
    * Passed first to both deliver calls for kind 0; for kind 1 its sign gives the adjustment flag
    * and its magnitude the step.
    */
   public int adjustment;
   public long timestamp;
   public long timeCost;

   public final void deliverFrame() {
      if (((VideoRenderState) this.target).isTextureOutput()) {
         Matrix matrix;
         // With the cache on, the state's transformCache is refreshed from the current rotation,
         // mirror flags and display orientation, and its matrix is reused, so no Matrix is built
         // per frame here.
         if (MatrixFactory.useTransformCache) {
            VideoRenderState state = (VideoRenderState) this.target;
            state.transformCache.update(state.rotation, state.mirrorX, state.mirrorY, state.displayOrientation);
            matrix = ((VideoRenderState) this.target).transformCache.matrix;
         } else {
            // Rotate and mirror around the texture centre, then apply the display transform.
            matrix = new Matrix();
            // Pre-operations act on points in reverse order: shift by -0.5, mirror, rotate, shift
            // back, keeping the centre fixed. Example with mirrorX and no rotation: (0.2, 0.3)
            // becomes (-0.3, -0.2), then (0.3, -0.2), then (0.8, 0.3).
            matrix.preTranslate(0.5F, 0.5F);
            matrix.preRotate(((VideoRenderState) this.target).rotation);
            RenderStateBase state = (VideoRenderState) this.target;
            matrix.preScale(state.mirrorX ? -1.0F : 1.0F, !state.mirrorY ? 1.0F : -1.0F);
            matrix.preTranslate(-0.5F, -0.5F);
            // postConcat applies the display transform after the centred rotate and mirror, to the
            // already transformed coordinates.
            matrix.postConcat(MatrixUtil.createTransform(0, ((VideoRenderState) this.target).displayOrientation));
         }
         RenderStateBase state = (VideoRenderState) this.target;
         state.deliverTextureFrame(adjustment, false, state.textureWidth, state.textureHeight, matrix, timestamp, timeCost, 0L);
         return;
      }
      VideoRenderState state = (VideoRenderState) this.target;
      state.deliverBufferFrame(adjustment, false, state.frameWidth, state.frameHeight, state.rotation, state.displayOrientation, timestamp, null, timeCost, 0L);
   }

   public static final void runTryDeliverFrame(DeliverFrameRunnable runnable) {
      TraceLogger.begin("CameraVideoCapturer@8f5e.tryDeliverFrame$1");

      try {
         runnable.deliverFrame();
      } catch (Throwable e) {
         // Throwables the filter marks ignorable are swallowed so the trace end still runs; any
         // other is rethrown.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("CameraVideoCapturer@8f5e.tryDeliverFrame$1");
   }

   public static final void runReportBwAdjustTime(DeliverFrameRunnable runnable) {
      LiveLogService service = (LiveLogService)runnable.target;
      long time = runnable.timestamp;
      int step = runnable.adjustment;
      long cost = runnable.timeCost;
      TraceLogger.begin("VeLiveLogService@5388.onReportBwAdjustTime$1L");
      // A null log means nothing is sent. Example: step -3 gives adjustment 0 and adjust_step 3,
      // step 2 gives 1 and 2, and step 0 gives 0 and 0.
      JSONObject log = service.createLog(time, (String)null);
      if (log != null) {
         try {
            log.put("event_key", "bitrate_adjust_timecost").put("adjustment", step > 0 ? 1 : 0)
                  .put("adjust_step", Math.abs(step)).put("adjust_time_cost", cost);
            service.logSender.send(log);
         } catch (JSONException ignored) {
         }
      }

      TraceLogger.end("VeLiveLogService@5388.onReportBwAdjustTime$1L");
   }

   public DeliverFrameRunnable(Object target, int adjustment, long timestamp, long timeCost, int kind) {
      this.kind = kind;
      this.target = target;
      this.adjustment = adjustment;
      this.timestamp = timestamp;
      this.timeCost = timeCost;
   }

   @Override
   public final void run() {
      // Kinds other than 0 and 1 fall to default and do nothing.
      switch (this.kind) {
         case 0:
            runTryDeliverFrame(this);
            return;
         case 1:
            runReportBwAdjustTime(this);
            return;
         default:
      }
   }

   @Override
   public String toString() {
      // Prefixes the kind to Object's default class-and-hash string so instances show which job
      // they run.
      return this.kind + "_" + super.toString();
   }
}
