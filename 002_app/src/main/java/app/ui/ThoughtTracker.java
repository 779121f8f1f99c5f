package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

/**
 * The thought selected in the panel, with the value reported alongside it on
 * long-press events.
 */
public final class ThoughtTracker {
    public final String enterFrom;
    public final ThoughtInfo thoughtInfo;

    /**
     * The constructor takes enterFrom first, and thoughtInfo second.
     */
    public ThoughtTracker(String enterFrom, ThoughtInfo thoughtInfo) {
        this.thoughtInfo = thoughtInfo;
        this.enterFrom = enterFrom;
    }
}
