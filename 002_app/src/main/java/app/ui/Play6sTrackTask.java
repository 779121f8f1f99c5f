/*
 * Runnable on the search resume path that sends play_6s unless that name is already in the given
 * tracked-event set. It logs through AdLogHelper, sends a draw_ad event with the delegate's track
 * params, and reports through the supplied PlaySessionReporter. run adds the trace section and
 * exception guard.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Set;

public final class Play6sTrackTask implements Runnable {
    public final Set<String> trackedEvents;
    public final CommerceVideoDelegateKt videoDelegate;
    public final PlaySessionReporter adTrackHelper;

    public Play6sTrackTask(Set<String> set, CommerceVideoDelegateKt commerceVideoDelegateKt, PlaySessionReporter playSessionReporter) {
        this.trackedEvents = set;
        this.videoDelegate = commerceVideoDelegateKt;
        this.adTrackHelper = playSessionReporter;
    }

    public final void sendPlay6s() {
        Set<String> set = this.trackedEvents;
        // A null set counts as nothing recorded, so the event goes out. This task never adds
        // "play_6s" itself, so preventing repeats depends on whoever fills the set.
        if (!(set != null && set.contains("play_6s"))) {
            CommerceVideoDelegateKt commerceVideoDelegateKt = this.videoDelegate;
            Context context = commerceVideoDelegateKt.context;
            Aweme aweme = commerceVideoDelegateKt.aweme;
            AdLogHelper.sendEvent(context, "play_6s", aweme, AdLogHelper.buildEventParams(context, aweme));
            Aweme currentAweme = this.videoDelegate.aweme;
            EventBuilder eventBuilder = EventBuilderFactory.create("draw_ad", "play_6s", currentAweme != null ? currentAweme.getAwemeRawAd() : null);
            this.videoDelegate.appendTrackParams(eventBuilder);
            // This path calls send() where Play6sMobTask calls submit(), and it adds no
            // is_backfilled or duration params.
            eventBuilder.send();
            // The reporter receives the delegate's aweme as it is, which may be null.
            this.adTrackHelper.report(this.videoDelegate.aweme, "play_6s");
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceHelper.begin("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$3");
        try {
            sendPlay6s();
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceHelper.end("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$3");
    }
}
