/*
 * Wraps an RGBA ByteBuffer as a non-texture VideoFrame buffer with a reference count and settable
 * timestamps. It reports buffer type 8, which VideoFrameDrawer uses to draw it with drawRgb.
 * Holders call retain to share the buffer and release to drop a share. The last release runs the
 * release callback and then onBufferReleased. Cropping, scaling and I420 conversion are not
 * supported.
 */
package app.ui;

import lambdas.TaggedRunnable;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.buffer.RoiInfo;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class RgbaFrameBuffer extends VideoFrame.a {
   public long captureMs;
   public long captureServerNtpMs;
   public final ByteBuffer data;
   public long effectServerNtpMs;
   public final int height;
   public final Runnable releaseCallback;
   /**
    * The count starts at 1 for the creator. After two retain calls, three releases are needed
    * before the callback runs.
    */
   public final AtomicInteger refCount = new AtomicInteger(1);
   public final int width;

   public RgbaFrameBuffer(ByteBuffer data, int width, int height, TaggedRunnable releaseCallback, long captureMs) {
      this.data = data;
      this.width = width;
      this.height = height;
      this.releaseCallback = releaseCallback;
      this.captureMs = captureMs;
   }

   @Override
   public final int getBufferType() {
      return 8;
   }

   @Override
   public final long getCaptureMs() {
      return this.captureMs;
   }

   @Override
   public final long getCaptureServerNtpMs() {
      return this.captureServerNtpMs;
   }

   @Override
   public final VideoFrame.IExtraData getExtData() {
      // No extra data or ROI is kept: getROIInfo returns null and setROIInfo discards its
      // argument.
      return null;
   }

   @Override
   public final long getEffectServerNtpMs() {
      return this.effectServerNtpMs;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final RoiInfo getROIInfo() {
      return null;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final boolean isTexture() {
      return false;
   }

   @Override
   public final void release() {
      // Only the step down to exactly 0 runs the callback, so it runs once. Further releases push
      // the count below 0 without running it again.
      if(this.refCount.decrementAndGet() == 0) {
         Runnable callback = this.releaseCallback;
         if(callback != null) {
            callback.run();
         }

         this.onBufferReleased();
      }

   }

   @Override
   public final void retain() {
      this.refCount.incrementAndGet();
   }

   @Override
   public final void setROIInfo(RoiInfo info) {
   }

   @Override
   public final VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
      // When FeatureFlag.isDebug is true this throws; otherwise it returns null, as toI420 does
      // too, so callers must handle a null result.
      if(FeatureFlag.isDebug()) {
         throw new AndroidRuntimeException("not supported cropAndScale");
      } else {
         return null;
      }
   }

   @Override
   public final VideoFrame.I420Buffer toI420() {
      if(FeatureFlag.isDebug()) {
         throw new AndroidRuntimeException("not supported covert from rgba buffer to i420 buffer");
      } else {
         return null;
      }
   }

   @Override
   public final void updateCaptureMs(long captureMs) {
      this.captureMs = captureMs;
   }

   @Override
   public final void updateCaptureServerNtpMs(long captureServerNtpMs) {
      this.captureServerNtpMs = captureServerNtpMs;
   }

   @Override
   public final void updateEffectServerNtpMs(long effectServerNtpMs) {
      this.effectServerNtpMs = effectServerNtpMs;
   }
}
