/*
 * A callback contract for start, progress with current and total counts, and finish.
 */
package app.ui;

public interface ProgressListener {
  void onFinish();

  void onProgress(long current, long total);

  void onStart();
}
