/*
 * Scoped state for one game card. It bundles the card info, a timestamp, the promoting flag, the
 * user and tournament info, and a source label, all fixed at construction. Only visible can
 * change, and it starts as true.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.UserInfo;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class CardState implements ScopedState {

    public final GameCardInfo cardInfo;
    public final long timestamp;
    public final boolean promoting;
    public final UserInfo userInfo;
    public boolean visible;
    public final AudienceRoomInfoResponse.EsportsBriefTournamentInfo tournamentInfo;
    public final String source;

    public CardState(GameCardInfo gameCardInfo, long j, boolean z, UserInfo userInfo2, AudienceRoomInfoResponse.EsportsBriefTournamentInfo esportsBriefTournamentInfo, String str) {
        this.cardInfo = gameCardInfo;
        this.timestamp = j;
        this.promoting = z;
        this.userInfo = userInfo2;
        this.visible = true;
        this.tournamentInfo = esportsBriefTournamentInfo;
        this.source = str;
    }
}
