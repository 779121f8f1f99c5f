/*
 * Draws a video frame through an ANativeWindowRenderDrawer, choosing the drawer call by buffer
 * type and returning that call's result. Unknown buffer types return false.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.render.ANativeWindowRenderDrawer;

public final class VideoFrameDrawer {
   public static boolean drawFrame(ANativeWindowRenderDrawer drawer, VideoFrame frame) {
      VideoFrame.Buffer buffer = frame.getBuffer();
      // Type 3 is cast to YuvFrameBuffer and drawn at the frame's rotated size, using its three
      // planes and their strides.
      if(buffer.getBufferType() == 3) {
         YuvFrameBuffer yuvBuffer = (YuvFrameBuffer)buffer;
         return drawer.drawRawYuv(frame.getRotatedWidth(), frame.getRotatedHeight(), yuvBuffer.getDataY(), yuvBuffer.getDataU(), yuvBuffer.getDataV(), yuvBuffer.strideY, yuvBuffer.strideU, yuvBuffer.strideV);
      }

      if(buffer.getBufferType() == 8) {
         RgbaFrameBuffer rgbaBuffer = (RgbaFrameBuffer)buffer;
         // RGBA buffers are drawn at the buffer's own width and height, not the rotated frame
         // size.
         return drawer.drawRgb(rgbaBuffer.width, rgbaBuffer.height, rgbaBuffer.data);
      }

      return false;
   }
}
