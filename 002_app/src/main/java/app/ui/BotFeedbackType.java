/*
 * Wire enum of bot feedback kinds, each carrying the integer used on the wire.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotFeedbackType implements WireEnum {
    BOT_FEEDBACK_TYPE_UNKNOWN(0),
    BOT_FEEDBACK_TYPE_POSITIVE(1),
    BOT_FEEDBACK_TYPE_NEGATIVE(2);
    
    public static final ProtoAdapter<BotFeedbackType> ADAPTER = new BotFeedbackTypeAdapter();
    public final int value;

    /**
     * Maps 0, 1 and 2 to the three constants; any other value, such as 3 or -1, returns null
     * rather than throwing.
     */
    public static BotFeedbackType fromValue(int i) {
        if (i == 0) {
            return BOT_FEEDBACK_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return BOT_FEEDBACK_TYPE_POSITIVE;
        }
        if (i != 2) {
            return null;
        }
        return BOT_FEEDBACK_TYPE_NEGATIVE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    private BotFeedbackType(int i) {
        this.value = i;
    }
}
