/*
 * Sends a "play_2s" draw ad event for the delegate's current video. run wraps trackPlay2s in trace
 * markers. trackPlay2s skips when trackedEvents already holds the tag; otherwise it builds the
 * event, marks reshow ads, lets the delegate attach its data, sends it and reports to the
 * PlaySessionReporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Set;

public final class PlayProgressTrackTask implements Runnable {
    public final Set<String> trackedEvents;
    public final CommerceVideoDelegateKt videoDelegate;
    public final PlaySessionReporter tracker;


    public PlayProgressTrackTask(
        final Set<String> set,
            final CommerceVideoDelegateKt kt, PlaySessionReporter tracker
    ) {
        this.trackedEvents = set;
        this.videoDelegate = kt;
        this.tracker = tracker;
    }

    /**
     * The set is only read here; a null set counts as nothing tracked, so the event is sent.
     */
    public final void trackPlay2s() {
        Set<String> events = this.trackedEvents;
        boolean alreadyTracked;
        if (events == null) {
            alreadyTracked = false;
        } else {
            alreadyTracked = events.contains("play_2s");
        }

        if (!alreadyTracked) {
            Aweme aweme = this.videoDelegate.aweme;
            EventBuilder event;
            if (aweme != null) {
                event = EventBuilderFactory.create("draw_ad", "play_2s", aweme.getAwemeRawAd());
            } else {
                event = EventBuilderFactory.create("draw_ad", "play_2s", null);
            }
            Aweme currentAweme = this.videoDelegate.aweme;

            boolean isReshow = false;
            if (currentAweme != null) {
                AwemeRawAd rawAd = currentAweme.getAwemeRawAd();
                if (rawAd != null) {
                    isReshow = rawAd.isReshowAd();
                }
            }

            // is_reshow is added with value 1 only for reshow ads; otherwise the parameter is
            // absent.
            if (isReshow) {
                event.addParam(1, "is_reshow");
            }

            // The delegate attaches its data before send, so that data is part of the sent event.
            this.videoDelegate.attachEvent(event);

            event.send();
            this.tracker.reportPlayEvent(this.videoDelegate.aweme, "play_2s");
        }

    }

    @Override
    public void run() {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$2");

        try {
            this.trackPlay2s();
        } catch (Throwable throwable) {
            // Ignorable throwables are swallowed; any other is rethrown, and end is then not
            // logged.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$2");
    }
}
