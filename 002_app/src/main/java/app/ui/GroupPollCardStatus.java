/*
 * Wire protocol enum for a group poll card's status, where each constant carries the integer it is
 * encoded as, from 0 to 4. ADAPTER reads and writes the enum through GroupPollCardStatusAdapter,
 * which turns decoded numbers back into constants with fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GroupPollCardStatus implements WireEnum {
    GROUP_POLL_CARD_STATUS_UNKNOWN(0),
    GROUP_POLL_CARD_STATUS_ACTIVE(1),
    GROUP_POLL_CARD_STATUS_CLOSED(2),
    GROUP_POLL_CARD_STATUS_RECALLED(3),
    GROUP_POLL_CARD_STATUS_INVALID(4);

    public static final ProtoAdapter<GroupPollCardStatus> ADAPTER = new GroupPollCardStatusAdapter();
    public final int value;

    GroupPollCardStatus(int status) {
        this.value = status;
    }

    /**
     * Maps an encoded number back to its constant. Any number outside 0 to 4 gives null rather
     * than an exception.
     */
    public static GroupPollCardStatus fromValue(int status) {
        if (status == 0) {
            return GROUP_POLL_CARD_STATUS_UNKNOWN;
        }
        if (status == 1) {
            return GROUP_POLL_CARD_STATUS_ACTIVE;
        }
        if (status == 2) {
            return GROUP_POLL_CARD_STATUS_CLOSED;
        }
        if (status == 3) {
            return GROUP_POLL_CARD_STATUS_RECALLED;
        }
        if (status != 4) {
            return null;
        }
        return GROUP_POLL_CARD_STATUS_INVALID;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
