/*
 * Holds the card, the game type and an optional operator id for one pin request; callback is
 * always null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinCardRequest {
    public final SubPinCard card;
    public final GiftGameType gameType;
    public final Long operatorId;

    public PinCardRequest(SubPinCard card, GiftGameType gameType, Long l, int i) {
        // Bit value 4 of i discards the given operator id. The callers shown pass 12, and 12 & 4 =
        // 4, so operatorId ends up null.
        l = (i & 4) != 0 ? null : l;
        this.card = card;
        this.gameType = gameType;
        this.operatorId = l;
        this.callback = null;
    }

    public final Function0<Unit> callback;
}
