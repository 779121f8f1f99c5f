/*
 * Wire adapter decoding integers to BotFeedbackType via the enum's lookup; unknown values give
 * null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class BotFeedbackTypeAdapter extends EnumAdapter<BotFeedbackType> {
    public BotFeedbackTypeAdapter() {
        super(BotFeedbackType.class);
    }

    @Override
    public final BotFeedbackType fromValue(int i) {
        return BotFeedbackType.fromValue(i);
    }
}
