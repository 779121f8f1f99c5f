/*
 * Callback through which a new integer mode is delivered to listeners.
 */
package app.ui;

public interface ModeChangeListener {
  void onModeChanged(int mode);
}
