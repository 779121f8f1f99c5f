/*
 * Owns a GLSurface that renders into an Android Surface, and exposes make-current and swap
 * operations on it. The constructor creates the surface at 0x0, makes it current and swaps once.
 * resize replaces it with a new surface at the requested size. Once released is true, every
 * operation returns without touching the surface.
 */
package app.ui;

import android.view.Surface;

import com.ss.ttlivestreamer.core.opengl.GLSurface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlSurfaceWrapper implements MixSurfaceOps {
   public final AtomicBoolean released;
   public int height;
   public final Surface outputSurface;
   public GLSurface surface;
   public int width;

   public GlSurfaceWrapper(Surface outputSurface) {
      this.released = new AtomicBoolean(false);
      this.outputSurface = outputSurface;
      this.surface = new GLSurface();
      this.surface.nativeSurfaceCreate(0, 0, outputSurface);
      this.surface.nativeMakeCurrent();
      if(this.surface != null) {
         this.surface.nativeSwapBuffers();
      }

   }

   @Override
   public final void makeCurrent() {
      if(!this.released.get()) {
         if(this.surface != null) {
            this.surface.nativeMakeCurrent();
         }

      }
   }

   public final void resize(int width, int height) {
      if(!this.released.get()) {
         this.width = width;
         this.height = height;
         // The old surface is destroyed and then released before its replacement is created on the
         // same output Surface.
         if(this.surface != null) {
            this.surface.surfaceDestroy();
         }

         if(this.surface != null) {
            this.surface.release();
         }

         this.surface = new GLSurface();
         this.surface.nativeSurfaceCreate(width, height, this.outputSurface);
         // The new surface is made current before nativeSurfaceChanged reports the new size to it.
         if(this.surface != null) {
            this.surface.nativeMakeCurrent();
         }

         if(this.surface != null) {
            this.surface.nativeSurfaceChanged(width, height, 0);
         }

      }
   }

   @Override
   public final void swapBuffers() {
      if(!this.released.get()) {
         if(this.surface != null) {
            this.surface.nativeSwapBuffers();
         }

      }
   }
}
