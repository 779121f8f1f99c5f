/*
 * Wire decoder for LinkMicApplyIntent: the superclass is bound to the enum class, and fromValue
 * delegates to the enum.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicApplyIntentAdapter extends EnumAdapter {
    public LinkMicApplyIntentAdapter() {
        super(LinkMicApplyIntent.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicApplyIntent.fromValue(value);
    }
}
