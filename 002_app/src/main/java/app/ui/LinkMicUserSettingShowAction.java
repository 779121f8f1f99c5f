/*
 * Wire protobuf enum of five show actions numbered 0 to 4; fromValue checks the int against each
 * number in turn and ADAPTER relies on it to decode, while getValue returns the stored number for
 * encoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicUserSettingShowAction implements WireEnum {
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED(0),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_NOT_CHECKED(1),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_HIDE(2),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_OPEN(3),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CLOSE(4);
    
    public static final ProtoAdapter<LinkMicUserSettingShowAction> ADAPTER = new LinkMicUserSettingShowActionAdapter();
    public final int value;

    private LinkMicUserSettingShowAction(int i) {
        this.value = i;
    }

    /**
     * Chained comparisons rather than a switch; input 3 fails the first three checks and returns
     * OPEN.
     */
    public static LinkMicUserSettingShowAction fromValue(int i) {
        if (i == 0) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED;
        }
        if (i == 1) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_NOT_CHECKED;
        }
        if (i == 2) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_HIDE;
        }
        if (i == 3) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_OPEN;
        }
        // Only 4 reaches CLOSE; anything else left here, such as 5, returns null.
        if (i != 4) {
            return null;
        }
        return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CLOSE;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
