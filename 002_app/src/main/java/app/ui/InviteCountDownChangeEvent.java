/*
 * Analytics event that carries a single long time value and compares by that value.
 */
package app.ui;

public final class InviteCountDownChangeEvent extends AnalyticsEvent4 {
    public final long time;

    public InviteCountDownChangeEvent(long time) {
        super();
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteCountDownChangeEvent)) {
            return false;
        }
        InviteCountDownChangeEvent inviteCountDownChangeEvent = (InviteCountDownChangeEvent) obj;
        // Two events are equal exactly when their time values match, because no other state exists
        // to compare.
        if (this.time != inviteCountDownChangeEvent.time) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on time, which keeps it consistent with equals.
        return ViewUtils.hashLong(this.time);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        // For time 30 the output is "InviteCountDownWallpaperChange(time=30)".
        sb.append("InviteCountDownWallpaperChange(time=");
        sb.append(this.time);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
