/*
 * Records how a landing-page URL was served: task 0 handles the offline-preload status and task 1
 * the prefetch status. Each task logs the three flags at warn level. It then adds the URL to one
 * of the MetaReporter's URL collections for each matching flag, so one URL can land in two
 * collections. context must be a MetaReporter, and both tasks run under a trace section with
 * ExceptionFilter handling.
 */
package Y;

import app.ui.AppLogger2;
import shared.ExceptionFilter;
import app.ui.LogLevel2;
import app.ui.MetaReporter;
import shared.StringBuilderUtils;
import shared.TraceLogger;

public class ARunnableS0S1130000_37_I1 implements Runnable {
    public final int taskType;

    public String url;
    public boolean preloaded;
    public boolean requestReused;
    public boolean sspData;
    public Object context;

    public static final void runOfflinePreload(ARunnableS0S1130000_37_I1 arg) {
        String section = "CommerceLandPageSSPContext@54b7" + ".onOfflinePreloadStatus$1";
        TraceLogger.beginSection(section);
        try {
            arg.logOfflinePreload();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public static final void runPrefetchHit(ARunnableS0S1130000_37_I1 arg) {
        String section = "CommerceLandPageSSPContext@54b7" + ".onPrefetchHitStatus$1";
        TraceLogger.beginSection(section);
        try {
            arg.logPrefetchStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public final void logOfflinePreload() {
        AppLogger2.INSTANCE.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("onOfflinePreloadStatus, ").append(this.url).append(" \n isPreloaded=").append(this.preloaded).append("}, isRequestReused=").append(this.requestReused).append(", \n isSSPData=").append(this.sspData)), LogLevel2.W, "CommerceLandPageSSPContext_");
        // Either a preload or a reused request counts here. For example, preloaded false with
        // requestReused true still adds the URL.
        if (this.preloaded || this.requestReused) {
            ((MetaReporter) this.context).offlinePreloadedUrls.add(this.url);
        }
        // This check is independent of the one above: SSP data is tracked in its own collection.
        if (this.sspData) {
            ((MetaReporter) this.context).offlineSspUrls.add(this.url);
        }
    }

    /**
     * Follows the same flow as logOfflinePreload, but fills the prefetch collections.
     */
    public final void logPrefetchStatus() {
        AppLogger2.INSTANCE.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPrefetchStatus, ").append(this.url).append(" \n isPreloaded=").append(this.preloaded).append("}, isRequestReused=").append(this.requestReused).append(", \n isSSPData=").append(this.sspData)), LogLevel2.W, "CommerceLandPageSSPContext_");
        if (this.preloaded || this.requestReused) {
            ((MetaReporter) this.context).prefetchedUrls.add(this.url);
        }
        if (this.sspData) {
            ((MetaReporter) this.context).prefetchSspUrls.add(this.url);
        }
    }

    public ARunnableS0S1130000_37_I1(String url, boolean preloaded, boolean requestReused, boolean sspData, MetaReporter reporter, int taskType) {
        this.taskType = taskType;
        this.url = url;
        this.preloaded = preloaded;
        this.requestReused = requestReused;
        this.sspData = sspData;
        this.context = reporter;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ARunnableS0S1130000_37_I1.runOfflinePreload(this);
                break;
            case 1:
                ARunnableS0S1130000_37_I1.runPrefetchHit(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
