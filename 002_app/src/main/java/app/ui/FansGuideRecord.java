/*
 * One guide showing: its animation type, club info, start and end times, and target entrance. Only
 * animType can be reassigned after construction.
 */
package app.ui;

public final class FansGuideRecord {
    public AnimationType animType;
    public final long endTime;
    public final FansClubInfo info;
    public final FansGuideEntrance entrance;
    public final long startTime;

    public FansGuideRecord(AnimationType animType, FansClubInfo fansClubInfo, long j, long j2, FansGuideEntrance target) {
        this.animType = animType;
        this.info = fansClubInfo;
        this.startTime = j;
        this.endTime = j2;
        this.entrance = target;
    }
}
