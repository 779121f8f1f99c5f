/*
 * Wire enum of nine kick-out reasons, codes 0 through 8, where code 0 is the unknown reason.
 * Encoding reads the code through getValue; decoding goes through the adapter held in ADAPTER,
 * which calls fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicKickoutReason implements WireEnum {
    VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN(0),
    VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT(1),
    VAR_LINK_MIC_KICKOUT_REASON_BY_HOST(2),
    VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION(3),
    VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT(4),
    VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR(5),
    VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION(6),
    VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS(7),
    VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH(8);
    
    /**
     * Created after all constants, since enum constants initialize first; the adapter's
     * constructor receives this enum class.
     */
    public static final ProtoAdapter<LinkMicKickoutReason> ADAPTER = new LinkMicKickoutReasonAdapter();
    public final int value;

    LinkMicKickoutReason(int value) {
        this.value = value;
    }

    /**
     * The switch maps each code directly to its constant; for example 5 returns the moderator
     * reason, while 9 or any negative code falls to default and returns null.
     */
    public static LinkMicKickoutReason fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT;
            case 2:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_HOST;
            case 3:
                return VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION;
            case 4:
                return VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT;
            case 5:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR;
            case 6:
                return VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION;
            case 7:
                return VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS;
            case 8:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
