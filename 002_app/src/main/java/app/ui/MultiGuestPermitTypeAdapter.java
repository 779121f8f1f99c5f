/*
 * Wire decoder for MultiGuestPermitType codes; the superclass is bound to the enum class and
 * fromValue delegates to the enum.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class MultiGuestPermitTypeAdapter extends EnumAdapter {
    public MultiGuestPermitTypeAdapter() {
        super(MultiGuestPermitType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return MultiGuestPermitType.fromValue(value);
    }
}
