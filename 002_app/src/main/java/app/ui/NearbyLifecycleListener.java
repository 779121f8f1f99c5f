/*
 * Starts or reports the nearby stay-time clock as BackgroundEvent values arrive, but only while
 * NearbySwitch.enabled is set.
 */
package app.ui;

public final class NearbyLifecycleListener<T> implements EventConsumer {
  public static final NearbyLifecycleListener INSTANCE;

  static {
    NearbyLifecycleListener nearbyLifecycleListener = new NearbyLifecycleListener<>();
    INSTANCE = nearbyLifecycleListener;
  }

  @Override
  public final void accept(Object o)
  {
    TraceLogger.begin("NearbyFragment@706.listenLifecycle$1");
    // Any other event type makes this cast throw ClassCastException.
    BackgroundEvent event = (BackgroundEvent) o;
    if (event.inBackground) {
      if (NearbySwitch.enabled) {
        StayTimeTracker.reportStayTime();
      }
    }
    else {
      if (NearbySwitch.enabled) {
        StayTimeTracker.startTiming();
      }
    }
    TraceLogger.end("NearbyFragment@706.listenLifecycle$1");
  }
}
