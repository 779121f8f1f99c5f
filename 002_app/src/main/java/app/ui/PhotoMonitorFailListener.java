/*
 * Consumer that ignores its input and records an empty TraceLogger span under one fixed label.
 */
package app.ui;

public final class PhotoMonitorFailListener<T> implements Consumer2 {
    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("PhotoMonitorLog@655e.monitorPhotoNetworkLoadedFail$2");
        TraceLogger.end("PhotoMonitorLog@655e.monitorPhotoNetworkLoadedFail$2");
    }
}
