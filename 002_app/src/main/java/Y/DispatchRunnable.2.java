/*
 * Wraps two deferred calls in one Runnable, chosen by kind. Kind 0 forwards eventName and payload,
 * as an app log event, to the feature service manager held in service. Kind 1 refreshes the
 * preload list of the async video preload manager held in service, with payload as the media list
 * and eventName as the key. Both calls are bracketed by trace begin and end markers.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.AppLogEvent;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.ugc.clientai.core.api.FeatureServiceManager;

import java.util.List;

public class DispatchRunnable implements Runnable {
    /**
     * Set once in the constructor; it picks which static helper run() calls. Any value other than
     * 0 or 1 makes run() do nothing.
     */
    public final int kind;

    public Object service;
    public Object payload;
    public String eventName;

    /**
     * Forwards an app log event to the feature service.
     */
    public static final void runHandleAppLogEvent(final DispatchRunnable self) {
        TraceLogger.begin("TTMClientAIEventDispatcher@fb1f.dispatch$1$1$1");
        try {
           ((FeatureServiceManager)self.service).handleAppLogEvent(self.eventName, (AppLogEvent) self.payload);
        } catch (Throwable e) {
            // Only exceptions that the filter reports as ignorable are swallowed. Any other is
            // rethrown, so the end marker below runs only after success or an ignored failure.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("TTMClientAIEventDispatcher@fb1f.dispatch$1$1$1");
    }

    /**
     * Refreshes the preload medias on the underlying preload manager.
     */
    public static final void runRefreshPreloadMedias(final DispatchRunnable self) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) self.service;
        List medias = (List) self.payload;
        String key = self.eventName;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$1L");
        manager.getPreloadManager().refreshPreloadMedias(key, medias);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$1L");
    }

    public DispatchRunnable(Object service, Object payload, String eventName,int kind) {
        this.kind = kind;
        this.service = service;
        this.payload = payload;
        this.eventName = eventName;
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0:
                DispatchRunnable.runHandleAppLogEvent(this);
                break;
            case 1:
                DispatchRunnable.runRefreshPreloadMedias(this);
                break;
        }
    }

    @Override public String toString() {
        return this.kind + "_" + super.toString();
    }
}
