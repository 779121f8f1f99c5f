/*
 * Event carrying fans club info and a membership flag; FansClubStatusHandler acts on it only when
 * isMember is true.
 */
package app.ui;

public final class FansClubMemberMessage extends MessageEvent3 {
    public final FansClubInfo pickInfo;
    public final boolean isMember;

    public FansClubMemberMessage(FansClubInfo fansClubInfo, boolean isMember) {
        this.pickInfo = fansClubInfo;
        this.isMember = isMember;
    }
}
