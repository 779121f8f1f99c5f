/*
 * Wire decoder for LinkMicShareRevenueSetting codes, bound to the enum class, with fromValue
 * delegating to the enum and giving null for unknown codes.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicShareRevenueSettingAdapter extends EnumAdapter {
    public LinkMicShareRevenueSettingAdapter() {
        super(LinkMicShareRevenueSetting.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicShareRevenueSetting.fromValue(value);
    }
}
