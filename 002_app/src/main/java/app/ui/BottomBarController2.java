/*
 * Contract for pushing progress times to a bar and managing its listeners.
 */
package app.ui;

public interface BottomBarController2 {
  void updateProgress(int currentMs, Float totalMs);

  void addListener(BarListener listener);

  void removeListener(BarListener listener);

  boolean isActive();
}
