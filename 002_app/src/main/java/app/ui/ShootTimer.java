/*
 * Starts one shoot session per timer. The first call builds the session, records the
 * elapsed-realtime start and reports video_play; later calls change nothing.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

public final class ShootTimer {
    public ShootSession event;
    public long startTimeMillis;

    public static void initPlayEvent(ShootTimer self,
            ThoughtInfo info, User user, String previousPage, String enterFrom) {
        // While a session exists, repeated calls neither replace it nor report video_play again.
        if (self.event == null) {
            ThoughtReporter reporter = ThoughtReporter.instance;
            ShootSession data = reporter.createBubbleData(info, user, previousPage, enterFrom, null, null);

            self.event = data;
            self.startTimeMillis = SystemClock.elapsedRealtime();

            // getClass() here serves only as a null check on the singleton.
            ShootViewTracker.instance.getClass();
            ShootViewTracker.reportVideoPlay(data);
        }
    }
}
