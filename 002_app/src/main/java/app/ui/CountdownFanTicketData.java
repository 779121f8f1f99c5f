/*
 * Immutable snapshot of one user's fan-ticket progress toward a countdown target score, handed to
 * CountdownActions.updateFanTicketData.
 */
package app.ui;

public final class CountdownFanTicketData {
    public final int completionProgressPercent;
    public final long countdownId;
    public final String linkMicId;
    public final long score;
    public final long targetScore;
    public final long userId;

    /**
     * Arguments run userId, completionProgressPercent, countdownId, targetScore, linkMicId, score,
     * which is not field order, so check positions at call sites; the longs after the int are easy
     * to swap.
     */
    public CountdownFanTicketData(long j, int i, long j2, long j3, String str, long j4) {
        this.userId = j;
        this.linkMicId = str;
        this.countdownId = j2;
        this.targetScore = j3;
        this.score = j4;
        this.completionProgressPercent = i;
    }

    @Override
    public String toString() {
        // Lists fields in a fixed order, ending with completionProgressPercent, for logging.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("CountdownFanTicketData(userId=");
        newStringBuilder.append(this.userId);
        newStringBuilder.append(", linkMicId=");
        newStringBuilder.append(this.linkMicId);
        newStringBuilder.append(", countdownId=");
        newStringBuilder.append(this.countdownId);
        newStringBuilder.append(", targetScore=");
        newStringBuilder.append(this.targetScore);
        newStringBuilder.append(", score=");
        newStringBuilder.append(this.score);
        newStringBuilder.append(", completionProgressPercent=");
        newStringBuilder.append(this.completionProgressPercent);
        newStringBuilder.append(')');
        return StringBuilderUtils.build(newStringBuilder);
    }
}
