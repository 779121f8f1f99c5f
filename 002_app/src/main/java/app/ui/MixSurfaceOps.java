/*
 * Lets a mixer make a GL surface current and present its frame.
 */
package app.ui;

public interface MixSurfaceOps {
   void makeCurrent();

   void swapBuffers();
}
