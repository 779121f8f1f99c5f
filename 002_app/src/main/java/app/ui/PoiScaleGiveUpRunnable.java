/*
 * Runs between trace markers and reads the shared scaled flag, so a scale already done elsewhere
 * is not repeated. Only throwables that ExceptionFilter does not mark ignorable are rethrown.
 */
package app.ui;

/**
 * Scales the popup unless the scaler has already scaled it.
 */
public final class PoiScaleGiveUpRunnable implements Runnable {
    public final PopupScaler scaler;

    public PoiScaleGiveUpRunnable(PopupScaler scaler) {
        this.scaler = scaler;
    }

    @Override
    public void run() {
        TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.scheduleGiveUp$runnable$1");
        try {
            PopupScaler s = scaler;
            if (!s.scaled) {
                s.scale();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.scheduleGiveUp$runnable$1");
    }
}
