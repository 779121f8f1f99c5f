/*
 * Wire decoder for LinkMicUserShareRevenueRatio codes, bound to the enum class, with fromValue
 * delegating to the enum and giving null for unknown codes.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicUserShareRevenueRatioAdapter extends EnumAdapter {
    public LinkMicUserShareRevenueRatioAdapter() {
        super(LinkMicUserShareRevenueRatio.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicUserShareRevenueRatio.fromValue(value);
    }
}
