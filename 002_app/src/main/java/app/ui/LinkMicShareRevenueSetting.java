/*
 * Wire enum for the share-revenue setting with codes 0 not set, 1 open and 2 close; getValue gives
 * the code for encoding and the ADAPTER field decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicShareRevenueSetting implements WireEnum {
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET(0),
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN(1),
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE(2);
    
    public static final ProtoAdapter<LinkMicShareRevenueSetting> ADAPTER = new LinkMicShareRevenueSettingAdapter();
    public final int value;

    LinkMicShareRevenueSetting(int value) {
        this.value = value;
    }

    /**
     * Code 0 means not set rather than closed, so a caller testing for close must compare against
     * code 2; unknown codes such as 3 return null.
     */
    public static LinkMicShareRevenueSetting fromValue(int value) {
        if (value == 0) {
            return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;
        }
        if (value == 1) {
            return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN;
        }
        if (value != 2) {
            return null;
        }
        return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
