/*
 * Holds one EventLiveData2, created with the holder and never replaced.
 */
package app.ui;

public final class LiveHolder2 {
    public final EventLiveData2 liveData = new EventLiveData2<>();
}
