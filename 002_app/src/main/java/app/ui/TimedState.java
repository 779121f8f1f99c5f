/*
 * Records its creation time in milliseconds; endTime stays -1 and isAlive stays true until
 * changed.
 */
package app.ui;

public final class TimedState {
  public final long startTime;
  public long endTime = -1;
  public boolean isAlive = true;

  public TimedState() {
    startTime = System.currentTimeMillis();
  }
}
