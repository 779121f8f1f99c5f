/*
 * Wire EnumAdapter for LinkMicCompensateImType that decodes an int by delegating to the enum's
 * fromValue, so unknown numbers come back as null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicCompensateImTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicCompensateImType.fromValue(i);
    }

    public LinkMicCompensateImTypeAdapter() {
        super(LinkMicCompensateImType.class);
    }
}
