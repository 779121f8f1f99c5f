/*
 * Receives progress updates with a seek position, a reset, and seeks to a position.
 */
package app.ui;

public interface ProgressCallback5 {
   void onProgress(float progress, SeekPosition position);

   void onReset();

   void onSeek(SeekPosition position);
}
