/*
 * Connects a SurfaceView's holder callbacks to a replaceable renderer. bind registers this object
 * as the holder callback, and from then on surface creation, size changes and destruction go to
 * whichever renderer is current. The latest holder is cached so that a renderer set later can
 * attach straight away, and release frees the renderer's surface and drops it.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public final class SurfaceRenderHost implements RenderSurfaceProvider {
   public SurfaceView surfaceView;
   public FrameLayout container;
   public SurfaceHolder holder;
   public SurfaceRenderer renderer;

   @Override
   public final SurfaceView getSurfaceView() {
      return this.surfaceView;
   }

   @Override
   public final void release() {
      SurfaceRenderer current = this.renderer;
      if(current != null) {
         current.releaseSurface();
      }

      // Cleared so later surface callbacks no longer reach the released renderer.
      this.renderer = null;
   }

   @Override
   public final void setRenderer(SurfaceRenderer renderer) {
      this.renderer = renderer;
      SurfaceHolder currentHolder = this.holder;
      // A surface that already exists is handed over right away.
      if(currentHolder != null) {
         renderer.attachSurface(currentHolder.getSurface());
      }
   }

   @Override
   public final void setBackgroundColor(int color) {
      // The color change runs as a task posted to the main thread executor with zero delay, not
      // inline in the caller.
      MainThreadExecutor.postDelayed(0L, new BackgroundColorTask(this, color));
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      // Cached so that a renderer set after creation can still get this surface through
      // setRenderer.
      this.holder = holder;
      SurfaceRenderer current = this.renderer;
      if(current != null) {
         current.attachSurface(holder.getSurface());
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      SurfaceRenderer current = this.renderer;
      if(current != null) {
         current.releaseSurface();
      }

      // Dropping the holder stops a later setRenderer from attaching a surface that has already
      // been destroyed.
      this.holder = null;
   }

   public final void bind(SurfaceView surfaceView, FrameLayout container) {
      this.surfaceView = surfaceView;
      this.container = container;
      surfaceView.getHolder().addCallback(this);
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      // Also refreshes the cached holder, and the renderer gets the new width and height together
      // with the surface.
      this.holder = holder;
      SurfaceRenderer current = this.renderer;
      if(current != null) {
         current.resizeSurface(width, height, holder.getSurface());
      }
   }
}
