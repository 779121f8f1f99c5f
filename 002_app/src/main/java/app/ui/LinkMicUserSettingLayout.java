/*
 * Wire protobuf enum with two layout constants on wire values 0 and 1; fromValue turns an int back
 * into a constant and ADAPTER uses it for decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicUserSettingLayout implements WireEnum {
    VAR_LINKMIC_USER_SETTING_LAYOUT_GRID(0),
    VAR_LINKMIC_USER_SETTING_LAYOUT_FLOATING(1);
    
    public static final ProtoAdapter<LinkMicUserSettingLayout> ADAPTER = new LinkMicUserSettingLayoutAdapter();
    public final int value;

    private LinkMicUserSettingLayout(int i) {
        this.value = i;
    }

    public static LinkMicUserSettingLayout fromValue(int i) {
        if (i == 0) {
            return VAR_LINKMIC_USER_SETTING_LAYOUT_GRID;
        }
        // Every number except 0 and 1 returns null.
        if (i != 1) {
            return null;
        }
        return VAR_LINKMIC_USER_SETTING_LAYOUT_FLOATING;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
