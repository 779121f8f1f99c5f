/*
 * Holds the timing and status shared by a top-guest play session. start stamps startMillis only
 * when the user may play, and the subclasses read that value when reporting the end. playStatus
 * begins at 1, and start reports success only while it is still 1.
 */
package app.ui;

import webcast.data.multi_guest_play.TopGuestMetaContent;

public abstract class TopGuestPlayState {
    public boolean forceActive;
    public long startMillis;
    public String statusText = "";
    public long otherPlayDurationMillis;
    public long lastSegmentMillis;

    public TopGuestPlayState(int variant) {}

    /**
     * Returns 0 when a bound is unset (zero) or start is not before end; for example, start 1000
     * and end 4500 give 3500.
     */
    public final long computeDurationMillis(long start, long end) {
        if (start >= end || start == 0L || end == 0L) {
            return 0L;
        }
        long segmentStart = this.lastSegmentMillis;
        if (segmentStart != 0L) {
            this.otherPlayDurationMillis += end - segmentStart;
        }
        return end - start;
    }

    public final boolean isPlayable() {
        return CurrentUserProvider.isCurrentUserHost() || this.forceActive;
    }

    public synchronized boolean canEnd(TopGuestMetaContent content, int displayedGuestCount, String trigger) {
        return isPlayable();
    }

    public synchronized boolean start(TopGuestMetaContent content, String trigger) {
        if (isPlayable()) {
            this.startMillis = System.currentTimeMillis();
        }
        if (isPlayable() && this.playStatus == 1) {
            return true;
        }
        return false;
    }

    public int playStatus = 1;
}
