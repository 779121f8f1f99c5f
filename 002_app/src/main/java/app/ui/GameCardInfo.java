/*
 * Value object for a game card: its type, title, subtitle and timeout, an optional task and drops
 * info, and a CTA info. The CTA info stays mutable, and GameInfoParser fills it in after the card
 * is built.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.BriefGameTask;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class GameCardInfo {
    public final int type;
    public final String title;
    public final String subtitle;
    public final long timeoutMillis;
    public final BriefGameTask task;
    public final AudienceRoomInfoResponse.DropsInfo drops;
    public GameCTAInfo ctaInfo;

    public GameCardInfo(int i, String str, String str2, long j, BriefGameTask briefGameTask, AudienceRoomInfoResponse.DropsInfo dropsInfo, GameCTAInfo gameCTAInfo) {
        this.type = i;
        this.title = str;
        this.subtitle = str2;
        this.timeoutMillis = j;
        this.task = briefGameTask;
        this.drops = dropsInfo;
        this.ctaInfo = gameCTAInfo;
    }

    /**
     * Mask constructor: bit 16 nulls the task, bit 64 nulls the CTA info, and drops is always
     * null. For example, mask 80 nulls both, while mask 0 keeps both.
     */
    public GameCardInfo(int i, String str, String str2, long j, BriefGameTask briefGameTask, GameCTAInfo gameCTAInfo, int i2) {
        this(i, str, str2, j, (i2 & 16) != 0 ? null : briefGameTask, (AudienceRoomInfoResponse.DropsInfo) null, (i2 & 64) != 0 ? null : gameCTAInfo);
    }
}
