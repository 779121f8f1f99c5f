/*
 * Immutable notice record with an id, content, extra text and a time window; the constructor takes
 * the end time first, then the start time.
 */
package app.ui;

public final class TimedNoticeInfo {
    public final String noticeId;
    public final long endTime;
    public final long startTime;
    public final String content;
    public final String extra;

    public TimedNoticeInfo(long j, long j2, String noticeId, String content, String extra) {
        this.noticeId = noticeId;
        this.endTime = j;
        this.startTime = j2;
        this.content = content;
        this.extra = extra;
    }
}
