/*
 * Wire decoder for LinkMicAudienceUserReturnType codes, bound to the enum class and delegating
 * fromValue to the enum, so unknown codes give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicAudienceUserReturnTypeAdapter extends EnumAdapter {
    public LinkMicAudienceUserReturnTypeAdapter() {
        super(LinkMicAudienceUserReturnType.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicAudienceUserReturnType.fromValue(value);
    }
}
