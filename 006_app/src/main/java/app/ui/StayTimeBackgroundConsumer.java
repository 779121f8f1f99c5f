/*
 * Marks the stay-time component once an app background switch reports true. The flag is only ever
 * set here and never cleared, so a later false value leaves it set.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.staytime.component.AIRemixStayTimeMobComponent;

public final class StayTimeBackgroundConsumer<T> implements Consumer2 {
    public final AIRemixStayTimeMobComponent component;

    public final void accept(Object obj) {
        // The trace section brackets the check, so its timing is recorded under this label.
        TraceLogger.beginSection("AIRemixStayTimeMobComponent@4e7f.subscribeAppBackgroundSwitch$1");
        if (((Boolean) obj).booleanValue()) {
            component.hasEnteredBackground = true;
        }
        TraceLogger.endSection("AIRemixStayTimeMobComponent@4e7f.subscribeAppBackgroundSwitch$1");
    }

    public StayTimeBackgroundConsumer(AIRemixStayTimeMobComponent aIRemixStayTimeMobComponent) {
        this.component = aIRemixStayTimeMobComponent;
    }
}
