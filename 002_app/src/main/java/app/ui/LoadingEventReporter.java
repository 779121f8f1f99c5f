/*
 * Callable that records the slide_up_show_loading event inside a named Tracer section and returns
 * null, since a Void task has no value.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class LoadingEventReporter implements Callable<Void> {
    public LoadingEventReporter() {
    }

    @Override
    public final Void call() {
        Tracer.beginSection("LoadMoreFrameLayout@3c7d.reportShowLoadingEvent$1L");
        EventTracker2.onEventV3("slide_up_show_loading");
        Tracer.endSection("LoadMoreFrameLayout@3c7d.reportShowLoadingEvent$1L");
        return null;
    }
}
