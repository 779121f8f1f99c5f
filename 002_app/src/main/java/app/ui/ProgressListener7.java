/*
 * Defines a callback that receives float progress values and integer index changes.
 */
package app.ui;

public interface ProgressListener7 {
   void onProgress(float progress);

   void onIndexChanged(int index);
}
