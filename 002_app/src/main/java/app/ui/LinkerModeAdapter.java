/*
 * Wire enum adapter for LinkerMode that decodes through the enum's switch, so integers outside 0
 * to 3 yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkerModeAdapter extends EnumAdapter<LinkerMode> {
    public LinkerModeAdapter() {
        super(LinkerMode.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkerMode fromValue(int i) {
        return LinkerMode.fromValue(i);
    }
}
